/*
 * HttpBean subclass whose data describes a user: ids, token, names, avatar, membership times and
 * level.
 */
package com.bravorio.meta.bean;

public class WxUserInfo extends HttpBean{

    public WxUser data;

    public class WxUser{

        public String user_id;
        public String token;
        public String username;
        public String level_name;
        public String nickname;
        public String head_pic;
        /**
         * These start at -2 and -1 until assigned.
         */
        public long sviptime = -2L;
        public long viptime = -2L;
        public int level = -1;
    }
}
