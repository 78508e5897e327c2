/*
 * Stand-in for the Vuforia image-target AR scene (an AR engine, camera and renderer are not
 * rebuilt; Vuforia is not served): shows the JSON it was started with under "data", and closes
 * on back.
 */
package com.evlavio.zmbase.vuforia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ImageTargets extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("data"));
        setContentView(text);
    }
}
