/*
 * HttpBean subclass whose data holds a scene id, a login URL and a nested set of authentication
 * parameters.
 */
package com.bravorio.meta.bean;

public class WxLogin extends HttpBean{


    public WX data;

    public class WX{

        public String scene_id;
        public String login_url;
        public AuthParams auth_params;
    }

    public class AuthParams{

        public String appId;
        public String timeStamp;
        public String nonceStr;
        public String signature;
        public String schemeData;
        public String scope;
    }
}
