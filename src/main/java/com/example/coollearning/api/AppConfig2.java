/*
 * Holds one mutable global flag, debug, which starts as true.
 */
package com.example.coollearning.api;

public class AppConfig2 {
    //是否为测试环境
    public static boolean debug = true;
}
