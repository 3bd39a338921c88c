/*
 * HttpBean subclass whose data carries a trade number and QR-code URL.
 */
package com.bravorio.meta.bean;

public class PayResultBean extends HttpBean{


    public QrCode data;


    public class QrCode{

        public String out_trade_no;
        public String qrcode_url;
    }


}
