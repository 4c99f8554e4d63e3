package com.ralvovio.pos.JsonObject.ErrorObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Error body of a non-2xx reply. errorNumber tells the callers which case it is (0 name already
 * used, 1 account not registered, 2 wrong password, 3 invalid invoice number, 4 banned, 5 shown
 * without a message). errors stays null when the key is absent.
 */
public class ErrorObject implements Serializable {

    private static final long serialVersionUID = 5630217761024871954L;

    @SerializedName("errorNumber")
    @Expose
    private int errorNumber;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("errors")
    @Expose
    private List<String> errors = null;

    public ErrorObject() {
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getErrors() {
        return errors;
    }
}
