/*
 * Mirrors a nested catalogue reply. The top list of DataBean holds children of the next nested
 * type, and so on down five levels to plain Node leaves. Every level inherits id, name and title
 * from Node, so code can read those without knowing the depth; only the element type of childList
 * differs.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * 目录树（学段 > 年级 > 学科 > 教材 > 册 > 章节），每层都有 id、name、title 与下一层。
 */
public class CatalogueBean {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data key.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** 一个目录节点的公共字段 */
    public static class Node {
        private String id;
        private String name;
        private String title;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DataBean extends Node {
        /**
         * At every level, a missing childList key leaves null, which
         * MyExtendableListViewAdapterTwo reads as "no children".
         */
        private List<ChildListBeanXXXX> childList;

        public List<ChildListBeanXXXX> getChildList() {
            return childList;
        }

        public static class ChildListBeanXXXX extends Node {
            private List<ChildListBeanXXX> childList;

            public List<ChildListBeanXXX> getChildList() {
                return childList;
            }

            public static class ChildListBeanXXX extends Node {
                private List<ChildListBeanXX> childList;

                public List<ChildListBeanXX> getChildList() {
                    return childList;
                }

                public static class ChildListBeanXX extends Node {
                    private List<ChildListBeanX> childList;

                    public List<ChildListBeanX> getChildList() {
                        return childList;
                    }

                    public static class ChildListBeanX extends Node {
                        /**
                         * Leaves are bare Node, so the tree stops here, and any deeper keys in the
                         * JSON are ignored.
                         */
                        private List<Node> childList;

                        public List<Node> getChildList() {
                            return childList;
                        }
                    }
                }
            }
        }
    }
}
