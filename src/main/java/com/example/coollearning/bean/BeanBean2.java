/*
 * Holds a reply with a code, a message, a success flag, a timestamp string and a result. The
 * result carries a token, a user id and a count. Fields have no setters, so they are set only
 * through reflection or deserialization.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

public class BeanBean2 implements Serializable {

    private int code;
    private ResultBean result;
    private boolean success;
    private String message;
    private String timestamp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public static class ResultBean implements Serializable {

        private int count;
        private String token;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Returns 0 if the count was never set, since int fields default to zero.
         */
        public int getCount() {
            return count;
        }
    }
}
