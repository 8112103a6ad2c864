/*
 * Gson reads an OTP reply envelope: top-level status, error and message strings, plus a nested
 * Result object with its own message and messageType.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {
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
     * The top-level message and result.message are separate keys; a reply may fill either, so
     * readers must pick the one their endpoint uses.
     */
    @Expose
    @SerializedName("message")
    private String message;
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

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Static nested class, so Gson can create it without an outer instance.
     */
    public static class Result {
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("messageType")
        private String messageType;

        public String getMessage() {
            return message;
        }

        public String getMessageType() {
            return messageType;
        }
    }
}
