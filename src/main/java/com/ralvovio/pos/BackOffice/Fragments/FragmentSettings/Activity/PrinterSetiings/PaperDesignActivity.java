/*
 * Edits a printer design made of eight text lines (H1 to H6, F1 and F2), a visibility switch for
 * each line, and an optional logo image. On every resume, Refresh fetches the saved design once
 * and fills the form; later resumes, such as the return from the image picker, leave the form
 * alone because the loaded setting is then non-null. The picker's result arrives in
 * onActivityResult, which stores the picked image as a string that takes precedence over the
 * server's logo, both on display and on save. Save copies the form into a new design object and
 * sends it to the server; the screen then closes, except on a 401, which logs out instead.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.IOException;
import java.io.InputStream;

public class PaperDesignActivity extends AppCompatActivity {
    /**
     * The view fields below are filled by the ButterKnife binding during onCreate and are null
     * before that.
     */
    @BindView(R.id.editTextH1)
    TextView textViewH1;
    @BindView(R.id.editTextH2)
    TextView textViewH2;
    @BindView(R.id.editTextH3)
    TextView textViewH3;
    @BindView(R.id.editTextH4)
    TextView textViewH4;
    @BindView(R.id.editTextH5)
    TextView textViewH5;
    @BindView(R.id.editTextH6)
    TextView textViewH6;
    @BindView(R.id.editTextF1)
    TextView textViewF1;
    @BindView(R.id.editTextF2)
    TextView textViewF2;
    @BindView(R.id.showH1)
    Switch showH1;
    @BindView(R.id.showH2)
    Switch showH2;
    @BindView(R.id.showH3)
    Switch showH3;
    @BindView(R.id.showH4)
    Switch showH4;
    @BindView(R.id.showH5)
    Switch showH5;
    @BindView(R.id.showH6)
    Switch showH6;
    @BindView(R.id.showF1)
    Switch showF1;
    @BindView(R.id.showF2)
    Switch showF2;
    @BindView(R.id.showLogo)
    Switch showLogo;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar;
    @BindView(R.id.buttonSelect)
    Button buttonSelect;
    @BindView(R.id.imageLogo)
    ImageView imageLogo;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    /**
     * Logo picked in this session; null means nothing has been picked, so the server's logo is the
     * one shown and saved.
     */
    private String SelectImage=null;
    /**
     * Logo string from the loaded design, kept apart so a pick never overwrites it and it can be
     * used again if nothing is picked.
     */
    private String orngImage="";

    /**
     * Null until the first successful load; Refresh checks it so the design is fetched only once
     * per activity instance.
     */
    private PrinterDesignSetting printerDesignSetting =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_design_activity);
        ButterKnife.bind(this);
        // The logo picker button can be used only while the logo switch is on; Refresh also sets
        // this directly after a load.
        showLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonSelect.setEnabled(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Also runs after the return from the image picker; by then the design is loaded, so
        // Refresh returns without touching the edited fields.
        Refresh(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK is taken as a picked image, whatever its request code;
        // clearing Glide first cancels any logo load still pending for the view.
        if (resultCode == Activity.RESULT_OK){
            Glide.with(imageLogo).clear(imageLogo);
            Uri uri = null;
            try {
                //getting the image Uri
                 uri = data.getData();
                // Reads the picked file through the content resolver; the finally block closes the
                // stream whether or not decoding succeeds.
                InputStream imageStream = getContentResolver().openInputStream(uri);

                Bitmap selectedImage;
                try {
                    selectedImage = BitmapFactory.decodeStream(imageStream);
                } finally {
                    if (imageStream != null) {
                        imageStream.close();
                    }
                }
               // The bitmap is encoded to a string and then Base64-decoded back to bytes for
               // display, so the preview shows the same data that Save will send.
               String image=Config.encodeImage(selectedImage);
                Glide.with(this).load(Base64.decode(image,0)).into(imageLogo);

                // Remembered so that both Save and any later image choice in Refresh prefer this
                // pick over the server's logo.
                SelectImage=image;

                Log.e("sss",image);
            } catch (IOException e) {
                // A file that can't be read leaves SelectImage unchanged, although the preview was
                // already cleared above.
                e.printStackTrace();
            }
        }
    }

    public String getSelectImage() {
        return SelectImage;
    }

    public void setSelectImage(String selectImage) {
        SelectImage = selectImage;
    }

    public String getOrngImage() {
        return orngImage;
    }

    public void setOrngImage(String orngImage) {
        this.orngImage = orngImage;
    }

    @OnClick({R.id.buttonClose, R.id.buttonSelect,R.id.buttonSave})
    public void onViewClicked(View view) {
        // One handler serves the three buttons and branches on the view id; the binding class
        // routes each button's click here.
        switch (view.getId()) {
            case R.id.buttonClose:
                finish();
                break;
            case R.id.buttonSave:
                Save(this);
                break;
            case R.id.buttonSelect:

                // Opens the picker with a 179 by 140 crop and caps the result at the same size;
                // the chosen file comes back through onActivityResult.
                ImagePicker.Companion.with(this)
                        .crop(179, 140)
                        .compress(1024)
                .maxResultSize(179, 140)
                        .start();

                break;
        }
    }

    /**
     * Static, with the activity passed in, so the async task reaches the views through that
     * reference.
     */
    private static void Save(PaperDesignActivity paperDesignActivity) {
        PrinterDesignSetting printerDesignSetting = new PrinterDesignSetting();
        // The id is always sent as 0; no id from the loaded design is copied into this object.
        printerDesignSetting.setId(0);
        printerDesignSetting.setTextH1(paperDesignActivity.textViewH1.getText().toString());
        printerDesignSetting.setTextH2(paperDesignActivity.textViewH2.getText().toString());
        printerDesignSetting.setTextH3(paperDesignActivity.textViewH3.getText().toString());
        printerDesignSetting.setTextH4(paperDesignActivity.textViewH4.getText().toString());
        printerDesignSetting.setTextH5(paperDesignActivity.textViewH5.getText().toString());
        printerDesignSetting.setTextH6(paperDesignActivity.textViewH6.getText().toString());
        printerDesignSetting.setTextF1(paperDesignActivity.textViewF1.getText().toString());
        printerDesignSetting.setTextF2(paperDesignActivity.textViewF2.getText().toString());
        printerDesignSetting.setShowLogo(paperDesignActivity.showLogo.isChecked());

        printerDesignSetting.setShowTextH1(paperDesignActivity.showH1.isChecked());
        printerDesignSetting.setShowTextH2(paperDesignActivity.showH2.isChecked());
        printerDesignSetting.setShowTextH3(paperDesignActivity.showH3.isChecked());
        printerDesignSetting.setShowTextH4(paperDesignActivity.showH4.isChecked());
        printerDesignSetting.setShowTextH5(paperDesignActivity.showH5.isChecked());
        printerDesignSetting.setShowTextH6(paperDesignActivity.showH6.isChecked());
        printerDesignSetting.setShowTextF1(paperDesignActivity.showF1.isChecked());
        printerDesignSetting.setShowTextF2(paperDesignActivity.showF2.isChecked());

        // Newly picked logo wins over the one loaded from the server
        printerDesignSetting.setLogo(  paperDesignActivity.getSelectImage() == null?paperDesignActivity.getOrngImage():paperDesignActivity.getSelectImage());

        new AsyncTask<PrinterDesignSetting, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the request starts, showing that a save is in
                // progress.
                paperDesignActivity.progressBar.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(PrinterDesignSetting... printerDesignSettings) {

                // The current system type goes to the API unchanged, together with the activity
                // and the session values from Config.
                ResponseObject p = ApiControllerSet.editAddPrinterDesign(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), Config.getCurrentSystemType(), Config.getQRKey(), printerDesignSettings[0],paperDesignActivity);

                return p;
            }

            @Override
            protected void onPostExecute(ResponseObject result) {
                super.onPostExecute(result);
                paperDesignActivity.progressBar.setVisibility(View.GONE);
                // A 200 confirms the save and closes the screen; any code other than 200 or 401
                // also closes it after showing the code, so a retry means reopening the screen.
                if (result.getHttpCode() == 200) {
                    Toast.makeText(paperDesignActivity, "The item has been saved successfully", Toast.LENGTH_LONG).show();
                 paperDesignActivity.finish();


                } else if (result.getHttpCode() == 401) {
                   // On a 401 the logout routine takes over, and this screen is not finished here.
                   Config.Logout(paperDesignActivity);
                } else {
                    Toast.makeText(paperDesignActivity, "\"Network failure  Error code =" + result.getHttpCode(), Toast.LENGTH_LONG).show();
                    paperDesignActivity.finish();
                }
            }
        }.execute(printerDesignSetting);

    }
    /**
     * Loads the saved design at most once; while the request runs, save and logo selection are
     * disabled so a half-filled form can't be submitted.
     */
    private static void Refresh(PaperDesignActivity paperDesignActivity) {

        // Already loaded: returning here keeps whatever the user has typed or picked since the
        // load.
        if(paperDesignActivity.printerDesignSetting!=null )
            return;

        new AsyncTask<PaperDesignActivity, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                 paperDesignActivity.progressBar.setVisibility(View.VISIBLE);
                paperDesignActivity.buttonSave.setEnabled(false);
                paperDesignActivity.buttonSelect.setEnabled(false);

            }

            @Override
            protected ResponseObject doInBackground(PaperDesignActivity... integers) {
                // The response is cast to PrinterDesignSetting below when the code is 200, so on
                // success it must carry that type.
                ResponseObject p = ApiControllerSet.getPrinterDesign(Config.getToken(),Config.getShopId(), Config.getMasterDeviceMacAddress(),Config.getCurrentSystemType(),Config.getQRKey(),integers[0]);

                return p;
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                 paperDesignActivity.progressBar.setVisibility(View.GONE);
                // Save is re-enabled on every outcome; selection is re-enabled below only when the
                // loaded design shows the logo.
                paperDesignActivity.buttonSave.setEnabled(true);

                if (responseObject.getHttpCode() == 200) {
                    // Storing the result here is what makes later Refresh calls return early.
                    paperDesignActivity.printerDesignSetting = (PrinterDesignSetting) responseObject.getObject();

                    paperDesignActivity.textViewH1.setText(paperDesignActivity.printerDesignSetting.getTextH1());
                    paperDesignActivity.textViewH2.setText(paperDesignActivity.printerDesignSetting.getTextH2());
                    paperDesignActivity.textViewH3.setText(paperDesignActivity.printerDesignSetting.getTextH3());
                    paperDesignActivity.textViewH4.setText(paperDesignActivity.printerDesignSetting.getTextH4());
                    paperDesignActivity.textViewH5.setText(paperDesignActivity.printerDesignSetting.getTextH5());
                    paperDesignActivity.textViewH6.setText(paperDesignActivity.printerDesignSetting.getTextH6());
                    paperDesignActivity.textViewF1.setText(paperDesignActivity.printerDesignSetting.getTextF1());
                    paperDesignActivity.textViewF2.setText(paperDesignActivity.printerDesignSetting.getTextF2());

                    paperDesignActivity.showH1.setChecked(paperDesignActivity.printerDesignSetting.getShowTextH1());
                    paperDesignActivity.showH2.setChecked(paperDesignActivity.printerDesignSetting.getShowTextH2());
                    paperDesignActivity.showH3.setChecked(paperDesignActivity.printerDesignSetting.getShowTextH3());
                    paperDesignActivity.showH4.setChecked(paperDesignActivity.printerDesignSetting.getShowTextH4());
                    paperDesignActivity.showH5.setChecked(paperDesignActivity.printerDesignSetting.getShowTextH5());
                    paperDesignActivity.showH6.setChecked(paperDesignActivity.printerDesignSetting.getShowTextH6());
                    paperDesignActivity.showF1.setChecked(paperDesignActivity.printerDesignSetting.getShowTextF1());
                    paperDesignActivity.showF2.setChecked(paperDesignActivity.printerDesignSetting.getShowTextF2());

                    // When this changes the switch state, the listener set in onCreate fires as
                    // well; the explicit branch below also covers the case where the state does
                    // not change.
                    paperDesignActivity.showLogo.setChecked(paperDesignActivity.printerDesignSetting.getShowLogo());

                    if(paperDesignActivity.showLogo.isChecked()){
                        paperDesignActivity.buttonSelect.setEnabled(true);
                    }else{
                        paperDesignActivity.buttonSelect.setEnabled(false);
                    }

                    // The loaded logo is kept as the original even when a pick already exists,
                    // while the displayed image still prefers the pick.
                    if(paperDesignActivity.printerDesignSetting.getShowLogo()!=null) {
                        paperDesignActivity.setOrngImage(paperDesignActivity.printerDesignSetting.getLogo());
                        try {
                            String image=paperDesignActivity.getSelectImage() == null?paperDesignActivity.getOrngImage():paperDesignActivity.getSelectImage();

                            // Decode or load failures, such as a null or malformed logo string,
                            // are swallowed so the rest of the form still shows.
                            Glide.with(paperDesignActivity).load(Base64.decode(image, 0)).into(paperDesignActivity.imageLogo);
                        } catch (Exception e) {

                       }

                    }


                } else if (responseObject.getHttpCode() == 401) {
                  Config.Logout(paperDesignActivity);
                } else {
                    // Any other code shows the number and closes the screen, since no design was
                    // loaded to edit.
                    Toast.makeText(paperDesignActivity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                    paperDesignActivity.finish();
                }

            }

        }.execute(paperDesignActivity);
    }
}
