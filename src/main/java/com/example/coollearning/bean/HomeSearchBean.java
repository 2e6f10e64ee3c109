/*
 * One page of materials, with data.total and data.records. Records have setters for their collect
 * state, collect count and basket flag, so a displayed record can be changed in place. Every class
 * is Serializable, so a single record can be passed in an Intent or Bundle.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged material list (indexSearch, libraryStoreList): data.records. Unlike HomeSearchBean2 the
 * page sits under "data" and the error text under "msg".
 */
public class HomeSearchBean implements Serializable {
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
        /**
         * Counts across all pages, not just the size of records.
         */
        private int total;
        /**
         * A missing records key leaves this null.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {
            /**
             * Kept separate from libraryId; each value comes from its own JSON key.
             */
            private String id;
            private String libraryId;
            private String title;
            private String cover;
            private String url;
            /**
             * Getter only: the type text comes from the reply and is never changed locally.
             */
            private String fileType;
            /**
             * An int with a setter, so the count can be changed locally together with isCollect.
             */
            private int collectNum;
            /** "Y" collected, "N" not. */
            private String isCollect;
            /** "Y" already in the material basket. */
            private String isTempMaterials;
            /**
             * A read-only count from the reply; unlike collectNum, it has no setter.
             */
            private int totalCount;
            /**
             * userId, name and avatar have only getters and are read as the reply gives them.
             */
            private String userId;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLibraryId() {
                return libraryId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFileType() {
                return fileType;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public String getIsTempMaterials() {
                return isTempMaterials;
            }

            public void setIsTempMaterials(String isTempMaterials) {
                this.isTempMaterials = isTempMaterials;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
