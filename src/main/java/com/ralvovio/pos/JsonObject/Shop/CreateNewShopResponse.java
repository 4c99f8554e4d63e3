package com.ralvovio.pos.JsonObject.Shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.Account.Accounts;

import java.io.Serializable;

/**
 * Reply of Shops/addNew: the account and the shop just created, under the keys "accounts" and
 * "shop".
 */
public class CreateNewShopResponse implements Serializable {

    private static final long serialVersionUID = 7219503846612980435L;

    @SerializedName("accounts")
    @Expose
    private Accounts accounts;
    @SerializedName("shop")
    @Expose
    private Shop shop;

    public CreateNewShopResponse() {
    }

    public Accounts getAccounts() {
        return accounts;
    }

    public Shop getShop() {
        return shop;
    }
}
