/*
 * Models a paged result: a message and code, plus one ResultBean holding page counters, a list of
 * RecordsBean items and an untyped orders list. The outer wrapper and ResultBean expose only
 * getters, so no method here changes them. RecordsBean is the one level with setters, so callers
 * can edit an item in place. Each item may carry a CourseChainBean with five numbered levels of
 * ids and names plus parent and child course entries, all typed as Object. Every class is
 * Serializable, so the tree passes through Java serialization only if the values stored in Object
 * and list fields are serializable too.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class FragmentMyUploadBean2 implements Serializable {
    /**
     * No setter exists for message, code or result; they keep whatever the object was built with,
     * otherwise null or 0.
     */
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
     * Page counters are plain stored numbers. pages is not computed from total and size here, so 0
     * means only that it was never set or was given as 0.
     */
    public static class ResultBean implements Serializable{
        private int total;

        private int size;

        private int current;

        private boolean optimizeCountSql;

        private boolean searchCount;

        /**
         * Typed as Object, so callers must check the runtime type before casting; IndexLibraryBean
         * holds the same two values as String and int.
         */
        private Object countId;

        private Object maxLimit;

        private int pages;

        private List<RecordsBean> records;

        /**
         * Wildcard list: elements can be read only as Object, and nothing but null can be added
         * through this type.
         */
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
         * Unlike its enclosing classes, this item has a setter for every field, so a list entry
         * can be changed in place without rebuilding the page.
         */
        public static class RecordsBean implements Serializable {
            private String id;

            private String cover;

            private String title;

            /**
             * isCollect is a String while collectNum is an int; they are updated through separate
             * setters and nothing keeps them consistent.
             */
            private String isCollect;

            private int collectNum;

            private int fileType;

            private String status;

            private String url;

            private String isOpen;

            private String screenType;

            private int totalCount;

            /**
             * Typed here, whereas HomeSearchBean2 declares its courseChain as plain Object; when
             * null, every chain lookup must be skipped.
             */
            private CourseChainBean courseChain;

            public void setId(String id) {
                this.id = id;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setCourseChain(CourseChainBean courseChain) {
                this.courseChain = courseChain;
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

            public String getUrl() {
                return url;
            }

            public String getScreenType() {
                return screenType;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public CourseChainBean getCourseChain() {
                return courseChain;
            }

            /**
             * Read-only chain with numbered levels first to fifth, each an id and name pair, plus
             * parent and child course id and name pairs. Each value is an Object and can be null,
             * so check for null and the runtime type before converting or casting.
             */
            public static class CourseChainBean implements Serializable {
                private Object parentCourseId;

                private Object firstId;

                private Object firstName;

                private Object secondId;

                private Object secondName;

                private Object thirdId;

                private Object thirdName;

                private Object fourthId;

                private Object fourthName;

                private Object fifthId;

                private Object fifthName;

                private Object childCourseId;

                private Object childCourseName;

                private Object parentCourseName;

                public Object getFirstId() {
                    return firstId;
                }

                public Object getFirstName() {
                    return firstName;
                }

                public Object getSecondId() {
                    return secondId;
                }

                public Object getSecondName() {
                    return secondName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public Object getThirdName() {
                    return thirdName;
                }

                public Object getFourthId() {
                    return fourthId;
                }

                public Object getFourthName() {
                    return fourthName;
                }

                public Object getFifthId() {
                    return fifthId;
                }

                public Object getFifthName() {
                    return fifthName;
                }

                public Object getParentCourseId() {
                    return parentCourseId;
                }

                public Object getParentCourseName() {
                    return parentCourseName;
                }

                public Object getChildCourseId() {
                    return childCourseId;
                }

                public Object getChildCourseName() {
                    return childCourseName;
                }
            }
        }
    }
}
