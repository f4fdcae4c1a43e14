/*
 * Gson target holding the log id and the processed image as Base64 text, which must be decoded
 * before display.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * Answer of removing the background colour of a text picture: the processed image as Base64.
 */
public class WordPicRemoveDiSe {
    private long log_id;
    private String image_processed;

    public long getLog_id() {
        return log_id;
    }

    public String getImage_processed() {
        return image_processed;
    }
}
