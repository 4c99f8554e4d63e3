package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of POST charges. response.code "000" means paid and "100" means the customer must finish
 * a check at transaction.url; any other code is a refusal. card describes the card charged.
 */
public class TapChargesResponse implements Serializable {
    private static final long serialVersionUID = -3480657102241986613L;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("card")
    @Expose
    private Datum card;
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("transaction")
    @Expose
    private Transaction transaction;

    public TapChargesResponse() {
    }

    public String getId() {
        return id;
    }

    public Datum getCard() {
        return card;
    }

    public Response getResponse() {
        return response;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * The result code of the charge and its text.
     */
    public static class Response implements Serializable {
        private static final long serialVersionUID = 2307964318804472855L;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("message")
        @Expose
        private String message;

        public Response() {
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Where the customer finishes a pending charge.
     */
    public static class Transaction implements Serializable {
        private static final long serialVersionUID = -6108537219945581320L;
        @SerializedName("url")
        @Expose
        private String url;

        public Transaction() {
        }

        public String getUrl() {
            return url;
        }
    }
}
