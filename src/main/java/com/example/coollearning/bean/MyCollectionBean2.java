/*
 * Holds the same paged collection response shape as MyCollectionBean, but without the top-level
 * count and without lessonId on each record, so code that switches between the two cannot rely on
 * those values. Accessors are again named getMsg and getData over fields named message and result.
 * Here OrdersBean exposes asc and column through getters, so callers can read the sort column and
 * direction of the page.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionBean2 {

    private int code;
    private String message;
    /**
     * result is null if the input has no such object, so callers of getData() must check it before
     * reading the paging data.
     */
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

    public DataBean getData() {
        return result;
    }

    public void setData(DataBean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        /**
         * The counters are plain ints that default to 0. total and pages are taken as given, not
         * computed from size and current.
         */
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean searchCount;
        private String countId;
        private int maxLimit;
        private int pages;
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
            private int collectNum;
            /**
             * fileType is an int, so a missing value reads as 0 rather than null.
             */
            private int fileType;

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

        public static class OrdersBean implements Serializable{
            private boolean asc;
            private String column;

            public boolean isAsc() {
                return asc;
            }

            public String getColumn() {
                return column;
            }
        }
    }
}
