/*
 * Login reply: the session token and userId come inside result, and the error text comes under
 * message.
 */
package com.example.coollearning.bean;

/**
 * 绑定手机号的返回：token 与 userId
 */
public class LoginBean2 {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both result fields are null when the reply lacks them.
         */
        private String token;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }
    }
}
