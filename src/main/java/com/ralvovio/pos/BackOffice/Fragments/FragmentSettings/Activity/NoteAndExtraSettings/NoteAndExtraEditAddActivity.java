/*
 * Lets the user create a note/extra item or edit an existing one: a name, six service prices and
 * either a color or an image, then sends it to the server. When the launching intent carries a
 * "NoteAndExtra" JSON string, it is parsed into noteAndExtra2 and the form is filled in (edit
 * mode); otherwise noteAndExtra2 stays null until save (add mode), and the other price fields copy
 * the takeaway price as it is typed. The color/image radio buttons, picker callbacks and
 * onActivityResult all feed ImageType, SelectColor and SelectImage, which onButtonSaveClicked
 * reads to build the saved item before posting it on a background task.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.IOException;
import java.io.InputStream;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * Registered as the checked-change listener of both radio buttons, so onCheckedChanged runs for
 * the color and the image option.
 */
public class NoteAndExtraEditAddActivity  extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.textView27)
    TextView textView27;
  /**
   * Set once the user edits the matching price field; while false in add mode, that field keeps
   * copying the takeaway price.
   */
  private boolean changeTextTakeaway=false;
  private boolean changeTextTable=false;
  private boolean changeTextOndali=false;
  private boolean changeDelivery=false;
  private boolean changeDriveThrow=false;
  private boolean changeOnline=false;
  private NoteAndExtra2 noteAndExtra2;
  /**
   * Which look is saved: 0 gives the default azure color, 1 gives SelectColor with no image, 2
   * gives SelectImage with color 0.
   */
  private int ImageType=0;
  /**
   * Color the color option falls back to; it may hold the resource id R.color.azure itself as a
   * marker, which readers compare against and resolve with getColor before drawing.
   */
  private int OrngColor;
  /**
   * Base64 image the image option falls back to: the stored image when editing, otherwise the
   * default meal image or the last picked image.
   */
  private  String orngImage;
  private String SelectImage="";
  private int SelectColor;
  @BindView(R.id.editTextName)
  EditText editTextName;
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.noteandextra_edit_add_activity);
    ButterKnife.bind(this);
    textView27.setText("Note&Extra");
    radioButtonColor.setOnCheckedChangeListener(this);
    radioButtonImage.setOnCheckedChangeListener(this);

    String noteandextrajStrm=null;
    // On recreation the JSON comes from the saved state written in onSaveInstanceState, not from
    // the intent extras.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();
      if(extras == null) {
        noteandextrajStrm= null;
      } else {
        noteandextrajStrm= extras.getString("NoteAndExtra");
      }
    } else {
      noteandextrajStrm= (String) savedInstanceState.getSerializable("NoteAndExtra");
    }
    if (noteandextrajStrm != null) {
      Gson gson=new Gson();
       noteAndExtra2 = gson.fromJson(noteandextrajStrm, NoteAndExtra2.class);

      // A stored color of 0 marks an image-based item, matching the save path that writes color 0
      // when ImageType is 2.
      if(noteAndExtra2.getColor()==0)
      {
        setOrngImage(noteAndExtra2.getImage());
        radioButtonColor.setChecked(false);
        radioButtonImage.setChecked(true);
        // No real color exists for an image item, so the azure resource id is stored as a marker
        // for onCheckedChanged to resolve.
        setOrngColor(R.color.azure);
        ImageType=2;
        SelectImage=noteAndExtra2.getImage();
        setOrngImage(noteAndExtra2.getImage());

      }else
      {
        setOrngColor(noteAndExtra2.getColor());
        // Encodes the bundled default image as Base64 so that switching to the image option has
        // something to display and save.
        InputStream drawable = getResources().openRawResource(R.drawable.default_meal_image);
        Bitmap bitmap = BitmapFactory.decodeStream(drawable);
        try { drawable.close(); } catch (IOException e) { e.printStackTrace(); }
        String noteAndExtraImage= Config.encodeImage(bitmap);
        setOrngImage(noteAndExtraImage);
        imageColor.getDrawable()
          .setColorFilter(getOrngColor()==R.color.azure?getColor(R.color.azure):getOrngColor(), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ImageType=1;
        SelectColor=noteAndExtra2.getColor();
      }
      editTextName.setText(noteAndExtra2.getName());
      editPriceTakAway.setText(Double.toString(noteAndExtra2.getPriceTakeAway()));
      editPriceTable.setText(Double.toString(noteAndExtra2.getPriceTable()));
      editPriceOnDial.setText(Double.toString(noteAndExtra2.getPriceOnDial()));
      editPriceDelivery.setText(Double.toString(noteAndExtra2.getPriceDelivery()));
      editPriceDriveThru.setText(Double.toString(noteAndExtra2.getPriceDriveThru()));
      editPriceOnline.setText(Double.toString(noteAndExtra2.getPriceOnline()));
    }
    // Add mode with the color option already checked at startup: preselect azure so saving without
    // picking yields that color.
    if(radioButtonColor.isChecked()&&noteAndExtra2==null)
    {
      imageColor.getDrawable()
        .setColorFilter(getColor(R.color.azure), android.graphics.PorterDuff.Mode.SRC_ATOP);
      SelectColor=getColor(R.color.azure);
      ImageType=1;

    }
    if(noteAndExtra2==null)
    {
      setOrngColor(R.color.azure);
      InputStream drawable = getResources().openRawResource(R.drawable.default_meal_image);
      Bitmap bitmap = BitmapFactory.decodeStream(drawable);
      try { drawable.close(); } catch (IOException e) { e.printStackTrace(); }
      String noteAndExtraImage= Config.encodeImage(bitmap);
      setOrngImage(noteAndExtraImage);
    }
    editPriceTakAway.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
       // Copying only happens in add mode; in edit mode the prices were filled in before these
       // watchers were attached.
       if (noteAndExtra2==null)
       {
         if(!changeTextTable)
         {
           editPriceTable.setText(editPriceTakAway.getText());
           // setText above runs the table field's own watcher synchronously, which sets the flag
           // to true; resetting it here keeps the copy going until the user types in that field.
           changeTextTable=false;
         }
         if(!changeTextOndali)
         {
           editPriceOnDial.setText(editPriceTakAway.getText());
           changeTextOndali=false;
         }
         if(!changeDelivery)
         {
           editPriceDelivery.setText(editPriceTakAway.getText());
           changeDelivery=false;
         }
         if(!changeDriveThrow)
         {
           editPriceDriveThru.setText(editPriceTakAway.getText());
           changeDriveThrow=false;
         }
         if(!changeOnline)
         {
           editPriceOnline.setText(editPriceTakAway.getText());
           changeOnline=false;
         }
       }
      }

    });
    editPriceTable.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Also fires during the programmatic copy from the takeaway field, which is why that
        // watcher resets the flag right after.
        changeTextTable=true;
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

        changeTextOndali=true;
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

        changeDelivery=true;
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

        changeDriveThrow=true;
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

        changeOnline=true;
      }

    });
  }
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the intent's original JSON, so a recreated activity re-parses the item as it was
    // launched.
    outState.putSerializable("NoteAndExtra", getIntent().getStringExtra("NoteAndExtra"));
  }
  /**
   * Handles the image picker's result: decodes the returned image, re-encodes it as Base64, shows
   * it and records it as SelectImage; ImageType was already set when the image option was checked.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      try {
        Uri imageUri = data.getData();
        InputStream imageStream = getContentResolver().openInputStream(imageUri);
        // Clears any pending Glide load on the view before showing the newly picked image.
        Glide.with(imageColor).clear(imageColor);
        Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
        imageStream.close();
        String imageString = Config.encodeImage(selectedImage);
        Glide.with(this).load(Base64.decode(imageString, Base64.DEFAULT)).into(imageColor);
        SelectImage=imageString;
        // Only in add mode does the picked image become the fallback; in edit mode orngImage keeps
        // the stored image, so toggling the options back restores it.
        if(noteAndExtra2==null) {

         setOrngImage(imageString);
        }
      } catch (IOException e) {
        e.printStackTrace();
        Toast.makeText(this, "The selected image could not be opened", Toast.LENGTH_LONG).show();
      }
    }
  }

  @OnClick(R.id.buttonColor)
  public void onViewClicked() {
    // With the color option checked, a color picker opens; the chosen color tints imageColor and
    // becomes SelectColor.
    if(radioButtonColor.isChecked())
    {
      ColorPicker colorPicker = new ColorPicker(this);
      colorPicker.show();
      colorPicker
        .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
          @Override
          public void onChooseColor(int position, int color) {
            imageColor.getDrawable()
              .setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
            if(noteAndExtra2==null) {
              // In add mode the picked color becomes the fallback, so re-checking the color option
              // keeps it; in edit mode the stored color stays the fallback.
              setOrngColor(color);
            }
            ImageType=1;
            SelectColor=color;


          }

          @Override
          public void onCancel() {

          }
        }).setColors(R.array.colorItem);
    }
    // With the image option checked, the picker is asked to crop and to return at most 512x512
    // pixels, compressed to about 1024 KB; the result arrives in onActivityResult.
    if(radioButtonImage.isChecked())
    {
      ImagePicker.Companion.with(this)
        .crop()
        .compress(1024)
        .maxResultSize(512, 512)
        .start();

    }

  }


  @OnClick(R.id.buttonClose)
  public void onButtonCloseClicked() {
    this.finish();
  }

  @OnClick(R.id.buttonSave)
  public void onButtonSaveClicked() {
    // Name and takeaway price are the only required fields; a name made only of spaces still
    // passes this length check.
    if (editTextName.getText().length() <= 0) {
      new AlertDialog.Builder(this)
        .setTitle("fill required fields")
        .setMessage("Please fill the item name field")
        .setIcon(R.mipmap.warningicon2)
        .setNegativeButton("OK", null).show();
      return;
    }
    if (editPriceTakAway.getText().length() <= 0
    ) {
      new AlertDialog.Builder(this)
        .setTitle("fill required fields")
        .setMessage("Please fill the Price On TakeAway Service field")
        .setIcon(R.mipmap.warningicon2)
        .setNegativeButton("OK", null).show();
      return;
    }
    // In add mode the item object is first created here, so the watchers' null check stops copying
    // from this point on.
    if(noteAndExtra2==null)
    {
      noteAndExtra2= new NoteAndExtra2();
    }
    // Empty service prices default to the takeaway price, e.g. takeaway "4.5" with an empty table
    // field saves table as 4.5.
    if (editPriceTable.getText().length() <= 0) {
      editPriceTable.setText(editPriceTakAway.getText());

    }
    if (editPriceOnDial.getText().length() <= 0) {
      editPriceOnDial.setText(editPriceTakAway.getText());

    }
    if (editPriceDriveThru.getText().length() <= 0) {
      editPriceDriveThru.setText(editPriceTakAway.getText());

    }
    if (editPriceDelivery.getText().length() <= 0) {
      editPriceDelivery.setText(editPriceTakAway.getText());

    }
    if (editPriceOnline.getText().length() <= 0) {
      editPriceOnline.setText(editPriceTakAway.getText());

    }
    noteAndExtra2.setName(editTextName.getText().toString());
    // Any price text that is not a number, such as "4,5", throws NumberFormatException and aborts
    // the save with an alert.
    try {
      noteAndExtra2.setPriceTakeAway(Double.valueOf(editPriceTakAway.getText().toString()));
      noteAndExtra2.setPriceTable(Double.valueOf(editPriceTable.getText().toString()));
      noteAndExtra2.setPriceOnDial(Double.valueOf(editPriceOnDial.getText().toString()));
      noteAndExtra2.setPriceDelivery(Double.valueOf(editPriceDelivery.getText().toString()));
      noteAndExtra2.setPriceDriveThru(Double.valueOf(editPriceDriveThru.getText().toString()));
      noteAndExtra2.setPriceOnline(Double.valueOf(editPriceOnline.getText().toString()));
    } catch (NumberFormatException e) {
      new AlertDialog.Builder(this)
        .setTitle("fill required fields")
        .setMessage("Please enter valid prices")
        .setIcon(R.mipmap.warningicon2)
        .setNegativeButton("OK", null).show();
      return;
    }
    if(ImageType==0)
    {
      noteAndExtra2.setColor(getColor(R.color.azure));
      noteAndExtra2.setImage("");
    }
    if(ImageType==1)
    {
      noteAndExtra2.setColor(SelectColor);
      noteAndExtra2.setImage("");
    }
    if(ImageType==2)
    {
      // Color 0 is what onCreate later reads as an image-based item.
      noteAndExtra2.setColor(0);
      noteAndExtra2.setImage(SelectImage);
    }
  final    ProgressDialog progressDialog= new ProgressDialog(this);
    Activity activity=this;
    // The network call runs off the UI thread; a non-cancelable spinner blocks the form until
    // onPostExecute dismisses it.
    new AsyncTask<NoteAndExtra2, Void, ResponseObject>() {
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
      protected ResponseObject doInBackground(NoteAndExtra2... params) {
        int systemType = 2; // default
        // System type 1 is passed through; any other current type is sent as 2.
        if (Config.getCurrentSystemType() == 1) systemType = 1;
        return ApiControllerSet.editAddNoteAndExtra(Config.getToken(), Config.getShopId(),
          Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), params[0]);
      }
      @Override
      protected void onPostExecute(ResponseObject responseObject) {
        super.onPostExecute(responseObject);
        // HTTP code 0 is treated as no response at all; 200 closes the screen, 401 logs out, and
        // any other code is shown to the user.
        if (responseObject.getHttpCode() == 0) {
          Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
          progressDialog.dismiss();
          return;
        }
        if (responseObject.getHttpCode() == 200) {
          Toast.makeText(activity, "The item has been saved successfully", Toast.LENGTH_LONG).show();
          progressDialog.dismiss();
          activity.finish();

          return;
        }
        if (responseObject.getHttpCode() == 401) {
          progressDialog.dismiss();
          Config.Logout(activity);

          return;
        }
        Toast.makeText(activity, "\"Network failure  Error code ="+responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
        progressDialog.dismiss();


      }
    }.execute(noteAndExtra2);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking the color option restores the fallback color; when that holds the azure marker id,
    // the resolved azure color replaces the filter just applied.
    if(buttonView.getId()==R.id.radioButtonColor&&isChecked)
    {
      imageColor.getDrawable()
        .setColorFilter(getOrngColor(), android.graphics.PorterDuff.Mode.SRC_ATOP);
      ImageType=1;
      SelectColor=getOrngColor();
      if(getOrngColor()==R.color.azure)
      {
        imageColor.getDrawable()
          .setColorFilter(getColor(R.color.azure), android.graphics.PorterDuff.Mode.SRC_ATOP);
      }
    }
    // The image option only takes effect when a non-blank fallback image exists; otherwise
    // ImageType and SelectImage keep their previous values.
    if(buttonView.getId()==R.id.radioButtonImage&&isChecked&&getOrngImage()!=null&&!getOrngImage().trim().equals("")) {
      Glide.with(this).load(Base64.decode(getOrngImage(), Base64.DEFAULT)).into(imageColor);
      ImageType = 2;
      SelectImage=getOrngImage();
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
}
