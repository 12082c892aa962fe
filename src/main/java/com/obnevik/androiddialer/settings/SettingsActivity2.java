/*
 * Hosts the settings screen. On each start it puts a fresh MainSettingsFragment into
 * container_body, and it owns the custom toolbar title that fragments set through the static
 * getInstance. A weak static reference and the isActive flag, true between onResume and onPause,
 * let timer and consent callbacks check whether the screen is still live. Each resume either
 * unlocks the full version, when ads are unlocked, or requests consent information and may show a
 * consent form. A SelectLanguage intent extra opens the language page once, and back presses go to
 * the fragment first.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.Util;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class SettingsActivity2 extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView mTitle;
    private Fragment fragment_view;
    boolean hideBackButton = false;
    /**
     * MainSettingsFragment reads this before an immediate title change, and the consent form reads
     * it before showing itself.
     */
    public boolean isActive = false;
    /**
     * Cleared in onDestroy only if it still points at this activity, so a newer activity keeps its
     * entry.
     */
    private static WeakReference<SettingsActivity2> instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so getInstance works for anything created during
        // setup.
        instance = new WeakReference<>(this);
        setContentView(R.layout.activity_settings2);
        AppApplication.initTagManager(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mTitle = mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(mToolbar.getTitle());
        // The lower-cased default locale, for example sv_se. Any Swedish locale gets a 19 sp
        // title.
        String cur = Locale.getDefault().toString().toLowerCase();
        Log.i(MainActivity.TAG, "findLocale, cur=" + cur);

        if (cur.startsWith("sv")){
            mTitle.setTextSize(19);
        }
        // The built-in title is hidden, so mTitle is the only visible title, and setToolbarTitle
        // is how it changes.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow takes the same path as the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private ConsentForm form;
    /**
     * On success, stores the consent status and the EEA-or-unknown flag in Settings and saves
     * them. It shows the form only when the user is in or may be in the EEA, ads are shown, and
     * the status is still UNKNOWN. A failure is only logged, leaving Settings unchanged.
     */
    private void requestConsentInfoUpdate() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(MainActivity.publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.i("main", "onConsentInfoUpdated: " + consentStatus);
                Settings.consentStatus = consentStatus;
                ConsentInformation info = ConsentInformation.getInstance(SettingsActivity2.this);
                Settings.isEeaLocation = info.isRequestLocationInEeaOrUnknown();
                Log.i("main", "LocationInEeaOrUnknown=" + Settings.isEeaLocation);
                Settings.saveConsentStatus(SettingsActivity2.this.getBaseContext());
                if (Settings.isEeaLocation && Settings.showAds() && consentStatus == ConsentStatus.UNKNOWN) {
                    Log.e("main", "showConsentForm");
                    showConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.e("main", "onFailedToUpdateConsentInfo: " + errorDescription);
            }
        });
    }

    public void showConsentForm() {
        // Stays null if the URL cannot be parsed, and the builder then gets null.
        URL privacyUrl = null;
        try {

            privacyUrl = new URL("http://privacy.example/privacystatement-googleplay.html");
        } catch (MalformedURLException e) {
            Log.e("main", "new URL() error", e);
        }
        // The form field is assigned before load is called, so the loaded callback can show it.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        SettingsActivity2 activity = SettingsActivity2.getInstance();
                        // Loading finishes asynchronously, so the form is not shown if the
                        // activity has since been paused or no instance is live.
                        if (activity == null || !activity.isActive) {
                            return;
                        }
                        try {
                            form.show();
                        } catch (Exception e) {
                            Log.e("main", "ConsentForm.show", e);
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        Log.i("main", "onConsentFormClosed, consentStatus=" + consentStatus +
                                    ", userPrefersAdFree=" + userPrefersAdFree);
                        Settings.consentStatus = consentStatus;
                        // userPrefersAdFree may be null, and only an explicit true starts the buy
                        // path.
                        if (userPrefersAdFree != null && userPrefersAdFree) {
                            MainSettingsFragment.doBuy(SettingsActivity2.this);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        Log.e("main", "onConsentFormError: " + errorDescription);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        form.load();
    }


    /**
     * Centers the title horizontally, with a left margin converted from dp to pixels by
     * Util.dpToPx.
     */
    public void setMargin(int dp) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(Util.dpToPx(dp), 0, 0, 0);
        mTitle.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // While the fragment reports an open page, a close listener or a selected tab, back is
        // handed to it. Otherwise the result is set to RESULT_OK and the activity goes back as
        // usual.
        if (fragment_view instanceof MainSettingsFragment &&
                ((MainSettingsFragment)fragment_view).isBack()) {
            ((MainSettingsFragment) fragment_view).backButton();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    public static SettingsActivity2 getInstance() {
        return instance == null ? null : instance.get();
    }

    /**
     * Builds a new fragment each time. Since onStart calls this, returning to the screen replaces
     * the previous fragment and any page it had open.
     */
    public void showSettings() {
        fragment_view = new MainSettingsFragment();

        showFragment();
    }

    private void showFragment() {
        if (fragment_view != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // The commit runs asynchronously, so the new fragment's view may not exist yet when
            // onResume runs right after onStart.
            fragmentTransaction.replace(R.id.container_body, fragment_view);
            fragmentTransaction.commit();
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
    }

    /**
     * Opens the store page for the given package via a market: URI. Any exception, for example
     * when no app handles the URI or no instance is live, is logged and swallowed.
     */
    public static void callRateGame(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(
                    "market://details?id=" +
                            packageName
            ));
            getInstance().startActivity(intent);
        } catch (Exception e) {
            Log.e("main", "callRateGame exception: ", e);
        }
    }

    /**
     * Works like callRateGame but with a fixed package id, and logs errors under the same message.
     */
    public static void showMoreApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(
                    "market://details?id=com.obnevik.keyboard"
            ));
            getInstance().startActivity(intent);
        } catch (Exception e) {
            Log.e("main", "callRateGame exception: ", e);
        }
    }
    /**
     * Records the unlocked state in Settings only when both flags are true; otherwise nothing
     * changes.
     */
    public void setUnlockAvailbility(boolean isBuy, boolean isOk) {
        if (isBuy && isOk) {
            Settings.setState(true, 0);
        }
    }

    /**
     * Only -1 unlocks the full version in the hosted fragment; other values are just logged.
     */
    public void updateState(int itemState) {
        Log.i("main", "updateState: " + itemState);
        if (itemState == -1 && fragment_view instanceof MainSettingsFragment) {
            ((MainSettingsFragment) fragment_view).unlockFullVersion();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        showSettings();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("main", "onPause");
        isActive = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current, so onResume reads the newest extras.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        boolean isNeedUpdate = true;
        // When ads are already unlocked, the fragment is unlocked and no consent request is made.
        if (Settings.isAdsUnlock) {
            isNeedUpdate = false;
            if (fragment_view instanceof MainSettingsFragment) {
                ((MainSettingsFragment) fragment_view).unlockFullVersion();
            }
        }

        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            // The extra is removed only after the language page opens. If getInstanceFragment
            // returns null or the call throws, the exception is swallowed and the extra stays for
            // the next resume.
            if (bundle.getBoolean("SelectLanguage", false)) {
                try {
                    MainSettingsFragment.getInstanceFragment().showLanguageFragment();
                    intent.removeExtra("SelectLanguage");
                } catch (Exception e) {

                }
            }
        }
        if (isNeedUpdate) {
            requestConsentInfoUpdate();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on, static callers get null from getInstance, unless a newer one is live.
        if (getInstance() == this)
            instance = null;
        Log.i("main", "onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Touches a view, so callers on other threads post this call through runOnUiThread, as
     * MainSettingsFragment does.
     */
    public void setToolbarTitle(String title) {
        mTitle.setText(title);
    }

    public View getMainView() {
        return findViewById(R.id.container_body);
    }
}
