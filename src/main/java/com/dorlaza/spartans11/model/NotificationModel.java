package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * createdDtm is text like "yyyy-MM-dd HH:mm:ss"; the screen splits it at the last space.
 */
public class NotificationModel {
    @Expose
    @SerializedName("createdDtm")
    private String createdDtm;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("type")
    private String type;

    public String getCreatedDtm() {
        return createdDtm;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
