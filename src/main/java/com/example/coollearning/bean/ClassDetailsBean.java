/*
 * Holds a detail reply: an info record plus a list of users, wrapped with a code and a message.
 * The outer getters getMsg and getData read the message and result fields. The outer object has
 * setters, while the nested records are read-only.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class ClassDetailsBean {

    private int code;
    private String message;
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

    public static class DataBean implements Serializable {

        private InfoBean info;
        private List<UsersBean> users;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Returns the list field itself, which is null if never set.
         */
        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * Has the same fields as ClassBean's RecordsBean apart from aBoolean, but it is a separate
         * type, so one cannot be passed where the other is expected.
         */
        public static class InfoBean implements Serializable {

            private String avatar;
            private String classId;
            private String isMine;
            private String name;
            private int number;
            private String qrCode;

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

        /**
         * isOwner is a String, while role is an int that reads 0 if never set.
         */
        public static class UsersBean  implements Serializable {

            private String avatar;
            private String isOwner;
            private String name;
            private int role;
            private String userId;

            public String getAvatar() {
                return avatar;
            }

            public String getIsOwner() {
                return isOwner;
            }

            public String getName() {
                return name;
            }

            public int getRole() {
                return role;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
