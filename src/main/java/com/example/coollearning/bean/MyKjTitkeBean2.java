/*
 * Holds a response whose result is a titled group of materials, each with an id, title, cover,
 * url, file type, collect count and collect flag. All fields are read-only through getters. The
 * outer class and both nested types implement Serializable, so the whole object can go through
 * Java serialization.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class MyKjTitkeBean2 implements Serializable {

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

        private String title;
        /**
         * materialList is null when absent. On each item, fileType and collectNum read 0 when
         * missing, and isCollect stays a String flag.
         */
        private List<MaterialListBean> materialList;

        public String getTitle() {
            return title;
        }

        public List<MaterialListBean> getMaterialList() {
            return materialList;
        }

        public static class MaterialListBean implements Serializable {

            private String id;
            private String title;
            private String cover;
            private String url;
            private int fileType;
            private int collectNum;
            private String isCollect;

            public String getId() {
                return id;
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
            public int getFileType() {
                return fileType ;
            }
            public int getCollectNum() {
                return collectNum;
            }
            public String getIsCollect() {
                return isCollect;
            }
        }
    }
}
