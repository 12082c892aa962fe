/*
 * Settings tab for touch feedback, with checkboxes for key highlight, sound and vibration and seek
 * bars for sound volume and vibration force. Each change writes the matching static Settings field
 * and persists it to the default SharedPreferences. Turning sound or vibration off also disables
 * its seek bar and label. Releasing a seek bar plays a sample: a tap sound, or a vibration at the
 * chosen force. loadSettings copies Settings into the widgets and loads the tap sounds into
 * SoundManager, and the weight passed to setWeight is applied in onViewCreated.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentTouchEffects extends Fragment implements CheckboxRight.onSelectListener, SeekBar.OnSeekBarChangeListener, WeightInterface {

    public TabFragmentTouchEffects() {

    }

    int pendingLoadChanges = 2;
    Context context;
    View mainView;
    /**
     * Created in onCreate, which runs before onCreateView, so initViews can fill it.
     */
    List<CheckboxRight> listCheckboxButtons;
    SeekBar soundSeekbar;
    SeekBar vibrationSeekbar;
    TextView soundText;
    TextView vibrationText;
    /**
     * Default weight sum used when setWeight is never called; it is read only in onViewCreated.
     */
    int weightSum = 8;

    final int LongTouchMin = 150;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listCheckboxButtons = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_fragment_touch_effects, container, false);
        context = rootView.getContext();
        // A null listener still makes the root clickable, so taps on empty space stop at this tab.
        rootView.setOnClickListener(null);
        mainView = rootView;
        initViews(rootView);
        return rootView;
    }

    void initViews(View rootView) {

        // Order is fixed: index 0 highlight, 1 sound, 2 vibration. loadSettings depends on it. A
        // view built again starts the list afresh.
        listCheckboxButtons.clear();
        listCheckboxButtons.add(rootView.findViewById(R.id.checkbox0));
        listCheckboxButtons.add(rootView.findViewById(R.id.checkbox1));
        listCheckboxButtons.add(rootView.findViewById(R.id.checkbox2));

        soundSeekbar = rootView.findViewById(R.id.soundSeekbar);
        vibrationSeekbar = rootView.findViewById(R.id.vibrationSeekbar);
        soundText = rootView.findViewById(R.id.soundTextSeekbar);
        vibrationText = rootView.findViewById(R.id.vibrationTextSeekbar);

        soundSeekbar.setOnSeekBarChangeListener(this);
        vibrationSeekbar.setOnSeekBarChangeListener(this);

        for (int i = 0; i < listCheckboxButtons.size(); i++) {
            listCheckboxButtons.get(i).setOnSelectListener(this);
        }
        // Called after the seek bar listeners are set, so progress set there can reach
        // onProgressChanged and be saved back.
        loadSettings();
    }

    @Override
    public void setWeight(int weight) {
        weightSum = weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null && mainView != null) {
            LinearLayout fragmentContent = mainView.findViewById(R.id.contentFragment);
            if (fragmentContent != null) {
                fragmentContent.setWeightSum(weightSum);
            }
        }
    }

    @Override
    public void onSelect(int id, boolean select) {

        String saveKey = "";
        switch (id) {
            case R.id.checkbox0:
                Settings.highlight = select;
                saveKey = Settings.highlightStr;
                break;
            case R.id.checkbox1:
                Settings.playSound = select;
                saveKey = Settings.prefSoundStr;
                // Turning sound off greys out both the volume bar and its label, while the stored
                // volume is kept.
                soundSeekbar.setEnabled(select);
                soundText.setEnabled(select);
                break;
            case R.id.checkbox2:
                Settings.vibration = select;
                saveKey = Settings.prefVibrationStr;
                vibrationSeekbar.setEnabled(select);
                vibrationText.setEnabled(select);
                break;

        }
        saveSettings(saveKey, select);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {

        String procentStr = getResources().getString(R.string.procent);
        String saveKey = "";

        if (seekBar.getId() == R.id.soundSeekbar) {
            soundText.setText(getFormattedProcentString(value, procentStr));
            Settings.soundVolume = value;
            saveKey = Settings.prefSoundVolumeStr;
        }
        else if (seekBar.getId() == R.id.vibrationSeekbar) {
            vibrationText.setText(getFormattedProcentString(value, procentStr));
            Settings.vibrationForce = value;
            saveKey = Settings.prefVibrationForceStr;
        }

        if (pendingLoadChanges > 0)
            pendingLoadChanges--;

        saveSettings(saveKey, value);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.soundSeekbar) {
            // A zero volume gives no sample sound; the vibration sample below has no such check.
            if (Settings.soundVolume != 0 )
                SoundManager.playSfx(SoundManager.TapKeySound);
        }
        else if (seekBar.getId() == R.id.vibrationSeekbar) {
            SoundManager.vibrate(Settings.vibrationForce);
        }
    }

    public void loadSettings() {

        listCheckboxButtons.get(0).setSelect(Settings.highlight);
        listCheckboxButtons.get(1).setSelect(Settings.playSound);
        listCheckboxButtons.get(2).setSelect(Settings.vibration);

        pendingLoadChanges = 2;
        String procentStr = getResources().getString(R.string.procent);

        // Enabled state is set before progress. The labels are also set directly below, because a
        // bar that already holds the value raises no change callback.
        soundSeekbar.setEnabled(Settings.playSound);
        vibrationSeekbar.setEnabled(Settings.vibration);

        soundSeekbar.setProgress(Settings.soundVolume);
        vibrationSeekbar.setProgress(Settings.vibrationForce);

        soundText.setText(getFormattedProcentString(Settings.soundVolume, procentStr));
        vibrationText.setText(getFormattedProcentString(Settings.vibrationForce, procentStr));
        soundText.setEnabled(Settings.playSound);
        vibrationText.setEnabled(Settings.vibration);

        // Reloads the three tap sounds from assets each time the view is built, so TapKeySound is
        // ready for the sample in onStopTrackingTouch.
        SoundManager.loadSound(context, "sounds/tap2.ogg", SoundManager.TapKeySound);
        SoundManager.loadSound(context, "sounds/tap1.ogg", SoundManager.TapSpaceSound);
        SoundManager.loadSound(context, "sounds/tap3.ogg", SoundManager.TapDeleteSound);
    }

    public void saveSettings(String saveKey, boolean saveValue) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance()).edit();
        edit.putBoolean(saveKey, saveValue);
        edit.apply();
    }

    public void saveSettings(String saveKey, int saveValue) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance()).edit();
        edit.putInt(saveKey, saveValue);
        edit.apply();
    }


    /**
     * Puts the value before the percent string, except for the one sign matched here, which goes
     * first: 40 with "%" gives "40 %", and 40 with "٪" gives "٪ 40".
     */
    String getFormattedProcentString(int value, String procentStr) {
        if (procentStr.equals("٪"))
            return procentStr + " " + value;
        else
            return value + " " + procentStr;
    }
}
