package com.example.coollearning.bean;

import java.io.Serializable;

/**
 * Plain answer of an action (add a recording, change the phone): code and msg.
 */
public class MyfragmentBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
