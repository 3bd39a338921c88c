/*
 * Holds a single shared string constant used as a key name.
 */
package com.bravorio.meta.base;

public class BaseConstantData {
    public static final String SPTIME = "UpdateInfomation";
}
