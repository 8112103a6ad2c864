/*
 * Maps one per-match record for a player, keeping score, chosenPercent and percentage as text. It
 * is Serializable so that a PlayerInfo holding a list of them can be serialized.
 */
package com.dorlaza.spartans11.model.playersresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerMacthes implements Serializable {
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("chosenPercent")
    private String chosenPercent;
    @Expose
    @SerializedName("percentage")
    private String percentage;

    public String getScore() {
        return score;
    }

    public String getChosenPercent() {
        return chosenPercent;
    }

    public String getPercentage() {
        return percentage;
    }
}
