/*
 * Hides the paging wrapper: Gson fills the private Page from the data key, and getData returns
 * only its records.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * /api/user/myLessonList 的返回：我的课件（投屏选择用）；data 是分页，getData() 给出这一页的 records
 */
public class FragmentLaunchUploadBean {
    private int code;
    private String msg;
    private Page data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        // Null when the reply has no data key or the page has no records key, so callers get null
        // instead of an exception.
        return data == null ? null : data.records;
    }

    private static class Page {
        private List<DataBean> records;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String status;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
