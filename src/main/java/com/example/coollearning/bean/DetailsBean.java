/*
 * Holds a reply with a code, a message and one result record. The record holds a title, a cover
 * and a url, a status, ids for the record, its course and its user, and creation and update
 * details as strings. Fields have getters only, so they are set through reflection or
 * deserialization.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

/**
 * Only the nested ResultBean is Serializable, so the record alone, not the whole reply, can be
 * passed as a Serializable extra.
 */
public class DetailsBean {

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

        private String courseId;
        private String cover;
        private String createBy;
        private String createTime;
        private String id;
        private String status;
        private String title;
        private String updateBy;
        private String updateTime;
        private String url;
        private String userId;

        public String getCourseId() {
            return courseId;
        }

        public String getCover() {
            return cover;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }
    }
}
