/*
 * A two-level tree: chapters in data, each with its sections in childList, and each section points
 * back to its chapter through parentId. Every class is Serializable, so a whole reply or a single
 * chapter can travel in a Bundle or Intent extra.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Chapters (data) and their sections (childList): majorStep step 6, courseCatalogue/getTreeList.
 */
public class CatalogueTwoBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Kept beside msg so the text is available under either key; the key the reply does not use
     * stays null.
     */
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String title;
        /**
         * The sort key is text, so it has to be parsed before comparing: as strings, "10" sorts
         * before "9".
         */
        private String sort;
        private List<ChildListBean> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getSort() {
            return sort;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean implements Serializable {
            private String id;
            private String parentId;
            private String name;
            private String title;

            public String getId() {
                return id;
            }

            public String getParentId() {
                return parentId;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
