/*
 * Gson target for a classify answer, holding the log id, the result count and the list of
 * DiscernInfoBean entries.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.ArrayList;

/**
 * Whole classify answer; the result list is what the screen shows.
 */
public class DiscerInBaseBean {
    private long log_id;
    private int result_num;
    private ArrayList<DiscernInfoBean> result;

    public long getLog_id() {
        return log_id;
    }

    public int getResult_num() {
        return result_num;
    }

    public ArrayList<DiscernInfoBean> getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Prints the list through each entry's toString and leaves out result_num.
        return "DiscerInBaseBean{log_id=" + log_id + ", result=" + result + "}";
    }
}
