/*
 * Request body with three string fields filled through setters and no getters; under Gson's
 * default settings any field left null is left out of the JSON.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordPostData {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("registrationType")
    private String registrationType;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }
}
