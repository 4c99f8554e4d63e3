/*
 * Runs a form for creating a new menu item or editing one passed in as JSON, then sends it to the
 * back-office API. onCreate fills the form from the item JSON in the launch intent or saved state,
 * and sets up listeners for the price fields, the printer switch, the category spinner and the
 * color/image radio buttons. Each time the screen resumes, onPostResume fetches the category list
 * and keeps the inputs disabled until it arrives. The save handler copies the form into item2,
 * encoding appearance in the color and image fields and printers as a comma list, and posts it on
 * a background task.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * The activity is its own listener for the color/image and warehouse radio buttons, so the single
 * onCheckedChanged below checks the button id to route each event.
 */
public class ItemEditAddActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each view field below is filled by ButterKnife.bind in onCreate and is null before that
     * call.
     */
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.radioButtonColor)
    RadioButton radioButtonColor;
    @BindView(R.id.radioButtonImage)
    RadioButton radioButtonImage;
    @BindView(R.id.buttonColor)
    Button buttonColor;
    @BindView(R.id.editPriceTakAway)
    EditText editPriceTakAway;
    @BindView(R.id.editPriceTable)
    EditText editPriceTable;
    @BindView(R.id.editPriceOnDial)
    EditText editPriceOnDial;
    @BindView(R.id.editPriceDelivery)
    EditText editPriceDelivery;
    @BindView(R.id.editPriceDriveThru)
    EditText editPriceDriveThru;
    @BindView(R.id.editPriceOnline)
    EditText editPriceOnline;
    @BindView(R.id.radioButtonUncalculated)
    RadioButton radioButtonUncalculated;
    @BindView(R.id.radioButtonCalculatedByQty)
    RadioButton radioButtonCalculatedByQty;
    @BindView(R.id.radioButtonCalculatedRecipe)
    RadioButton radioButtonCalculatedRecipe;
    @BindView(R.id.imageColor)
    ImageView imageColor;
    @BindView(R.id.spinnerCate)
    Spinner spinnerCate;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    /**
     * Printer boxes 1 to 5 stand for the printer indexes "0" to "4" in the item's comma-separated
     * printers string.
     */
    @BindView(R.id.checkBoxPrinter1)
    CheckBox checkBoxPrinter1;
    @BindView(R.id.checkBoxPrinter2)
    CheckBox checkBoxPrinter2;
    @BindView(R.id.checkBoxPrinter3)
    CheckBox checkBoxPrinter3;
    @BindView(R.id.checkBoxPrinter4)
    CheckBox checkBoxPrinter4;
    @BindView(R.id.checkBoxPrinter5)
    CheckBox checkBoxPrinter5;
    /**
     * When on, this switch checks and locks all five printer boxes, and save writes "0,1,2,3,4"
     * without reading them.
     */
    @BindView(R.id.switchPrinterAll)
    Switch switchPrinterAll;
    /**
     * Shown only while the by-quantity warehouse option is selected.
     */
    @BindView(R.id.textViewWoring1)
    TextView textViewWarning;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar7;
    /**
     * Null for a new item until Save is pressed; the price mirroring, the spinner listener and the
     * printer switch all branch on whether it is null.
     */
    private Item2 item2;
    /**
     * Filled by onPostResume from the server; spinner positions index into it, so it must be set
     * before Save or a spinner selection reads it.
     */
    private List<Category2> CategoryList;
    /**
     * Base64 image shown again when the Image radio is checked: the item's own image for an image
     * item, otherwise the default meal image.
     */
    private String orngImage;
    /**
     * Color restored when the Color radio is checked; for new and image items it holds the
     * resource id R.color.azure rather than a resolved color.
     */
    private int OrngColor;
    /**
     * Spinner position chosen for a new item, reapplied after each category reload in
     * onPostResume.
     */
    private int selectCat = 0;
    /**
     * Each flag records that the user typed in that price field, which stops the take-away field
     * from copying its value into it.
     */
    private boolean changeTextTakeaway = false;
    private boolean changeTextTable = false;
    private boolean changeTextOndali = false;
    private boolean changeDelivery = false;
    private boolean changeDriveThrow = false;
    private boolean changeOnline = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_edit_add_activity);
        // Must run before any listener is attached, because the bound view fields are null until
        // then.
        ButterKnife.bind(this);
        radioButtonColor.setOnCheckedChangeListener(this);
        radioButtonImage.setOnCheckedChangeListener(this);
        radioButtonUncalculated.setOnCheckedChangeListener(this);
        radioButtonCalculatedByQty.setOnCheckedChangeListener(this);
        radioButtonCalculatedRecipe.setOnCheckedChangeListener(this);
        // Item JSON comes from the "Item" extra on first creation, or from the state stored by
        // onSaveInstanceState after re-creation; it stays null for a new item.
        String strings = null;
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                strings = null;
            } else {
                strings = extras.getString("Item");

            }
        } else {
            // onSaveInstanceState stores a String under this key, so the cast holds for state
            // written by this activity.
            strings = (String) savedInstanceState.getSerializable("Item");
        }
        // Registered before the item is loaded, so the setChecked calls further down also run this
        // listener.
        switchPrinterAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked: every printer is selected and the boxes are locked so they cannot drift
                // from the "all printers" choice.
                if (isChecked) {
                    checkBoxPrinter1.setChecked(true);
                    checkBoxPrinter2.setChecked(true);
                    checkBoxPrinter3.setChecked(true);
                    checkBoxPrinter4.setChecked(true);
                    checkBoxPrinter5.setChecked(true);
                    checkBoxPrinter1.setEnabled(false);
                    checkBoxPrinter2.setEnabled(false);
                    checkBoxPrinter3.setEnabled(false);
                    checkBoxPrinter4.setEnabled(false);
                    checkBoxPrinter5.setEnabled(false);
                } else {
                    //check if old item
                    if (item2 == null) {
                        checkBoxPrinter1.setEnabled(true);
                        checkBoxPrinter2.setEnabled(true);
                        checkBoxPrinter3.setEnabled(true);
                        checkBoxPrinter4.setEnabled(true);
                        checkBoxPrinter5.setEnabled(true);
                        checkBoxPrinter1.setChecked(false);
                        checkBoxPrinter2.setChecked(false);
                        checkBoxPrinter3.setChecked(false);
                        checkBoxPrinter4.setChecked(false);
                        checkBoxPrinter5.setChecked(false);

                    } else {
                        Log.e("printer1", item2.getPrinters());
                        // Unchecking for an existing item restores its saved printers, e.g. "1,3"
                        // re-checks boxes 2 and 4 after all boxes are cleared.
                        String[] printer = item2.getPrinters().split(",");
                        checkBoxPrinter1.setEnabled(true);
                        checkBoxPrinter2.setEnabled(true);
                        checkBoxPrinter3.setEnabled(true);
                        checkBoxPrinter4.setEnabled(true);
                        checkBoxPrinter5.setEnabled(true);
                        checkBoxPrinter1.setChecked(false);
                        checkBoxPrinter2.setChecked(false);
                        checkBoxPrinter3.setChecked(false);
                        checkBoxPrinter4.setChecked(false);
                        checkBoxPrinter5.setChecked(false);
                        // Entries are trimmed, so "0, 2" still matches; values outside 0 to 4 are
                        // ignored.
                        for (String s : printer) {
                            switch (s.trim()) {
                                case "0":
                                    Log.e("printer0", s);
                                    checkBoxPrinter1.setChecked(true);

                                    break;
                                case "1":
                                    checkBoxPrinter2.setChecked(true);
                                    break;
                                case "2":
                                    checkBoxPrinter3.setChecked(true);
                                    break;
                                case "3":
                                    checkBoxPrinter4.setChecked(true);
                                    break;
                                case "4":
                                    checkBoxPrinter5.setChecked(true);
                                    break;
                            }
                        }


                    }

                }
            }
        });
        // Hidden by default; the warehouse branch below shows it only for type 1.
        textViewWarning.setVisibility(View.GONE);
        if (strings != null) {
            Gson g = new Gson();
            // Item2 is parsed here and kept as the object that Save later fills and sends, so
            // unchanged fields pass through.
            item2 = g.fromJson(strings, Item2.class);
            // A color of 0 marks an item that uses an image; save writes color 0 whenever an image
            // is chosen.
            if (item2.getColor() == 0) {
                setOrngImage(item2.getImage());
                radioButtonColor.setChecked(false);
                radioButtonImage.setChecked(true);
                // Stores the resource id, not a color; onCheckedChanged resolves it with getColor
                // if the user switches back to Color.
                setOrngColor(R.color.azure);
                ImageType = 2;
                SelectImage = item2.getImage();
                setOrngImage(item2.getImage());
            } else {
                setOrngColor(item2.getColor());
                // Gives the Image radio a default picture to show if a color item is switched to
                // image.
                setOrngImage(encodeStream(getResources().openRawResource(R.drawable.default_meal_image)));
                imageColor.getDrawable().setColorFilter(getOrngColor(), PorterDuff.Mode.SRC_ATOP);
                ImageType = 1;
                SelectColor = item2.getColor();
            }

            editTextName.setText(item2.getName());
            // Prices are shown with Double.toString, so a price of 5 appears as "5.0".
            editPriceTakAway.setText(Double.toString(item2.getPriceTakeAway()));
            editPriceTable.setText(Double.toString(item2.getPriceTable()));
            editPriceOnDial.setText(Double.toString(item2.getPriceOnDial()));
            editPriceDelivery.setText(Double.toString(item2.getPriceDelivery()));
            editPriceDriveThru.setText(Double.toString(item2.getPriceDriveThru()));
            editPriceOnline.setText(Double.toString(item2.getPriceOnline()));
            // Null or any value other than 1 or 2 selects Uncalculated; 1 also shows the warning
            // text.
            if (item2.getWareHouseType() == null)
                radioButtonUncalculated.setChecked(true);
            else {
                if (item2.getWareHouseType() != 1 && item2.getWareHouseType() != 2) {
                    radioButtonUncalculated.setChecked(true);
                    textViewWarning.setVisibility(View.GONE);
                }
                if (item2.getWareHouseType() == 1) {
                    radioButtonCalculatedByQty.setChecked(true);

                    textViewWarning.setVisibility(View.VISIBLE);

                }
                if (item2.getWareHouseType() == 2) {
                    radioButtonCalculatedRecipe.setChecked(true);
                    textViewWarning.setVisibility(View.GONE);
                }
            }

            // A null printers string makes split throw; the empty catch then leaves the printer
            // boxes in their layout state.
            try {
                String[] printers = item2.getPrinters().split(",");
                // Exactly five entries are read as "all printers", matching the "0,1,2,3,4" string
                // that save writes for the switch.
                if (printers.length == 5) {
                    // This call also fires the switch listener, which checks and locks the boxes
                    // as the next lines do.
                    switchPrinterAll.setChecked(true);
                    checkBoxPrinter1.setChecked(true);
                    checkBoxPrinter2.setChecked(true);
                    checkBoxPrinter3.setChecked(true);
                    checkBoxPrinter4.setChecked(true);
                    checkBoxPrinter5.setChecked(true);
                    checkBoxPrinter1.setEnabled(false);
                    checkBoxPrinter2.setEnabled(false);
                    checkBoxPrinter3.setEnabled(false);
                    checkBoxPrinter4.setEnabled(false);
                    checkBoxPrinter5.setEnabled(false);
                    Log.e("test1", "check0");
                } else {

                    // Clearing the switch here fires its listener, which resets the boxes from
                    // item2 before the loop below checks the same indexes.
                    switchPrinterAll.setChecked(false);
                    for (String s : printers) {
                        switch (s.trim()) {
                            case "0":
                                checkBoxPrinter1.setChecked(true);
                                break;
                            case "1":
                                checkBoxPrinter2.setChecked(true);
                                break;
                            case "2":
                                checkBoxPrinter3.setChecked(true);
                                break;
                            case "3":
                                checkBoxPrinter4.setChecked(true);
                                break;
                            case "4":
                                checkBoxPrinter5.setChecked(true);
                                break;

                        }

                    }

                }

            } catch (Exception e) {


            }


        }

        // For a new item with Color already selected, the preview gets the azure tint and the save
        // state is set to color mode.
        if (radioButtonColor.isChecked()) {
            if (item2 == null) {
                imageColor.getDrawable().setColorFilter(getColor(R.color.azure), PorterDuff.Mode.SRC_ATOP);
                SelectColor = getColor(R.color.azure);
                ImageType = 1;
            }
        }
        // New items default to the azure color, the default meal image and all printers.
        if (item2 == null) {
            setOrngColor(R.color.azure);
            setOrngImage(encodeStream(getResources().openRawResource(R.drawable.default_meal_image)));
            // Fires the switch listener, so all five boxes start checked and locked.
            switchPrinterAll.setChecked(true);
        }

        // Added after the fields were filled, so loading an existing item does not set any of the
        // change flags.
        editPriceTakAway.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirroring happens only for a new item: take-away text is copied into each price
                // field the user has not typed in.
                if (item2 == null) {
                    if (!changeTextTable) {
                        // setText fires that field's own watcher, which sets its flag to true; the
                        // reset on the next line undoes it so only user typing sets the flag.
                        editPriceTable.setText(editPriceTakAway.getText());
                        changeTextTable = false;
                    }

                    if (!changeTextOndali) {
                        editPriceOnDial.setText(editPriceTakAway.getText());
                        changeTextOndali = false;
                    }

                    if (!changeDelivery) {
                        editPriceDelivery.setText(editPriceTakAway.getText());
                        changeDelivery = false;
                    }
                    if (!changeDriveThrow) {
                        editPriceDriveThru.setText(editPriceTakAway.getText());
                        changeDriveThrow = false;
                    }
                    if (!changeOnline) {
                        editPriceOnline.setText(editPriceTakAway.getText());
                        changeOnline = false;
                    }
                }

            }
        });

        // Set on any edit to the field, including the copy done by the take-away watcher, which
        // resets the flag right after.
        editPriceTable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTextTable = true;
            }


        });

        editPriceOnDial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTextOndali = true;
            }
        });

        editPriceDelivery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeDelivery = true;
            }
        });

        editPriceDriveThru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeDriveThrow = true;
            }
        });

        editPriceOnline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeOnline = true;
            }
        });

        // setSelection in onPostResume also fires this listener, so an existing item gets its
        // category id written back on load.
        spinnerCate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (item2 != null) {
                    try {
                        // For an existing item the category id is updated straight away;
                        // CategoryList must already be loaded.
                        item2.setCategoryId(CategoryList.get(position).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // A new item has no object yet, so only the position is kept and reapplied
                        // after the next category reload.
                        selectCat = position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Color written on save when ImageType is 1.
     */
    private int SelectColor;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any OK result is read as a picked image; data.getData() supplies the image Uri.
        if (resultCode == Activity.RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                // The picked file is decoded to a bitmap and re-encoded with Config.encodeImage,
                // and the result is Base64-decoded for Glide below.
                String encodedImage = encodeStream(getContentResolver().openInputStream(imageUri));
                // Clearing first drops any color tint or earlier Glide request on the preview.
                Glide.with(this.imageColor).clear(imageColor);
                Glide.with(this).load(Base64.decode(encodedImage, Base64.DEFAULT)).into(imageColor);

                SelectImage = encodedImage;
                // Only a new item updates the fallback image, so for an existing item switching
                // radios back to Image shows the image loaded in onCreate again and overwrites
                // SelectImage.
                if (item2 == null)
                    setOrngImage(encodedImage);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A missing or unreadable file leaves the current selection as it was.
                Toast.makeText(this, "The selected image could not be opened", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Appearance mode read by save: 0 none chosen (azure color), 1 color from SelectColor, 2 image
     * from SelectImage.
     */
    private int ImageType = 0;
    /**
     * Base64 image written on save when ImageType is 2.
     */
    private String SelectImage = "";


    @OnClick(R.id.buttonColor)
    public void onViewClicked() {
        // The same button opens a color picker or an image picker, depending on which appearance
        // radio is checked.
        if (radioButtonColor.isChecked()) {
            ColorPicker colorPicker = new ColorPicker(this);
            colorPicker.show();
            colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                @Override
                public void onChooseColor(int position, int color) {
                    // Tints the preview drawable; for new items the color also becomes the
                    // fallback restored by the Color radio.
                    imageColor.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    if (item2 == null)
                        setOrngColor(color);
                    // Picking a color switches save to color mode even if an image was picked
                    // earlier.
                    ImageType = 1;
                    SelectColor = color;


                }

                @Override
                public void onCancel() {

                }
            }).setColors(R.array.colorItem);

        }
        if (radioButtonImage.isChecked()) {
            // The picked image is cropped, compressed and limited to 512 by 512, then delivered to
            // onActivityResult.
            ImagePicker.Companion.with(this)
                    .crop()
                    .compress(1024)
                    .maxResultSize(512, 512)
                    .start();
        }
    }

    public Item2 getItem2() {
        return item2;
    }

    public void setItem2(Item2 item2) {
        this.item2 = item2;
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking Color restores the remembered color as both the preview tint and the value to
        // save.
        if (buttonView.getId() == R.id.radioButtonColor) {
            if (isChecked) {


                imageColor.getDrawable().setColorFilter(getOrngColor(), PorterDuff.Mode.SRC_ATOP);
                ImageType = 1;
                SelectColor = getOrngColor();
                // When the remembered value is the azure resource id, the tint is replaced by the
                // resolved color for display; SelectColor keeps the id.
                if (getOrngColor() == R.color.azure)
                    imageColor.getDrawable().setColorFilter(getColor(R.color.azure), PorterDuff.Mode.SRC_ATOP);


            }
        }
        if (buttonView.getId() == R.id.radioButtonImage) {
            // Image mode is entered only when a non-blank fallback image exists; otherwise
            // ImageType and SelectImage stay as they were.
            if (isChecked && this.getOrngImage() != null && !this.getOrngImage().trim().equals("")) {
                Glide.with(this).load(Base64.decode(this.getOrngImage(), Base64.DEFAULT)).into(imageColor);
                ImageType = 2;
                SelectImage = this.getOrngImage();
            }
        }
        // Runs for every button routed here, so any radio change updates the warning text.
        if (radioButtonCalculatedByQty.isChecked()) {
            textViewWarning.setVisibility(View.VISIBLE);
        } else {
            textViewWarning.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.buttonSave)
    public void onButtonSaveClicked() {
        // Name and take-away price are required; the other prices default to the take-away value
        // below.
        if (editTextName.getText().length() <= 0) {
            new AlertDialog.Builder(this)
                    .setTitle("fill required fields")
                    .setMessage("Please fill the item name field")
                    .setIcon(R.mipmap.warningicon2)
                    .setNegativeButton("OK", null).show();
            return;
        }
        if (editPriceTakAway.getText().length() <= 0) {
            new AlertDialog.Builder(this)
                    .setTitle("fill required fields")
                    .setMessage("Please fill the Price On TakeAway Service field")
                    .setIcon(R.mipmap.warningicon2)
                    .setNegativeButton("OK", null).show();
            return;
        }
        // A new item gets its object here; from then on item2 is non-null, which turns off price
        // mirroring even if a later check stops the save.
        if (item2 == null) {
            item2 = new Item2();
        }

        // Empty prices take the take-away text, e.g. take-away "4.5" with an empty table field
        // saves table as 4.5.
        if (editPriceTable.getText().length() <= 0)
            editPriceTable.setText(editPriceTakAway.getText());

        if (editPriceOnDial.getText().length() <= 0)
            editPriceOnDial.setText(editPriceTakAway.getText());

        if (editPriceDriveThru.getText().length() <= 0)
            editPriceDriveThru.setText(editPriceTakAway.getText());

        if (editPriceDelivery.getText().length() <= 0)
            editPriceDelivery.setText(editPriceTakAway.getText());

        if (editPriceOnline.getText().length() <= 0)
            editPriceOnline.setText(editPriceTakAway.getText());
        item2.setName(editTextName.getText().toString());
        // Any unparsable field stops the save after the name and earlier prices have already been
        // written into item2.
        try {
            item2.setPriceTakeAway(Double.valueOf(editPriceTakAway.getText().toString()));
            item2.setPriceTable(Double.valueOf(editPriceTable.getText().toString()));
            item2.setPriceOnDial(Double.valueOf(editPriceOnDial.getText().toString()));
            item2.setPriceDelivery(Double.valueOf(editPriceDelivery.getText().toString()));
            item2.setPriceDriveThru(Double.valueOf(editPriceDriveThru.getText().toString()));
            item2.setPriceOnline(Double.valueOf(editPriceOnline.getText().toString()));
        } catch (NumberFormatException e) {
            new AlertDialog.Builder(this)
                    .setTitle("fill required fields")
                    .setMessage("Please enter valid prices")
                    .setIcon(R.mipmap.warningicon2)
                    .setNegativeButton("OK", null).show();
            return;
        }
        // Reads the category by spinner position; Save is enabled only after onPostResume has
        // loaded CategoryList.
        item2.setCategoryId(CategoryList.get(spinnerCate.getSelectedItemPosition()).getId());
        // Warehouse type is saved as 0 Uncalculated, 1 by quantity or 2 by recipe.
        if (radioButtonUncalculated.isChecked())
            item2.setWareHouseType(0);

        if (radioButtonCalculatedByQty.isChecked())
            item2.setWareHouseType(1);

        if (radioButtonCalculatedRecipe.isChecked())
            item2.setWareHouseType(2);

        // Color and image are exclusive: color mode clears the image, and image mode writes color
        // 0, which onCreate reads as an image item.
        if (ImageType == 0) {
            item2.setColor(getColor(R.color.azure));
            item2.setImage("");
        }
        if (ImageType == 1) {
            item2.setColor(SelectColor);
            item2.setImage("");
        }
        if (ImageType == 2) {
            item2.setColor(0);
            item2.setImage(SelectImage);
        }

        // All printers give "0,1,2,3,4"; otherwise the checked indexes are joined with commas,
        // e.g. boxes 1 and 3 give "0,2".
        if (switchPrinterAll.isChecked()) {
            item2.setPrinters("0,1,2,3,4");
        } else {
            // Left empty when no box is checked.
            String Printers = "";
            if (checkBoxPrinter1.isChecked()) {

                Printers += "" + "0";
            }
            if (checkBoxPrinter2.isChecked()) {
                // A comma is added only after an earlier entry, so the string never starts with
                // one.
                if (Printers.length() != 0) {
                    Printers += ",";
                }
                Printers += "1";
            }
            if (checkBoxPrinter3.isChecked()) {
                if (Printers.length() != 0) {
                    Printers += ",";
                }
                Printers += "2";
            }
            if (checkBoxPrinter4.isChecked()) {
                if (Printers.length() != 0) {
                    Printers += ",";
                }
                Printers += "3";
            }
            if (checkBoxPrinter5.isChecked()) {
                if (Printers.length() != 0) {
                    Printers += ",";
                }
                Printers += "4";
            }
            item2.setPrinters(Printers);

        }

        // The dialog cannot be cancelled, so the user waits until the request finishes.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        final Activity activity = this;
        new AsyncTask<Item2, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setTitle("Please Wait..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Save Data");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }

            @Override
            protected ResponseObject doInBackground(Item2... items) {
                // Passes 1 when Config reports system type 1 and 2 for any other type.
                int masterSlave = 1;
                if (Config.getCurrentSystemType() != 1)
                    masterSlave = 2;

                return ApiControllerSet.AddEditItem(items[0], Config.getToken(),
                        Config.getShopId(), Config.getMasterDeviceMacAddress(), masterSlave,
                        Config.getQRKey());
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // 0 no connection
                // 401 unAuthorized
                // 200 ok
                if (responseObject.getHttpCode() == 0) {

                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    return;
                }
                // Success closes the form; on every failure path the form stays open with its
                // edits.
                if (responseObject.getHttpCode() == 200) {

                    Toast.makeText(activity, "The item has been saved successfully", Toast.LENGTH_LONG).show();

                    progressDialog.dismiss();
                    activity.finish();

                    return;
                }
                // Unauthorized ends the session through Config.Logout.
                if (responseObject.getHttpCode() == 401) {
                    progressDialog.dismiss();
                    Config.Logout(activity);
                    return;
                }
                // Any other status, e.g. 500, is reported with its code.
                Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

                return;
            }
        }.execute(item2);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the item JSON from the launching intent, so re-creation rebuilds the form from
        // that starting item.
        outState.putSerializable("Item", getIntent().getStringExtra("Item"));
    }

    /**
     * Decodes the stream to a bitmap and returns the result of Config.encodeImage; the stream is
     * closed here whether or not encoding throws.
     */
    private static String encodeStream(InputStream in) {
        try {
            return Config.encodeImage(BitmapFactory.decodeStream(in));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // A close failure is only logged and does not replace the encoded result.
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.buttonClose)
    public void onButtonCloseClicked() {
        // Closes without saving; this button stays enabled while categories load.
        finish();
    }

    public List<Category2> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(List<Category2> categoryList) {
        CategoryList = categoryList;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Runs on every resume, including the return from the image picker, so categories are
        // fetched again each time.
        final Activity activity = this;
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected ResponseObject doInBackground(Void... voids) {
                int masterSlave = 1;
                if (Config.getCurrentSystemType() != 1)
                    masterSlave = 2;

                return ApiControllerSet.getAllCategory(Config.getToken(),
                        Config.getShopId(), Config.getMasterDeviceMacAddress(), masterSlave
                        , Config.getQRKey(), false, activity);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Every input except Close is disabled until the categories arrive, so Save cannot
                // run with an empty CategoryList.
                buttonColor.setEnabled(false);
                imageColor.setEnabled(false);
                radioButtonColor.setEnabled(false);
                radioButtonUncalculated.setEnabled(false);
                radioButtonCalculatedByQty.setEnabled(false);
                radioButtonCalculatedRecipe.setEnabled(false);
                radioButtonImage.setEnabled(false);
                editTextName.setEnabled(false);
                editPriceTakAway.setEnabled(false);
                editPriceTable.setEnabled(false);
                editPriceOnDial.setEnabled(false);
                editPriceDelivery.setEnabled(false);
                editPriceDriveThru.setEnabled(false);
                editPriceOnline.setEnabled(false);
                spinnerCate.setEnabled(false);
                buttonSave.setEnabled(false);
                buttonClose.setEnabled(true);
                progressBar7.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPostExecute(ResponseObject r) {
                super.onPostExecute(r);

                // 500 and 401 return without re-enabling the inputs, leaving the form locked with
                // the progress bar showing.
                switch (r.getHttpCode()) {
                    case 500: // nothing
                    case 401:

                        return;
                    // A failed connection closes the form, since an item cannot be saved without a
                    // category.
                    case 0: // network error

                        Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                        activity.finish();
                        return;
                    case 200:
                        // A 200 response carries the category list as the response object.
                        List<Category2> categoryList = (List<Category2>) r.getObject();
                        // With no categories the user is told to add some first, and OK closes the
                        // form.
                        if (categoryList.size() == 0) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("Categories list is empty")
                                    .setMessage("Categories list is empty , please add categories from settings before add items")
                                    .setIcon(R.mipmap.warningicon2)
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.finish();
                                        }
                                    }).show();

                            return;
                        } else {
                            // Inputs are unlocked only once at least one category exists.
                            buttonColor.setEnabled(true);
                            imageColor.setEnabled(true);
                            radioButtonColor.setEnabled(true);
                            radioButtonImage.setEnabled(true);
                            radioButtonUncalculated.setEnabled(true);
                            radioButtonCalculatedByQty.setEnabled(true);
                            radioButtonCalculatedRecipe.setEnabled(true);
                            editTextName.setEnabled(true);
                            editPriceTakAway.setEnabled(true);
                            editPriceTable.setEnabled(true);
                            editPriceOnDial.setEnabled(true);
                            editPriceDelivery.setEnabled(true);
                            editPriceDriveThru.setEnabled(true);
                            editPriceOnline.setEnabled(true);
                            spinnerCate.setEnabled(true);
                            buttonSave.setEnabled(true);
                            buttonClose.setEnabled(true);
                            progressBar7.setVisibility(View.GONE);

                            setCategoryList(categoryList);
                            List<String> strings = new ArrayList<>();
                            for (Category2 c : categoryList)
                                strings.add(c.getName());

                            // Spinner positions follow the order of categoryList, which is what
                            // the spinner listener and save index into.
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, strings);
                            spinnerCate.setAdapter(arrayAdapter);
                            // An existing item's category is found by id; with no match the
                            // spinner keeps its default first entry.
                            if (item2 != null) {
                                int count = 0;
                                for (Category2 c : getCategoryList()) {
                                    if (item2.getCategoryId() == c.getId()) {
                                        // This selection fires the spinner listener, which writes
                                        // the same id back into item2.
                                        spinnerCate.setSelection(count);
                                        return;
                                    }
                                    count++;
                                }

                            } else {
                                try {
                                    // Restores a new item's chosen category after a reload; a
                                    // stale position larger than the new list makes the spinner
                                    // keep its own default.
                                    spinnerCate.setSelection(selectCat);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                        break;
                }
            }
        }.execute();

    }
}
