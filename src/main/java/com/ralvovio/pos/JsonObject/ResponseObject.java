/*
 * Wraps a call outcome as an untyped payload, an HTTP status code and an optional ErrorObject;
 * callers cast getObject to the type they expect.
 */
package com.ralvovio.pos.JsonObject;

import com.ralvovio.pos.JsonObject.ErrorObject.ErrorObject;

public class ResponseObject {

    private Object object;
    private int HttpCode = 0;

    public ErrorObject getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(ErrorObject errorObject) {
        this.errorObject = errorObject;
    }

    private ErrorObject errorObject = null;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getHttpCode() {
        return HttpCode;
    }

    /**
     * A null code is stored as 0, so setHttpCode(null) makes getHttpCode return 0, while
     * setHttpCode(404) makes it return 404.
     */
    public void setHttpCode(Integer httpCode) {
        if (httpCode == null) {
            httpCode = 0;
            this.HttpCode = 0;
        }
        this.HttpCode = httpCode;
    }
}
