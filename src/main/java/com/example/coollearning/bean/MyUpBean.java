/*
 * Holds a response with a code, a message and a result that is a plain list of strings, which
 * stays null when the input has none.
 */
package com.example.coollearning.bean;

import java.util.List;

public class MyUpBean {

    private int code;
    private String message;
    private List<String> result;

    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }

    public List<String> getResult() {
        return result;
    }
}
