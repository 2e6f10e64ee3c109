/*
 * Holds a code, a message and a list of DataBean entries, each with an id, a name and an int sort
 * value that defaults to 0. Everything is read through getters only, and the list is returned as
 * stored, not ordered by sort.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class MajorBean {

    private int code;
    private String message;
    private List<DataBean> result;

    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private int sort;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }
    }
}
