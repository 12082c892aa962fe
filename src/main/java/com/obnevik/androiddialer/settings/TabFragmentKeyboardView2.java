/*
 * Builds a second keyboard tab: a test-contacts checkbox, four color pickers for background, keys,
 * contact text and glass, and a seek bar for the glass level. Each change updates a static field
 * in Settings and writes it to the default shared preferences; glass color and glass level also
 * rebuild the glass through Util.createGlass. Tapping a picker opens a ColorPickerDialog seeded
 * with that picker's color, and the chosen color comes back through updateColor. The glass seek
 * bar records its value while moving and applies it only when the touch ends.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.Util;

public class TabFragmentKeyboardView2 extends Fragment
        implements WeightInterface, ColorPickerView.onClick, CheckboxRight.onSelectListener, SeekBar.OnSeekBarChangeListener {

    private View mainView;
    private int weightSum;
    private Context context;
    private SeekBar glassSeekbar;
    private TextView glassSeekbarText;
    private CheckboxRight checkboxTestContacts;
    private ColorPickerView colorPickerViewBack;
    private ColorPickerView colorPickerKey;
    private ColorPickerDialog colorPickerDialog;
    private ColorPickerView colorPickerText;
    private ColorPickerView colorPickerGlass;

    /**
     * Last progress seen on the glass seek bar; onStopTrackingTouch applies it only if it differs
     * from Settings.glassIndex.
     */
    int newGlassIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.tab_fragment_keyboard_view2, container, false);
        context = mainView.getContext();
        mainView.setOnClickListener(null);
        this.mainView = mainView;

        // initViews ends with loadSettings, so the controls show the stored values as soon as the
        // view is built.
        initViews(mainView);

        return mainView;
    }

    @Override
    public void setWeight(int weight) {
        weightSum = weight;
    }

    void initViews(View view) {
        checkboxTestContacts = view.findViewById(R.id.checkbox_test_contacts);
        // This fragment listens to all six controls; the ids passed to the callbacks tell them
        // apart.
        checkboxTestContacts.setOnSelectListener(this);

        colorPickerViewBack = view.findViewById(R.id.colorPickerBack);
        colorPickerViewBack.setOnSelectListener(this);

        colorPickerKey = view.findViewById(R.id.colorPickerKey);
        colorPickerKey.setOnSelectListener(this);

        colorPickerText = view.findViewById(R.id.colorPickerText);
        colorPickerText.setOnSelectListener(this);

        colorPickerGlass = view.findViewById(R.id.colorPickerGlass);
        colorPickerGlass.setOnSelectListener(this);

        glassSeekbar = view.findViewById(R.id.glassSeekbar);
        glassSeekbarText = view.findViewById(R.id.glassTextSeekbar);
        glassSeekbar.setOnSeekBarChangeListener(this);

        loadSettings();
    }

    private void loadSettings() {

        String procent = getResources().getString(R.string.procent);
        checkboxTestContacts.setSelect(Settings.useTestContacts);
        colorPickerViewBack.setColor(Settings.backColor);
        colorPickerKey.setColor(Settings.keyColor);
        colorPickerText.setColor(Settings.colorContacts);
        colorPickerGlass.setColor(Settings.glassColor);

        //glassSeekbar
        glassSeekbar.setProgress(Settings.glassIndex);
        // The label is the index plus one, so index 0 shows 1; setProgress above can call
        // onProgressChanged, which copies the stored index into newGlassIndex.
        glassSeekbarText.setText(getFormattedProcentString(Settings.glassIndex + 1, procent));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String procent = getResources().getString(R.string.procent);
        if (seekBar.getId() == R.id.glassSeekbar) {
            // There is no fromUser check, so progress set by code also lands here and
            // newGlassIndex follows the bar's current value.
            newGlassIndex = progress;
            glassSeekbarText.setText(getFormattedProcentString(progress + 1, procent));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.glassSeekbar) {
            // A drag that ends on the stored index skips both the glass rebuild and the preference
            // write.
            if (newGlassIndex == Settings.glassIndex) {
                return;
            }
            Settings.glassIndex = newGlassIndex;
            // The glass is rebuilt from the new index in Settings before the preference is
            // written.
            Util.createGlass(context, true);

            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putInt(Settings.prefGlassIndex, Settings.glassIndex)
                    .apply();
        }
    }

    @Override
    public void onSelect(int id, boolean value) {
        if (id == R.id.checkbox_test_contacts) {
            // The flag is set in Settings first so the keyboard reads the new value when it
            // reloads contacts below.
            Settings.useTestContacts = value;
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(Settings.prefUseTestContacts, value)
                    .apply();

            MainActivity mainActivity = MainActivity.getInstance();
            if (mainActivity != null) {
                // With the main activity running, its keyboard reloads contacts at once from the
                // new setting.
                mainActivity.getKeyboardView().setContacts(mainActivity);
            }
        }
    }

    @Override
    public void onSelect(View view) {
        // The dialog gets the picker's current color, a type from getTypeColor and the array from
        // getCurrentColors; the listener keeps the tapped view to update it later.
        colorPickerDialog = new ColorPickerDialog(
                context,
                ((ColorPickerView) view).getColor(),
                getTypeColor(view.getId()),
                getCurrentColors(),
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // The picker swatch is shown with alpha forced to 255, while updateColor
                        // receives the color as the dialog returned it.
                        int opaqueColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
                        ((ColorPickerView) view).setColor(opaqueColor);
                        updateColor(view.getId(), color);
                    }
                });
        // Clearing the field on dismiss drops the reference however the dialog closes.
        colorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                colorPickerDialog = null;
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Maps a picker id to its Settings field and preference key; an unknown id leaves name null,
     * so nothing is written.
     */
    private void updateColor(int id, int color) {
        String name = null;
        switch (id) {
            case R.id.colorPickerBack:
                Settings.backColor = color;
                name = Settings.prefBackColor;
                break;
            case R.id.colorPickerGlass:
                Settings.glassColor = color;
                // Glass color rebuilds the glass, as a change of glass level does in
                // onStopTrackingTouch.
                Util.createGlass(context, true);
                name = Settings.prefGlassColor;
                break;
            case R.id.colorPickerKey:
                Settings.keyColor = color;
                name = Settings.prefKeyColor;
                break;
            case R.id.colorPickerText:
                Settings.colorContacts = color;
                name = Settings.prefColorContacts;
                break;
        }

        // Only the four known pickers reach the write, each under its own preference key.
        if (name != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(name, color);
            editor.apply();
        }
    }

    int[] getCurrentColors() {
        int[] colors = new int[6];
        colors[0] = colorPickerViewBack.getColor();

        return colors;
    }

    // 0 for the background picker, -1 for all others
    int getTypeColor(int id) {
        int type = -1;

        switch (id) {
            case R.id.colorPickerBack:
                type = 0;
                break;
            case R.id.colorPickerGlass:
                type = -1;
                break;
            case R.id.colorPickerKey:
                type = -1;
                break;
            case R.id.colorPickerText:
                type = -1;
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * Same placement rule as in the keyboard tab: for one specific percent character the sign goes
     * before the number, for any other string after it.
     */
    String getFormattedProcentString(int progress, String procent) {
        if (procent.equals("\u066A")) {
            return procent + " " + progress;
        }
        return progress + " " + procent;
    }
}
