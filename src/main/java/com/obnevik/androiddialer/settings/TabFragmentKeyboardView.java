/*
 * Builds the keyboard tab of the settings screen: a checkbox for empty keys, a big/small keyboard
 * radio pair and two seek bars for the key and contact font scales. Checkbox and radio choices
 * update static fields in Settings and are written to the default shared preferences at once. Seek
 * bar drags change the Settings scale live and are saved only when the touch ends. Choosing a
 * keyboard size also asks the main activity's keyboard view to recompute its sizes. Scales map to
 * seek bar steps as 0.3 plus progress divided by 70.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbData;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentKeyboardView extends Fragment
        implements CheckboxRight.onSelectListener, RadioButtonRight.onSelectListener, WeightInterface, SeekBar.OnSeekBarChangeListener {

    private View mainView;
    /**
     * Context of the inflated view, used to reach preferences when a seek bar is released.
     */
    Context context;

    /**
     * Created in onCreate and refilled in initViews; loadSettings and onSelect read these lists by
     * position.
     */
    List<CheckboxRight> listCheckboxButtons;
    List<RadioButtonRight> listRadioButtons;

    /**
     * Weight sum applied to the content layout in onViewCreated.
     */
    private int weightSum = 8;
    private SeekBar keySizeSeekbar;
    private TextView keySizeSeekbarText;
    private SeekBar contactSizeSeekbar;
    private TextView contactSizeSeekbarText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listCheckboxButtons = new ArrayList<>();
        listRadioButtons = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.tab_fragment_keyboard_view, container, false);
        context = mainView.getContext();
        mainView.setOnClickListener(null);
        this.mainView = mainView;

        // initViews finishes with loadSettings, so the controls show the values stored in Settings
        // as soon as they exist.
        initViews(mainView);

        return mainView;
    }

    void initViews(View view) {
        keySizeSeekbar = view.findViewById(R.id.keySizeSeekbar);
        keySizeSeekbarText = view.findViewById(R.id.keySizeTextSeekbar);
        // This fragment listens to both seek bars and tells them apart by id in the callbacks.
        keySizeSeekbar.setOnSeekBarChangeListener(this);

        contactSizeSeekbar = view.findViewById(R.id.contactSizeSeekbar);
        contactSizeSeekbarText = view.findViewById(R.id.contactSizeTextSeekbar);
        contactSizeSeekbar.setOnSeekBarChangeListener(this);

        // List order matters: loadSettings reads index 0 as checkbox0, and for radios index 0
        // means big and index 1 means small. A view built again starts them afresh.
        listCheckboxButtons.clear();
        listRadioButtons.clear();
        listCheckboxButtons.add(view.findViewById(R.id.checkbox0)); //Show empty keys

        RadioButtonRight rb = view.findViewById(R.id.radioButton1); //Big keyboard
        listRadioButtons.add(rb);
        rb = view.findViewById(R.id.radioButton2); //Small keyboard
        listRadioButtons.add(rb);

        // Every checkbox and radio button reports to this fragment, which routes by id.
        for (int i = 0; i < listCheckboxButtons.size(); i++) {
            listCheckboxButtons.get(i).setOnSelectListener(this);
        }
        for (int i = 0; i < listRadioButtons.size(); i++) {
            listRadioButtons.get(i).setOnSelectListener(this);
        }
        // Listeners are already attached, so setProgress in loadSettings fires onProgressChanged,
        // which leaves the sizes as they are: only the user's moves change them.
        loadSettings();
    }

    @Override
    public void setWeight(int weight) {
        this.weightSum = weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 8 unless setWeight set another.
        if (getActivity() == null || mainView == null) {
            return;
        }
        LinearLayout fragmentContent = mainView.findViewById(R.id.contentFragment);
        if (fragmentContent != null)
            fragmentContent.setWeightSum(weightSum);
    }

    @Override
    public void onSelect(int id, boolean value) {
        String pref = "";
        if (id == R.id.checkbox0) { //Show empty keys
            // The in-memory flag is set before saving so code reading Settings sees the change
            // without reloading preferences.
            Settings.showEmptyKeys = value;
            pref = Settings.prefShowEmptyKeys;
        }

        saveSettings(pref, value);
    }

    @Override
    public void onSelect(int id) {
        // Radio buttons act as one group: each button whose id differs is deselected, and the
        // position of the matching one picks the keyboard size.
        for (int i = 0; i < listRadioButtons.size(); i++) {
            if (listRadioButtons.get(i).getId() != id) {
                listRadioButtons.get(i).setSelect(false);
                continue;
            } else {
                saveSettings(i);
            }
        }
    }

    public void loadSettings() {

        // The percent sign is localized; getFormattedProcentString decides on which side of the
        // number it goes.
        String procent = getResources().getString(R.string.procent);

        listCheckboxButtons.get(0).setSelect(Settings.showEmptyKeys); //Show empty keys

        RadioButtonRight rb = listRadioButtons.get(0); //Big keyboard
        rb.setSelect(Settings.isBigKeyboard);

        rb = listRadioButtons.get(1); //Small keyboard
        rb.setSelect(!Settings.isBigKeyboard);

        //contactSizeSeekbar
        int progress = Math.round((Settings.contactFontSizeScale - 0.3f) * 70);
        // Inverse of the mapping in onProgressChanged: a scale of 1.0 gives round(0.7 × 70) = 49
        // steps, and 0.3 gives 0.
        contactSizeSeekbar.setProgress(progress);
        // The label shows the scale in percent, truncated to an int: 1.0 shows 100.
        contactSizeSeekbarText.setText(getFormattedProcentString((int) (Settings.contactFontSizeScale * 100), procent));

        //keySizeSeekbar
        progress = Math.round((Settings.KeyFontHeightFactor2 - 0.3f) * 70);
        // Same mapping for the key height factor: 1.3 gives round(1.0 × 70) = 70 steps.
        keySizeSeekbar.setProgress(progress);
        keySizeSeekbarText.setText(getFormattedProcentString((int) (Settings.KeyFontHeightFactor2 * 100), procent));
    }

    /**
     * Writes one boolean to the default preferences; apply() saves in the background without
     * blocking.
     */
    public void saveSettings(String prefName, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance()).edit()
                .putBoolean(prefName, value)
                .apply();

    }

    public void saveSettings(int index) {
        // Position 0 in the radio list means big; any other position means small.
        Settings.isBigKeyboard = index == 0 ? true : false;
        PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance()).edit()
                .putBoolean(Settings.prefIsBigKeyboard, Settings.isBigKeyboard)
                .apply();

        // The main activity may not be running; when it is, its keyboard is resized at once using
        // the stored screen width and height.
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null) {
            mainActivity.getKeyboardView().initSizes(KbData.swidth, KbData.screenHeight, true, false);

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls made by code arrive with fromUser false and stop here.
        if (!fromUser) return;
        String procent = getResources().getString(R.string.procent);
        if (seekBar.getId() == R.id.keySizeSeekbar) {
            // Progress 0 gives 0.3 and progress 70 gives 1.3; the label truncates the scale times
            // 100, so progress 0 shows 30.
            Settings.KeyFontHeightFactor2 = (float) 0.3 + (float) progress / 70;
            keySizeSeekbarText.setText(getFormattedProcentString((int) (Settings.KeyFontHeightFactor2 * 100), procent));
        } else if (seekBar.getId() == R.id.contactSizeSeekbar) {
            Settings.contactFontSizeScale = (float) 0.3 + (float) progress / 70;
            contactSizeSeekbarText.setText(getFormattedProcentString((int) (Settings.contactFontSizeScale * 100), procent));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Preferences are written once per drag, on release, with the value onProgressChanged last
        // put in Settings.
        if (seekBar.getId() == R.id.keySizeSeekbar) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putFloat(Settings.prefKeyFontHeightFactor, Settings.KeyFontHeightFactor2)
                    .apply();
        } else if (seekBar.getId() == R.id.contactSizeSeekbar) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putFloat(Settings.prefContactFontSizeScale, Settings.contactFontSizeScale)
                    .apply();
        }
    }

    /**
     * When the localized percent string equals one specific character, the sign comes before the
     * number; for any other string it follows, with a space between.
     */
    String getFormattedProcentString(int progress, String procent) {
        if (procent.equals("\u066A")) {
            return procent + " " + progress;
        }
        return progress + " " + procent;
    }
}
