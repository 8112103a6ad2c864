/*
 * Gson reads the account-verification reply into this class twice over: the outer instance holds
 * the envelope, and the nested result holds contact, identity, bank and per-item verification
 * flags. Callers read the inner instance through getResult(); the outer one's detail fields stay
 * null unless the reply puts them at top level.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class serves as the envelope and as the account details under "result". "status"
 * is "success" on the envelope and the verification state (e.g. "notverified") on the
 * result.
 */
public class GetVerifyDetails {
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
     * For {"status":"success","result":{"status":"notverified","panVerifyFlag":"0"}}, getStatus()
     * is "success", getResult().getStatus() is "notverified" and getResult().getPanVerifyFlag() is
     * "0". A missing "result" makes this null.
     */
    @Expose
    @SerializedName("result")
    private GetVerifyDetails result;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("panNumber")
    private String panNumber;
    /**
     * The date is kept as the raw string the reply sends; no format is parsed here.
     */
    @Expose
    @SerializedName("panDob")
    private String panDob;
    @Expose
    @SerializedName("panUserName")
    private String panUserName;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("bankBranch")
    private String bankBranch;
    /**
     * Each of the four flags is text, not a boolean, so comparing them needs string equality, and
     * an absent flag is null.
     */
    @Expose
    @SerializedName("mobileVerifyFlag")
    private String mobileVerifyFlag;
    @Expose
    @SerializedName("emailVerifyFlag")
    private String emailVerifyFlag;
    @Expose
    @SerializedName("panVerifyFlag")
    private String panVerifyFlag;
    @Expose
    @SerializedName("bankVerifyFlag")
    private String bankVerifyFlag;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public GetVerifyDetails getResult() {
        return result;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPanDob() {
        return panDob;
    }

    public String getPanUserName() {
        return panUserName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getMobileVerifyFlag() {
        return mobileVerifyFlag;
    }

    public String getEmailVerifyFlag() {
        return emailVerifyFlag;
    }

    public String getPanVerifyFlag() {
        return panVerifyFlag;
    }

    public String getBankVerifyFlag() {
        return bankVerifyFlag;
    }
}
