/*
 * Models a paged result like FragmentMyUploadBean2, but each RecordsBean item carries a list of
 * ChildListBean entries and an untyped courseChain. The wrapper, ResultBean and RecordsBean have
 * only getters. ChildListBean is the level with setters, so its entries can be edited in place.
 * Every class implements Serializable, which succeeds only if the values held in the Object and
 * list fields are serializable as well.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSearchBean2 implements Serializable {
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

    /**
     * Counters total, size, current and pages are stored, not computed; countId and maxLimit are
     * Object, so their runtime type must be checked before use.
     */
    public static class ResultBean implements Serializable{
        private int total;

        private int size;

        private int current;

        private boolean optimizeCountSql;

        private boolean searchCount;

        private Object countId;

        private Object maxLimit;

        private int pages;

        private List<RecordsBean> records;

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

        /**
         * Read-only item: none of its fields has a setter, so nothing in this class can change an
         * item once it is built.
         */
        public static class RecordsBean implements Serializable{
            private String id;

            private String cover;

            private String title;

            private String isCollect;

            private int collectNum;

            private int fileType;

            private String status;

            private String screenType;

            /**
             * Spelled isTempMaterials here and repeated on each ChildListBean; the record-level
             * and child-level values are separate fields, and nothing keeps them in step.
             */
            private String isTempMaterials;

            /**
             * May be null or empty; code iterating it must guard for both.
             */
            private List<ChildListBean> childList;

            private int totalCount;

            /**
             * Declared as Object, not as a typed chain bean, so reading its parts requires
             * checking the runtime type and casting.
             */
            private Object courseChain;

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public String getIsTempMaterials() {
                return isTempMaterials;
            }

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public int getFileType() {
                return fileType;
            }

            public String getStatus() {
                return status;
            }

            public String getScreenType() {
                return screenType;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public Object getCourseChain() {
                return courseChain;
            }

            /**
             * Mutable child entry with a getter and setter for every field; fileType is an int
             * that reads as 0 when unset.
             */
            public static class ChildListBean implements Serializable{
                private String id;

                private int fileType;

                private String url;

                private String isTempMaterials;

                /**
                 * bq and lc are untyped Object fields; nothing here interprets their contents.
                 */
                private Object bq;

                private Object lc;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getFileType() {
                    return fileType;
                }

                public void setFileType(int fileType) {
                    this.fileType = fileType;
                }

                public Object getLc() {
                    return lc;
                }

                public void setLc(Object lc) {
                    this.lc = lc;
                }

                public Object getBq() {
                    return bq;
                }

                public void setBq(Object bq) {
                    this.bq = bq;
                }

                public String getIsTempMaterials() {
                    return isTempMaterials;
                }

                public void setIsTempMaterials(String isTempMaterials) {
                    this.isTempMaterials = isTempMaterials;
                }
            }
        }
    }
}
