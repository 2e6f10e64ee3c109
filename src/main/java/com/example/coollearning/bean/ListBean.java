/*
 * Holds a code, message, count and one DataBean page. Its RecordsBean items carry user, foreign
 * and thing ids, a type string, a title, a cover and audit fields. Only the outer class is freely
 * mutable; in RecordsBean only title and aBoolean have setters, and every other record field is
 * read-only. The outer class does not implement Serializable while its nested classes do, so only
 * the page can be serialized on its own.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class ListBean {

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
     * Accessor pair named Msg over the field message; getData and setData work on the field
     * result.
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
     * Page counters are plain stored values; none is checked against or computed from another.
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
         * No accessors, so no method here uses column or asc.
         */
        public static class OrdersBean implements Serializable{
            private String column;
            private boolean asc;
        }

        public static class RecordsBean implements Serializable {

            private String id;
            private String userId;
            private String foreignId;
            private String type;
            private String title;
            /**
             * aBoolean is false by default and, unlike most record fields, can be changed after
             * the record is built. Its accessors follow the field name exactly, giving isaBoolean
             * and setaBoolean.
             */
            private boolean aBoolean;
            private String createTime;
            private String thingId;
            private String cover;
            private String createBy;
            private String updateTime;
            private String updateBy;

            /**
             * title is the only String field with a setter, so it is the one text value callers
             * can overwrite on a record.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThingId() {
                return thingId;
            }

            public boolean isaBoolean() {
                return aBoolean;
            }

            public void setaBoolean(boolean aBoolean) {
                this.aBoolean = aBoolean;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getForeignId() {
                return foreignId;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
