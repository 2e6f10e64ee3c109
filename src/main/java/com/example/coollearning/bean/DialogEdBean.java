/*
 * The version payload sits under the JSON key result even though the getter is getData, because
 * Gson matches field names.
 */
package com.example.coollearning.bean;

/**
 * 最新版本信息：版本号、是否强制（"Y"）、更新说明与下载地址
 */
public class DialogEdBean {
    private int code;
    private String msg;
    private DataBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return result;
    }

    public static class DataBean {
        private String code;
        /**
         * A text flag rather than a boolean; a missing key leaves it null.
         */
        private String isForce;
        private String info;
        private String url;

        public String getCode() {
            return code;
        }

        public String getIsForce() {
            return isForce;
        }

        public String getInfo() {
            return info;
        }

        public String getUrl() {
            return url;
        }
    }
}
