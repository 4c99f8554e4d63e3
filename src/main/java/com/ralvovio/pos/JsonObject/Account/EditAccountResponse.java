/*
 * Holds the reply of AccountInterface.getAccountInfo. Gson fills the account from the
 * "accountsEntity" key and the shops from the "shopsEntities" key. shopList stays null, not empty,
 * when the reply has no "shopsEntities" key.
 */
package com.ralvovio.pos.JsonObject.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.Shop.Shop;

import java.util.List;

public class EditAccountResponse {

    private static final long serialVersionUID = -356993970127437369L;

    @SerializedName("accountsEntity")
    @Expose
    private Accounts Accounts;
    @SerializedName("shopsEntities")
    @Expose
    private List<Shop> shopList = null;

    public Accounts getAccounts() {
        return Accounts;
    }

    public void setAccounts(Accounts billing) {
        this.Accounts = billing;
    }

    public List<Shop> getShopList() {
        return shopList;
    }

    public void setShopList(List<Shop> shopList) {
        this.shopList = shopList;
    }

}
