package com.example.coollearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a PPT upload: code, msg and data, the URLs of the stored pages.
 */
public class FilePPTBean implements Serializable {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
