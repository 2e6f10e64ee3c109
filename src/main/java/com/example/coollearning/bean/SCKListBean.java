/*
 * Holds a paged response of items that each own a child list. A code and a message wrap a
 * ResultBean with paging counters, records and sort orders. Each RecordsBean has display fields,
 * collection state, a totalCount and a childList, and each ChildListBean has its own id, fileType,
 * url, lc, bq and isTempMaterials. Reading a child goes through getResult(), getRecords(), a
 * record and then getChildList(), and every step can yield null when the input omitted it. All
 * classes are Serializable and read-only through getters.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class SCKListBean implements Serializable {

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

        /**
         * The fields are declared in alphabetical order but hold the same paging values as the
         * other beans. The counters are ints that read 0 when absent.
         */
        private String countId;
        private int current;
        private int maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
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

        public static class RecordsBean implements Serializable{

            private String id;
            private String title;
            private int fileType;
            private String cover;
            private String screenType;
            private String isCollect;
            private int collectNum;
            private String isTempMaterials;
            /**
             * totalCount is its own field and is not checked against childList.size(). For
             * example, a record could report 5 while carrying 3 children, and the getters return
             * both values unchanged.
             */
            private int totalCount;
            private List<ChildListBean> childList;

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

            public String getIsCollect() {
                return isCollect;
            }

            public String getIsTempMaterials() {
                return isTempMaterials;
            }

            public String getScreenType() {
                return screenType;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public static class ChildListBean implements Serializable{

                private String id;
                private int fileType;
                private String url;
                /**
                 * lc and bq are Strings here, so they can be used as text directly, unlike the
                 * Object-typed fields of the same names in PPTBean.
                 */
                private String lc;
                private String bq;
                private String isTempMaterials;

                public String getBq() {
                    return bq;
                }

                public int getFileType() {
                    return fileType;
                }

                public String getId() {
                    return id;
                }

                public String getIsTempMaterials() {
                    return isTempMaterials;
                }

                public String getLc() {
                    return lc;
                }

                public String getUrl() {
                    return url;
                }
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
