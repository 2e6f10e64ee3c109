/*
 * Holds a paged list of records returned by the server, plus a top-level code, message and count.
 * The outer object wraps one DataBean that carries the paging figures and the records list. Each
 * record carries a classId, a name, an avatar, a number, a QR code string and an isMine string.
 * The outer fields have setters, and one record field can also be changed after parsing.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBean {

    private int code;
    private String message;
    private DataBean result;
    /**
     * This count sits on the outer object, separate from DataBean's total, and nothing here ties
     * the two together.
     */
    private int count;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Named getMsg but reads the message field, just as getData below reads result. Anything that
     * maps by field name sees message and result, not msg and data.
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
     * Every getter returns the raw field, so getOrders and getRecords are null when unset, and the
     * int fields read 0.
     */
    public static class DataBean implements Serializable {

        private String countId;
        private int current;
        private int maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        private List<OrdersBean> orders;
        private List<RecordsBean> records;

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

        public static class OrdersBean  implements Serializable  {

            private boolean asc;
            private String column;


        }

        public static class RecordsBean  implements Serializable {

            /**
             * aBoolean is the only record field with a setter, so it is the one value a caller can
             * change on a parsed record. It starts as false.
             */
            private boolean aBoolean;
            private String avatar;
            private String classId;
            /**
             * isMine is kept as a String, not a boolean, so compare it as text.
             */
            private String isMine;
            private String name;
            private int number;
            private String qrCode;


            public boolean isaBoolean() {
                return aBoolean;
            }

            public void setaBoolean(boolean aBoolean) {
                this.aBoolean = aBoolean;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getClassId() {
                return classId;
            }

            public String getIsMine() {
                return isMine;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public String getQrCode() {
                return qrCode;
            }

        }
    }
}
