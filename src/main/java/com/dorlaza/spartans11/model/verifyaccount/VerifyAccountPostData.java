/*
 * JSON body for ApiService.postVerifyaccount, which gathers a user's identity and bank details
 * into one object. Every field is a String with a plain getter and setter. Each @SerializedName
 * value is the exact key the verifyaccount endpoint receives. Renaming a Java field is harmless,
 * but changing an annotation value changes the request.
 */
package com.dorlaza.spartans11.model.verifyaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAccountPostData {

@SerializedName("user_account_id")
@Expose
private String user_account_id;
/**
 * The PAN card image and the bank proof travel as String values inside the JSON. The multipart
 * verify_pan and verify_bank calls in ApiService send them as file parts instead.
 */
@SerializedName("pancard_image")
@Expose
private String pancard_image;
@SerializedName("bank_proof")
@Expose
private String bank_proof;
@SerializedName("full_name")
@Expose
private String full_name;
@SerializedName("pancard_no")
@Expose
private String pancard_no;
/**
 * A date goes out as three separate string keys, get_date, get_month and get_year. The multipart
 * verify_pan call sends a single dob part instead, so the two paths expect different date shapes.
 */
@SerializedName("get_date")
@Expose
private String get_date;
@SerializedName("get_month")
@Expose
private String get_month;
@SerializedName("get_year")
@Expose
private String get_year;
@SerializedName("state_list")
@Expose
private String state_list;
/**
 * The account number, IFSC code, bank name and branch name are all strings, so an account number
 * with leading zeros keeps them.
 */
@SerializedName("account_no")
@Expose
private String account_no;
@SerializedName("ifsc_code")
@Expose
private String ifsc_code;
@SerializedName("bank_name")
@Expose
private String bank_name;
@SerializedName("branch_name")
@Expose
private String branch_name;
@SerializedName("mobile_no")
@Expose
private String mobile_no;

public String getUser_account_id() {
return user_account_id;
}

public void setUser_account_id(String user_account_id) {
this.user_account_id = user_account_id;
}

public String getPancard_image() {
return pancard_image;
}

public void setPancard_image(String pancard_image) {
this.pancard_image = pancard_image;
}

public String getBank_proof() {
return bank_proof;
}

public void setBank_proof(String bank_proof) {
this.bank_proof = bank_proof;
}

public String getFull_name() {
return full_name;
}

public void setFull_name(String full_name) {
this.full_name = full_name;
}

public String getPancard_no() {
return pancard_no;
}

public void setPancard_no(String pancard_no) {
this.pancard_no = pancard_no;
}

public String getGet_date() {
return get_date;
}

public void setGet_date(String get_date) {
this.get_date = get_date;
}

public String getGet_month() {
return get_month;
}

public void setGet_month(String get_month) {
this.get_month = get_month;
}

public String getGet_year() {
return get_year;
}

public void setGet_year(String get_year) {
this.get_year = get_year;
}

public String getState_list() {
return state_list;
}

public void setState_list(String state_list) {
this.state_list = state_list;
}

public String getAccount_no() {
return account_no;
}

public void setAccount_no(String account_no) {
this.account_no = account_no;
}

public String getIfsc_code() {
return ifsc_code;
}

public void setIfsc_code(String ifsc_code) {
this.ifsc_code = ifsc_code;
}

public String getBank_name() {
return bank_name;
}

public void setBank_name(String bank_name) {
this.bank_name = bank_name;
}

public String getBranch_name() {
return branch_name;
}

public void setBranch_name(String branch_name) {
this.branch_name = branch_name;
}

public String getMobile_no() {
return mobile_no;
}

public void setMobile_no(String mobile_no) {
this.mobile_no = mobile_no;
}

}
