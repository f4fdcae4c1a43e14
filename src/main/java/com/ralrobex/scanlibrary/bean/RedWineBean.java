/*
 * Gson target for a wine answer; each text field is a plain string named after its JSON key and
 * read through a matching getter.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * "result" of redwine; hasdetail is 0 and the names are empty when no wine was recognised.
 */
public class RedWineBean {
    private String wineNameCn;
    private String wineNameEn;
    private String countryCn;
    private String regionCn;
    private String wineryCn;
    private String classifyByColor;
    private String classifyBySugar;
    private String color;
    private String grapeCn;
    private String description;
    /**
     * Read this before the names: with 0 the name getters return empty text rather than null, so a
     * non-null name does not show that a wine was found.
     */
    private int hasdetail;

    public String getWineNameCn() {
        return wineNameCn;
    }

    public String getWineNameEn() {
        return wineNameEn;
    }

    public String getCountryCn() {
        return countryCn;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public String getWineryCn() {
        return wineryCn;
    }

    public String getClassifyByColor() {
        return classifyByColor;
    }

    public String getClassifyBySugar() {
        return classifyBySugar;
    }

    public String getColor() {
        return color;
    }

    public String getGrapeCn() {
        return grapeCn;
    }

    public String getDescription() {
        return description;
    }

    public int getHasdetail() {
        return hasdetail;
    }
}
