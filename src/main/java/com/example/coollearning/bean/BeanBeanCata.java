/*
 * Read-only: without setters, its values come only from parsing the JSON.
 */
package com.example.coollearning.bean;

/**
 * 通用返回：code 与 msg（课件设置接口）。
 */
public class BeanBeanCata {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
