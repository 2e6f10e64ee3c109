/*
 * Holds a reply whose result is a list of entries, each with an avatar, a name, a message title
 * and a number.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, while its ResultBean is. So single entries can be put in an
 * Intent or Bundle as Serializable, but the whole reply cannot.
 */
public class CenterBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String avatar;
        private String msgTitle;
        private String name;
        private int num;

        public String getAvatar() {
            return avatar;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
