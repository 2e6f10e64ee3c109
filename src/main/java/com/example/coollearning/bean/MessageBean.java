/*
 * Holds one response that carries a paged list of messages: a status code and message text around
 * a ResultBean, which holds paging counters, the record list and the sort orders. Every field is
 * private and has only a getter, so values can arrive only by writing the fields directly, as
 * reflection-based deserialization does, and callers just read them. Each RecordsBean may carry a
 * MsgCardVoBean, so reading a card goes from the result to a record and then to its card. Each of
 * those steps needs a null check, because nothing here fills in defaults.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested types implement Serializable and the outer object does not, so Java
 * serialization of a whole MessageBean fails, while a ResultBean on its own can be serialized.
 */
public class MessageBean {

    private ResultBean result;
    private int code;
    private String message;

    public ResultBean getResult() {
        return result;
    }


    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable{

        /**
         * The int counters default to 0 when absent from the input, so a total of 0 cannot be told
         * apart from a missing total. Nothing here checks that pages agrees with total and size.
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
         * records and orders stay null if the input omits them, so iterate over them only after a
         * null check.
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class RecordsBean implements Serializable{

            private String id;
            /**
             * fileType, androidPage and pageDirection are ints and read as 0 when missing. The
             * other page targets (h5Page, miniPage, iosPage) are Strings and read as null.
             */
            private int fileType;
            private String foreignType;
            private String h5Page;
            /**
             * izCard and izRedirect are held as Strings, not booleans, so callers compare their
             * text rather than testing a flag.
             */
            private String izCard;
            private String izRedirect;
            private String miniPage;
            private String avatar;
            private String foreignId;
            private String msgTitle;
            private int androidPage;
            private String msgContent;
            private String iosPage;
            private int pageDirection;
            /**
             * createTime is kept as raw text, and no parsing or time zone handling happens here.
             */
            private String createTime;
            private MsgCardVoBean msgCardVo;

            public int getFileType() {
                return fileType;
            }

            public int getAndroidPage() {
                return androidPage;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getForeignId() {
                return foreignId;
            }

            public String getForeignType() {
                return foreignType;
            }

            public String getH5Page() {
                return h5Page;
            }

            public String getId() {
                return id;
            }

            public String getIosPage() {
                return iosPage;
            }

            public String getIzCard() {
                return izCard;
            }

            public String getIzRedirect() {
                return izRedirect;
            }

            public String getMiniPage() {
                return miniPage;
            }

            public MsgCardVoBean getMsgCardVo() {
                return msgCardVo;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public int getPageDirection() {
                return pageDirection;
            }

            public static class MsgCardVoBean implements Serializable{

                private String izExist;
                private String cover;
                private String title;

                public String getCover() {
                    return cover;
                }

                public String getIzExist() {
                    return izExist;
                }
                public String getTitle() {
                    return title;
                }

            }
        }

        public static class OrdersBean implements Serializable{

            private boolean asc;    //boolean    返回是否升序的集合
            private String column;  //string     返回排序的字段

            public boolean isAsc() {
                return asc;
            }

            public String getColumn() {
                return column;
            }
        }
    }
}
