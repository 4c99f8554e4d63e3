package com.ralvovio.pos.JsonObject.Category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of items. color 0 means the Base64 image is shown instead of a colour. id 0 means a
 * new category. It travels in NetworkObj, so it must stay Serializable.
 */
public class Category2 implements Serializable {

    private static final long serialVersionUID = -7305962114829047371L;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("color")
    @Expose
    private int color;

    public Category2() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
