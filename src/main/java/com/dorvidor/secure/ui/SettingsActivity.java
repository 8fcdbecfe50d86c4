package com.dorvidor.secure.ui;

import android.app.Activity;
import android.os.Bundle;

import com.dorvidor.secure.ui.itemFragment.SettingsFragment;

/**
 * Launcher activity: shows the settings screen, which sets this activity's result and finishes it.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
