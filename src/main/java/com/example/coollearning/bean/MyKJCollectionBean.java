/*
 * Holds a paged response of collected items, where each record carries its own course chain of ids
 * and names. The outer class pairs getters and setters named getMsg/setMsg and getData/setData
 * with fields named message and result, plus a separate count. DataBean holds the paging counters,
 * the record list and the sort orders. Each RecordsBean holds display data, collection state,
 * counts and a CourseChainBean, whose id/name pairs run from the first to the fifth level and also
 * name a parent and a child course. Callers go through getData(), getRecords() and
 * getCourseChain() in turn, checking each result for null, since none of them is given a default.
 */
package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

public class MyKJCollectionBean {

    private int code;
    /**
     * count sits beside DataBean.total and is not tied to it; each is read as the input gave it.
     */
    private int count;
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

    public static class DataBean implements Serializable{

        /**
         * All paging counters read 0 when missing, so a page with a total of 0 and a page whose
         * total was omitted look alike.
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

            /**
             * courseChain is null when a record has no chain object in the input, so check the
             * result of getCourseChain() for null before reading any level.
             */
            private CourseChainBean courseChain;
            private String id;
            private String cover;
            private String title;
            private String status;
            private String keywords;
            /**
             * isOpen and isCollect are text flags, not booleans, so callers compare their string
             * values.
             */
            private String isOpen;
            private String isCollect;
            private String lessonId;
            /**
             * collectNum, libraryNum and totalCount are independent ints that default to 0, and
             * none of them is computed from another.
             */
            private int collectNum;
            private int libraryNum;
            private int totalCount;

            public String getLessonId() {
                return lessonId;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public CourseChainBean getCourseChain() {
                return courseChain;
            }

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public String getKeywords() {
                return keywords;
            }

            public int getLibraryNum() {
                return libraryNum;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public static class CourseChainBean implements Serializable{
                /**
                 * Each level is an id plus a name, kept as two separate Strings. Either can be
                 * null on its own, so an id can be present while its name is missing.
                 */
                private String fifthId;
                private String fifthName;
                private String firstId;
                private String firstName;

                private String parentCourseId;
                private String parentCourseName;

                private String fourthId;
                private String fourthName;

                private String secondId;
                private String secondName;

                private String thirdId;
                private String thirdName;

                private String childCourseId;
                private String childCourseName;

                public String getChildCourseId() {
                    return childCourseId;
                }

                public String getChildCourseName() {
                    return childCourseName;
                }

                public String getFifthId() {
                    return fifthId;
                }

                public String getFifthName() {
                    return fifthName;
                }

                public String getFirstId() {
                    return firstId;
                }

                public String getFirstName() {
                    return firstName;
                }

                public String getFourthId() {
                    return fourthId;
                }

                public String getFourthName() {
                    return fourthName;
                }

                public String getParentCourseId() {
                    return parentCourseId;
                }

                public String getParentCourseName() {
                    return parentCourseName;
                }

                public String getSecondId() {
                    return secondId;
                }

                public String getSecondName() {
                    return secondName;
                }

                public String getThirdId() {
                    return thirdId;
                }

                public String getThirdName() {
                    return thirdName;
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
