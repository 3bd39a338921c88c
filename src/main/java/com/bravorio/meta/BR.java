/*
 * Holds the single data-binding id constant, _all.
 */
package com.bravorio.meta;

public class BR {
  public static final int _all = 0;
}
