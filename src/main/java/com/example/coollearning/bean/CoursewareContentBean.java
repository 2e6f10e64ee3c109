/*
 * Holds one courseware item with its cover and video URLs, title, type, status, like and
 * collection figures, screen type, number, kjid, ifTempMaterial, upType and a total page count.
 * Each field has a getter and a setter. Eight String getters, for videoUrl, coverUrl,
 * collectionNum, id, title, status, likeNum and screenType, swap null for an empty string, and the
 * rest return the raw field. The ints type, ifLike and totalContentPage read 0 until set.
 */
package com.example.coollearning.bean;

public class CoursewareContentBean {

    /**
     * type is an int here, whereas ContentBean keeps type as a String, so values move between the
     * two only with a conversion.
     */
    private int type;
    /**
     * cover and coverUrl are separate fields. getCover returns null when unset, while getCoverUrl
     * returns an empty string.
     */
    private String cover;
    private String collectionNum;
    private String ifCollection;
    private int ifLike;
    private String id;
    private String title;
    private String status;
    private String likeNum;
    private String screenType;
    /**
     * number is a String with a plain getter, so it may be null and needs parsing before
     * arithmetic.
     */
    private String number;
    private String kjid;
    private String ifTempMaterial;
    private String videoUrl;
    private String coverUrl;
    private String upType;
    private int totalContentPage;

    public String getUpType() {
        return upType;
    }

    public void setUpType(String upType) {
        this.upType = upType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns 0 when no page count was set, so a caller cannot tell an unset value from a real 0.
     */
    public int getTotalContentPage() {
        return totalContentPage;
    }

    public void setTotalContentPage(int totalContentPage) {
        this.totalContentPage = totalContentPage;
    }

    public String getVideoUrl() {
        if (videoUrl == null) {
            return "";
        } else {
            return videoUrl;
        }
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        if (coverUrl == null) {
            return "";
        } else {
            return coverUrl;
        }
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCollectionNum() {
        if (collectionNum == null) {
            return "";
        } else {
            return collectionNum;
        }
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
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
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
        if (status == null) {
            return "";
        } else {
            return status;
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLikeNum() {
        if (likeNum == null) {
            return "";
        } else {
            return likeNum;
        }
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * For example, an item parsed without screenType gives "", so getScreenType().isEmpty() is
     * true and no null check is needed.
     */
    public String getScreenType() {
        if (screenType == null) {
            return "";
        } else {
            return screenType;
        }
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getKjid() {
        return kjid;
    }

    public void setKjid(String kjid) {
        this.kjid = kjid;
    }

    /**
     * Returns the raw field, so it is null when unset, unlike the null-safe getters above.
     */
    public String getIfTempMaterial() {
        return ifTempMaterial;
    }

    public void setIfTempMaterial(String ifTempMaterial) {
        this.ifTempMaterial = ifTempMaterial;
    }
}
