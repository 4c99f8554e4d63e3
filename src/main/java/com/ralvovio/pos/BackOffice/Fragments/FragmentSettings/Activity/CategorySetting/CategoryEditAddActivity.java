/*
 * Edits an existing category or creates a new one, giving it a name and a look that is either a
 * color tint or a Base64 image. onCreate restores the category from a JSON string under the
 * "Category" key and sets the radio buttons and preview to match. The radio listener, the color
 * picker and the image picker then update ImageType, SelectColor and SelectImage. The Save click
 * copies the name and the look chosen by ImageType into category2 and posts it from an AsyncTask,
 * closing the screen only on HTTP 200. OrngColor and orngImage hold the look each radio button
 * returns to when it is checked again.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import petrov.kristiyan.colorpicker.ColorPicker;

public class CategoryEditAddActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.radioButtonColor)
    RadioButton radioButtonColor;
    @BindView(R.id.radioButtonImage)
    RadioButton radioButtonImage;
    @BindView(R.id.imageColor)
    ImageView imageColor;
    @BindView(R.id.buttonColor)
    Button buttonColor;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    /**
     * Tint applied when the color radio is checked again. It holds either a resolved color or the
     * resource id R.color.azure, which onCheckedChanged tests for.
     */
    private int OrngColor;
    /**
     * Base64 image shown when the image radio is checked again. New categories and color
     * categories start with the encoded default meal drawable.
     */
    private String orngImage;
    /**
     * Look mode read by Save: 0 means nothing chosen yet and is saved as azure, 1 means color and
     * 2 means image.
     */
    private int ImageType = 0;
    /**
     * Category being edited. It is null for a new category until the first Save creates it.
     */
    Category2 category2;
    /**
     * Base64 image that Save writes in mode 2.
     */
    private String SelectImage = "";
    /**
     * Color that Save writes in mode 1.
     */
    private int SelectColor;


    public CategoryEditAddActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_edit_add_activity);
        ButterKnife.bind(this);

        // On a fresh start the JSON comes from the launching intent's "Category" extra. After
        // recreation it comes from the String that onSaveInstanceState stored under the same key.
        // ValState stays null for a new category.
        Bundle extra = savedInstanceState == null ? getIntent().getExtras() : null;
        String ValState = savedInstanceState == null ? (extra == null ? null : extra.getString("Category")) : (String) savedInstanceState.getSerializable("Category");
        if (ValState != null) {

            category2 = new Gson().fromJson(ValState, Category2.class);
            editTextName.setText(category2.getName());
            // A stored color of 0 marks an image category, which matches what Save writes in mode
            // 2.
            if (category2.getColor() == 0) {

                setOrngImage(category2.getImage());
                SelectImage = category2.getImage();
                setOrngColor(R.color.azure);
                ImageType = 2;
                radioButtonColor.setChecked(false);
                radioButtonImage.setChecked(true);
                // If decoding the stored image throws, the screen falls back to color mode and
                // sets the category's color to the resolved azure.
                try {
                    // Flag 0 is Base64.DEFAULT.
                    byte[] imageBitmap = Base64.decode(getOrngImage(), 0);
                    Glide.with(this).load(imageBitmap).into(imageColor);
                } catch (Exception e) {
                    e.printStackTrace();

                    setOrngColor(R.color.azure);
                    category2.setColor(getColor(R.color.azure));
                    setOrngColor(category2.getColor());
                    setOrngImage(Config.encodeImage(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.default_meal_image))));
                    imageColor.getDrawable().setColorFilter(getColor(R.color.azure), PorterDuff.Mode.SRC_ATOP);
                    radioButtonImage.setChecked(false);
                    radioButtonColor.setChecked(true);
                    ImageType = 1;
                    SelectColor = category2.getColor();
                }

            } else {

                // For a color category the stored color becomes the tint fallback, and the default
                // meal image becomes the image fallback.
                setOrngColor(category2.getColor());
                setOrngImage(Config.encodeImage(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.default_meal_image))));
                imageColor.getDrawable().setColorFilter(getOrngColor(), PorterDuff.Mode.SRC_ATOP);
                ImageType = 1;
                SelectColor = category2.getColor();
            }


        }
        // Only a new category starts in color mode here. SelectColor and the filter both take
        // the color resolved from R.color.azure by getColor.
        if (radioButtonColor.isChecked()) {
            if (category2 == null) {
                imageColor.getDrawable().setColorFilter(getColor(R.color.azure), PorterDuff.Mode.SRC_ATOP);
                SelectColor = getColor(R.color.azure);
                ImageType = 1;
            }


        }

        // For a new category the fallbacks are the azure resource id and the encoded default meal
        // image, and the preview is tinted with the resolved azure color.
        if (category2 == null) {


            setOrngColor(R.color.azure);
            setOrngImage(Config.encodeImage(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.default_meal_image))));
            imageColor.getDrawable().setColorFilter(getColor(R.color.azure), PorterDuff.Mode.SRC_ATOP);
        }
        // The listeners are attached last, so the setChecked calls made while restoring above do
        // not run onCheckedChanged.
        radioButtonImage.setOnCheckedChangeListener(this);
        radioButtonColor.setOnCheckedChangeListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a category that already exists is kept, and it is stored as its JSON String, which
        // onCreate casts back. ImageType, SelectColor and SelectImage are not written to the
        // bundle.
        if (category2 != null) {
            outState.putSerializable("Category", new Gson().toJson(category2));
        }
    }

    /**
     * Decodes the stream and closes it even when decoding throws. BitmapFactory.decodeStream
     * returns null for data it cannot decode, and a failed close is only logged.
     */
    private Bitmap decodeAndClose(InputStream stream) {
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result is read as a picked image URI.
        if (resultCode == Activity.RESULT_OK) {

            try {
                Uri uri = data.getData();
                InputStream stream = getContentResolver().openInputStream(uri);
                // Clears the previous Glide request on the preview before the new image is loaded
                // into it.
                Glide.with(imageColor).clear(imageColor);
                Bitmap originImage = decodeAndClose(stream);
                // The picked bitmap is encoded to Base64 and then decoded back to bytes, so the
                // preview shows the same string that will be saved.
                String img = Config.encodeImage(originImage);
                byte[] imageBitmap = Base64.decode(img, 0);
                Glide.with(this).load(imageBitmap).into(imageColor);
                // SelectImage always takes the pick, but the orngImage fallback is replaced only
                // when category2 is null.
                SelectImage = img;
                if (category2 == null) {
                    setOrngImage(img);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "The selected image could not be opened", Toast.LENGTH_LONG).show();
            }

        }





    }

    @OnClick({R.id.buttonClose, R.id.buttonColor, R.id.buttonSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                finish();
                break;
            case R.id.buttonColor: {
                // The same button opens the color picker in color mode and the image picker in
                // image mode.
                if (radioButtonColor.isChecked()) {
                    final ColorPicker colorPicker = new ColorPicker(CategoryEditAddActivity.this);
                    colorPicker.show();
                    colorPicker
                            .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                                @Override
                                public void onChooseColor(int position, int color) {

                                    imageColor.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                                    // For an existing category only the preview and SelectColor
                                    // change. The OrngColor fallback keeps the color it was loaded
                                    // with.
                                    if (category2 == null) {
                                        setOrngColor(color);
                                    }
                                    ImageType = 1;
                                    SelectColor = color;

                                }

                                @Override
                                public void onCancel() {

                                }
                            }).setColors(R.array.colorItem);
                }
                if (radioButtonImage.isChecked()) {
                    // Crops the picked image and limits it to 512 by 512 pixels. The result comes
                    // back through onActivityResult.
                    ImagePicker.Companion.with(this)
                            .crop()
                            .compress(1024)
                            .maxResultSize(512, 512)
                            .start();
                }
                break;
            }
            case R.id.buttonSave: {

                // An empty name shows a warning, and the break leaves the switch before anything
                // is saved.
                if (editTextName.getText().length() <= 0) {
                    new AlertDialog.Builder(this)
                            .setTitle("fill required fields")
                            .setMessage("Please fill the category name field")
                            .setIcon(R.mipmap.warningicon2)

                            // Add a button
                            .setNegativeButton("OK", null)

                            .show();
                    break;
                }
                if (category2 == null) {
                    category2 = new Category2();
                }
                category2.setName(editTextName.getText().toString());
                // Only one of the three modes applies. For example, image mode writes color 0 with
                // the Base64 string, which onCreate later reads back as an image category.
                if (ImageType == 0) {
                    category2.setColor(getColor(R.color.azure));
                    category2.setImage("");
                }
                if (ImageType == 1) {
                    category2.setColor(SelectColor);
                    category2.setImage("");
                }
                if (ImageType == 2) {
                    category2.setColor(0);
                    category2.setImage(SelectImage);
                }


                ProgressDialog progressDialog = new ProgressDialog(this);
                final Activity act = this;

                AsyncTask<Category2, Void, ResponseObject> task = new AsyncTask<Category2, Void, ResponseObject>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog.setTitle("Please Wait..");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCancelable(false);
                        String str = "Save Data";
                        progressDialog.setMessage(str);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }

                    @Override
                    protected ResponseObject doInBackground(Category2... params) {

                        // A current system type of 1 is passed as 1, and any other value is sent
                        // as 2.
                        int systemType = (Config.getCurrentSystemType() != 1) ? 2 : 1;
                        // Runs on a worker thread, and params[0] is the category2 given to
                        // execute.
                        return ApiControllerSet.addEdit(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), params[0]);
                    }

                    /**
                     * <p>Runs on the UI thread after {@link #doInBackground}. The
                     * specified result is the value returned by {@link #doInBackground}.</p>
                     * <p>
                     * <p>This method won't be invoked if the task was cancelled.</p>
                     *
                     * @param response The result of the operation computed by {@link #doInBackground}.
                     * @see #onPreExecute
                     * @see #doInBackground
                     * @see #onCancelled(Object)
                     */
                    @Override
                    protected void onPostExecute(ResponseObject response) {
                        super.onPostExecute(response);
                        // HTTP code 0 is treated as no response from the server. The dialog is
                        // dismissed on every branch.
                        if (response.getHttpCode() == 0) {

                            Toast.makeText(act, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();


                        } else {
                            if (response.getHttpCode() == HttpURLConnection.HTTP_OK) {


                                Toast.makeText(act, "The category has been saved successfully", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                // The screen closes only on 200, and the list screen reloads when
                                // it resumes.
                                act.finish();
                            } else {
                                if (response.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    progressDialog.dismiss();
                                    // A 401 hands off to Config.Logout instead of showing a toast.
                                    Config.Logout(act);
                                } else {
                                    Toast.makeText(act, "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();

                                }
                            }
                        }
                    }
                };
                task.execute(category2);
                break;
            }


        }
    }

    public int getOrngColor() {
        return OrngColor;
    }

    public void setOrngColor(int orngColor) {
        OrngColor = orngColor;
    }

    public String getOrngImage() {
        return orngImage;
    }

    public void setOrngImage(String orngImage) {
        this.orngImage = orngImage;
    }

    /**
     * Restores the fallback look of whichever radio becomes checked. The unchecked event for the
     * other radio is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.radioButtonColor) {
            if (isChecked) {
                imageColor.getDrawable().setColorFilter(getOrngColor(), PorterDuff.Mode.SRC_ATOP);
                ImageType = 1;
                SelectColor = getOrngColor();
                // When OrngColor holds the resource id R.color.azure, the filter above was given
                // that raw id, so the resolved azure color is applied over it.
                if (getOrngColor() == R.color.azure) {
                    imageColor.getDrawable().setColorFilter(getColor(R.color.azure), PorterDuff.Mode.SRC_ATOP);

                }
            }
        }
        if (compoundButton.getId() == R.id.radioButtonImage) {
            if (isChecked) {
                // A null or blank fallback leaves the preview, ImageType and SelectImage
                // unchanged.
                if (getOrngImage() != null && (!getOrngImage().trim().equals(""))) {
                    byte[] imageBitmap = Base64.decode(getOrngImage(), 0);
                    Glide.with(this).load(imageBitmap).into(imageColor);
                    ImageType = 2;
                    SelectImage = getOrngImage();
                }
            }
        }


    }

}
