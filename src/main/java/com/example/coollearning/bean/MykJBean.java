/*
 * Holds one item's full state as a mutable bean: ids (xdid, njid, xkid, jcid, sxcid, zjid, xjid,
 * lessonId and id), display data, like and collection state, and a list of materials. Unlike the
 * response beans around it, every field has both a getter and a setter. Code can therefore build
 * or change an instance step by step instead of only reading a parsed response. It does not
 * implement Serializable.
 */
package com.example.coollearning.bean;

import java.util.List;

public class MykJBean {
    /**
     * Its accessors are spelled isaBoolean and setaBoolean, with a lowercase a after is and set,
     * so callers must use that exact spelling.
     */
    private boolean aBoolean;
    /**
     * collectionNum and likeNum are Strings while ifLike is an int. Counts therefore arrive as
     * text and need parsing before any arithmetic, and a missing ifLike reads 0 rather than null.
     */
    private String collectionNum;
    private String coverUrl;
    /**
     * fileType and totalContentPage are ints that read 0 on a new instance until a setter runs.
     */
    private int fileType;
    private String id;
    private String ifCollection;
    private int ifLike;
    private String isOpen;
    private String jcid;
    private String keywords;
    private String lessonId;
    private String likeNum;
    /**
     * The elements are MyCourseBean.DataBean.MaterialListBean objects, so their fields are defined
     * by that class rather than by the MaterialListBean nested below.
     */
    private List<MyCourseBean.DataBean.MaterialListBean> materialList;
    private String njid;
    private String status;
    private String sxcid;
    private String title;
    private int totalContentPage;
    private String videoUrl;
    private String xdid;
    private String xjid;
    private String xkid;
    private String zjid;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getXdid() {
        return xdid;
    }

    public void setXdid(String xdid) {
        this.xdid = xdid;
    }

    public String getNjid() {
        return njid;
    }

    public void setNjid(String njid) {
        this.njid = njid;
    }

    public String getXkid() {
        return xkid;
    }

    public void setXkid(String xkid) {
        this.xkid = xkid;
    }

    public String getJcid() {
        return jcid;
    }

    public void setJcid(String jcid) {
        this.jcid = jcid;
    }

    public String getSxcid() {
        return sxcid;
    }

    public void setSxcid(String sxcid) {
        this.sxcid = sxcid;
    }

    public String getZjid() {
        return zjid;
    }

    public void setZjid(String zjid) {
        this.zjid = zjid;
    }

    public String getXjid() {
        return xjid;
    }

    public void setXjid(String xjid) {
        this.xjid = xjid;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public int getTotalContentPage() {
        return totalContentPage;
    }

    public void setTotalContentPage(int totalContentPage) {
        this.totalContentPage = totalContentPage;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<MyCourseBean.DataBean.MaterialListBean> getMaterialList() {
        return materialList;
    }

    /**
     * The setter stores the given list reference as it is, so later changes the caller makes to
     * that list show through getMaterialList().
     */
    public void setMaterialList(List<MyCourseBean.DataBean.MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    /**
     * A plain mutable holder that does not implement Serializable. contentType is a String, unlike
     * the int fileType on the outer bean.
     */
    public static class MaterialListBean {

        private String collectionNum;
        private String id;
        private String title;
        private String contentType;
        private String url;

        public String getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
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

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
