/*
 * Gson target for ID card answers. words_result holds each field under its Chinese key. Looking up
 * a key the answer lacks returns null, and the map itself is null if the answer has no
 * words_result.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.Map;

/**
 * ID card answer: words_result maps the field names (姓名, 性别, 民族, 出生, 住址, 公民身份号码 on
 * the front; 签发机关, 签发日期, 失效日期 on the back) to the text found.
 */
public class IDCardBean {
    private long log_id;
    private String image_status;
    private int words_result_num;
    private Map<String, WordInfoBean.Word> words_result;

    public long getLog_id() {
        return log_id;
    }

    public String getImage_status() {
        return image_status;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public Map<String, WordInfoBean.Word> getWords_result() {
        return words_result;
    }
}
