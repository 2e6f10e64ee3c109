/*
 * Holds a code, message, count and a DataBean page. The page's records list carries items with an
 * id, title, course and user ids, audit fields (create and update by and time), cover, status and
 * url. Only the outer class has setters; DataBean and RecordsBean are read through getters alone.
 * The outer class does not implement Serializable while its nested classes do, so a DataBean can
 * go through Java serialization on its own but a GetListBean instance cannot.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class GetListBean {

    private int code;
    private String message;
    private int count;
    private DataBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Backed by the field message; getData and setData likewise map onto the field result.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return result;
    }

    public void setData(DataBean result) {
        this.result = result;
    }

    /**
     * Page holder: current, size, total and pages are stored values, not derived from one another,
     * and records or orders stay null when absent.
     */
    public static class DataBean implements Serializable {

        private String countId;
        private int current;
        private int maxLimit;
        private boolean optimizeCountSql;
        private List<OrdersBean> orders;
        private int pages;
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public String getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * No accessors, so no method here reads column or asc; only reflection can reach them.
         */
        public static class OrdersBean implements Serializable {
            private String column;
            private boolean asc;

        }

        /**
         * Every field is a String, timestamps included, so any date handling needs parsing by the
         * caller.
         */
        public static class RecordsBean implements Serializable {

            private String id;
            private String title;
            private String courseId;
            private String userId;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String cover;
            private String status;
            private String url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getUserId() {
                return userId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getCover() {
                return cover;
            }

            public String getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
