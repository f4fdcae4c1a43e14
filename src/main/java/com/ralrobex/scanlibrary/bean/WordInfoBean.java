/*
 * Gson target for text recognition. The list keeps the lines in answer order, and words_result_num
 * is the count as the answer sent it.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.List;

/**
 * Text recognition answer (general_basic, numbers): one entry per line of text found.
 */
public class WordInfoBean {
    private long log_id;
    private int direction;
    private int words_result_num;
    private List<Word> words_result;

    public long getLog_id() {
        return log_id;
    }

    public int getDirection() {
        return direction;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public List<Word> getWords_result() {
        return words_result;
    }

    /** One recognised piece of text, {"words": "..."}; the card answers use the same shape. */
    public static class Word {
        /**
         * Null when the JSON object lacks the words key; IDCardBean and CardInfoBean read the same
         * field.
         */
        private String words;

        public String getWords() {
            return words;
        }
    }
}
