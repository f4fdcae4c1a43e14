/*
 * Holder for currency and image answers. Each field is set once, by the constructor or by Gson's
 * reflection, and read only through getters. One class serves both shapes, so the other shape's
 * fields stay null, or 0 for hasdetail.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * Currency answer ("result" of currency), or an image-processing answer (image, image_processed:
 * Base64 image data).
 */
public class CurrencyInfoBean {
    private String currencyName;
    private int hasdetail;
    private String currencyCode;
    private String currencyDenomination;
    private String year;
    private String log_id;
    /**
     * Both images are Base64 text, not bytes, and must be decoded before they can be used as a
     * bitmap.
     */
    private String image;
    private String image_processed;

    /**
     * Arguments follow the field order; pass null for the fields of the shape not being built.
     */
    public CurrencyInfoBean(String currencyName, int hasdetail, String currencyCode, String currencyDenomination,
                            String year, String log_id, String image, String image_processed) {
        this.currencyName = currencyName;
        this.hasdetail = hasdetail;
        this.currencyCode = currencyCode;
        this.currencyDenomination = currencyDenomination;
        this.year = year;
        this.log_id = log_id;
        this.image = image;
        this.image_processed = image_processed;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public int getHasdetail() {
        return hasdetail;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDenomination() {
        return currencyDenomination;
    }

    public String getYear() {
        return year;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getImage() {
        return image;
    }

    public String getImage_processed() {
        return image_processed;
    }
}
