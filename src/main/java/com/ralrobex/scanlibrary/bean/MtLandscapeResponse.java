/*
 * Gson target holding the log id and the Base64 result image, which stay 0 and null if the answer
 * lacks them.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * Answer of a landscape image process: the resulting image as Base64.
 */
public class MtLandscapeResponse {
    private long log_id;
    private String image;

    public long getLog_id() {
        return log_id;
    }

    public String getImage() {
        return image;
    }
}
