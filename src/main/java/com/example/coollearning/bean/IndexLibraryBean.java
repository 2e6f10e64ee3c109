/*
 * Models a paged list: a message and code, then a ResultBean with page counters, a typed list of
 * OrdersBean and a list of RecordsBean items. Unlike the similar paged classes, countId is a
 * String and maxLimit an int, and OrdersBean exposes column and asc through getters. The wrapper
 * and ResultBean are read-only; RecordsBean has a setter for each field, so an entry can be
 * updated in place. All classes implement Serializable and contain only strings, primitives and
 * lists of these classes.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class IndexLibraryBean implements Serializable {
    private String message;

    private int code;

    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int total;

        private int size;

        private int current;

        private boolean optimizeCountSql;

        private boolean searchCount;

        private String countId;

        /**
         * maxLimit is a primitive int, so an absent value reads as 0, not null, and cannot be told
         * apart from an explicit 0.
         */
        private int maxLimit;

        /**
         * Stored, not derived: for total 45 and size 10 the class will not work out 5 pages
         * itself; getPages returns whatever pages holds.
         */
        private int pages;

        private List<RecordsBean> records;

        private List<OrdersBean> orders;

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
         * One ordering entry with a column string and an asc flag, both exposed read-only.
         */
        public static class OrdersBean implements Serializable{
            private String column;

            private boolean asc;

            public boolean isAsc() {
                return asc;
            }

            public String getColumn() {
                return column;
            }
        }

        public static class RecordsBean implements Serializable{
            private String id;

            private String cover;

            private String title;

            /**
             * fileType is a String here though collectNum and totalCount are ints, so file-type
             * checks must compare strings, not numbers.
             */
            private String fileType;

            private int collectNum;

            private String isCollect;

            private String screenType;

            private int totalCount;

            private String status;

            /**
             * Setters come before getters; each writes its field directly with no validation, so
             * null or negative values are stored as given.
             */
            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public String getCover() {
                return cover;
            }

            public String getFileType() {
                return fileType;
            }

            public String getId() {
                return id;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getScreenType() {
                return screenType;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
