/*
 * Serves as a request body carrying only a userid, which Gson writes under the userid key; if left
 * unset, the key is omitted.
 */
package com.dorlaza.spartans11.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfilePostData {
    @Expose
    @SerializedName("userid")
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
