package com.ralvovio.pos.JsonObject.VoidReasonAutoMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ready-made void reason text of the shop. id 0 means a new one; an empty instance is the
 * body of getAll.
 */
public class VoidReasonAutoMessage implements Serializable {

    private static final long serialVersionUID = -4523819946250813172L;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("msg")
    @Expose
    private String msg;

    public VoidReasonAutoMessage() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
