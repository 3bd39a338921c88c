/*
 * HttpBean subclass holding a list of typed price entries.
 */
package com.bravorio.meta.bean;

import java.util.ArrayList;

public class PriceBean extends HttpBean{

    /**
     * Starts empty rather than null.
     */
    public ArrayList<Price> data = new ArrayList<>();

    public class Price{

        public int type_id;
        public String type_name;
        public String price;
    }
}
