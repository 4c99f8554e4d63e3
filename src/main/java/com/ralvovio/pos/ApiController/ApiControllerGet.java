/*
 * Fetches permissions, cashier buttons and a billing count from the server using blocking Retrofit
 * calls. Each method builds a JSON body naming the database host and database, then sends it
 * through an interface created from Api_Client's Retrofit instance. It returns the parsed body or
 * null. Because execute blocks, these methods must run off the Android main thread.
 */
package com.ralvovio.pos.ApiController;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.Api_Client;
import com.ralvovio.pos.JsonObject.BillgCount.BillgCount;
import com.ralvovio.pos.JsonObject.BillgCount.Network.BillgCountInterface;
import com.ralvovio.pos.JsonObject.CashieButton.CashieButton;
import com.ralvovio.pos.JsonObject.CashieButton.Network.CashieButtonInterface;
import com.ralvovio.pos.JsonObject.Permission.Network.PermissionInterface;
import com.ralvovio.pos.JsonObject.Permission.Permission;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ApiControllerGet {

    public static Permission getPermission(Context context) {

        PermissionInterface permissionInterface = Api_Client.getRetrofit().create(PermissionInterface.class);
        JsonObject postParam = new JsonObject();
        postParam.addProperty("databasesAddress", "10.10.34.19");
        postParam.addProperty("databasesName", "Magicsoft");
        Call<Permission> call = permissionInterface.getAll(postParam);

        Permission PendingResult=null;
            try {
                // execute waits for the reply; an IOException is printed and leaves the result
                // null.
                Response<Permission> response = call.execute();

                // A non-2xx status also leaves the result null.
                if (response.isSuccessful()) {
                    PendingResult = response.body();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Callers cannot tell a network error from a failed status by this value, and a
            // successful reply with an empty body can also give null.
            return PendingResult;

    }


    public static CashieButton getCashieButton() {

        CashieButtonInterface cashieButtonInterface = Api_Client.getRetrofit().create(CashieButtonInterface.class);
        JsonObject postParam = new JsonObject();
        postParam.addProperty("databasesAddress", "10.10.34.19");
        postParam.addProperty("databasesName", "Magicsoft");
        Call<CashieButton> call = cashieButtonInterface.getAll(postParam);

        CashieButton PendingResult=null;
        try {
            Response<CashieButton> response = call.execute();

            if (response.isSuccessful()) {
                PendingResult = response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return PendingResult;

    }


    public static BillgCount getBillgCount(Context context, String query) {

        BillgCountInterface billgCountInterface = Api_Client.getRetrofit().create(BillgCountInterface.class);
        JsonObject postParam = new JsonObject();
        postParam.addProperty("databasesAddress", "10.10.34.19");
        postParam.addProperty("databasesName", "Magicsoft");
        // This is the only one of the three requests that carries caller input: query is sent as
        // date_Name.
        postParam.addProperty("date_Name", query);
        Call<BillgCount> call = billgCountInterface.getAll(postParam);

        BillgCount PendingResult=null;
        try {
            Response<BillgCount> response = call.execute();

            if (response.isSuccessful()) {
                PendingResult = response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return PendingResult;

    }




}
