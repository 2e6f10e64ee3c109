/*
 * A two-level reply: data lists dates, and each date's content lists that day's recordings.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * /api/userRecording/getListByTime 的返回：按日期分组的我的录制
 */
public class MyRecordimgBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The date key is kept as sent, as text, and the groups keep the order of the reply.
         */
        private String createTime;
        private List<ContentBean> content;

        public String getCreateTime() {
            return createTime;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String id;
            /**
             * Address of the recorded file, read as the reply gives it.
             */
            private String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
