/*
 * Read-only answer holder: an int code, a message and a ResultBean with a single string,
 * androidCheck. Compare that flag with equals, and check for a null result first.
 */
package com.example.coollearning.bean;

/**
 * 临时版本管理：result.androidCheck 为 "1" 时先走邀请码
 */
public class VersionControlBean {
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
        private String androidCheck;

        public String getAndroidCheck() {
            return androidCheck;
        }
    }
}
