/*
 * Maps the wallet-balance reply with Gson. The outer object carries the status and error fields,
 * and its result field holds a second instance of the same class whose amount, page and
 * transaction-list fields carry the data. Only getters exist, so values come from deserialization
 * alone.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One class serves as the envelope (status, errorCode, errorMessage, result) and as the
 * wallet payload under "result" (also the "data" of RestResponse and the result of
 * BalanceRestResponseModel). Amounts and pageCount are strings; callers parse them.
 */
public class AccountBalanceDataModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Nested instance of this class. For {"status":"success","result":{"totalAmount":"150"}} the
     * outer getTotalAmount() is null, getResult().getTotalAmount() returns "150", and the inner
     * getStatus() is null. A reply without "result" leaves this null.
     */
    @Expose
    @SerializedName("result")
    private AccountBalanceDataModel result;
    @Expose
    @SerializedName("unutilized")
    private String unutilized;
    @Expose
    @SerializedName("winnings")
    private String winnings;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;
    @Expose
    @SerializedName("cashBonus")
    private String cashBonus;
    @Expose
    @SerializedName("entryFee")
    private String entryFee;
    @Expose
    @SerializedName("pageCount")
    private String pageCount;
    /**
     * Null when the key is absent; an empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("moneyDetails")
    private ArrayList<UserAccountTransactionDetailsModel> moneyDetails;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public AccountBalanceDataModel getResult() {
        return result;
    }

    public String getUnutilized() {
        return unutilized;
    }

    public String getWinnings() {
        return winnings;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCashBonus() {
        return cashBonus;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public String getPageCount() {
        return pageCount;
    }

    public ArrayList<UserAccountTransactionDetailsModel> getMoneyDetails() {
        return moneyDetails;
    }
}
