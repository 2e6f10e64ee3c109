/*
 * Read-only answer holder: an int code, a message and a list of ResultBean entries, one per
 * material, each carrying its own sort value. Nothing here reorders the list, so entries keep the
 * order the parser met them in.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * 素材包列表（/api/tempMaterial/getList）：按 sort 排好的素材。
 */
public class ScbBean2 {

    /**
     * A missing code parses to 0 and a missing result to null, so check both before walking the
     * list.
     */
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String libraryId;
        private String title;
        private String cover;
        private String url;
        private String fileType;
        /**
         * collectNum and sort are ints, so absent keys read as 0, while isCollect is a string flag
         * kept as given.
         */
        private int collectNum;
        private String isCollect;
        private int sort;

        public String getId() {
            return id;
        }

        public String getLibraryId() {
            return libraryId;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getFileType() {
            return fileType;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public int getSort() {
            return sort;
        }
    }
}
