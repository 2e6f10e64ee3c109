/*
 * Write-only request body: setters only, so a serializer reading private fields is the only way
 * its values leave it. Callers set only the fields a given request needs.
 */
package com.example.coollearning.model;

import com.example.coollearning.bean.Subject;

import java.util.List;

/**
 * 提交到 ApiService 的请求体（转成 JSON）；没设置的字段为 null，Gson 不输出。
 */
public class SetData {
    private String id;
    private String code;
    private String title;
    private String courseId;
    private String cover;
    private String keyWords;
    private String isOpen;
    private String url;
    private String originUrl;
    /**
     * Despite the name, materialLibraryIds holds whole Subject objects, not id strings; the setter
     * stores the caller's list itself, so changing that list before serialization changes what is
     * sent.
     */
    private List<Subject> materialLibraryIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setMaterialLibraryIds(List<Subject> materialLibraryIds) {
        this.materialLibraryIds = materialLibraryIds;
    }
}
