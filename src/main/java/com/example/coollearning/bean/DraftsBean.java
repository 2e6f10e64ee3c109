/*
 * One page of drafts: total is read separately from records, so it need not match the number of
 * records on this page.
 */
package com.example.coollearning.bean;

import java.util.List;

/**
 * 草稿箱列表（/api/drafts/list）：每条草稿与 DetailsBean.ResultBean 同形。
 */
public class DraftsBean {

    private int code;
    /**
     * Here the error text comes under message, not msg as in BeanBeans.
     */
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;
        private List<DetailsBean.ResultBean> records;

        public int getTotal() {
            return total;
        }

        public List<DetailsBean.ResultBean> getRecords() {
            return records;
        }
    }
}
