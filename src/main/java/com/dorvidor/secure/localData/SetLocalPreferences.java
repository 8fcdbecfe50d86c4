package com.dorvidor.secure.localData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the app's shared preferences so that they outlast the screen.
 */
public class SetLocalPreferences {
    public static final String PREFERENCES = "local_preferences";
    public static final String FAST_SWITCH = "fast_switch";
    /**
     * True for IPSec, false for OpenVPN.
     */
    public static final String USER_SETTINGS = "user_settings";

    SharedPreferences preferences;

    public SetLocalPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean getFastSwitch() {
        return preferences.getBoolean(FAST_SWITCH, false);
    }

    public void setFastSwitch(boolean fastSwitch) {
        preferences.edit().putBoolean(FAST_SWITCH, fastSwitch).apply();
    }

    public void setUserSettings(boolean ipsec) {
        preferences.edit().putBoolean(USER_SETTINGS, ipsec).apply();
    }
}
