/*
 * Holds one content item with its cover and video URLs, title, type, status, like and collection
 * figures, an open flag and a type_check string. Every field has a getter and a setter. Every
 * String getter except getIfCollection turns a null field into an empty string, so callers can
 * show or compare values without null checks. ifLike is an int that reads 0 until set.
 */
package com.example.coollearning.bean;

public class ContentBean {

    private String type_check;
    private String coverUrl;
    /**
     * Counts such as collectionNum and likeNum are stored as Strings, so arithmetic on them needs
     * parsing first.
     */
    private String collectionNum;
    private String ifCollection;
    private int ifLike;
    private String id;
    private String title;
    private String type;
    private String status;
    private String likeNum;
    private String videoUrl;
    private String isOpen;

    /**
     * For example, an item parsed without type_check yields "" here, so calling
     * getType_check().equals(x) cannot throw.
     */
    public String getType_check() {
        if (type_check == null) {
            return "";
        } else {
            return type_check;
        }
    }

    public void setType_check(String type_check) {
        this.type_check = type_check;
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

    /**
     * Unlike the other String getters, this returns the raw field, so it can be null.
     */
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

    public String getType() {
        if (type == null) {
            return "";
        } else {
            return type;
        }
    }

    public void setType(String type) {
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

    public String getIsOpen() {
        if (isOpen == null) {
            return "";
        } else {
            return isOpen;
        }

    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Reads the raw fields, so a null field prints as null even though its getter would give an
     * empty string. ifLike and likeNum are left out of the text.
     */
    @Override
    public String toString() {
        return "ContentBean{" +
                "coverUrl='" + coverUrl + '\'' +
                ", collectionNum='" + collectionNum + '\'' +
                ", ifCollection='" + ifCollection + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", isOpen='" + isOpen + '\'' +
                ", type_check='" + type_check + '\'' +
                '}';
    }
}
