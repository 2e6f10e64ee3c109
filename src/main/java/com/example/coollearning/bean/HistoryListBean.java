/*
 * Same envelope shape as GetListBean: a code, message and count plus one DataBean page. Each
 * record holds an id, thingId, fileType, title, cover and createTime. Only the outer class has
 * setters; the page and its records are read through getters alone. The outer class does not
 * implement Serializable, though DataBean and its nested classes do.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryListBean {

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
     * Getter and setter for the field message under the name Msg; getData and setData use the
     * field result.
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
     * Page counters are stored as given; nothing here checks that current lies within pages or
     * that records holds at most size entries.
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
         * Fields without any accessor; no method shown reads or writes them.
         */
        public static class OrdersBean implements Serializable {
            private String column;
            private boolean asc;
        }

        public static class RecordsBean implements Serializable {

            private String id;
            private String thingId;
            /**
             * fileType is a String here, while FragmentMyUploadBean2 and HomeSearchBean2 keep it
             * as an int, so values from the two cannot be compared directly.
             */
            private String fileType;
            private String title;
            private String cover;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getThingId() {
                return thingId;
            }

            public String getFileType() {
                return fileType;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
