package com.example.coollearning.bean;

import java.io.Serializable;

/**
 * Answer of a file upload: code, msg and data holding the stored file's path (its URL).
 */
public class FileBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
