/*
 * Activity whose creation is left to AppActivityBase; onCreate only forwards the saved state.
 */
package com.evlavio.duoduoEnglish.android;

import android.os.Bundle;

import com.evlavio.zmbase.AppActivityBase;

public class AppActivity extends AppActivityBase {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
}
