/*
 * Holds a server reply made of a numeric code, a message and one result record. That record
 * carries a titled text content plus who created or updated it and when. All fields are private
 * with getters only, so values can be set only through reflection, such as a JSON mapper or Java
 * deserialization.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

public class AgreementBean2 implements Serializable {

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

    /**
     * Must itself be Serializable because the outer result field is not transient. Otherwise,
     * serializing a reply with a non-null result would throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String content;
        private String id;
        private String createTime;
        private String updateTime;
        private String createBy;
        private String updateBy;
        private String title;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getTitle() {
            return title;
        }
    }
}
