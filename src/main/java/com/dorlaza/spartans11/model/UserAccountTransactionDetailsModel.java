/*
 * Holds one wallet history row read by Gson, with the amount, running total, date and type all
 * kept as text.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction ("moneyDetails" entry). The history list also adds an empty
 * instance as its loading footer.
 */
public class UserAccountTransactionDetailsModel {
    /**
     * Every field is null on the footer instance, so code binding a row has to detect the footer
     * before formatting amount or createdDtm.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("createdDtm")
    private String createdDtm;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * totalAmount is read from its own key; nothing here derives it from amount.
     */
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedDtm() {
        return createdDtm;
    }

    public String getType() {
        return type;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
