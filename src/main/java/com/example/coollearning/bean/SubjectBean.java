/*
 * Serializable two-level list: each DataBean has an id, a name, a sort and a childList of
 * ChildListBean entries with their own id and name. Every nested class is Serializable too, which
 * Java serialization needs because the lists are written along with the outer object. Getters
 * only; the parser fills the private fields.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Subjects or grades with ids (majorStep without a step, majorGrade/getListByGradeId).
 */
public class SubjectBean implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String sort;
        /**
         * childList may be null when an entry has no children, so check it before iterating.
         */
        private List<ChildListBean> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
