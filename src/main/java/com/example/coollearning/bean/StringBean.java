/*
 * Mutable option record: every field has a getter and a setter, so callers can build items by hand
 * or let a parser fill them. Child entries sit in data as DataBean objects, each with its own id,
 * name, title and parentId. Every value, sort included, is a plain string with no format enforced
 * here.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * 选项：id、名称、排序与选中标记（"" 为未选中）；章节时 data 为其小节；素材时带视频地址与收藏
 */
public class StringBean {
    private String id;
    private String name;
    private String sort;
    /**
     * check is a string, not a boolean; compare it with equals, and handle null apart from any
     * other value.
     */
    private String check;
    private String videoUrl;
    private String collectionNum;
    private String ifCollection;
    /**
     * data stays null until set or parsed; setData stores the given list itself, so later changes
     * made through either reference show in both.
     */
    private List<DataBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * A child has both name and title; each is set on its own and either may be null.
         */
        private String title;
        private String parentId;
    
        public String getId() {
            return id;
        }
    
        public void setId(String id) {
            this.id = id;
        }
    
        public String getName() {
            return name;
        }
    
        public void setName(String name) {
            this.name = name;
        }
    
        public String getTitle() {
            return title;
        }
    
        public void setTitle(String title) {
            this.title = title;
        }
    
        public String getParentId() {
            return parentId;
        }
    
        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
