/*
 * Activity that only displays the activity_test11 layout and has no other behaviour.
 */
package com.ralvovio.pos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class test11 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test11);
    }
}
