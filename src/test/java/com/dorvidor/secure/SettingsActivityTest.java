/*
 * Drives the settings screen under Robolectric by seeding the fast-mode flag in the same
 * preferences file SetLocalPreferences uses, starting SettingsActivity, tapping views by id and
 * checking dialogs, toasts, the activity's result and what was saved. The helpers form one path:
 * start seeds the flag and brings the activity up, click taps a view and hands back the latest
 * dialog, and assertResult checks an OK finish carrying a "result" extra. Tests then read the
 * preferences back to confirm what the screen stored.
 */
package com.dorvidor.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorvidor.secure.localData.SetLocalPreferences;
import com.dorvidor.secure.ui.SettingsActivity;
import com.dorvidor.secure.utils.LatoFontButton;
import com.dorvidor.secure.utils.LatoFontEditText;
import com.dorvidor.secure.utils.LatoFontText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the settings screen does, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Opens the file by name and mode directly, so tests can both seed keys before launch and read
     * back what the screen wrote.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(SetLocalPreferences.PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * commit blocks until the write is done, so the flag is stored before setup() runs the
     * activity through onResume and the screen reads it.
     */
    private static SettingsActivity start(boolean fastSwitch) {
        preferences().edit().putBoolean(SetLocalPreferences.FAST_SWITCH, fastSwitch).commit();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * getLatestDialog returns the last dialog shown in this test, so a null result proves "no
     * dialog" only when no earlier click showed one, as in the first clicks at 177 and 194.
     */
    private static Dialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A RESULT_OK finish must carry the mode string under the "result" extra, e.g. "fast" or
     * "normal".
     */
    private static void assertResult(Activity activity, String result) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(result, shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void opensWithSavedFastModeAndBanner() {
        SettingsActivity activity = start(true);
        assertTrue(((Switch) activity.findViewById(R.id.switch_fast)).isChecked());
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertNotNull(activity.findViewById(R.id.btn_connect).getBackground());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeingToFastModeReturnsFastAndSavesIt() {
        SettingsActivity activity = start(false);
        // With the flag off, tapping the switch asks first; in this dialog btnCancel is the button
        // that agrees, finishing with "fast" and saving true.
        Dialog dialog = click(activity, R.id.switch_fast);
        assertEquals("Fast Mode", ((TextView) dialog.findViewById(R.id.txt_head)).getText().toString());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertResult(activity, "fast");
        assertFalse(dialog.isShowing());
        assertTrue(preferences().getBoolean(SetLocalPreferences.FAST_SWITCH, false));
    }

    @Test
    public void decliningFastModeByNoOrCancelKeepsTheScreen() {
        SettingsActivity activity = start(false);
        Switch fastSwitch = activity.findViewById(R.id.switch_fast);
        // btnReconnect declines, leaving the switch unchecked.
        click(activity, R.id.switch_fast).findViewById(R.id.btnReconnect).performClick();
        assertFalse(fastSwitch.isChecked());
        click(activity, R.id.switch_fast).onBackPressed();
        // Back on the dialog cancels it, and the dismissal is queued; idling the main looper runs
        // it before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fastSwitch.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(preferences().getBoolean(SetLocalPreferences.FAST_SWITCH, false));
    }

    @Test
    public void turningFastModeOffReturnsNormalAndSavesIt() {
        SettingsActivity activity = start(true);
        // Switching off needs no confirmation: no dialog appears and the activity finishes with
        // "normal".
        assertNull(click(activity, R.id.switch_fast));
        assertResult(activity, "normal");
        assertFalse(preferences().getBoolean(SetLocalPreferences.FAST_SWITCH, true));
    }

    @Test
    public void eachTunnelModeIsSavedAtOnce() {
        SettingsActivity activity = start(false);
        click(activity, R.id.radioIpsec);
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check instead of passing.
        assertTrue(preferences().getBoolean(SetLocalPreferences.USER_SETTINGS, false));
        click(activity, R.id.radioOpenvpn);
        assertFalse(preferences().getBoolean(SetLocalPreferences.USER_SETTINGS, true));
    }

    @Test
    public void confirmingTunnelModeAsksForOneThenFinishesWithNoResult() {
        SettingsActivity activity = start(false);
        // With no tunnel mode picked, the button shows only a toast and no dialog.
        assertNull(click(activity, R.id.btn_connect));
        assertEquals("Please select tunnel mode", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.radioIpsec);
        Dialog dialog = click(activity, R.id.btn_connect);
        assertEquals("Change settings", ((TextView) dialog.findViewById(R.id.txt_head)).getText().toString());
        // In the "Change settings" dialog btnReconnect just dismisses, while btnCancel finishes
        // without setting a result, hence RESULT_CANCELED.
        dialog.findViewById(R.id.btnReconnect).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        click(activity, R.id.btn_connect).findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void laterDialogShowsItsOwnAdView() {
        SettingsActivity activity = start(false);
        click(activity, R.id.radioOpenvpn);
        Dialog first = click(activity, R.id.btn_connect);
        LinearLayout slot = first.findViewById(R.id.linear_adView);
        // The first dialog puts one ad view into linear_adView and hides its own adView; the
        // second dialog does the reverse, hiding the slot and showing adView.
        assertEquals(1, slot.getChildCount());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.adView).getVisibility());
        first.findViewById(R.id.btnReconnect).performClick();
        Dialog second = click(activity, R.id.btn_connect);
        assertEquals(View.GONE, second.findViewById(R.id.linear_adView).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backRowFinishes() {
        SettingsActivity activity = start(false);
        click(activity, R.id.liear_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void latoWidgetsUseTheAssetFont() {
        SettingsActivity activity = start(false);
        // The latoFont value "Regular" resolves to fontfamily/Lato-Regular.ttf, and the
        // constructors without attributes end up with the same Regular face.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.latoFont, "Regular").build();
        TextView[] views = {activity.findViewById(R.id.btn_connect),
                new LatoFontButton(activity), new LatoFontButton(activity, attrs),
                new LatoFontText(activity), new LatoFontText(activity, attrs),
                new LatoFontEditText(activity), new LatoFontEditText(activity, attrs)};
        for (TextView view : views) {
            assertEquals("fontfamily/Lato-Regular.ttf",
                    shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
        }
    }
}
