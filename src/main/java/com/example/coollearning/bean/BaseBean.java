/*
 * Base entity carrying one checked flag, read through isChecked. It has no setter, so it stays
 * false unless reflection or deserialization sets it.
 */
package com.example.coollearning.bean;

import java.io.Serializable;

/**
 * 实体基类
 */
public class BaseBean implements Serializable {
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }
}
