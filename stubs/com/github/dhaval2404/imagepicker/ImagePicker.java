// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker; not served by the Maven
// registry). ImagePicker.Companion.with(activity)...start() opens the platform's own image picker
// (ACTION_GET_CONTENT for image/*) with startActivityForResult, so the picked image's Uri comes
// back to the activity's onActivityResult as usual. crop, compress and maxResultSize are accepted
// but not applied: the platform picker returns the image as it is.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
