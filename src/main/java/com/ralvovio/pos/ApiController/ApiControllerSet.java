/*
 * Wraps each backend endpoint the POS app uses in a static method that builds a Retrofit call from
 * Api_Client, runs it, and hands back the outcome. Nearly every method follows one pattern:
 * execute the call synchronously on the calling thread, then fill a fresh ResponseObject. On a 2xx
 * response it gets the body and HTTP code; otherwise it gets the code and an ErrorObject parsed by
 * getErrorObject. Many successful responses are also passed to handlingHeaders, which reads an
 * Expiration header and updates the licence days left in Config. The login helpers and the
 * asynchronous addNewBilling differ: they drive the UI or return raw responses instead.
 */
package com.ralvovio.pos.ApiController;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Account.EditAccountResponse;
import com.ralvovio.pos.JsonObject.Account.Network.AccountInterface;
import com.ralvovio.pos.JsonObject.Api_Client;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BillingNew.Netwotk.BillingNewInterface;
import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;
import com.ralvovio.pos.JsonObject.BusinessDayName.Network.BusinessDayNameInterface;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.Network.BusinessDayNameHistoryInterface;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.Category.Network.CategoryInterface;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientInfo;
import com.ralvovio.pos.JsonObject.ClientInfo.Network.ClientInfoInterface;
import com.ralvovio.pos.JsonObject.ErrorObject.ErrorObject;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.Invoice.InvoicePages;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.Item.Network.ItemInterface;
import com.ralvovio.pos.JsonObject.Login.ForgotPassword.ForgotPassword;
import com.ralvovio.pos.JsonObject.Login.ForgotPassword.Network.ForgotPasswordInterface;
import com.ralvovio.pos.JsonObject.Login.SiginIn.Network.SignInInterface;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Request;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Response;
import com.ralvovio.pos.JsonObject.Login.Signup.SignUp;
import com.ralvovio.pos.JsonObject.Login.Signup.network.SignUpInterface;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorItemsSettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPriorityAndItemSetting;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPrioritySettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.Network.MonitorSettingInterface;
import com.ralvovio.pos.JsonObject.NoteAndExtra.Network.NoteAndExtraInterface;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.PendingObject.Network.PendingObjectInterface;
import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;
import com.ralvovio.pos.JsonObject.PrinterSetting.Network.PrinterDesignSettingInterface;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.JsonObject.Reports.ExpressReport;
import com.ralvovio.pos.JsonObject.Reports.MainReports;
import com.ralvovio.pos.JsonObject.Reports.Network.ReportsInterface;
import com.ralvovio.pos.JsonObject.Reports.ReportsDetails;
import com.ralvovio.pos.JsonObject.Reports.ReportsDetailsByShiftObj;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.Network.SaveAdapterInterface;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.Network.SettingDefaultItemInterface;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;
import com.ralvovio.pos.JsonObject.Settings.Network.SettingsInterface;
import com.ralvovio.pos.JsonObject.Settings.Settings;
import com.ralvovio.pos.JsonObject.Settings.SettingsForEdit;
import com.ralvovio.pos.JsonObject.Shop.CreateNewShopResponse;
import com.ralvovio.pos.JsonObject.Shop.Network.ShopInterface;
import com.ralvovio.pos.JsonObject.Shop.Shop;
import com.ralvovio.pos.JsonObject.StockInventory.Network.StockInventorySettingsInterface;
import com.ralvovio.pos.JsonObject.StockInventory.StockInventory;
import com.ralvovio.pos.JsonObject.SyncTable.Network.SyncTableInterface;
import com.ralvovio.pos.JsonObject.SyncTable.SyncTable;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.CardDeleteResponse;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Network.TapInterface;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCard;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCharges;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapChargesResponse;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapErrors;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokens;
import com.ralvovio.pos.JsonObject.TapTokens.Network.TapTokensResponseInterface;
import com.ralvovio.pos.JsonObject.TapTokens.TapTokensResponse;
import com.ralvovio.pos.JsonObject.UserPermission.Network.UsersPermissionInterface;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.Network.VoidReasonAutoMessageInterface;
import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.VoidReasonAutoMessage;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless holder of static request helpers; nothing is cached between calls, and each method
 * builds its own Retrofit service proxy through Api_Client.getRetrofit() or
 * getRetrofitTapCompany().
 */
public class ApiControllerSet {

