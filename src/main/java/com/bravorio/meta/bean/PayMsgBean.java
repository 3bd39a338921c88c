/*
 * HttpBean subclass whose data holds one integer status.
 */
package com.bravorio.meta.bean;

public class PayMsgBean extends HttpBean{

    public Status data;

    public class Status{

        public int status;
    }
}
