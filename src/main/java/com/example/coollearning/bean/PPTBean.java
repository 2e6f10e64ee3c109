/*
 * Holds a response that describes one item and its child entries. The result has an id, cover,
 * title, collection state, fileType, screenType and isTempMaterials, and childVos lists the
 * children, each with its own id, url, fileType and flags. Everything is read through getters, and
 * every class here implements Serializable.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class PPTBean implements Serializable {

    private ResultBean result;
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String id;
        private String cover;
        private String title;
        private String isCollect;
        private int collectNum;
        private int fileType;
        private String screenType;
        /**
         * isTempMaterials appears both on the result and on each child as separate values, and
         * nothing here derives one from the other.
         */
        private String isTempMaterials;
        private List<ChildVosBean> childVos;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getFileType() {
            return fileType;
        }

        public String getScreenType() {
            return screenType;
        }

        public String getIsTempMaterials() {
            return isTempMaterials;
        }

        public List<ChildVosBean> getChildVos() {
            return childVos;
        }

        public static class ChildVosBean implements Serializable {

            private String id;
            private String url;
            private int fileType;
            /**
             * lc and bq are typed Object, so callers get whatever object the input produced and
             * must check its runtime type before casting. In SCKListBean the fields of the same
             * names are Strings.
             */
            private Object lc;
            private Object bq;
            private String isTempMaterials;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public int getFileType() {
                return fileType;
            }

            public Object getLc() {
                return lc;
            }

            public Object getBq() {
                return bq;
            }

            public String getIsTempMaterials() {
                return isTempMaterials;
            }


        }
    }
}
