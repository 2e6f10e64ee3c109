/*
 * The outer classes have no fields; they only give MaterialListBean its nested name.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

/**
 * 课件里的素材（我的课件列表每条课件的 materialList 元素）。
 */
public class MyCourseBean {

    public static class DataBean {

        /**
         * Serializable, unlike its enclosing classes, so a single material can go into an Intent
         * or Bundle.
         */
        public static class MaterialListBean implements Serializable {
            private String id;
            private String title;
            private String cover;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
