/*
 * Holds a response listing collected items in pages: a code, a message, a count, and a DataBean
 * with paging counters, the record list and the sort orders. Unlike the nested types, the outer
 * class has setters as well as getters. They are named getMsg/setMsg and getData/setData while the
 * fields are message and result, so anything that maps by field name sees message and result, and
 * anything that maps by accessor sees msg and data.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionBean {

    private int code;
    private String message;
    /**
     * count sits apart from DataBean.total. Both are read as given, and nothing here keeps them
     * equal.
     */
    private int count;
    private DataBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public static class DataBean implements Serializable{

        /**
         * The paging counters default to 0 when absent. The getters return them unchanged and do
         * not derive pages from total and size.
         */
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean searchCount;
        private String countId;
        private int maxLimit;
        private int pages;
        /**
         * Either list is null when the input omits it.
         */
        private List<RecordsBean> records;
        private List<OrdersBean> orders;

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

        public String getCountId() {
            return countId;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public int getPages() {
            return pages;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable{

            private String id;
            private String cover;
            private String title;
            private String status;
            private String libraryId;
            /**
             * collectNum and fileType are ints and read as 0 when missing, while status and the
             * ids are Strings and read as null.
             */
            private int collectNum;
            private int fileType;
            private String lessonId;

            public String getLessonId() {
                return lessonId;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public String getCover() {
                return cover;
            }

            public int getFileType() {
                return fileType;
            }

            public String getId() {
                return id;
            }

            public String getLibraryId() {
                return libraryId;
            }


            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }


        }

        public static class OrdersBean implements Serializable {
            private boolean asc;
            private String column;
        }
    }

}
