/*
 * Write-only request body of eight string fields; each setter stores its value, and Gson writes
 * the non-null ones under their keys, leaving unset ones out by default.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the checksum call. The key "mId" keeps its lower-case m, as in setmId.
 */
public class PaytmNewModel {
    @Expose
    @SerializedName("mId")
    private String mId;
    /**
     * channelId, industryTypeId and webSite are sent as given, with no defaults set here.
     */
    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("industryTypeId")
    private String industryTypeId;
    @Expose
    @SerializedName("webSite")
    private String webSite;
    @Expose
    @SerializedName("custId")
    private String custId;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    /**
     * The key is "tnxAmount", spelled as in the field; the amount travels as text exactly as the
     * caller formats it, so "100.00" stays "100.00".
     */
    @Expose
    @SerializedName("tnxAmount")
    private String tnxAmount;
    /**
     * Sent as plain text; nothing here checks the URL form.
     */
    @Expose
    @SerializedName("callbackUrl")
    private String callbackUrl;

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTnxAmount(String tnxAmount) {
        this.tnxAmount = tnxAmount;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
