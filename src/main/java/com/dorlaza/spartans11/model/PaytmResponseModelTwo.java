/*
 * Holder for thirteen transaction fields written through setters. With no getters, the values
 * leave the object through serialization, where Gson writes each non-null field under its key.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmResponseModelTwo {
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("bankTnxId")
    private String bankTnxId;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("gatewayName")
    private String gatewayName;
    /**
     * The key here is "mid", all in lower case, unlike "mId" in PaytmNewModel's request, so the
     * two classes cannot share one field mapping.
     */
    @Expose
    @SerializedName("mid")
    private String mid;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    /**
     * respCode and respMsg are stored as the strings given; nothing here maps a code to a message.
     */
    @Expose
    @SerializedName("respCode")
    private String respCode;
    @Expose
    @SerializedName("respMsg")
    private String respMsg;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The amount is kept as the string the caller passes, with no numeric check.
     */
    @Expose
    @SerializedName("tnxAmount")
    private String tnxAmount;
    /**
     * tnxDate is raw text; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("tnxDate")
    private String tnxDate;
    @Expose
    @SerializedName("tnxId")
    private String tnxId;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTnxId(String bankTnxId) {
        this.bankTnxId = bankTnxId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTnxAmount(String tnxAmount) {
        this.tnxAmount = tnxAmount;
    }

    public void setTnxDate(String tnxDate) {
        this.tnxDate = tnxDate;
    }

    public void setTnxId(String tnxId) {
        this.tnxId = tnxId;
    }
}
