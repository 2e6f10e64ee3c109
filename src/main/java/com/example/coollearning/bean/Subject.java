/*
 * Mutable, Serializable record for one material; SetData keeps a list of these, so the fields
 * filled here are what an entry carries when that body is serialized. Several fields overlap
 * (cover and coverUrl, url and videoUrl, id, libraryId and materialid), each with its own setter,
 * and nothing keeps them in step, so callers must fill the ones their reader expects.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

/**
 * One material of a lesson being made or previewed; sent inside SetData as materialLibraryIds.
 * type: 0 picture, 1 video, 2 PPT, 3 textbook (the file types of the library).
 */
public class Subject implements Serializable {
    private String id;
    private String libraryId;
    private String title;
    private String cover;
    private String coverUrl;
    private String url;
    private String videoUrl;
    private String collectionNum;
    private String ifCollection;
    private String ifTempMaterial;
    private String materialid;
    /**
     * sort is a string, so ordering by it compares text unless it is parsed first: "10" comes
     * before "9" as text.
     */
    private String sort;
    /**
     * type is a primitive int, so an unset type reads 0; code that branches on type cannot tell
     * unset from the value 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public String getIfTempMaterial() {
        return ifTempMaterial;
    }

    public void setIfTempMaterial(String ifTempMaterial) {
        this.ifTempMaterial = ifTempMaterial;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
