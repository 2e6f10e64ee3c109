/*
 * Read-only profile answer: an int code, a message and one ResultBean with the user's profile text
 * fields, five id fields and a ChainVoBean holding five names. ChainVoBean is nested in
 * UserInfoBean itself, not in ResultBean, though only ResultBean holds one. Every value, birth and
 * sex included, is a string kept as the answer gives it, so any date or number parsing happens in
 * callers.
 */
package com.example.coollearning.bean;

/**
 * 个人信息：资料字段、所选标签的五级 id 与名称（chainVo）
 */
public class UserInfoBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String avatar;
        private String phone;
        private String sex;
        private String birth;
        private String province;
        private String city;
        private String area;
        private String school;
        private String autograph;
        /**
         * Each id is a separate string; nothing here checks that they form a chain or agree with
         * the names in chainVo.
         */
        private String sectionId;
        private String gradeId;
        private String subjectId;
        private String materialsId;
        private String sxcId;
        /**
         * chainVo may be null, so check it before reading its names, and each name inside may be
         * null as well.
         */
        private ChainVoBean chainVo;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getSchool() {
            return school;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getMaterialsId() {
            return materialsId;
        }

        public String getSxcId() {
            return sxcId;
        }

        public ChainVoBean getChainVo() {
            return chainVo;
        }
    }

    /**
     * Declared directly in UserInfoBean, so other code names it UserInfoBean.ChainVoBean.
     */
    public static class ChainVoBean {
        private String firstName;
        private String secondName;
        private String thirdName;
        private String fourthName;
        private String fifthName;

        public String getFirstName() {
            return firstName;
        }

        public String getSecondName() {
            return secondName;
        }

        public String getThirdName() {
            return thirdName;
        }

        public String getFourthName() {
            return fourthName;
        }

        public String getFifthName() {
            return fifthName;
        }
    }
}
