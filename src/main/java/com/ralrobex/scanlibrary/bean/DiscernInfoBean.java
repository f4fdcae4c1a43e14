/*
 * Gson target for one classify entry. A single shape covers every classify kind, so fields a kind
 * doesn't send stay null. All numbers are kept as strings.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * One entry of a classify answer. Plant, animal, ingredient and car entries carry name and score,
 * dish entries name, probability and calorie, advanced_general entries keyword, score and root.
 */
public class DiscernInfoBean {
    private String name;
    private String keyword;
    private String score;
    private String probability;
    private String calorie;
    private String root;
    private BaikeInfo baike_info;

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getScore() {
        return score;
    }

    public String getProbability() {
        return probability;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getRoot() {
        return root;
    }

    public BaikeInfo getBaike_info() {
        return baike_info;
    }

    @Override
    public String toString() {
        // Uses name or else keyword, and score or else probability: a dish entry with name "rice"
        // and probability "0.9" prints "rice 0.9", and with all four null it prints "null null".
        return (name != null ? name : keyword) + " " + (score != null ? score : probability);
    }

    /** Encyclopedia entry sent with the best result when baike_num is set. */
    public static class BaikeInfo {
        /**
         * Each field is null if its key is missing, and the whole object is null on entries that
         * carry no encyclopedia entry.
         */
        private String baike_url;
        private String image_url;
        private String description;

        public String getBaike_url() {
            return baike_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getDescription() {
            return description;
        }
    }
}
