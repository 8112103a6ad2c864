/*
 * Maps the response envelope for a leaderboard page: error fields plus a nested Result holding the
 * page count, that page's rows and the present user's own rows, both as lists of Alluserleagues.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("result")
    private Result result;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Result getResult() {
        return result;
    }

    /**
     * pageCount is text; the screen parses it as a double.
     */
    public static class Result {
        @Expose
        @SerializedName("pageCount")
        private String pageCount;
        @Expose
        @SerializedName("leaderBoardList")
        private List<Alluserleagues> leaderBoardList;
        /**
         * This list is separate from leaderBoardList, and each one is null on its own when its key
         * is missing.
         */
        @Expose
        @SerializedName("leaderBoardListOfPresentUser")
        private List<Alluserleagues> leaderBoardListOfPresentUser;

        public String getPageCount() {
            return pageCount;
        }

        public List<Alluserleagues> getLeaderBoardList() {
            return leaderBoardList;
        }

        public List<Alluserleagues> getLeaderBoardListOfPresentUser() {
            return leaderBoardListOfPresentUser;
        }
    }
}
