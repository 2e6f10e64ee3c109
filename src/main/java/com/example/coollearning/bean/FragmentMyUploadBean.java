/*
 * Models a nested record set: a top-level code, message and count, plus a list of DataBean groups.
 * Each group pairs a createTime string with a list of ContentBean items. Every class here is a
 * plain mutable holder with getters and setters. The only logic is in four ContentBean getters,
 * which turn a null field into an empty string. Callers read down the chain: getData(), then
 * getContent() on each group, then the item getters. Any list along that chain is null until set,
 * so each step needs a null check.
 */
package com.example.coollearning.bean;

import java.util.List;

public class FragmentMyUploadBean {

    private int code;
    private String message;
    private int count;
    private List<DataBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Backed by the field message despite the Msg name; this class has no getMessage.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * bean; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return result;
    }

    public void setData(List<DataBean> result) {
        this.result = result;
    }

    /**
     * One group of items sharing a single createTime string; nothing here checks or orders groups
     * by that time.
     */
    public static class DataBean {

        private String createTime;
        private List<ContentBean> content;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One item's data: ids and names for grade, subject and parent and child catalogue
         * entries, plus media URLs, flags and counters. Counters such as collectionNum and likeNum
         * are strings, so arithmetic on them needs parsing first. type, ifLike and seekbarnumber
         * are ints that read as 0 when never set.
         */
        public static class ContentBean {

            private String id;
            private String videoUrl;
            private String screenType;
            private String coverUrl;
            private String status;
            private String isOpen;
            private String title;
            private String filename;
            private int type;
            private String gradeName;
            private String catalogueParentName;
            private String gradeId;
            private String catalogueChildId;
            private String subjectId;
            private String catalogueParentId;
            private String subjectName;
            private String catalogueChildName;
            private String collectionNum;
            private String ifCollection;
            /**
             * Held as an int while the similar ifCollection flag is a String, so the two cannot be
             * tested the same way.
             */
            private int ifLike;
            private String likeNum;
            private String ifTempMaterial;
            /**
             * Stored and returned as given; nothing here bounds or derives it, and it is 0 until
             * set.
             */
            private int seekbarnumber;

            /**
             * Returns an empty string instead of null when filename is unset. Only filename,
             * videoUrl, isOpen and screenType get this treatment; every other String getter can
             * return null.
             */
            public String getFilename() {
                return filename==null?"":filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public int getSeekbarnumber() {
                return seekbarnumber;
            }

            public void setSeekbarnumber(int seekbarnumber) {
                this.seekbarnumber = seekbarnumber;
            }

            /**
             * Same null-to-empty rule as getFilename, so string methods can be called on the
             * result without a null check; getCoverUrl below can still yield null.
             */
            public String getVideoUrl() {
                return videoUrl==null?"":videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getCollectionNum() {
                return collectionNum;
            }

            public void setCollectionNum(String collectionNum) {
                this.collectionNum = collectionNum;
            }

            public String getIfCollection() {
                return ifCollection;
            }

            public void setIfCollection(String ifCollection) {
                this.ifCollection = ifCollection;
            }

            public int getIfLike() {
                return ifLike;
            }

            public void setIfLike(int ifLike) {
                this.ifLike = ifLike;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            /**
             * An unset isOpen comes back as an empty string, which cannot be told apart from one
             * explicitly set to an empty string.
             */
            public String getIsOpen() {
                return isOpen==null?"":isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            /**
             * The setter still stores null as passed; the substitution only happens on read.
             */
            public String getScreenType() {
                return screenType==null?"":screenType;
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }


            public String getIfTempMaterial() {
                return ifTempMaterial;
            }

            public void setIfTempMaterial(String ifTempMaterial) {
                this.ifTempMaterial = ifTempMaterial;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getCatalogueParentName() {
                return catalogueParentName;
            }

            public void setCatalogueParentName(String catalogueParentName) {
                this.catalogueParentName = catalogueParentName;
            }

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getCatalogueChildId() {
                return catalogueChildId;
            }

            public void setCatalogueChildId(String catalogueChildId) {
                this.catalogueChildId = catalogueChildId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getCatalogueParentId() {
                return catalogueParentId;
            }

            public void setCatalogueParentId(String catalogueParentId) {
                this.catalogueParentId = catalogueParentId;
            }

            public String getCatalogueChildName() {
                return catalogueChildName;
            }

            public void setCatalogueChildName(String catalogueChildName) {
                this.catalogueChildName = catalogueChildName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