    /**
     * Sends a forgot-password request and reacts to it on the given LoginActivity. A successful
     * response whose requestType is 1 is returned to the caller. Every other outcome builds an
     * HTML or plain message, pushes it through changeTextMsg, switches to fragment 1 and returns
     * null. Because call.execute() blocks, the caller must not be on a thread where blocking
     * network I/O is disallowed, yet the dialog and toasts need a UI context.
     */
    public static ForgotPassword ForgotPassword(ForgotPassword forgotPassword, LoginActivity loginActivity) {
        String msg = "";
        // The request's type is saved before the call because forgotPassword is reassigned to the
        // response body below. The error branch still needs the type the caller asked for.
        int requestType = forgotPassword.getRequestType();
        // The request object is serialized with Gson and re-parsed into a JsonObject, so the
        // interface receives a generic JSON tree rather than the typed model.
        Call<ForgotPassword> call = Api_Client.getRetrofit().create(ForgotPasswordInterface.class).
                ForGotPassword(
                        new JsonParser().parse(new Gson().toJson(forgotPassword)).getAsJsonObject()
                );
        try {

            Response<ForgotPassword> response = call.execute();
            if (response.isSuccessful()) {
                // From here forgotPassword is the server's reply, and its requestType decides the
                // branch, not the saved one. For example, a request of type 2 answered with type 1
                // is returned as if it were a type-1 success.
                forgotPassword = response.body();

                // Type 1 is the only path that returns a non-null value. The caller treats the
                // returned object as the result and no message or fragment change happens.
                if (forgotPassword.getRequestType() == 1) {
                    return forgotPassword;
                } else if (forgotPassword.getRequestType() == 2) {
                    // For type 2 the user is shown a modal dialog, and msg is built as HTML for
                    // the message fragment shown after the try block.
                    new AlertDialog.Builder(loginActivity)

                            .setTitle("Reset Password")
                            .setMessage("forgot password confirmation. please check your email to reset your password")
                            .setNegativeButton("Ok", null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    Toast.makeText(loginActivity, "forgot password confirmation. please check your email to reset your password ", Toast.LENGTH_LONG);
                    msg = "<h1>Forgot Password Confirmation</h1><p>Please check your email to reset your password</p>";
                    msg += "<p>Email It may take 15 minutes</p>";
                    msg += "<h2>If you did not receive email after 15 minutes<h/2>";

                    msg += "<p>check your Spam or Junk email folders</p>";

                    msg += "<p> <span style='color: #ff0000;'>Or, you have entered a phone number that does not match the account</span></p>";

                    msg += "<p>If you need assistance, please <a href='support@company.example'>contact us on support@company.example</a>.</p>";
                }
            } else {

                try {
                    // The error body is parsed as ErrorObject. If the body is missing or not JSON,
                    // the exception falls into the catch below and the generic network-failure
                    // message is used instead.
                    ErrorObject errorObject = new Gson().fromJson(response.errorBody().string(), ErrorObject.class);
                    // The branch uses the saved requestType. forgotPassword here is still the
                    // original request, so getEmail() returns the address the user typed.
                    if (requestType == 1) {
                        // Error number 1 gets the "not registered" message. Any other number for a
                        // type-1 request falls through to the internal-server-error text.
                        if (errorObject.getErrorNumber() == 1) {
                            Toast.makeText(loginActivity, "This account " + forgotPassword.getEmail() + " is not registered ", Toast.LENGTH_LONG);
                            msg = "This account " + forgotPassword.getEmail() + " is not registered ";
                        } else {
                            Toast.makeText(loginActivity, "Internal server error  , Please try again later  ", Toast.LENGTH_LONG);
                            msg = "Internal server error  , Please try again later  ";
                        }
                    }
                    // For a type-2 request, any server error is shown as a network failure,
                    // whatever its error number.
                    if (requestType == 2) {
                        Toast.makeText(loginActivity, "\"network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                        msg = "<h2>network failure :(<h2/><p> inform the user and possibly retry</p> ";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(loginActivity, "\"network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    msg = "<h2>network failure :(<h2/><p> inform the user and possibly retry</p> ";
                }
            }
        } catch (IOException e) {
            // On an I/O failure msg stays empty. The method still calls changeTextMsg with "" and
            // switches to fragment 1 below.
            e.printStackTrace();
        }
        // Runs for every outcome except the type-1 success return, so the message fragment always
        // replaces the current one after a failure or a type-2 reply.
        loginActivity.changeTextMsg(msg);
        loginActivity.fragmentChange(1);
        return null;
    }

    /**
     * Asks the server to resend the sign-up confirmation email. It returns the server's SignUp on
     * success, or the argument unchanged on an HTTP error or I/O failure. The activity's message
     * text is always updated, possibly to an empty string after an I/O failure. fragmentChange(1)
     * is called only on the failure paths; the success path leaves fragment switching to the
     * caller.
     */
    public static SignUp ReSnedConfirmEmail(SignUp signUp, LoginActivity loginActivity) {
        String msg = "";
        Call<SignUp> call = Api_Client.getRetrofit().create(SignUpInterface.class)
                .ReSendConfirmEmail(
                        new JsonParser().parse(new Gson().toJson(signUp)).getAsJsonObject()
                );
        try {

            Response<SignUp> response = call.execute();
            if (response.isSuccessful()) {
                // The returned value becomes the response body only when the status is 2xx. That
                // body may be null if the server sent no content.
                signUp = response.body();
                Toast.makeText(loginActivity, "We have sent an email with a confirmation link to your email address", Toast.LENGTH_LONG);
                msg = "\n" +
                        "<h2>Confirm your email address</h2>\n" +
                        "<p>We have sent an email with a confirmation link to your email address. In order to complete the sign-up process, please click the confirmation link.</p>\n" +
                        "<p style='color: #ff0000;'>The confirmation email can take a few minutes to get to your inbox</p><p>If you do not receive a confirmation email, please check your spam folder. Also, please verify that you entered a valid email address in our sign-up form.</p>\n" +
                        "<p>If you need assistance, please <a href='support@company.example'>contact us on support@company.example</a>.</p>";

            } else {
                // Nothing in this try throws a checked exception, so the catch below only covers
                // runtime failures from the toast or the fragment switch.
                try {
                    Toast.makeText(loginActivity, "Internal server error  , Please try again later  ", Toast.LENGTH_LONG);
                    msg = "Internal server error  , Please try again later  ";
                    loginActivity.fragmentChange(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(loginActivity, "\"network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    msg = "<h2>network failure :(<h2/><p> inform the user and possibly retry</p> ";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            loginActivity.fragmentChange(1);
        }
        loginActivity.changeTextMsg(msg);
        return signUp;
    }

    /**
     * Posts a new-user registration and hands back the raw Retrofit Response so the caller can
     * inspect status, body and error body itself. It returns null only when execute() throws an
     * IOException. Error bodies are not parsed here.
     */
    public static Response<SignUp> SignUpNewUSer(SignUp signUp) {
        SignUpInterface sign = Api_Client.getRetrofit().create(SignUpInterface.class);
        Call<SignUp> call = sign.SignUpNewUser(
                new JsonParser().parse(new Gson().toJson(signUp)).getAsJsonObject()
        );
        try {
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Signs in with the serialized request plus the shopOrAccount flag passed through to the
     * interface. It returns the raw Response, or null on an IOException. Like SignUpNewUSer, it
     * leaves success checks and error parsing to the caller.
     */
    public static Response<SignIn_Response> SignIn(SignIn_Request signIn_request, int shopOrAccount) {
        SignInInterface sign = Api_Client.getRetrofit().create(SignInInterface.class);
        Call<SignIn_Response> call = sign.SignIn(
                new JsonParser().parse(new Gson().toJson(signIn_request)).getAsJsonObject(), shopOrAccount);
        try {
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches all shops for the token stored in Config. It uses the same request and handling as
     * getListShop, and does not pass response headers to handlingHeaders.
     */
    public static ResponseObject getListShop2() {
        ShopInterface shopInterface = Api_Client.getRetrofit().create(ShopInterface.class);
        Call<List<Shop>> call = shopInterface.getAll(Config.getToken());
        // The ResponseObject is created before the call. If execute() or error parsing throws, it
        // is returned with nothing set by this method, so callers must handle a result that has
        // neither an object nor an error.
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<List<Shop>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                // getErrorObject consumes the error body and may return null, so a non-2xx result
                // can carry an HTTP code with a null ErrorObject.
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Fetches all shops with Config's token. On success the object is a List<Shop>; on failure it
     * is the HTTP code plus the parsed ErrorObject.
     */
    public static ResponseObject getListShop() {
        ShopInterface shopInterface = Api_Client.getRetrofit().create(ShopInterface.class);
        Call<List<Shop>> call = shopInterface.getAll(Config.getToken());
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<List<Shop>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Updates a shop on the server. The shop's id is sent as its own argument alongside the full
     * Shop model, so the model must already carry the id of an existing shop.
     */
    public static ResponseObject EditShop(Shop shop) {
        ShopInterface shopInterface = Api_Client.getRetrofit().create(ShopInterface.class);
        Call<Shop> call = shopInterface.editShop(Config.getToken(), shop, shop.getId());
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<Shop> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates a shop using Config's token. Unlike EditShop, the success object is a
     * CreateNewShopResponse rather than a Shop, so callers must cast accordingly.
     */
    public static ResponseObject createNewsShop(Shop shop) {
        ShopInterface shopInterface = Api_Client.getRetrofit().create(ShopInterface.class);
        Call<CreateNewShopResponse> call = shopInterface.createNewShop(Config.getToken(), shop);
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<CreateNewShopResponse> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Loads the current business day for a shop and device MAC address. An empty Object is sent as
     * the last argument. Successful responses also go through handlingHeaders, whatever the system
     * type, so the licence counter may be refreshed by this call.
     */
    public static ResponseObject getCurentBusinessDay(int shopId, String macAddress, Context context) {

        BusinessDayNameInterface API = Api_Client.getRetrofit().create(BusinessDayNameInterface.class);
        Call<BusinessDayName> call = API.getBusinessDayName(Config.getToken(), shopId, macAddress, new Object());
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<BusinessDayName> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                // Headers are handled after the object and code are stored. A malformed Expiration
                // header that throws inside handlingHeaders is caught below and still leaves a
                // usable successful result.
                handlingHeaders(response.headers(), context);
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Fetches every SyncTable row for the shop and MAC address using Config's token. Success
     * always triggers handlingHeaders, with no system-type check.
     */
    public static ResponseObject getAllSyncTables(int shopId, String macAddress, Context context) {
        SyncTableInterface API = Api_Client.getRetrofit().create(SyncTableInterface.class);
        Call<List<SyncTable>> call = API.getAll(Config.getToken(), shopId, macAddress, new Object());
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<List<SyncTable>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                handlingHeaders(response.headers(), context);
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }




    /**
     * Lists user permissions for a device identified by shop id, MAC address, device id and device
     * key. Unlike most later list calls, it processes headers on every success regardless of
     * system type.
     */
    public static ResponseObject getAllUsersPermission(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        UsersPermissionInterface API = Api_Client.getRetrofit().create(UsersPermissionInterface.class);
        Call<List<UsersPermission>> call = API.getAll(token, shopId, macAddress, deviceId, deviceKey, new Object());
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<List<UsersPermission>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                handlingHeaders(response.headers(), context);
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates one permission record. Success stores the server's copy of the
     * permission; headers are not examined.
     */
    public static ResponseObject addEditUsersPermission(String token, int shopId, String macAddress, int deviceId, String deviceKey, UsersPermission permission) {
        UsersPermissionInterface API = Api_Client.getRetrofit().create(UsersPermissionInterface.class);
        Call<UsersPermission> call = API.addEdit(token, shopId, macAddress, deviceId, deviceKey, permission);
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<UsersPermission> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes a permission by sending the whole UsersPermission object. The server's echoed object
     * becomes the result on success.
     */
    public static ResponseObject deleteUsersPermission(String token, int shopId, String macAddress, int deviceId, String deviceKey, UsersPermission permission) {
        UsersPermissionInterface API = Api_Client.getRetrofit().create(UsersPermissionInterface.class);
        Call<UsersPermission> call = API.delete(token, shopId, macAddress, deviceId, deviceKey, permission);
        ResponseObject responseObject = new ResponseObject();
        try {
            Response<UsersPermission> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Sends a forgot-key request of the given type and key. It returns the Response only when it
     * is 2xx. A non-2xx reply and an exception both yield null, so callers cannot tell them apart.
     * The toast is shown only for exceptions and only when activity is non-null.
     */
    public static Response<ForgotPassword> ForgotKey(int type, String key, ForgotPassword forgotPassword, Activity activity) {
        ForgotPasswordInterface API = Api_Client.getRetrofit().create(ForgotPasswordInterface.class);
        Call<ForgotPassword> call = API.ForGotKey(Config.getToken(), type, key, forgotPassword);
        Response<ForgotPassword> response;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
            }
        }
        return null;
    }

    /**
     * Starts or ends a business day depending on isStart, sending the BusinessDayName model. The
     * request takes its token from Config.getToken(); the token argument is not used in the call.
     */
    public static ResponseObject UpdateBusinessDayName(String token, int shopId, String macAddress, BusinessDayName businessDayName, Boolean isStart, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<BusinessDayName> call = Api_Client.getRetrofit().create(BusinessDayNameInterface.class).
                update(Config.getToken(), shopId, macAddress, isStart, businessDayName);
        try {
            Response<BusinessDayName> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                handlingHeaders(response.headers(), context);
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Uploads a batch of business-day history entries in one request. On success the server's list
     * is stored and headers always go through handlingHeaders.
     */
    public static ResponseObject SaveBusinessDayNameHistoryList(String token, int shopId, String macAddress, List<BusinessDayNameHistory> list, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<BusinessDayNameHistory>> call = Api_Client.getRetrofit().create(BusinessDayNameHistoryInterface.class).
                saveAll(token, shopId, macAddress, list);
        try {
            Response<List<BusinessDayNameHistory>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                handlingHeaders(response.headers(), context);
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Single-entry version of SaveBusinessDayNameHistoryList with the same result and header
     * handling.
     */
    public static ResponseObject SaveBusinessDayNameHistory(String token, int shopId, String macAddress, BusinessDayNameHistory businessDayHistory, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<BusinessDayNameHistory> call = Api_Client.getRetrofit().create(BusinessDayNameHistoryInterface.class).
                save(token, shopId, macAddress, businessDayHistory);
        try {
            Response<BusinessDayNameHistory> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                handlingHeaders(response.headers(), context);
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes an item by sending the full Item2. Headers are not processed on this path.
     */
    public static ResponseObject deleteItem(Item2 item, String token, int shopId, String macAddress, int deviceId, String deviceKey) {
        ResponseObject responseObject = new ResponseObject();
        Call<Item2> call = Api_Client.getRetrofit().create(ItemInterface.class).
                delete(token, shopId, macAddress, deviceId, deviceKey, item);
        try {
            Response<Item2> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates an item. The server's returned Item2 is the result object, which lets a
     * caller pick up server-assigned fields.
     */
    public static ResponseObject AddEditItem(Item2 item2, String token, int shopId, String macAddress, int deviceId, String deviceKey) {
        ResponseObject responseObject = new ResponseObject();
        Call<Item2> call = Api_Client.getRetrofit().create(ItemInterface.class).
                addEditItem(token, shopId, macAddress, deviceId, deviceKey, item2);
        try {
            Response<Item2> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Loads all items for the device. A blank Item2 is passed as the last argument. Expiration
     * headers are applied only when the system type is not 4; this check recurs in most of the
     * methods below.
     */
    public static ResponseObject getAllItem(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<Item2>> call = Api_Client.getRetrofit().create(ItemInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey, new Item2());
        try {
            Response<List<Item2>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates a note-or-extra entry through the interface's addEditItem. The response
     * carries the saved NoteAndExtra2.
     */
    public static ResponseObject editAddNoteAndExtra(String token, int shopId, String macAddress, int deviceId, String deviceKey, NoteAndExtra2 noteAndExtra2) {
        ResponseObject responseObject = new ResponseObject();
        Call<NoteAndExtra2> call = Api_Client.getRetrofit().create(NoteAndExtraInterface.class).
                addEditItem(token, shopId, macAddress, deviceId, deviceKey, noteAndExtra2);
        try {
            Response<NoteAndExtra2> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes a note-or-extra entry by sending the whole object. The result follows the usual
     * success or error pattern without header handling.
     */
    public static ResponseObject deleteNoteAndExtra(String token, int shopId, String macAddress, int deviceId, String deviceKey, NoteAndExtra2 noteAndExtra2) {
        ResponseObject responseObject = new ResponseObject();
        Call<NoteAndExtra2> call = Api_Client.getRetrofit().create(NoteAndExtraInterface.class).
                delete(token, shopId, macAddress, deviceId, deviceKey, noteAndExtra2);
        try {
            Response<NoteAndExtra2> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists all notes and extras for the device, sending an empty Object as the last argument.
     * Headers are handled only when the system type is not 4.
     */
    public static ResponseObject getAllNoteAndExtra(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<NoteAndExtra2>> call = Api_Client.getRetrofit().create(NoteAndExtraInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey, new Object());
        try {
            Response<List<NoteAndExtra2>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes a category by sending the Category2 object. Headers are not examined.
     */
    public static ResponseObject deleteCategory(String token, int shopId, String macAddress, int deviceId, String deviceKey, Category2 category) {
        ResponseObject responseObject = new ResponseObject();
        Call<Category2> call = Api_Client.getRetrofit().create(CategoryInterface.class).
                delete(token, shopId, macAddress, deviceId, deviceKey, category);
        try {
            Response<Category2> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates a category. Despite the generic name, it only targets CategoryInterface.
     */
    public static ResponseObject addEdit(String token, int shopId, String macAddress, int deviceId, String deviceKey, Category2 category) {
        ResponseObject responseObject = new ResponseObject();
        Call<Category2> call = Api_Client.getRetrofit().create(CategoryInterface.class).
                addEdit(token, shopId, macAddress, deviceId, deviceKey, category);
        try {
            Response<Category2> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists categories; isOnlyParent is forwarded so the server can restrict the list to parent
     * categories. Headers are applied when the system type is not 4.
     */
    public static ResponseObject getAllCategory(String token, int shopId, String macAddress, int deviceId, String deviceKey, boolean isOnlyParent, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<Category2>> call = Api_Client.getRetrofit().create(CategoryInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey, isOnlyParent, new Object());
        try {
            Response<List<Category2>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {

                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Saves a whole list of default-item settings in one request. The mode value is forwarded
     * unchanged between device id and device key, matching the interface's parameter order.
     */
    public static ResponseObject addEditSettingDefaultItem(String token, int shopId, String macAddress, int deviceId, int mode, String deviceKey, List<SettingDefaultItem2> defaultItemList) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<SettingDefaultItem2>> call = Api_Client.getRetrofit().create(SettingDefaultItemInterface.class).
                addEdit(token, shopId, macAddress, deviceId, mode, deviceKey, defaultItemList);
        try {
            Response<List<SettingDefaultItem2>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reads default-item settings for the given mode. An empty Object is the last argument, and
     * headers are handled when the system type is not 4.
     */
    public static ResponseObject getAllSettingDefaultItem(String token, int shopId, String macAddress, int deviceId, int mode, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<SettingDefaultItem2>> call = Api_Client.getRetrofit().create(SettingDefaultItemInterface.class).
                getAll(token, shopId, macAddress, deviceId, mode, deviceKey, new Object());
        try {
            Response<List<SettingDefaultItem2>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates the Settings object for the device. The service proxy is created before
     * the ResponseObject; the order makes no difference to the result.
     */
    public static ResponseObject addEditSetting(String token, int shopId, String macAddress, int deviceId, String deviceKey, Settings settings) {
        SettingsInterface API = Api_Client.getRetrofit().create(SettingsInterface.class);
        ResponseObject responseObject = new ResponseObject();
        Call<Settings> call = API.addEdit(token, shopId, macAddress, deviceId, deviceKey, settings);
        try {
            Response<Settings> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Fetches the device's Settings. The result is a single Settings object, not a list. Headers
     * are handled unless the system type is 4.
     */
    public static ResponseObject getAllSettings(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<Settings> call = Api_Client.getRetrofit().create(SettingsInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey, new Object());
        try {
            Response<Settings> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Fetches settings together with shop information as a SettingsForEdit, through
     * getAllWithSopInfo. No body argument is sent.
     */
    public static ResponseObject getAllSettingsForEdit(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();

        Call<SettingsForEdit> call = Api_Client.getRetrofit().create(SettingsInterface.class).
                getAllWithSopInfo(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<SettingsForEdit> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }

            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Checks whether a token is still accepted by asking the account endpoint. A 2xx result
     * carries the Accounts body, while an auth failure surfaces as a non-2xx code with
     * ErrorObject.
     */
    public static ResponseObject checkAuthentication(String token) {
        ResponseObject responseObject = new ResponseObject();
        Call<Accounts> call = Api_Client.getRetrofit().create(AccountInterface.class).
                checkAuthentication(token);
        try {
            Response<Accounts> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Saves an id for the second payment client on the account by posting the Accounts model. The
     * success object is the updated Accounts.
     */
    public static ResponseObject saveTapCompanyId(String token, Accounts accounts) {
        ResponseObject responseObject = new ResponseObject();
        Call<Accounts> call = Api_Client.getRetrofit().create(AccountInterface.class).
                saveTapCompanyId(token, accounts);
        try {
            Response<Accounts> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Requests a charge for an invoice. The shop id and invoice id are taken from the invoice
     * itself, so invoice.getShop() must be non-null or the call throws before the request is
     * built.
     */
    public static ResponseObject chargeRequest(String token, Invoice invoice) {
        ResponseObject responseObject = new ResponseObject();
        Call<Invoice> call = Api_Client.getRetrofit().create(AccountInterface.class).
                chargeRequest(token, invoice.getShop().getId(), invoice.getId(), invoice);
        try {
            Response<Invoice> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Changes the account password by posting the Accounts model. Validation and error numbers
     * come back through ErrorObject on failure.
     */
    public static ResponseObject changePassword(String token, Accounts accounts) {
        ResponseObject responseObject = new ResponseObject();
        Call<Accounts> call = Api_Client.getRetrofit().create(AccountInterface.class).
                changePassword(token, accounts);
        try {
            Response<Accounts> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Saves edited account details. The success body is an Accounts object, not the
     * EditAccountResponse that getAccountInfo(String) returns.
     */
    public static ResponseObject ediAccountInfo(String token, Accounts accounts) {
        ResponseObject responseObject = new ResponseObject();
        Call<Accounts> call = Api_Client.getRetrofit().create(AccountInterface.class).
                editAccountInfo(token, accounts);
        try {
            Response<Accounts> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists the packages available to the account. The fully qualified Package type avoids a clash
     * with java.lang.Package.
     */
    public static ResponseObject getAllPackageNameAvailable(String token) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<com.ralvovio.pos.JsonObject.Package.Package>> call = Api_Client.getRetrofit().create(AccountInterface.class).
                getAllPackageNameAvailable(token);
        try {
            Response<List<com.ralvovio.pos.JsonObject.Package.Package>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reads account details for a token, returning an EditAccountResponse. It has the same name as
     * the six-argument overload below, which uses SettingsInterface and returns Accounts instead.
     */
    public static ResponseObject getAccountInfo(String token) {
        ResponseObject responseObject = new ResponseObject();
        Call<EditAccountResponse> call = Api_Client.getRetrofit().create(AccountInterface.class).
                getAccountInfo(token);
        try {
            Response<EditAccountResponse> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Renews a shop using the supplied card. On success the object is the server's updated
     * List<CardList>, not a single card.
     */
    public static ResponseObject renewal(String token, int shopId, CardList cardList) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<CardList>> call = Api_Client.getRetrofit().create(AccountInterface.class).
                renewal(token, shopId, cardList);
        try {
            Response<List<CardList>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Stores a card on the account. Like renewal and deleteCard, the success body is the full card
     * list after the change.
     */
    public static ResponseObject saveCard(String token, CardList cardList) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<CardList>> call = Api_Client.getRetrofit().create(AccountInterface.class).
                saveCard(token, cardList);
        try {

            Response<List<CardList>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes a stored card by its id string and returns the remaining card list on success.
     */
    public static ResponseObject deleteCard(String token, String cardId) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<CardList>> call = Api_Client.getRetrofit().create(AccountInterface.class).
                deleteCard(token, cardId);
        try {

            Response<List<CardList>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reads all cards saved on the account, wrapped in the usual ResponseObject.
     */
    public static ResponseObject getCardList(String token) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<CardList>> call = Api_Client.getRetrofit().create(AccountInterface.class).
                getCardList(token);
        try {
            Response<List<CardList>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Asks for the most recent unpaid invoice of a shop. shopMakeOrder is forwarded as given, and
     * the body type is InvoicePages even though a single invoice is being sought.
     */
    public static ResponseObject getLastInvoiceIsNotPaid(String token, int shopId, int shopMakeOrder) {
        ResponseObject responseObject = new ResponseObject();
        Call<InvoicePages> call = Api_Client.getRetrofit().create(AccountInterface.class).
                getLastInvoiceIsNotPaid(token, shopId, shopMakeOrder);
        try {
            Response<InvoicePages> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists a shop's invoices as an InvoicePages object. Headers are not examined.
     */
    public static ResponseObject getInvoices(String token, int shopId) {
        ResponseObject responseObject = new ResponseObject();
        Call<InvoicePages> call = Api_Client.getRetrofit().create(AccountInterface.class).
                getInvoices(token, shopId);
        try {
            Response<InvoicePages> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return responseObject;
    }

    /**
     * Reads the shop record that carries licence data through SettingsInterface. Headers are
     * applied when the system type is not 4, so the licence counter and the returned Shop are
     * refreshed together.
     */
    public static ResponseObject getShopLicense(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<Shop> call = Api_Client.getRetrofit().create(SettingsInterface.class).
                getShopLicense(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<Shop> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());

                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Device-scoped overload that reads Accounts through SettingsInterface using shop, MAC and
     * device credentials. It applies headers unless the system type is 4.
     */
    public static ResponseObject getAccountInfo(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<Accounts> call = Api_Client.getRetrofit().create(SettingsInterface.class).
                getAccountInfo(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<Accounts> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Saves store-level settings by sending a Shop model. The saved Shop comes back as the result
     * object.
     */
    public static ResponseObject addEditStoreSettings(String token, int shopId, String macAddress, int deviceId, String deviceKey, Shop model, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<Shop> call = Api_Client.getRetrofit().create(SettingsInterface.class).
                addEditStoreSettings(token, shopId, macAddress, deviceId, deviceKey, model);
        try {
            Response<Shop> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists preset void-reason messages. A blank VoidReasonAutoMessage is sent as the last
     * argument, and headers are handled when the system type is not 4.
     */
    public static ResponseObject getAllVoidReasonAutoMessage(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<VoidReasonAutoMessage>> call = Api_Client.getRetrofit().create(VoidReasonAutoMessageInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey, new VoidReasonAutoMessage());
        try {
            Response<List<VoidReasonAutoMessage>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates one void-reason message. The context is used only for header handling on
     * success.
     */
    public static ResponseObject addEditVoidReasonAutoMessage(String token, int shopId, String macAddress, int deviceId, String deviceKey, VoidReasonAutoMessage message, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<VoidReasonAutoMessage> call = Api_Client.getRetrofit().create(VoidReasonAutoMessageInterface.class).
                addEdit(token, shopId, macAddress, deviceId, deviceKey, message);
        try {
            Response<VoidReasonAutoMessage> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes a void-reason message by sending the object. There is no context parameter, so no
     * header handling takes place.
     */
    public static ResponseObject deleteVoidReasonAutoMessage(String token, int shopId, String macAddress, int deviceId, String deviceKey, VoidReasonAutoMessage message) {
        ResponseObject responseObject = new ResponseObject();
        Call<VoidReasonAutoMessage> call = Api_Client.getRetrofit().create(VoidReasonAutoMessageInterface.class).
                delete(token, shopId, macAddress, deviceId, deviceKey, message);
        try {
            Response<VoidReasonAutoMessage> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Saves combined monitor priority and item settings for a mode. The request uses Config's
     * token, shop id and master device MAC address; the token, shopId and macAddress arguments are
     * not used in the call.
     */
    public static ResponseObject addEditPriorityAndItemForSettings(String token, int shopId, String macAddress, int deviceId, int mode, String deviceKey, MonitorPriorityAndItemSetting model, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<MonitorPriorityAndItemSetting> call = Api_Client.getRetrofit().create(MonitorSettingInterface.class).
                addEdit(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), deviceId, mode, deviceKey, model);
        try {
            Response<MonitorPriorityAndItemSetting> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reads monitor priority and item settings for a mode, again taking token, shop id and MAC
     * from Config rather than from the arguments. It has no context and does not process headers.
     */
    public static ResponseObject getAllPriorityAndItemForSettings(String token, int shopId, String macAddress, int deviceId, int mode, String deviceKey) {
        ResponseObject responseObject = new ResponseObject();
        Call<MonitorPriorityAndItemSetting> call = Api_Client.getRetrofit().create(MonitorSettingInterface.class).
                getAllMonitorForSettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), deviceId, mode, deviceKey, new Object());
        try {
            Response<MonitorPriorityAndItemSetting> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());

            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists per-item monitor settings for the given shop and MAC address, sending an empty Object
     * as the last argument.
     */
    public static ResponseObject getAllMonitorItemsSettings(String token, int shopId, String macAddress, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<MonitorItemsSettings>> call = Api_Client.getRetrofit().create(MonitorSettingInterface.class).
                getAllMonitorItemsSettings(token, shopId, macAddress, new Object());
        try {
            Response<List<MonitorItemsSettings>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists monitor priority settings; the request shape and header handling mirror
     * getAllMonitorItemsSettings.
     */
    public static ResponseObject getAllMonitorPrioritySettings(String token, int shopId, String macAddress, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<MonitorPrioritySettings>> call = Api_Client.getRetrofit().create(MonitorSettingInterface.class).
                getAllMonitorPrioritySettings(token, shopId, macAddress, new Object());
        try {
            Response<List<MonitorPrioritySettings>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Saves a refund for a billing record, forwarding the custom receipt text and service type id.
     * The activity argument is not used. Unlike the other methods, the catch block prints nothing,
     * so a failed request returns a ResponseObject left as constructed, with no log output.
     */
    public static ResponseObject saveRefund(String token, int shopId, String macAddress, String customRecept, int typeServiceId, Activity activity, BillingNew billingNew, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<BillingNew> call = Api_Client.getRetrofit().create(BillingNewInterface.class).
                SaveRefund(token, shopId, macAddress, customRecept, typeServiceId, billingNew);
        try {
            Response<BillingNew> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {


        }
        return responseObject;
    }

    // Enqueued asynchronously; the returned object is filled in once the response arrives.
    public static ResponseObject addNewBilling(String token, int shopId, String macAddress, boolean isOnlyAdapter, List<BillingNew> list, Context context, ProgressDialog loadingAlert) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<BillingNew>> call = Api_Client.getRetrofit().create(BillingNewInterface.class).
                AddNew(token, shopId, macAddress, isOnlyAdapter, list);
        // The spinner dialog is set up as non-cancelable and shown before the request is enqueued,
        // so the user cannot dismiss it with the back button while the save is in flight.
        loadingAlert.setTitle("SAVE");
        loadingAlert.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingAlert.setCancelable(false);
        loadingAlert.setMessage("Please Wait..");
        loadingAlert.show();
        call.enqueue(new Callback<List<BillingNew>>() {
            @Override
            public void onResponse(Call<List<BillingNew>> call, Response<List<BillingNew>> response) {
                if (response.isSuccessful()) {
                    responseObject.setObject(response.body());
                    responseObject.setHttpCode(response.code());

                    if (Config.getCurrentSystemType() != 4) {
                        handlingHeaders(response.headers(), context);
                    }
                } else {
                    responseObject.setHttpCode(response.code());
                    responseObject.setErrorObject(getErrorObject(response));
                }

            }

            @Override
            public void onFailure(Call<List<BillingNew>> call, Throwable t) {

            }

        });

        return responseObject;
    }

    /**
     * Blocking version of addNewBilling without a dialog. It sends the billing list with the
     * isOnlyAdapter flag, and the server's list becomes the result object on success.
     */
    public static ResponseObject addNewBilling(String token, int shopId, String macAddress, boolean isOnlyAdapter, List<BillingNew> list, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<BillingNew>> call = Api_Client.getRetrofit().create(BillingNewInterface.class).
                AddNew(token, shopId, macAddress, isOnlyAdapter, list);
        try {
            Response<List<BillingNew>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());

                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes saved adapters by a list of adapter ids. On success the server returns a list of
     * integers as the result object.
     */
    public static ResponseObject deleteSaveAdapterByListAdapterId(String token, int shopId, String macAddress, List<Integer> idList, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<Integer>> call = Api_Client.getRetrofit().create(SaveAdapterInterface.class).
                deleteListByAdapterId(token, shopId, macAddress, idList);
        try {
            Response<List<Integer>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Adds or updates a batch of saved adapters in one request and returns the server's resulting
     * list.
     */
    public static ResponseObject addOrUpdateSaveAdapter(String token, int shopId, String macAddress, List<SaveAdapter> list, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<SaveAdapter>> call = Api_Client.getRetrofit().create(SaveAdapterInterface.class).
                addOrUpdate(token, shopId, macAddress, list);
        try {
            Response<List<SaveAdapter>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Adds or updates pending objects in bulk. Aside from the interface and type, it is identical
     * to addOrUpdateSaveAdapter.
     */
    public static ResponseObject addOrUpdatePendingObject(String token, int shopId, String macAddress, List<PendingObject> list, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<PendingObject>> call = Api_Client.getRetrofit().create(PendingObjectInterface.class).
                addOrUpdate(token, shopId, macAddress, list);
        try {
            Response<List<PendingObject>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes pending objects by adapter id, mirroring deleteSaveAdapterByListAdapterId, with a
     * list of integers as the success body.
     */
    public static ResponseObject deletePendingObjectByListAdapterId(String token, int shopId, String macAddress, List<Integer> idList, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<Integer>> call = Api_Client.getRetrofit().create(PendingObjectInterface.class).
                deleteListByAdapterId(token, shopId, macAddress, idList);
        try {
            Response<List<Integer>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates one client record; the parameter named list holds a single ClientInfo.
     */
    public static ResponseObject addOrUpdateClientInfo(String token, int shopId, String macAddress, ClientInfo list, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<ClientInfo> call = Api_Client.getRetrofit().create(ClientInfoInterface.class).
                addOrUpdate(token, shopId, macAddress, list);
        try {
            Response<ClientInfo> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Looks up a client by mobile number and email. On success the result object is a single
     * ClientInfo.
     */
    public static ResponseObject getClientInfo(String token, int shopId, String macAddress, String mobileNumber, String email, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<ClientInfo> call = Api_Client.getRetrofit().create(ClientInfoInterface.class).
                getByMobileNumber(token, shopId, macAddress, mobileNumber, email);
        try {
            Response<ClientInfo> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists pending objects using Config's token rather than a token argument. Headers are handled
     * when the system type is not 4.
     */
    public static ResponseObject getAllPendingObject(int shopId, String macAddress, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<PendingObject>> call = Api_Client.getRetrofit().create(PendingObjectInterface.class).
                getAll(Config.getToken(), shopId, macAddress);
        try {

            Response<List<PendingObject>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists saved adapters using Config's token, with the same result and header handling as
     * getAllPendingObject.
     */
    public static ResponseObject getAllSaveAdapter(int shopId, String macAddress, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<SaveAdapter>> call = Api_Client.getRetrofit().create(SaveAdapterInterface.class).
                getAll(Config.getToken(), shopId, macAddress);
        try {
            Response<List<SaveAdapter>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Sends local pending objects for syncing and returns the server's list, or null. Headers are
     * processed before the status check, for error responses too and without a system-type check.
     * Null covers three cases: a non-2xx reply, an I/O failure, and an exception thrown by
     * handlingHeaders on a malformed Expiration header.
     */
    public static List<PendingObject> syncPendingObject(String token, int shopId, String macAddress, List<PendingObject> list, Context context) {
        Call<List<PendingObject>> Sync = Api_Client.getRetrofit().create(PendingObjectInterface.class).
                sync(token, shopId, macAddress, list);
        Response<List<PendingObject>> response;
        try {
            response = Sync.execute();
            handlingHeaders(response.headers(), context);
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same sync flow as syncPendingObject for saved adapters. A successful body is returned
     * directly; any failure, including header parsing, returns null.
     */
    public static List<SaveAdapter> syncSaveAdapter(String token, int shopId, String macAddress, List<SaveAdapter> list, Context context) {
        Call<List<SaveAdapter>> call = Api_Client.getRetrofit().create(SaveAdapterInterface.class).
                sync(token, shopId, macAddress, list);
        Response<List<SaveAdapter>> response;
        try {
            response = call.execute();
            handlingHeaders(response.headers(), context);
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches a billing record so it can be refunded, using a custom receipt string and billing
     * id. Headers are first applied for every response whatever its status. On success they are
     * applied again when the system type is not 4, and the filled ResponseObject is returned
     * early.
     */
    public static ResponseObject getBillingForRefund(String token, int shopId, String macAddress, String customReceipt, Integer billingId, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<BillingNew> call = Api_Client.getRetrofit().create(BillingNewInterface.class).
                getBillingForRefund(token, shopId, macAddress, customReceipt, billingId);
        Response<BillingNew> response;
        try {
            response = call.execute();
            handlingHeaders(response.headers(), context);
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
                return responseObject;
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new BillingNew().setAdapterId(99);
        return responseObject;

    }

    /**
     * Fetches detailed reports between fromDate and toDate. The dates are passed as strings
     * exactly as given; their format is whatever the endpoint expects.
     */
    public static ResponseObject getReportsDetails(String token, int shopId, String macAddress, int deviceId, String deviceKey, String fromDate, String toDate) {
        ResponseObject responseObject = new ResponseObject();
        Call<ReportsDetails> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getDetailsByDate(token, shopId, macAddress, deviceId, deviceKey, fromDate, toDate);
        try {
            Response<ReportsDetails> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseObject;
    }

    /**
     * Fetches the express report without a date range. The overload below adds two date strings.
     */
    public static ResponseObject getExpressReport(String token, int shopId, String macAddress, int deviceId, String deviceKey) {
        ResponseObject responseObject = new ResponseObject();
        Call<ExpressReport> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getExpressReport(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<ExpressReport> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Express report for a date range; the two strings are forwarded in order as the range bounds
     * to the interface's seven-argument getExpressReport.
     */
    public static ResponseObject getExpressReport(String token, int shopId, String macAddress, int deviceId, String deviceKey, String reportDateYearMonthDay, String reportDateYearMonthDay1) {
        ResponseObject responseObject = new ResponseObject();
        Call<ExpressReport> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getExpressReport(token, shopId, macAddress, deviceId, deviceKey,reportDateYearMonthDay,reportDateYearMonthDay1);
        try {
            Response<ExpressReport> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reports for one shift in a date range. The result type ReportsDetailsByShiftObj is shared
     * with getReportsByPriceType.
     */
    public static ResponseObject getReportsByShift(String token, int shopId, String macAddress, int deviceId, String deviceKey, String fromDate, String toDate, int shiftId) {
        ResponseObject responseObject = new ResponseObject();
        Call<ReportsDetailsByShiftObj> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getReportsByShift(token, shopId, macAddress, deviceId, deviceKey, fromDate, toDate, shiftId);
        try {
            Response<ReportsDetailsByShiftObj> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reads the stored payment tokens from the app's own backend, through the main Retrofit
     * client, unlike the methods below.
     */
    public static ResponseObject getTapTokensFromOurSystem(String token) {
        ResponseObject responseObject = new ResponseObject();
        Call<TapTokensResponse> call = Api_Client.getRetrofit().create(TapTokensResponseInterface.class).
                getAll(token);
        try {
            Response<TapTokensResponse> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reports filtered by a price type id within a date range. The body has the same shape as the
     * shift report.
     */
    public static ResponseObject getReportsByPriceType(String token, int shopId, String macAddress, int deviceId, String deviceKey, String fromDate, String toDate, int refPriceTypeId) {
        ResponseObject responseObject = new ResponseObject();
        Call<ReportsDetailsByShiftObj> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getReportsByPriceType(token, shopId, macAddress, deviceId, deviceKey, fromDate, toDate, refPriceTypeId);
        try {
            Response<ReportsDetailsByShiftObj> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Deletes a customer's card through the second Retrofit client, authenticated with "Bearer "
     * plus the API token from Config. On failure the parsed TapErrors, or null, is stored with
     * setObject rather than setErrorObject. Callers must check the HTTP code before casting the
     * object.
     */
    public static ResponseObject deleteTapCard(String customerId, String cardId) {
        ResponseObject responseObject = new ResponseObject();
        Call<CardDeleteResponse> call = Api_Client.getRetrofitTapCompany().create(TapInterface.class).
                deleteCard("Bearer " + Config.getTapCompanyTokenAPI(), customerId, cardId);
        try {
            Response<CardDeleteResponse> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setObject(getTapErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Requests payment tokens from the second client. Its response type is the TapCompanyPayment
     * TapTokensResponse, a different class from the imported TapTokensResponse used by
     * getTapTokensFromOurSystem.
     */
    public static ResponseObject getTapTokens(TapTokens tapTokens) {
        ResponseObject responseObject = new ResponseObject();
        Call<com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokensResponse> call = Api_Client.getRetrofitTapCompany().create(TapInterface.class).
                Tokens("Bearer " + Config.getTapCompanyTokenAPI(), tapTokens);
        try {
            Response<com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokensResponse> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setObject(getTapErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates a charge through the second client. A 2xx result holds TapChargesResponse, and any
     * other code holds TapErrors in the object field.
     */
    public static ResponseObject TapCharge(TapCharges tapCharges) {
        ResponseObject responseObject = new ResponseObject();
        Call<TapChargesResponse> call = Api_Client.getRetrofitTapCompany().create(TapInterface.class).
                Charges("Bearer " + Config.getTapCompanyTokenAPI(), tapCharges);
        try {
            Response<TapChargesResponse> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setObject(getTapErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Lists a customer's saved cards through the second client, with errors placed in the object
     * field in the same way as the other methods of this group.
     */
    public static ResponseObject getTapCardList(String customerId) {
        ResponseObject responseObject = new ResponseObject();
        Call<TapCard> call = Api_Client.getRetrofitTapCompany().create(TapInterface.class).
                getCardList("Bearer " + Config.getTapCompanyTokenAPI(), customerId);
        try {
            Response<TapCard> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setObject(getTapErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseObject;
    }

    /**
     * Lists voided billing records in a date range, filtered by the deviceServices string, and
     * returns them as List<BillingNew>.
     */
    public static ResponseObject getReportsByVoidServices(String token, int shopId, String macAddress, int deviceId, String deviceKey, String fromDate, String toDate, String deviceServices) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<BillingNew>> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getReportsByVoidServices(token, shopId, macAddress, deviceId, deviceKey, fromDate, toDate, deviceServices);
        try {
            Response<List<BillingNew>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Creates or updates the printer design settings, applying headers on success unless the
     * system type is 4.
     */
    public static ResponseObject editAddPrinterDesign(String token, int shopId, String macAddress, int deviceId, String deviceKey, PrinterDesignSetting printerDesignSetting, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<PrinterDesignSetting> call = Api_Client.getRetrofit().create(PrinterDesignSettingInterface.class).
                addEdit(token, shopId, macAddress, deviceId, deviceKey, printerDesignSetting);
        try {
            Response<PrinterDesignSetting> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseObject;
    }

    /**
     * Lists stock inventory entries for the device. Headers are handled when the system type is
     * not 4.
     */
    public static ResponseObject getStockInventory(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<StockInventory>> call = Api_Client.getRetrofit().create(StockInventorySettingsInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<List<StockInventory>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Reads the printer design; the result is a single PrinterDesignSetting rather than a list.
     */
    public static ResponseObject getPrinterDesign(String token, int shopId, String macAddress, int deviceId, String deviceKey, Context context) {
        ResponseObject responseObject = new ResponseObject();
        Call<PrinterDesignSetting> call = Api_Client.getRetrofit().create(PrinterDesignSettingInterface.class).
                getAll(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<PrinterDesignSetting> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
                if (Config.getCurrentSystemType() != 4) {
                    handlingHeaders(response.headers(), context);
                }
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Fetches the main report summary as a list, without header handling.
     */
    public static ResponseObject getMainReports(String token, int shopId, String macAddress, int deviceId, String deviceKey) {
        ResponseObject responseObject = new ResponseObject();
        Call<List<MainReports>> call = Api_Client.getRetrofit().create(ReportsInterface.class).
                getMain(token, shopId, macAddress, deviceId, deviceKey);
        try {
            Response<List<MainReports>> response = call.execute();
            if (response.isSuccessful()) {
                responseObject.setObject(response.body());
                responseObject.setHttpCode(response.code());
            } else {
                responseObject.setHttpCode(response.code());
                responseObject.setErrorObject(getErrorObject(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Scans response headers for one named exactly "Expiration", after trimming, whose value has
     * the form shopId/daysLeft. For "12/30" it reads shop 12 with 30 days left. The stored licence
     * count is changed only when the system type is not 4, the context is non-null, shop 12 is
     * Config's current shop, and the stored value differs from 30.
     */
    public static void handlingHeaders(Headers headers, Context context) {
        // OkHttp's Headers iterates as kotlin Pair entries of name and value, which is why
        // component1 and component2 are used.
        for (Pair pair : headers) {
            String headerKey = pair.component1().toString();
            String headerValue = pair.component2().toString();
            if (headerKey.trim().equals("Expiration")) {
                // A value without "/" makes split[1] throw, and non-numeric parts make
                // Integer.valueOf throw. Either exception propagates to the caller's catch block.
                String[] split = headerValue.trim().split("/");
                //split[0] is shop Id and split[1] is days Left
                int shopIdNumber = Integer.valueOf(split[0]);
                int daysLeft = Integer.valueOf(split[1]);
                if (Config.getCurrentSystemType() != 4 && context != null) {
                    if (Config.getShopId() == shopIdNumber) {
                        // Comparing first avoids rewriting an unchanged count on every response
                        // that carries the header.
                        if (Config.getLicenceDaysLeft(context) != daysLeft) {
                            // The new count is saved with a null context argument, although a
                            // non-null context was available for the read above.
                            Config.setLicenceDaysLeft(daysLeft, null);
                        }
                    }
                }
                // A null context skips the update entirely; the only trace left is this error log
                // line.
                if (context == null) {
                    Log.e("context :", "null");
                }
            }
        }
    }

    /**
     * Parses an error body from the second Retrofit client into TapErrors, returning null if the
     * body is absent or is not valid JSON. The error body can be read only once, so this must be
     * the only reader for a given response.
     */
    private static TapErrors getTapErrorObject(Response response) {
        try {
            return new Gson().fromJson(response.errorBody().string(), TapErrors.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns a non-2xx backend response into an ErrorObject by reading the error body as a string
     * and parsing it with Gson. Any failure, such as a missing body or malformed JSON, is logged
     * and yields null, so callers must allow a null ErrorObject next to a failing HTTP code.
     */
    private static ErrorObject getErrorObject(Response response) {
        try {
            return new Gson().fromJson(response.errorBody().string(), ErrorObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
