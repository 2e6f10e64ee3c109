/*
 * Mutable event object: the sender sets id and type before posting; type is 0 if it is never set.
 */
package com.example.coollearning.bean;

/**
 * EventBus 消息：id 与类型
 */
public class EvenBusString {
    private String id;
    private int type;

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
}
