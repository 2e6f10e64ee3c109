/*
 * Plain mutable cell for the class grid: every field is filled through setters, and the avatar,
 * name and ids are read back for display and lookups.
 */
package com.example.coollearning.bean;

/**
 * 班级详情网格的一格：第一格为“添加”，其余为学生（id 与 userId 都是学生的用户 id）
 */
public class ClassRvBean {
    private boolean aBoolean;
    private String avatar;
    private String id;
    private String name;
    /**
     * Stored as text and only ever written; no number in it is parsed here.
     */
    private String successNumber;
    private String userId;

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuccessNumber(String successNumber) {
        this.successNumber = successNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
