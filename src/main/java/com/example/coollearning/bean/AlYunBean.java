/*
 * Holds a reply with a code, a message and a result that carries only a mobile string. Fields have
 * getters only, so they are set through reflection or deserialization.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

public class AlYunBean implements Serializable {

    private int code;
    private ResultBean result;
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable {

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
