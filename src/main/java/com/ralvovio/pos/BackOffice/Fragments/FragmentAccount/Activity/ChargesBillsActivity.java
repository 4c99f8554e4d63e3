/*
 * Shows a licence-renewal invoice in a WebView built from a bundled HTML page and, for invoices
 * opened with Type 1, lets the user pay it with a saved card token. onCreate turns the account,
 * card and invoice JSON from the intent (or saved state) into static fields, works out the
 * old-to-new licence period, then ViewBill loads the page and pushes the data into it through
 * JavaScript calls once it finishes. Pay Now builds a charge request and runs it on a background
 * task; a "000" or "100" gateway result is written onto the invoice and sent to the app's own
 * backend by ourSystemChargeRequest, which can then open the gateway's transaction URL full
 * screen. All data lives in static fields shared by every instance, and isLodedPage blocks pay and
 * print while the page or a request is still busy.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Customer;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Datum;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Metadata;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Phone;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Receipt;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Redirect;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Reference;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Source;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCharges;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapChargesResponse;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapErrors;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds its data in static fields so the static getters and the static background tasks can reach
 * it; each new onCreate overwrites them, so they always reflect the most recently opened bill.
 */
public class ChargesBillsActivity extends AppCompatActivity {
    private static Invoice invoice;
    private static Datum cardInfo;
    private static Accounts accounts;
    /**
     * A value of 1 marks an unpaid, payable bill: it shows Pay Now and labels the page UNPAID. Any
     * other value shows a view-only PAID bill.
     */
    private static int Type;
    /**
     * Today's date as given by Config.getCurrentDateFormatInvoice(), which
     * checkIsCurrentDateWillNeedExtendForLicence parses with the pattern yyyy/MM/dd.
     */
    static String CurrentDate;
    /**
     * New licence end as yyyy/MM/dd in GMT, used only for the period label shown to the user.
     */
    static String NewLicenceExpiredDate;
    /**
     * New licence end in the yyyy-MM-dd'T'HH:mm:ss.SSS GMT form, which is written into the shop's
     * licence expiry after a "000" or "100" charge result.
     */
    static String NewLicenceExpiredDateAPIFormat;
    /**
     * Label of the form "(start - end)", shown on the page, put into the charge statement
     * descriptor and stored on the invoice after payment.
     */
    private static String OldAndNewLicenceExpiredDate;
    /**
     * Reference to the current instance, used by the click handler and passed into the static
     * background tasks so they can update this screen's views.
     */
    private ChargesBillsActivity chargesBillsActivity;
    /**
     * Saved-card token from the intent; it becomes the charge source id when paying.
     */
    private static String TokenId;

    /**
     * Returns the invoice loaded by the most recent onCreate, which is shared across instances.
     */
    public static Invoice getInvoice() {
        return invoice;
    }

    public static void setInvoice(Invoice invoice) {
        ChargesBillsActivity.invoice = invoice;
    }

    public static Datum getCardInfo() {
        return cardInfo;
    }

