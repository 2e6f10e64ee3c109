/*
 * Read side of the screen command: Jsonmodel has setters only and this class getters only, so one
 * is built to send and this one is parsed back. DetailBean here keeps id, page and type only;
 * Jsonmodel's contentType and coverUrl have no field here, so they cannot be read back through
 * this class.
 */
package com.example.coollearning.bean;

/**
 * /api/link/receiveAction 的返回：课堂大屏最后一条指令（字段同 model.Jsonmodel）
 */
public class TpBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String actionType;
        private String loginStatus;
        /**
         * Every value, actionType included, is a string; compare with equals, not ==.
         */
        private String msgID;
        private DetailBean detail;

        public String getActionType() {
            return actionType;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public String getMsgID() {
            return msgID;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String id;
            private String page;
            private String type;

            public String getId() {
                return id;
            }

            public String getPage() {
                return page;
            }

            public String getType() {
                return type;
            }
        }
    }
}
