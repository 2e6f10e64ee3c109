/*
 * Holds a message, a code and a list of ResultBean nodes forming a tree. Each node has an id, a
 * name, an int sort and a childList of its own type, so nesting can go to any depth. All classes
 * are Serializable and read only through getters.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class MajorCourseTreeBean implements Serializable {
    private String message;

    private int code;

    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable{
        private String id;

        private int sort;

        private String name;

        /**
         * Recursive child list; a leaf may hold null or an empty list, so a walk over the tree
         * must check both before recursing.
         */
        private List<ResultBean> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public List<ResultBean> getChildList() {
            return childList;
        }
    }
}