    public static void setCardInfo(Datum cardInfo) {
        ChargesBillsActivity.cardInfo = cardInfo;
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.buttonPayNow)
    Button buttonPayNow;
    @BindView(R.id.buttonPrint)
    Button buttonPrint;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.footer)
    ConstraintLayout footer;
    @BindView(R.id.progressBar18)
    ProgressBar progressBar18;
    @BindView(R.id.textViewProgressBar)
    TextView textViewProgressBar;
    /**
     * True only once the bill page has finished loading and no charge or backend request is
     * running; Pay Now and Print do nothing while it is false.
     */
    boolean isLodedPage=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_charge_bills_activty);
        ButterKnife.bind(this);
        textViewProgressBar.setVisibility(View.GONE);
        progressBar18.setVisibility(View.GONE);
        chargesBillsActivity = this;
        String Sperson = null;
        String CardInfo = null;
        String Sinvoice = null;
        // A fresh launch reads everything from the intent extras. A restore reads only the three
        // JSON strings, so Type and TokenId keep whatever static values they already held.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // With no extras, accounts is cleared, while invoice and cardInfo keep whatever
                // static values they already had.
                accounts = null;
            } else {
                Sperson = extras.getString("Account");
                CardInfo = extras.getString("CardInfo");
                Sinvoice = extras.getString("Invoice");
                // getInt returns 0 when "Type" is missing, which makes the bill view-only; a
                // missing "TokenId" likewise overwrites the token with null.
                Type = extras.getInt("Type");
                TokenId=extras.getString("TokenId");
            }
        } else {
            Sperson = (String) savedInstanceState.getSerializable("Account");
            CardInfo = (String) savedInstanceState.getSerializable("CardInfo");
            Sinvoice = (String) savedInstanceState.getSerializable("Invoice");
        }

        // Each JSON string that is present replaces its static field; a null string leaves the
        // previous value in place.
        Gson gson = new Gson();
        if (Sperson != null)
            accounts = gson.fromJson(Sperson, Accounts.class);
        if (CardInfo != null) {
            cardInfo = gson.fromJson(CardInfo, Datum.class);
        }
        if (Sinvoice != null) {
            invoice = gson.fromJson(Sinvoice, Invoice.class);
        }

        if (Type!=1)
        {
            buttonPayNow.setVisibility(View.GONE);
        }
        // Both new end dates come from the package's day count. For example, with 30 days and a
        // licence still running, each is the old expiry plus 30 days; with a licence already
        // lapsed, each is the current time plus 30 days.
        CurrentDate = Config. getCurrentDateFormatInvoice();
        NewLicenceExpiredDate = getNewLicenceExpiredDate(getInvoice().getaPackage().getDays());
        NewLicenceExpiredDateAPIFormat = getNewLicenceExpiredDateAPIFormat(getInvoice().getaPackage().getDays());
        if (Type==1)
        {
            // When today is after the stored expiry, the label starts from today; otherwise it
            // starts from the old expiry. This uses the same base that the two
            // getNewLicenceExpiredDate methods use for the end date.
            if(checkIsCurrentDateWillNeedExtendForLicence())
            {

                OldAndNewLicenceExpiredDate = "(" +CurrentDate +
                        " - " +
                        NewLicenceExpiredDate+")";
            }
            else
            {
                OldAndNewLicenceExpiredDate = "(" +
                        Config.convertDateAndTimeToChargesFormatLicenceExpired(getInvoice().getShop().getLicenceExpired()) +
                        " - " +
                        NewLicenceExpiredDate+")";
            }


        }
        else
        {
            // For a paid bill, the period saved on the invoice when it was paid is shown instead
            // of being recalculated.
            OldAndNewLicenceExpiredDate=getInvoice().getStartAndEndDate();
        }

        ViewBill();

    }


    /**
     * Returns true only when today's date, parsed at midnight, is strictly after the shop's
     * licence expiry timestamp. An expiry earlier on the same day therefore gives false. Any parse
     * failure is caught and also gives false, so callers then extend from the old expiry.
     */
    private boolean checkIsCurrentDateWillNeedExtendForLicence()
    {
        boolean ISCurrentDateWillNeedExtendForLicence=false;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            Date CurrentDate =sdf1.parse(Config. getCurrentDateFormatInvoice());


            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            // The expiry string must match yyyy-MM-dd'T'HH:mm:ss.SSS. It is read in the device's
            // default time zone, because no zone is set on this formatter.
            Date receivedDate =sdf2.parse(getInvoice().getShop().getLicenceExpired());

            ISCurrentDateWillNeedExtendForLicence=CurrentDate.after(receivedDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ISCurrentDateWillNeedExtendForLicence;
    }
    private void ViewBill() {
        final Gson gson = new Gson();
        WebSettings webSettings = webView.getSettings();
        // JavaScript is required because the bill data is delivered to the page as javascript:
        // URLs from onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("file:///android_asset/Billing/index.html");
        webView.setWebViewClient(new WebViewClient() {
            // Each page load shows the loading indicator and disables Pay Now and Print until
            // onPageFinished runs.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                textViewProgressBar.setText("Please Wait to Load invoice".toUpperCase());
                progressBar18.setVisibility(View.VISIBLE);
                textViewProgressBar.setVisibility(View.VISIBLE);
                isLodedPage=false;
            }

            // Fills the page by calling its setPaid, setInvoice, setAccount, setCardInfo,
            // setCardNumber and setDateStartEnd functions in order. Each value is inserted inside
            // single quotes in the JavaScript call.
            @Override
            public void onPageFinished(WebView view, String url) {
                String paidType = " ";
                if (getType() == 1) {
                    paidType = "UNPAID";
                } else
                    paidType = "PAID";
                // Empties the stored gateway response on the shared invoice, so it is not part of
                // the JSON handed to the page.
                getInvoice().setTapResponseObject("");
                // The conversion writes the display form back onto the shared invoice object,
                // replacing the stored paid date.
                if (getInvoice().getPaidDate()!=null)
                    getInvoice().setPaidDate(Config.convertDateAndTimeToLocalDateOnlyChargesFormat(getInvoice().getPaidDate()));
                webView.loadUrl("javascript:setPaid('" + paidType + "')");
                webView.loadUrl("javascript:setInvoice('" + gson.toJson(getInvoice()) + "')");
                webView.loadUrl("javascript:setAccount('" + gson.toJson(getAccounts()) + "')");
                webView.loadUrl("javascript:setCardInfo('" + gson.toJson(getCardInfo()) + "')");
                // The card number text is Config.creditCardConvertFormat(cardInfo) followed
                // directly by the card's last four digits.
                webView.loadUrl("javascript:setCardNumber('"+ Config.creditCardConvertFormat(getCardInfo())+cardInfo.getLastFour()+"')");
                webView.loadUrl("javascript:setDateStartEnd('" + OldAndNewLicenceExpiredDate + "')");
                progressBar18.setVisibility(View.GONE);
                textViewProgressBar.setVisibility(View.GONE);
                // Only at this point are Pay Now and Print enabled.
                isLodedPage=true;


            }
        });
        // Sends the page's console output to Logcat at error level, tagged with its line and
        // source.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.e("MyApplication", message + " -- From line "
                        + lineNumber + " of "
                        + sourceID);
            }

        });
    }

    /**
     * Picks a base date and adds the package days, then formats the result in GMT with
     * milliseconds for the API. For a lapsed licence the base is Config.getDateTimeFormInternet(),
     * or the device clock when that returns null. For a running licence the base is the parsed old
     * expiry, or now if parsing fails.
     */
    public String getNewLicenceExpiredDateAPIFormat(int days) {
        String newLicenceExpired = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        SimpleDateFormat sdfReturn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        sdfReturn.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar c = Calendar.getInstance();
        Date date;
        // if current date is more than shop.licence expired
        if (checkIsCurrentDateWillNeedExtendForLicence())
        {
            Date dateInternt=Config.getDateTimeFormInternet();
            if (dateInternt!=null)
                c.setTime( dateInternt);
        else
            c.setTime(new Date());
            // Changing the zone after setTime keeps the same instant; it only makes the day
            // arithmetic below use the GMT calendar.
            c.setTimeZone(TimeZone.getTimeZone("GMT"));

        }
        else // if current date is less than shop.licence expired
        {
            try {
                // The old expiry is parsed in the device zone but formatted back in GMT. On a
                // device at GMT+3, an expiry of 00:00 local comes out as 21:00 on the previous GMT
                // day, before the days are added.
                date = sdf2.parse(getInvoice().getShop().getLicenceExpired());
                c.setTime(date);

            } catch (Exception e) {
                e.printStackTrace();
                c.setTime(new Date());
                c.setTimeZone(TimeZone.getTimeZone("GMT"));

            }
        }
        // Adds whole calendar days. Zero days returns the base itself, and a negative count moves
        // the date backwards.
        c.add(Calendar.DATE, days);
        date = c.getTime();
        newLicenceExpired = sdfReturn.format(date);
        return newLicenceExpired;
    }

    /**
     * Uses the same base rule as getNewLicenceExpiredDateAPIFormat, but always takes the device
     * clock for a lapsed licence and returns only yyyy/MM/dd in GMT, for display. The two results
     * can therefore rest on different base times.
     */
    public String getNewLicenceExpiredDate(int days) {
        String newLicenceExpired = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        SimpleDateFormat sdfReturn = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        sdfReturn.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar c = Calendar.getInstance();
        Date date;
        // if current date is more than shop.licence expired
        if (checkIsCurrentDateWillNeedExtendForLicence())
        {
            c.setTime(new Date());
            c.setTimeZone(TimeZone.getTimeZone("GMT"));

        }
        else // if current date is less than shop.licence expired
        {
            try {
                date = sdf2.parse(getInvoice().getShop().getLicenceExpired());
                c.setTime(date);

            } catch (Exception e) {
                c.setTime(new Date());
                c.setTimeZone(TimeZone.getTimeZone("GMT"));

            }
        }



        c.add(Calendar.DATE, days);
        date = c.getTime();
        newLicenceExpired = sdfReturn.format(date);
        return newLicenceExpired;
    }



    public static Accounts getAccounts() {
        return accounts;
    }

    public static void setAccounts(Accounts accounts) {
        ChargesBillsActivity.accounts = accounts;
    }

    /**
     * Prints the bill page as currently rendered through the system print dialog, using default
     * attributes and a job named after the app plus " Document".
     */
    @SuppressLint("NewApi")
    private void createWebPrintJob(WebView webView) {

        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }

    public static int getType() {
        return Type;
    }

    public static void setType(int type) {
        Type = type;
    }

    public static String getTokenId() {
        return TokenId;
    }

    public static void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    /**
     * Handles Close, Pay Now and Print. Close also finishes the card list screen when it is still
     * open.
     */
    @OnClick({R.id.buttonClose, R.id.buttonPayNow, R.id.buttonPrint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                chargesBillsActivity.finish();
                if (CardListActivity.cardListActivity!=null)
                    CardListActivity.cardListActivity.finish();
                break;
            case R.id.buttonPayNow:
                {
                    // Ignored until the page has loaded, and while a charge or backend request
                    // holds isLodedPage false. This stops a second charge being sent while one is
                    // still pending.
                    if (!isLodedPage)
                        return;
                    TapCharges tapCharges = new TapCharges();
                    // The charge amount is the package's net amount, and the currency is fixed to
                    // USD.
                    tapCharges.setAmount(chargesBillsActivity.getInvoice().getaPackage().getNetAmount());
                    tapCharges.setCurrency("USD");
                    tapCharges.setDescription(chargesBillsActivity.getInvoice().getaPackage().getPackageName());
                    // Shop id and invoice id are joined with no separator; for example, shop 12
                    // and invoice 345 give "Invoice #12345 (start - end)". The transaction
                    // reference below is built the same way.
                    tapCharges.setStatementDescriptor("Invoice #" + chargesBillsActivity.getInvoice().getShop().getId() + chargesBillsActivity.getInvoice().getId() + " " +
                            OldAndNewLicenceExpiredDate);
                    Metadata metadata = new Metadata();
                    metadata.setAccountId(getAccounts().getId() + "");
                    metadata.setCreateBy("APPS");
                    metadata.setEmail(chargesBillsActivity.accounts.getEmail());
                    metadata.setInvoiceId("" + chargesBillsActivity.getInvoice().getId());
                    metadata.setPackageId("" + chargesBillsActivity.getInvoice().getaPackage().getId() + "");
                    metadata.setShopName(chargesBillsActivity.getInvoice().getName());
                    Reference reference = new Reference();
                    reference.setOrder(chargesBillsActivity.getInvoice().getId() + "");
                    reference.setTransaction(chargesBillsActivity.getInvoice().getShop().getId() + "" + chargesBillsActivity.getInvoice().getId() + "");
                    tapCharges.setMetadata(metadata);
                    tapCharges.setReference(reference);
                    Receipt receipt = new Receipt();
                    receipt.setEmail(true);
                    receipt.setSms(true);
                    tapCharges.setReceipt(receipt);
                    Customer customer = new Customer();
                    // The customer is identified by the account's stored gateway customer id; the
                    // name, email and phone fields come from the same account.
                    customer.setId(chargesBillsActivity.accounts.getTapCompanyId());
                    customer.setFirstName(chargesBillsActivity.accounts.getFirstName());
                    customer.setMiddleName(chargesBillsActivity.accounts.getMiddleName());
                    customer.setLastName(chargesBillsActivity.accounts.getFamilyName());
                    customer.setEmail(chargesBillsActivity.accounts.getEmail());
                    Phone phone = new Phone();
                    phone.setCountryCode(chargesBillsActivity.accounts.getCountryCode());
                    phone.setNumber(chargesBillsActivity.accounts.getPhoneNumber());
                    customer.setPhone(phone);
                    tapCharges.setCustomer(customer);
                    Source source = new Source();
                    // The saved-card token from the intent is the charge source, so the card is
                    // charged without entering its details again.
                    source.setId(getTokenId());
                    tapCharges.setSource(source);
                    Redirect redirect = new Redirect();
                    // The redirect URL is the API domain followed by
                    // Account/API/TapCompanyRedirect/, then the account id from Config, the shop
                    // id and the invoice id, separated by slashes.
                    redirect.setUrl(com.ralvovio.pos.StaticConfig.Config.getDomainAPI() + "Account/API/TapCompanyRedirect/" +
                            com.ralvovio.pos.StaticConfig.Config.getAccountId() + "/" + chargesBillsActivity.getInvoice().getShop().getId() +
                            "/" + chargesBillsActivity.getInvoice().getId());
                    tapCharges.setRedirect(redirect);
                    TapCharges(tapCharges,chargesBillsActivity);
                }
                break;
            case R.id.buttonPrint:
                if (isLodedPage)
                createWebPrintJob(webView);
                break;
        }
    }

    /**
     * Sends the charge on a background thread and handles the result on the UI thread. A "000"
     * result marks the invoice paid, a "100" result records it unpaid with the transaction URL to
     * open, and any other code or an HTTP error is shown to the user.
     */
    private static void TapCharges(TapCharges tapCharges,ChargesBillsActivity chargesBillsActivity)
    {

        new AsyncTask<Void, Void, ResponseObject>() {
            // before http
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Disables Pay Now and Print for as long as the request runs; onPostExecute turns
                // them back on.
                chargesBillsActivity.isLodedPage=false;
                chargesBillsActivity.textViewProgressBar.setText("charging, please wait".toUpperCase());
                chargesBillsActivity.progressBar18.setVisibility(View.VISIBLE);
                chargesBillsActivity.textViewProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... params) {
                // The gateway call runs here, off the UI thread; its ResponseObject carries the
                // HTTP code and a parsed body.
                ResponseObject responseObject = ApiControllerSet.TapCharge(tapCharges);
                return responseObject;
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                chargesBillsActivity.progressBar18.setVisibility(View.GONE);
                chargesBillsActivity.textViewProgressBar.setVisibility(View.GONE);
                chargesBillsActivity.isLodedPage=true;
                if (responseObject.getHttpCode() == 200) {
                    TapChargesResponse response = (TapChargesResponse) responseObject.getObject();
                    // Code "000" is handled as a completed payment. The invoice gets the charge
                    // id, the full response JSON, the new licence expiry, the paid time and the
                    // card details, and is then sent to the backend with no link to open.
                    if (response.getResponse().getCode().trim().equals("000")) {
                        Gson gson=new Gson();
                        Invoice invoice=getInvoice();
                        invoice.setPaid(true);
                        invoice.setTapChargeId(response.getId());
                        invoice.setTapResponseObject(gson.toJson(response));
                        invoice.getShop().setLicenceExpired(NewLicenceExpiredDateAPIFormat);
                        invoice.setPaidDate(Config.getCurrentDateAndTime(true));
                        invoice.setCardFirstDigits(response.getCard().getFirstSix());
                        invoice.setCardLastDigits(response.getCard().getLastFour());
                        invoice.setCardId(cardInfo.getId());
                        invoice.setCardType(cardInfo.getBrand());
                        invoice.setStartAndEndDate(OldAndNewLicenceExpiredDate);
                        ourSystemChargeRequest(chargesBillsActivity,invoice,false,"");
                        // This dialog appears right after the backend request starts, without
                        // waiting for it. Because it cannot be cancelled, Continue is the only way
                        // out, and it closes this screen and the card list.
                        new AlertDialog.Builder(chargesBillsActivity).setTitle("payment processing")
                                .setMessage("Your payment was successful")
                                .setNeutralButton("Continue", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        chargesBillsActivity.finish();
                                        if (CardListActivity.cardListActivity != null)
                                            CardListActivity.cardListActivity.finish();
                                    }
                                }).setCancelable(false).show();
                    }
                    else if (response.getResponse().getCode().trim().equals("100"))
                    {
                        Gson gson=new Gson();
                        Invoice invoice=getInvoice();
                        // Code "100" stores the same charge details but leaves the invoice unpaid.
                        // It passes openLink true and the transaction URL, so a 200 from the
                        // backend opens that URL.
                        invoice.setPaid(false);
                        invoice.setTapChargeId(response.getId());
                        invoice.setTapResponseObject(gson.toJson(response));
                        invoice.getShop().setLicenceExpired(NewLicenceExpiredDateAPIFormat);
                        invoice.setPaidDate(Config.getCurrentDateAndTime(true));
                        invoice.setCardFirstDigits(response.getCard().getFirstSix());
                        invoice.setCardLastDigits(response.getCard().getLastFour());
                        invoice.setCardId(cardInfo.getId());
                        invoice.setCardType(cardInfo.getBrand());
                        invoice.setStartAndEndDate(OldAndNewLicenceExpiredDate);
                        ourSystemChargeRequest(chargesBillsActivity,invoice,true,response.getTransaction().getUrl());

                    }
                        else {
                        // Any other gateway code is shown with its message, and both OK and
                        // cancelling the dialog close this screen.
                        String message="CODE :" +response.getResponse().getCode()+" message :".toUpperCase()+response.getResponse().getMessage();
                        new AlertDialog.Builder(chargesBillsActivity).setTitle("Payment Processing Error")
                                .setMessage(message)
                                .setIcon(R.mipmap.warningicon2)
                                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        chargesBillsActivity.finish();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                chargesBillsActivity.finish();
                            }
                        }).show();
                    }

                } else {
                    // HTTP code 0 is treated as a network failure: only a toast is shown, and the
                    // screen stays open so the user can try again.
                    if (responseObject.getHttpCode()==0)
                    {
                        Toast.makeText(chargesBillsActivity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    }
                    else {
                        String errorMessages = "";
                        TapErrors tapErrors=null;
                        try {
                            // The body is cast inside a try block. If it is not a TapErrors, the
                            // exception is caught and tapErrors stays null, which leads to the
                            // generic toast with the HTTP code.
                            tapErrors=(TapErrors) responseObject.getObject();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tapErrors!=null) {
                            for (com.ralvovio.pos.JsonObject.TapCompanyPayment.Error ob : tapErrors.getErrors()) {
                                // Builds one line per gateway error, of the form "CODE :<code> |
                                // <DESCRIPTION>".
                                errorMessages = errorMessages +"CODE :" +ob.getCode()+" | "+ ob.getDescription().toUpperCase() + "\n";
                            }
                            new AlertDialog.Builder(chargesBillsActivity).setTitle("Payment Processing Error")
                                    .setMessage(errorMessages)
                                    .setIcon(R.mipmap.warningicon2)
                                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            chargesBillsActivity.finish();
                                        }
                                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    chargesBillsActivity.finish();
                                }
                            }).show();
                        } else {
                            Toast.makeText(chargesBillsActivity, "\"Network failure "+" Error code ="+responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }.execute();
    }
    /**
     * Posts the updated invoice to the app's backend with the account token from Config. On a 200
     * with openLink set, it shows the given URL in a full-screen WebView dialog. Failures finish
     * the screen quietly for unpaid invoices, or show a dialog that gives the shop and invoice ids
     * for paid ones.
     */
    private static void ourSystemChargeRequest(ChargesBillsActivity chargesBillsActivity, final Invoice invoice,Boolean openLink,String url ) {
        new AsyncTask<Void, Void, ResponseObject>() {
            // before http
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Disables Pay Now and Print while the backend request runs, and shows a
                // processing message.
                chargesBillsActivity.isLodedPage=false;
                chargesBillsActivity.textViewProgressBar.setText("Payment Processing on sampleco, please wait".toUpperCase());
                chargesBillsActivity.progressBar18.setVisibility(View.VISIBLE);
                chargesBillsActivity.textViewProgressBar.setVisibility(View.VISIBLE);

            }

            @Override
            protected ResponseObject doInBackground(Void... params) {
                ResponseObject responseObject = ApiControllerSet.chargeRequest(Config.getTokenAccount(),invoice);
                return responseObject;
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                chargesBillsActivity.progressBar18.setVisibility(View.GONE);
                chargesBillsActivity.textViewProgressBar.setVisibility(View.GONE);
                chargesBillsActivity.isLodedPage=true;
                   // A 200 with openLink false does nothing more here, because the caller has
                   // already shown its success dialog.
                   if (responseObject.getHttpCode() == 200) {
                       if (openLink) {
                           WebView webView1 = new WebView(chargesBillsActivity);
                           webView1.loadUrl(url);
                           webView1.getSettings().setJavaScriptEnabled(true);
                           webView1.getSettings().setDomStorageEnabled(true);
                           webView1.getSettings().setLoadWithOverviewMode(true);
                           webView1.getSettings().setUseWideViewPort(false);
                           webView1.getSettings().setSupportZoom(false);
                           webView1.setBackgroundColor(chargesBillsActivity.getColor(R.color.White));

                           // The dialog uses a full-screen theme so the transaction page fills the
                           // display. The dialog's only button is Close.
                           new AlertDialog.Builder(chargesBillsActivity, android.R.style.Theme_Material_NoActionBar_Fullscreen)
                                   .setView(webView1)

                                   .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                       // AlertDialog buttons dismiss their dialog, so the
                                       // transaction view is gone once Close is pressed. Yes then
                                       // closes this screen and the card list, while No leaves the
                                       // user on the bill.
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           new AlertDialog.Builder(chargesBillsActivity).setTitle("Please make sure the payment process has finished")
                                                   .setMessage("Are you you sure you want exit ?")
                                                   .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                                       @Override
                                                       public void onClick(DialogInterface dialog, int which) {
                                                           chargesBillsActivity.finish();
                                                           if (CardListActivity.cardListActivity != null)
                                                               CardListActivity.cardListActivity.finish();
                                                       }
                                                   })
                                                   .setPositiveButton("No", null).show();

                                       }
                                   }).show();

                       }
                   }
                   // else http code ==0
                   else if (responseObject.getHttpCode() == 0 && !invoice.getPaid())
                   {
                          chargesBillsActivity.finish();
                   }
                   //else http code ==401 (unauthorized)
                   else if (responseObject.getHttpCode() == 401 && !invoice.getPaid())
                   {
                       chargesBillsActivity.finish();
                   }
                   else {
                       // The message always states the HTTP code. For a paid invoice it asks the
                       // user to contact support with the shop id and invoice id; otherwise it
                       // asks them to try again later.
                       String message="An error occurred when trying to payment processing on our system \n"+"HttpCode = "+responseObject.getHttpCode()+"\n";
                       if (invoice.getPaid())
                       {
                           message=message+"Urgently please connect with support@sampleco.example" +" to activate your account , with Attaching the following transactions"+"\n"+"shopId = "+invoice.getShop().getId()+"\n"+"InvoiceId = "+ invoice.getId();

                       }
                       else {
                           message=message+"Please try again later";
                       }

                           // This dialog cannot be cancelled, so OK is the only way to close it.
                           // For a paid invoice, OK keeps the bill screen open so the ids in the
                           // message can still be read.
                           new AlertDialog.Builder(chargesBillsActivity).setTitle("Payment Processing  Error")
                                .setMessage(message)  .setCancelable(false)
                                .setIcon(R.mipmap.warningicon2)
                                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!invoice.getPaid())
                                        chargesBillsActivity.finish();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                               @Override
                               public void onCancel(DialogInterface dialog) {
                                   if (!invoice.getPaid())
                                   chargesBillsActivity.finish();
                               }
                           }).show();


                    }
               }}

 .execute();
    }


}
