/*
 * Holds a response whose result is a flat, unpaged list of items, each with an id, libraryId,
 * cover, url, title, collection flag, collect count and fileType. The outer accessors are named
 * getMsg/setMsg and getData/setData over fields named message and result. Only the nested DataBean
 * implements Serializable.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class ScbBean {

    private int code;
    private String message;
    private List<DataBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return result;
    }

    public void setData(List<DataBean> result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        private String id;
        private String libraryId;
        private String cover;
        private String url;
        private String title;
        private String isCollect;
        /**
         * collectNum and fileType read 0 when missing, while isCollect is a String flag compared
         * by its text.
         */
        private int collectNum;
        private int fileType;

        public String getId() {
            return id;
        }

        public String getLibraryId() {
            return libraryId;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public int getFileType() {
            return fileType;
        }
    }
}
