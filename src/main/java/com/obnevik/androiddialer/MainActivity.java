/*
 * Hosts the dialer screen. onCreate stacks a full-screen ListView under a KeyboardView inside the
 * mainView RelativeLayout and hands the list to the keyboard. A weak static reference exposes the
 * running activity through getInstance, which testPrmissions1 uses to show a rationale popup.
 * Every permission request shares one request code, and a granted contacts or call-log permission
 * makes the keyboard reload contacts. When ads are enabled and the EEA location is still unknown,
 * an asynchronous consent query stores its outcome in Settings. onResume sends the user to the
 * tutorial until it has been viewed; otherwise it refreshes colors and redraws the keyboard.
 */
package com.obnevik.androiddialer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.obnevik.androiddialer.keyboard.KeyboardView;
import com.obnevik.androiddialer.settings.SettingsActivity2;
import com.obnevik.androiddialer.tutorial.TutorialActivity;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {

    /**
     * Both static flags are reset to false on every onCreate, and the consent branch clears
     * adsSendRequest again before it starts its query.
     */
    public static boolean adsSendRequest;
    public static boolean adsLoadedNow;
    public static final boolean IS_KEYBOARD = true;


    public static boolean TRACE;

    public static String TAG = "main";

    private static final String TEST_ADS_ID = "ca-app-pub-3940256099942544/6300978111";

    private final boolean ShowTestAds = false;

    public static final String[] publisherIds = {"pub-0000000000000000"};

    /**
     * True only between onResume and onPause.
     */
    public boolean isActive = false;


    private KeyboardView keyboardView;
    private PopupWindow popupWindow;

    private ListView listView;

    /**
     * Held weakly so the static field does not keep a destroyed activity alive; each onCreate
     * replaces it, so it points at the newest instance.
     */
    private static WeakReference<MainActivity> instance;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the views are built, so code run from the constructors and
        // createKeyboard below can already reach this activity through getInstance.
        instance = new WeakReference<>(this);

        setContentView(R.layout.activity_main);

        adsLoadedNow = false;
        adsSendRequest = false;

        RelativeLayout mainView = findViewById(R.id.mainView);
        listView = new ListView(this);
        listView.setDivider(getResources().getDrawable(android.R.color.transparent)); // убираем линии-разделители
        // Puts the scrollbar on the left edge.
        listView.setVerticalScrollbarPosition(android.view.View.SCROLLBAR_POSITION_LEFT);
        listView.setBackgroundColor(Settings.backColor);
        mainView.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The keyboard is added after the list with the same full-size params, so RelativeLayout
        // draws it on top of the list and offers it touches first.
        keyboardView = new KeyboardView(this);
        keyboardView.setListView(listView);
        mainView.addView(keyboardView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        boolean showAds = Settings.showAds();

        keyboardView.createKeyboard(this);

       if (showAds) {
            // The consent query runs only while no EEA answer has been stored; a failed query
            // leaves the value null, so the next onCreate asks again.
            if (Settings.isEeaLocation == null) {
                // определяем - Use ConsentManager to check if a user in a GDPR country
                // Required in the European Economic Area
                adsSendRequest = false;
                getConsentStatus();
            }
        }
    }

    /**
     * On API 21 and later the translucent-status flag has to be cleared and the
     * system-bar-background flag set, or setStatusBarColor has no visible effect.
     */
    private void setStatusbarColor() {
        // change statusbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Settings.backColor);
        }
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * Returns null both before any activity has been created and after the last one has been
     * garbage collected, so callers must check the result.
     */
    public static MainActivity getInstance() {
        if (instance == null) return null;
        return instance.get();
    }

    public void showSettings() {
        Intent intent = new Intent(this, SettingsActivity2.class);
        MainActivity.this.startActivity(intent);
    }

    protected void onResume() {
        super.onResume();
        isActive = true;

        // Returns early, so the Firebase event, the status bar color and the keyboard redraw are
        // skipped until the tutorial is marked viewed; they run when onResume fires again after
        // the tutorial closes.
        if (!Settings.tutorialViewed) {
            startActivity(new Intent(MainActivity.this, TutorialActivity.class));
            return;
        }

        FirebaseHelper.checkSendEvent(this);

        setStatusbarColor();

        keyboardView.updateColor();
        keyboardView.drawOnce();
    }

    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    public void updateSort() {
        keyboardView.updateSort(this);
    }

    public void updateFilter() {
        keyboardView.updateFilter(this);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the shared request code; permission grants are handled in
        // onRequestPermissionsResult.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            Log.i("main", "onActivityResult");
        }
    }

    /**
     * This one request code is used for every permission requested here.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 0x2712;

    /**
     * Walks the results in order and returns at the first denied entry, which also skips the super
     * call. A granted READ_CONTACTS or READ_CALL_LOG makes the keyboard reload contacts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            Log.i("main", "onRequestPermissionsResult: " + grantResults);

            for (int i = 0; i < permissions.length; i++) {
                String perm = permissions[i];
                Log.i("main", "perm=" + perm + ", grantResults=" + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                if (perm.equals(Manifest.permission.CALL_PHONE)) {
                } else if (perm.equals(Manifest.permission.READ_CONTACTS) || perm.equals(Manifest.permission.READ_CALL_LOG)) {
                    keyboardView.setContacts(this);
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it returns false and
     * either shows the rationale popup through the current MainActivity, if one is alive, or asks
     * the system directly. In both cases the answer arrives later in onRequestPermissionsResult of
     * the activity passed in.
     */
    public static boolean testPrmissions1(Activity activity, String perm) {
        Log.i("main", "test permision: " + perm);
        boolean have = false;
        int status = ContextCompat.checkSelfPermission(activity, perm);
        Log.i("main", "status: " + status);
        if (status != PackageManager.PERMISSION_GRANTED) {
            Log.i("main", "Permission is not granted: Should we show an explanation?");

            // Check if we can show an explanation to the user *asynchronously*
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                // We can show a dialog box with explanation text that starts the
                // permission request when the user taps the positive button.
                Log.i("main", "Show an explanation to the user *asynchronously* -- don't block");
                // показываем
                MainActivity instance = MainActivity.getInstance();
                if (instance != null) instance.showGetPermissionDialog(perm);
            } else {

                // No explanation needed; request the permission
                Log.i("main", "No explanation needed; request the permission");
                ActivityCompat.requestPermissions(activity, new String[]{perm}, PERMISSIONS_REQUEST_CODE);
                // PERMISSIONS_REQUEST_CODE is an app-defined int constant. The callback method gets the
                // result of the request.
            }
        } else {
            // Permission has already been granted
            Log.i("main", "Permission has already been granted");
            have = true;
        }

        return have;
    }

    /**
     * Asynchronous. On success it stores the status and whether the request location is in the EEA
     * or unknown, then persists both. On failure it only logs.
     */
    private void getConsentStatus() {
        Log.i("main", "getConsentStatus() request");
        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Log.i(TAG, "onConsentInfoUpdated: " + consentStatus);
                Settings.consentStatus = consentStatus;

                // Check the consent status it in the onConsentInfoUpdated() callback:
                Settings.isEeaLocation = ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown();
                Settings.saveConsentStatus(MainActivity.this);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.e(TAG, "onFailedToUpdateConsentInfo: " + errorDescription);
                // User's consent status failed to update.
            }
        });
    }


    /**
     * Any exception from dismiss is logged and swallowed, so a stale popup cannot crash the
     * caller.
     */
    private void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                Log.e("main", "popupWindow close", e);
            }
        }
    }

    /**
     * Builds a rationale popup. The negative button closes the activity; the positive button asks
     * for the permission again. isDialogNow stays true while the popup exists and is cleared by
     * either button, followed by a redraw.
     */
    private void showGetPermissionDialog(final String perm) {
        dismissPopupWindow();

        TrialDialogView v = new TrialDialogView(this);
        v.setText(R.string.app_name, getString(R.string.PermissionRationaleRead), R.string.button_exit, R.string.ok_button);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.negativeButton:
                        keyboardView.isDialogNow = false;
                        keyboardView.drawOnce();
                        popupWindow.dismiss();
                        popupWindow = null;
                        finish();
                        break;
                    case R.id.positiveButton:
                        popupWindow.dismiss();
                        popupWindow = null;
                        // Try for permission
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{perm}, PERMISSIONS_REQUEST_CODE);
                        keyboardView.isDialogNow = false;
                        keyboardView.drawOnce();
                        break;
                }
            }
        });

        popupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setContentView(v);
        popupWindow.setOutsideTouchable(false);

        keyboardView.isDialogNow = true;
        // показываем dialog, только если фокус на окне.
        // потом, показываем диалог после WindowFocusChange
        if (hasWindowFocus()) {
            popupWindow.showAtLocation(keyboardView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * On each focus gain it shows a popup that was created while the window lacked focus, and it
     * recreates the keyboard adapter.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) return;

        if (popupWindow != null) {
            popupWindow.showAtLocation(keyboardView, Gravity.CENTER, 0, 0);
        }

        getKeyboardView().createAdapter(this);
    }


    /**
     * The keyboard gets the first chance to consume Back; only when it declines does the activity
     * handle it.
     */
    @Override
    public void onBackPressed() {
        if (getKeyboardView().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Full width and content height, pinned to the bottom. It is added last, so it sits above both
     * the list and the keyboard.
     */
    private void createAdView(View v) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout mainView = findViewById(R.id.mainView);
        mainView.addView(v, params);
    }


    public void showNoPermissionDialog() {
    }
}
