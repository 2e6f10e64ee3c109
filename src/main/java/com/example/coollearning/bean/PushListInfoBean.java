/*
 * Holds a paged response of pushed records: a code, a message and a ResultBean with paging
 * counters, a record list and orders. Each record has an id, fileType, type, createTime, cover and
 * title, all read through getters. Every class here is Serializable.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class PushListInfoBean implements Serializable{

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

    public static class ResultBean implements Serializable{

        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean searchCount;
        /**
         * countId and maxLimit are Object here, rather than the String and int used in the other
         * paged beans. A null maxLimit is therefore possible, and callers must cast before use.
         */
        private Object countId;
        private Object maxLimit;
        private int pages;
        private List<RecordsBean> records;
        /**
         * orders is a wildcard list, so its elements can be read only as Object.
         */
        private List<?> orders;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public Object getCountId() {
            return countId;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public static class RecordsBean implements Serializable{

            private String id;
            private int fileType;
            /**
             * type is a String kept apart from the int fileType, and neither is derived from the
             * other.
             */
            private String type;
            private String createTime;
            private String cover;
            private String title;

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public int getFileType() {
                return fileType;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
