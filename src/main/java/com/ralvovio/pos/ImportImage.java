/*
 * Lets the user pick an image from the device's media store and shows it in an ImageView. A button
 * starts a pick activity for external images. onActivityResult then resolves the returned content
 * URI to a file path through the MediaStore DATA column and decodes that file. When no path comes
 * back, it loads the URI directly instead.
 */
package com.ralvovio.pos;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ImportImage extends AppCompatActivity {
    /**
     * This request code lets onActivityResult tell this pick result apart from other results.
     */
    private static int RESULT_LOAD_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_image);


        Button buttonLoadImage = (Button) findViewById(R.id.buttonLoadPicture);
        buttonLoadImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, a different request code, or a null result Intent is ignored, and the
        // view is left unchanged.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // The query may return null. The cursor is closed in the finally block even if reading
            // it throws.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            String picturePath = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // getColumnIndex returns -1 when the DATA column is absent, in which case
                        // picturePath stays null.
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }

            ImageView imageView = (ImageView) findViewById(R.id.imgView);
            if (picturePath != null) {
                Log.d("path", picturePath);
                imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
            } else {
                // With no file path, the image is loaded from the content URI itself.
                imageView.setImageURI(selectedImage);
            }
        }

    }
}
