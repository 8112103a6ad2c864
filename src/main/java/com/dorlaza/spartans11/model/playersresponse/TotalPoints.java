/*
 * Wraps one value read from the JSON key count(total_score), kept as a String.
 */
package com.dorlaza.spartans11.model.playersresponse;

import com.google.gson.annotations.SerializedName;

public class TotalPoints {

@SerializedName("count(total_score)")
private String totalPoints;

public String getTotalPoints() {
return totalPoints;
}

public void setTotalPoints(String totalPoints) {
this.totalPoints = totalPoints;
}

}
