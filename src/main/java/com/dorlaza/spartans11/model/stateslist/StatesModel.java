/*
 * Maps one selectable state as an id and display-name pair. The id is what the team name and state
 * update sends under countryId.
 */
package com.dorlaza.spartans11.model.stateslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatesModel {
    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("stateName")
    private String stateName;

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }
}
