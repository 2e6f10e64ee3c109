/*
 * Serializable answer holder: an int code, a message and a list of ResultBean entries, each an id
 * and a url. Both levels are Serializable so the whole object can go through Java serialization.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home advert the user has not refused yet (/api/user/getUserAd): an empty list shows none.
 */
public class UserAdBean implements Serializable {
    private int code;
    private String message;
    /**
     * result may be null as well as empty; check both before showing anything.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
