/*
 * Builds the info tab of the settings screen: it inflates a layout, sets itself as click listener
 * on six text rows and sends taps to the tutorial, a rating prompt, a support email, a consent
 * form or a list of more apps. The support email body is filled with app, device and store details
 * gathered by getPhoneInfo. The open rating dialog is kept in rateDialog so a new prompt replaces
 * the old one and onPause can close it. The content layout's weight sum comes from weightSum,
 * which setWeight can change before onViewCreated runs.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentInfo extends Fragment implements View.OnClickListener, WeightInterface {
    View mainView;
    /**
     * Weight sum applied to the content layout in onViewCreated; 8 unless setWeight was called
     * before that.
     */
    int weightSum = 8;
    /**
     * Created in onCreate and filled by initViews with the rows that get this fragment as click
     * listener.
     */
    List<AutoResizeTextView> listTextViews;
    /**
     * The rating prompt on screen, or null; each of its buttons clears it.
     */
    AlertDialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listTextViews = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.tab_fragment_info, container, false);
        // Setting even a null listener marks the root clickable, so taps on empty space are
        // consumed here instead of reaching views behind the fragment.
        mainView.setOnClickListener(null);

        // initViews adds to listTextViews, so onCreate must have run first to create the list.
        initViews(mainView);
        this.mainView = mainView;

        // The consent row is hidden when ads are off or the location is known to be outside the
        // EEA; a null (unknown) location keeps it visible.
        if (!Settings.showAds() || (Settings.isEeaLocation != null && !Settings.isEeaLocation)) {
            mainView.findViewById(R.id.adsEeaMain).setVisibility(View.GONE);
        }
        return mainView;
    }

    @Override
    public void onClick(View v) {
        // Each case matches a row added in initViews; textVersion is registered too but has no
        // case, so its taps fall through the switch.
        switch (v.getId()) {
            case R.id.textTutorial: {
                Intent intent = new Intent(getActivity(), TutorialActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.textRate: {
                rateApp();
                break;
            }
            case R.id.textSupport: {
                contactSupport();
                break;
            }
            case R.id.adsEea: {
                // With no settings activity instance the tap is ignored.
                SettingsActivity2 activity2 = SettingsActivity2.getInstance();
                if (activity2 != null) {
                    activity2.showConsentForm();
                }
                break;
            }
            case R.id.moreApps: {
                SettingsActivity2.showMoreApps();
                break;
            }
        }
    }

    void rateApp() {
        // Dismiss any earlier prompt first so at most one rating dialog is on screen.
        if (rateDialog != null) {
            rateDialog.dismiss();
            rateDialog = null;
        }
        rateDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_text)
                .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        SettingsActivity2.callRateGame(getActivity().getPackageName());
                        rateDialog = null;
                    }
                })
                .setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Declining to rate opens the support email instead.
                        contactSupport();
                        rateDialog = null;
                    }
                })
                .show();
    }

    void contactSupport() {
        // A SENDTO intent with a mailto URI offers email apps in the chooser; the subject is the
        // caption followed by the app name in parentheses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@dialer-app.example", null));
        String appName = getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_dialog_caption) + " (" + appName + ")");
        intent.putExtra(Intent.EXTRA_TEXT, getPhoneInfo());
        startActivity(Intent.createChooser(intent, getString(R.string.support_dialog_caption)));
    }

    /**
     * The body starts with four blank lines for the user to write in, then app version, device,
     * Android and kernel details, days since install, and Play Services and Play Store versions; a
     * package that can't be found only drops its own line.
     */
    private String getPhoneInfo() {
        StringBuilder info = new StringBuilder();
        info.append("\n");
        info.append("\n");
        info.append("\n");
        info.append("\n");
        try {
            // If the app's own package can't be found the trace is printed and the version line is
            // left out.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            info.append("Version " + pInfo.versionName + " (" + pInfo.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        info.append("\nDevice: " + Build.MODEL + " (" + Build.PRODUCT + "/" + Build.DEVICE + ")");
        info.append("\nAndroid: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        info.append("\nOS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")");
        // The day count is cast to int, so 2.9 days prints as 2; it follows the OS line after a
        // comma.
        info.append(", " + (int) Settings.getDaysArterInstall());
        try {
            // Each store package is looked up on its own; if it is not installed, its line is
            // skipped silently.
            info.append("\nGoogle Play Serices: " + getActivity().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            info.append("\nGoogle Play Store: " + getActivity().getPackageManager().getPackageInfo("com.android.vending", 0).versionName + "(" + getActivity().getPackageManager().getPackageInfo("com.android.vending", 0).versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
        }
        info.append("\n");
        info.append("\n");
        return info.toString();
    }

    /**
     * Each row found by id must be an AutoResizeTextView, as the list's type requires; a missing
     * id would throw when its listener is set in the loop.
     */
    void initViews(View mainView) {

        listTextViews.add(mainView.findViewById(R.id.textTutorial));
        listTextViews.add(mainView.findViewById(R.id.textRate));
        listTextViews.add(mainView.findViewById(R.id.textSupport));
        listTextViews.add(mainView.findViewById(R.id.textVersion));
        listTextViews.add(mainView.findViewById(R.id.adsEea));
        listTextViews.add(mainView.findViewById(R.id.moreApps));

        for (TextView tv : listTextViews) {
            tv.setOnClickListener(this);
        }

        // The label is the localized word followed by a fixed number, not a value read from the
        // package.
        String version = getResources().getString(R.string.version) + " 1.12";
        AutoResizeTextView autoResizeTextView = mainView.findViewById(R.id.textVersion);
        autoResizeTextView.setText(version);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only dismissed here, not cleared; rateApp dismisses any kept reference again before
        // building a new dialog.
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
    }

    @Override
    public void setWeight(int weight) {
        // Only takes effect if called before onViewCreated reads it.
        weightSum = weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The weight sum is applied only once the view exists and the fragment is attached to an
        // activity.
        if (getActivity() != null && mainView != null) {
            LinearLayout fragmentContent = mainView.findViewById(R.id.contentFragment);
            if (fragmentContent != null)
                fragmentContent.setWeightSum(weightSum);
        }
    }

}
