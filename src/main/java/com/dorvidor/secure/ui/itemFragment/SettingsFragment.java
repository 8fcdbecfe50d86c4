/*
 * Shows a settings screen where the user turns a fast mode on or off and picks one of two tunnel
 * modes, storing both through SetLocalPreferences and passing the fast choice back to the hosting
 * activity. onCreateView wires every widget. The fast switch opens a confirmation dialog built by
 * exitDialog, whose answer either finishes the activity with a "fast" result or unchecks the
 * switch again. Unchecking by the user finishes the activity with a "normal" result, and the
 * selectDialoge field tells these two unchecking paths apart. A banner ad and one ad view
 * preloaded for dialogs are created with the fragment's view and follow its resume, pause and
 * destroy calls.
 */
package com.dorvidor.secure.ui.itemFragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorvidor.secure.R;
import com.dorvidor.secure.localData.SetLocalPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SettingsFragment extends Fragment {
    Switch simpleSwitch;
    Button btn_connect;
    SetLocalPreferences setLocalPreferences;
    /**
     * Records how the switch last left the checked state: empty at start, "true" after the fast
     * mode dialog was declined or cancelled, and "false" after it was agreed to. The switch
     * listener reads it to decide whether to skip its normal-mode path.
     */
    String selectDialoge = "";
    /**
     * Created and loaded in onCreateView so that a dialog can show an ad at once. Both dialog
     * builders try to place this single instance in their own layout.
     */
    AdView adViewDialog;
    AdView adViewBanner;

    public SettingsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_settings, container, false);
        LinearLayout liear_back=view.findViewById(R.id.liear_back);
        adViewBanner = view.findViewById(R.id.adView);
        adViewBanner.loadAd(new AdRequest.Builder().build());

        // Built in code rather than taken from the layout, so it has no parent until a dialog adds
        // it.
        adViewDialog = new AdView(getActivity());
        adViewDialog.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adViewDialog.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adViewDialog.loadAd(new AdRequest.Builder().build());

        setLocalPreferences=new SetLocalPreferences(getActivity());
        simpleSwitch= view.findViewById(R.id.switch_fast);
        btn_connect= view.findViewById(R.id.btn_connect);
        Log.e("setLocalPreferences","---"+setLocalPreferences.getFastSwitch());
        // The stored state is applied before the listener is attached below, so restoring a true
        // value neither opens the fast mode dialog nor finishes the activity.
        if (setLocalPreferences.getFastSwitch()==true){
            simpleSwitch.setChecked(true);
        }else {
            simpleSwitch.setChecked(false);
        }
        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Checking the switch stores nothing yet; the preference and the result are
                    // written only if the user agrees in the dialog.
                    exitDialog(getActivity());
                }
                else
                {
                    // "true" means the switch was reset after the fast mode dialog was declined
                    if (selectDialoge.equals("true")){

                    }else {
                        // This path runs when the user unchecks the switch, for example from a
                        // stored true state. The activity gets a "normal" result and closes, and
                        // the preference is set to false. The preference write still runs, because
                        // finish only schedules the close.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", "normal");
                        getActivity().setResult(Activity.RESULT_OK, returnIntent);
                        getActivity().finish();
                        setLocalPreferences.setFastSwitch(false);
                    }

                }
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.radioButtonId);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is stored as soon as a button is checked, before any confirmation.
                // radioIpsec stores true and radioOpenvpn stores false; any other id leaves the
                // preference unchanged.
                switch(checkedId){
                    case R.id.radioIpsec:
                        setLocalPreferences.setUserSettings(true);

                        break;
                    case R.id.radioOpenvpn:
                        setLocalPreferences.setUserSettings(false);

                        break;
                }

            }
        });
        btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_ID means no button in the group is checked, so the user must pick a tunnel
                // mode before confirming.
                if (radioGroup.getCheckedRadioButtonId()==View.NO_ID){
                    Toast.makeText(getActivity(), "Please select tunnel mode", Toast.LENGTH_SHORT).show();
                }else {
                    // Confirming only asks the user to accept the new tunnel method, because the
                    // radio listener has already written the preference.
                    exitDialogCommon(getActivity());

                }
            }
        });

        // The back row closes the activity without setting a result.
        liear_back.setOnClickListener(v -> getActivity().finish());
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        adViewBanner.resume();
        adViewDialog.resume();
    }

    @Override
    public void onPause() {
        // Both ad views are paused here and resumed in onResume, so they follow the fragment
        // between foreground and background.
        adViewBanner.pause();
        adViewDialog.pause();
        super.onPause();
    }

    // Both ad views are created with this view, so they are released with it.
    @Override
    public void onDestroyView() {
        adViewBanner.destroy();
        adViewDialog.destroy();
        super.onDestroyView();
    }

    /**
     * Builds a full-screen dialog from dialog_connectfast for turning fast mode on. Its buttons
     * are relabelled so that btnCancel acts as Agree and btnReconnect acts as No.
     */
    private void exitDialog(Context context){


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_connectfast);
        dialog.setCanceledOnTouchOutside(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.colorStatus));
        }
        dialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.dialog_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView txt_head = dialog.findViewById(R.id.txt_head);
        txt_head.setText("Fast Mode");
        TextView txtDetailed= dialog.findViewById(R.id.txt_center);
        txtDetailed.setText("Our fast data transfer methods may not be supported by all internet service providers (ISP). You have to check your internet speed after  successful connection. If speed is not improved or not working, please switch back to normal mode.");
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText("Agree");
        Button btnReconnect = dialog.findViewById(R.id.btnReconnect);
        btnReconnect.setText("No");
        LinearLayout linear_adView=dialog.findViewById(R.id.linear_adView);
        AdView mAdView = dialog.findViewById(R.id.adView);
        // The shared adViewDialog is tried first. Adding it throws when it already has a parent,
        // for instance when an earlier dialog's layout still holds it, because a view can have
        // only one parent. The catch then hides that container and loads the layout's own mAdView
        // instead, so a later dialog still shows an ad.
        try {

            linear_adView.addView(adViewDialog);
            linear_adView.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.GONE);
        }catch (Exception e){
            Log.e("eeere","errror");
            linear_adView.setVisibility(View.GONE);
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView.setVisibility(View.VISIBLE);
            // This listener on the fallback ad only logs load, failure and open events; it does
            // not change the dialog.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Log.e("load","load");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    Log.e("errorCode","errorCode"+errorCode);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    Log.e("open","open");
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when when the user is about to return
                    // to the app after tapping on an ad.
                }

                @Override
                public void onAdClicked() {

                }
            });
        }

        // Agree returns "fast" to the activity, stores the switch as on, and sets selectDialoge to
        // "false". A later uncheck by the user then takes the normal-mode path.
        btnCancel.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "fast");
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
            setLocalPreferences.setFastSwitch(true);
            selectDialoge="false";
            dialog.dismiss();

        });
        btnReconnect.setOnClickListener(view -> {
            // selectDialoge must be set before unchecking. setChecked(false) calls the switch
            // listener right away, and the listener then sees "true" and skips sending the
            // normal-mode result.
            selectDialoge="true";
            simpleSwitch.setChecked(false);

            dialog.dismiss();

        });
        // Cancelling with back or an outside touch is handled like No, so the switch does not stay
        // checked without the user agreeing.
        dialog.setOnCancelListener(dialogInterface -> {
            selectDialoge="true";
            simpleSwitch.setChecked(false);

        });
        dialog.show();


    }
    /**
     * Builds the same dialog layout to confirm a tunnel mode change. It stores nothing itself,
     * because the radio listener has already written the choice.
     */
    private void exitDialogCommon(Context context){


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_connectfast);
        dialog.setCanceledOnTouchOutside(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.colorStatus));
        }
        dialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.dialog_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView txt_head = dialog.findViewById(R.id.txt_head);
        txt_head.setText("Change settings");
        TextView txtDetailed= dialog.findViewById(R.id.txt_center);
        txtDetailed.setText("New tunnel method may not be supported by all internet service providers (ISP). You have to check your internet speed after successful reconnection. If speed is not improved or not working, please disconnect, then exit the app and connect again.");
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText("Agree");
        Button btnReconnect = dialog.findViewById(R.id.btnReconnect);
        btnReconnect.setText("No");
        LinearLayout linear_adView=dialog.findViewById(R.id.linear_adView);
        AdView mAdView = dialog.findViewById(R.id.adView);
        // Uses the same ad placement and fallback as exitDialog and shares the one adViewDialog
        // instance, so only the first dialog to add it can use it while it is attached.
        try {

            linear_adView.addView(adViewDialog);
            linear_adView.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.GONE);
        }catch (Exception e){
            Log.e("eeere","errror");
            linear_adView.setVisibility(View.GONE);
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView.setVisibility(View.VISIBLE);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Log.e("load","load");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    Log.e("errorCode","errorCode"+errorCode);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    Log.e("open","open");
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when when the user is about to return
                    // to the app after tapping on an ad.
                }

                @Override
                public void onAdClicked() {

                }
            });
        }

        // Agree closes the activity without a result intent. No, or a cancel, only closes the
        // dialog and leaves the tunnel mode stored as selected.
        btnCancel.setOnClickListener(view -> {
            getActivity().finish();
            dialog.dismiss();
        });
        btnReconnect.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setOnCancelListener(dialogInterface -> {

        });
        dialog.show();


    }

}
