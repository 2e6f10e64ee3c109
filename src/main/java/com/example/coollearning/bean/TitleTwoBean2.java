/*
 * Read-only material answer: an int code, a message and a DataBean with title, cover, a collect
 * flag and count, an int fileType and childVos, a list of ChildVosBean entries that each give an
 * id and a url. Getters only, so the fields are filled by writing private fields directly.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * Answer of /api/library/libraryDetail (by libraryId): a material with its child files. getMsg and
 * getData read the fields message and result.
 */
public class TitleTwoBean2 {
    private int code;
    private String message;
    /**
     * result may be null, in which case getData returns null; check it before reading any DataBean
     * field.
     */
    private DataBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public DataBean getData() {
        return result;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String cover;
        private String isCollect;
        /**
         * collectNum and fileType are primitive ints that read 0 when absent, while isCollect and
         * isTempMaterials stay strings and may be null.
         */
        private int collectNum;
        private int fileType;
        private String isTempMaterials;
        /**
         * childVos may be null or empty; each ChildVosBean gives one file url.
         */
        private List<ChildVosBean> childVos;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getFileType() {
            return fileType;
        }

        public String getIsTempMaterials() {
            return isTempMaterials;
        }

        public List<ChildVosBean> getChildVos() {
            return childVos;
        }

        public static class ChildVosBean {
            private String id;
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
