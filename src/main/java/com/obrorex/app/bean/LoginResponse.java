/*
 * The login payload holds the user profile and a token string; only the profile type is
 * Serializable, so it can be serialized on its own.
 */
package com.obrorex.app.bean;

import java.io.Serializable;

/**
 * 用户登录实体类
 */
public class LoginResponse extends BaseResponse<LoginResponse.LoginResult> {

    public static class LoginResult {

        public LoginInfo user;
        public String token;
    }

    public static class LoginInfo implements Serializable {

        /**
         * Kept as a long, whereas RegisterResult holds user_id as a String.
         */
        public long user_id;
        public String avatar;
        public String mobile;
        public String nickname;
        public String height;
        public String weight;
        public String email;
        public String user_name;//预留

        public String country;
        public String city;
        public int sex;
        public String birthday;
        public int sort;
    }
}
