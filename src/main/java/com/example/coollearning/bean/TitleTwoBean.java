package com.example.coollearning.bean;

/**
 * Answer of /api/library/libraryDetail asked by id: one item with its video or cover, its
 * counters and the user's like (0/1) and collect ("Y"/"N") flags. getMsg and getData read the
 * fields message and result.
 */
public class TitleTwoBean {
    private int code;
    private String message;
    private DataBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public DataBean getData() {
        return result;
    }

    public static class DataBean {
        private String id;
        private String title;
        /** 0 video, 1 picture, 2 text. */
        private int type;
        private String coverUrl;
        private String videoUrl;
        private String collectionNum;
        private String likeNum;
        private int ifLike;
        private String ifCollection;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public int getIfLike() {
            return ifLike;
        }

        public String getIfCollection() {
            return ifCollection;
        }
    }
}
