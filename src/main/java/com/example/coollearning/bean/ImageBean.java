/*
 * Holds one item under a message and code: a ResultBean with an id, url, title, collect count,
 * collect flag and file type, all readable through getters only. Both classes implement
 * Serializable and hold only strings and ints, so an instance goes through Java serialization
 * without further conditions.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String message;

    private int code;

    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;

        private String url;

        private String title;

        private int collectNum;

        private String isCollect;

        private int fileType;

        public String getId() {
            return id;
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
