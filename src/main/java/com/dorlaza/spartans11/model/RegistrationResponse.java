/*
 * Gson reads the registration reply into status, errorMessage, a top-level message and a nested
 * Result holding id, contact and its own message.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Distinct from result.message; the two keys are filled independently, and either may be null.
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
     * Static nested type, so Gson builds it without an enclosing RegistrationResponse instance.
     */
    public static class Result {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("contact")
        private String contact;
        @Expose
        @SerializedName("message")
        private String message;

        public String getId() {
            return id;
        }

        public String getContact() {
            return contact;
        }

        public String getMessage() {
            return message;
        }
    }
}
