/*
 * Read-only holder for a course-details answer: an int code and a message wrap one DataBean, whose
 * materialList nests one MaterialListBean per material. Every class has getters only, so values
 * can only be filled by something that writes private fields directly, such as a reflective JSON
 * parser, and they stay as parsed.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * 课件详情（/api/lesson/getCourseDetails）：课件标题与其素材列表。
 */
public class MykjTitkeBean {

    /**
     * code is a primitive int, so it reads 0 when the answer leaves it out, while a missing data
     * or materialList stays null and needs a check before use.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String courseTitle;
        private List<MaterialListBean> materialList;

        public String getId() {
            return id;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public List<MaterialListBean> getMaterialList() {
            return materialList;
        }

        public static class MaterialListBean {
            private String id;
            private String materialId;
            private String title;
            private String cover;
            private String url;
            private String contentType;
            /**
             * Counts and flags here are kept as strings, as the answer gives them; parse them
             * before doing any arithmetic, and expect null when a key is absent.
             */
            private String collectionNum;
            private String ifTempMaterial;

            public String getId() {
                return id;
            }

            public String getMaterialId() {
                return materialId;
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

            public String getContentType() {
                return contentType;
            }

            public String getCollectionNum() {
                return collectionNum;
            }

            public String getIfTempMaterial() {
                return ifTempMaterial;
            }
        }
    }
}
