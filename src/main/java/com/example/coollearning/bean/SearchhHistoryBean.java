/*
 * Both the outer class and ResultBean are Serializable, which Java serialization of this object
 * needs, since the result list holds ResultBean entries.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's search history (/api/index/userSearchHistory), newest first.
 */
public class SearchhHistoryBean implements Serializable {
    private int code;
    /**
     * Carries both msg and message, so either may be null depending on which key the answer used.
     */
    private String msg;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String searchStr;

        public String getId() {
            return id;
        }

        public String getSearchStr() {
            return searchStr;
        }
    }
}
