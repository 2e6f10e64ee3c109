/*
 * Holds the one string decoded from a scanned code; the setter also lets callers fill it by hand.
 */
package com.example.coollearning.bean;

/**
 * 扫码内容：课堂大屏二维码里的 JSON，例如 {"code":"abc"}
 */
public class SanMaBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
