package com.dorlaza.spartans11.model.verifyaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the OTP check: userId, otp, mobileNumber. uid and phonenumber are set
 * by the OTP screen before its resend call but not sent (that call uses path values).
 */
public class MobileVerification {
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("phonenumber")
    private String phonenumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
