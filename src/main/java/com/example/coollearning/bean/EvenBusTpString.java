/*
 * Mutable page record built with setters. ViewPagerAdapter reads title and img for each page,
 * while id and type travel with the event; type is 0 if it is never set.
 */
package com.example.coollearning.bean;

/**
 * 投屏的一页（遥控页的 ViewPager 条目），也是搜索页选中后经 EventBus 发回遥控页的事件
 */
public class EvenBusTpString {
    private String id;
    private int type;
    private String img;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
