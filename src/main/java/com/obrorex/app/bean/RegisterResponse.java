/*
 * Registration payload: a token string and user_id, kept as a String, unlike the long in
 * LoginInfo.
 */
package com.obrorex.app.bean;

/**
 *用户注册
 */
public class RegisterResponse extends BaseResponse<RegisterResponse.RegisterResult> {

    public static class  RegisterResult {
        /**
         * token : 接口请求者须带此字段
         * user_id : string
         */

        public String token;
        public String user_id;
    }
}
