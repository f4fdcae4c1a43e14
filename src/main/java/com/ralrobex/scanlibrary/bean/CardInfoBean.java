/*
 * Gson target for card answers. Plain fields match JSON keys by name, while the ID-card back
 * fields come through SerializedName keys as Word objects. Fields absent from an answer stay null,
 * or 0 for bank_card_type.
 */
package com.ralrobex.scanlibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A card: the "result" of bankcard, or the "words_result" of the back of an ID card.
 */
public class CardInfoBean {
    private String bank_card_number;
    private String valid_date;
    private int bank_card_type;
    private String bank_name;
    private String holder_name;
    /**
     * The annotation maps the Chinese JSON key to an English field name, so a bank card answer
     * leaves these three fields null.
     */
    @SerializedName("签发机关")
    private WordInfoBean.Word issuingAuthority;
    @SerializedName("签发日期")
    private WordInfoBean.Word issueDate;
    @SerializedName("失效日期")
    private WordInfoBean.Word expiryDate;

    public String getBank_card_number() {
        return bank_card_number;
    }

    public String getValid_date() {
        return valid_date;
    }

    public int getBank_card_type() {
        return bank_card_type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public WordInfoBean.Word getIssuingAuthority() {
        return issuingAuthority;
    }

    public WordInfoBean.Word getIssueDate() {
        return issueDate;
    }

    public WordInfoBean.Word getExpiryDate() {
        return expiryDate;
    }
}
