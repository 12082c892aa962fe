/*
 * Lets the user build a new five-colour theme or edit an existing one, shows a live preview of it,
 * and saves it into the shared custom-theme list. The "theme" argument picks the mode: -1 means a
 * new theme that saveTheme appends, and any other value is a theme number that updateTheme
 * overwrites. Each picker opens a ColorPickerDialog whose choice goes to the picker and the
 * preview. The first pick shows the settings save button and registers this fragment as close
 * listener, so leaving the screen asks for confirmation. The save listener set in initViews is
 * what finally writes the theme.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class CustomThemeFragment extends Fragment implements ColorPickerView.onClick, CloseFragmentListener {

    /**
     * Filled by initViews in the order of slots 0 to 4, the same order getTypeColor and
     * getCurrentColors rely on.
     */
    List<ColorPickerView> colorPickers;
    Context context;
    MaterialDialog materialDialog;
    ThemePreviewImage previewTheme;
    private int heightItem;
    ColorPickerDialog colorPickerDialog;
    Toast toast;

    /**
     * Maps each picker's view id to the last colour set for it, seeded from the pickers in
     * initViews and updated by updateColor.
     */
    HashMap<Integer, Integer> mapIdColor = new HashMap<>();
    /**
     * Stays -1 when no "theme" argument is given; the save listener and loadSettings both branch
     * on it.
     */
    int numberChangedTheme = -1;
    /**
     * Turned on by the first colour pick and never turned off here, so onResume keeps the unsaved
     * picks instead of reloading them.
     */
    boolean showSave = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorPickers = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments() != null) {
            numberChangedTheme = getArguments().getInt("theme");
        }

        View view = inflater.inflate(R.layout.custom_theme_fragment, container, false);
        // A null listener still marks the root as clickable, so taps on empty space stop here and
        // do not reach views lying underneath.
        view.setOnClickListener(null);

        initViews(view);

        return view;
    }

    void showToast(String message){
        // Cancelling the previous toast keeps quick saves from queuing several messages.
        if(toast != null)
            toast.cancel();

        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        TextView messageView = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
        // The message view is found only when the toast exposes one; otherwise only the toast
        // itself is centred.
        if( messageView != null)
            messageView.setGravity(Gravity.CENTER);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-register for close events only when there are unsaved picks, which are kept. onPause
        // always unregisters.
        if(showSave)
            MainSettingsFragment.getInstanceFragment().setCloseFragmentListener(CustomThemeFragment.this);
        else
            loadSettings();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering while paused means close events are not routed to a fragment that is off
        // screen, and the dialogs are closed for the same reason.
        MainSettingsFragment.getInstanceFragment().setCloseFragmentListener(null);

        if(colorPickerDialog != null)
            colorPickerDialog.dismiss();

        if(materialDialog != null)
            materialDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        previewTheme.invalidate();

        // The height comes from setHeightItem, which has to be called before the view is created
        // for the rows to get the intended size.
        for(ColorPickerView colorPickerView : colorPickers)
            colorPickerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightItem + 1));
    }

    void initViews(View view) {
        context = view.getContext();
        previewTheme = view.findViewById(R.id.themePreview);

        // A view built again starts the list afresh.
        colorPickers.clear();
        colorPickers.add(view.findViewById(R.id.colorPicker1));
        colorPickers.add(view.findViewById(R.id.colorPicker2));
        colorPickers.add(view.findViewById(R.id.colorPicker3));
        colorPickers.add(view.findViewById(R.id.colorPicker4));
        colorPickers.add(view.findViewById(R.id.colorPicker5));

        for(ColorPickerView colorPickerView : colorPickers) {
            colorPickerView.setOnSelectListener(this);
            // These are the colours the layout starts with; loadSettings replaces them right
            // after.
            mapIdColor.put(colorPickerView.getId(), colorPickerView.getColor());
        }

        loadSettings();

        // The save button is owned by MainSettingsFragment, so the listener reaches back into this
        // fragment's colour pickers and mode when it is pressed.
        MainSettingsFragment.getInstanceFragment().setSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numberChangedTheme == -1)
                    saveTheme();
                else
                    updateTheme();

                // A new theme passes true here, an edit passes false; the save button and close
                // listener are cleared afterwards because the picks are no longer unsaved.
                MainSettingsFragment.getInstanceFragment().showThemeFragment(numberChangedTheme == -1);

                MainSettingsFragment.getInstanceFragment().showSaveButton(false);
                MainSettingsFragment.getInstanceFragment().setCloseFragmentListener(null);
            }
        });
    }

    /**
     * Fills the pickers and the preview from the edited theme, or from the current Settings.theme
     * when creating a new one, so a new theme starts as a copy of the active one.
     */
    public void loadSettings() {
        int theme = numberChangedTheme;

        if(theme == -1)
            theme = Settings.theme;

        previewTheme.setTheme(theme);
        int colors[] = ThemeManager.getThemeColors(theme);

        int i = 0;
        for(ColorPickerView colorPickerView : colorPickers) {
            if(i != 5)
                colorPickerView.setColor(colors[i]);
            i++;
        }

        loadShape();
        previewTheme.setShapeKeys(Settings.roundedCorners);

        previewTheme.invalidate();
    }

    /**
     * A roundedCorners value above 3 names a shape image counted from 1: for example, 5 loads
     * "Images/shape/keyboard_2.png". Values of 3 or below load no image.
     */
    void loadShape(){
        if (Settings.roundedCorners > 3) {
            String fileName = "Images/shape/keyboard_" + (Settings.roundedCorners - 3) + ".png";
            if (!fileName.isEmpty())
                ResourceUtil.Instance.load(context, fileName);
        }
    }

    @Override
    public void onSelect(final View view) {
        // A pick is ignored when the settings screen has no current fragment.
        if(MainSettingsFragment.getInstanceFragment().currentFragment == null)
            return;

        if(!showSave) {
            showSave = true;
            MainSettingsFragment.getInstanceFragment().showSaveButton(true);
            MainSettingsFragment.getInstanceFragment().setCloseFragmentListener(CustomThemeFragment.this);
        }

        // The dialog gets the picker's colour, its slot from getTypeColor and all five current
        // colours.
        colorPickerDialog = new ColorPickerDialog(context, ((ColorPickerView)view).getColor(),
                getTypeColor(view.getId()), getCurrentColors(),
                new ColorPickerDialog.OnColorSelectedListener() {
                @Override
                public void onColorSelected(int color) {
                    // The picker always gets a fully opaque colour, keeping only the red, green
                    // and blue parts of the choice.
                    int newColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));

                    ((ColorPickerView)view).setColor(newColor);
                    updateColor(view.getId(), color);
                }
            });

        colorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field on dismiss lets onPause skip a dialog that is already closed.
                colorPickerDialog = null;
            }
        });

        colorPickerDialog.show();
    }

    void updateColor(int id, int color) {
        mapIdColor.put(id, color);

        previewTheme.setThemeColor(getTypeColor(id), color);
        previewTheme.invalidate();
    }

    /**
     * Reads the first Settings.ThemeItemCount pickers, so that count must not be more than the
     * five pickers, or get throws.
     */
    int[] getCurrentColors() {
        int[] colors = new int[Settings.ThemeItemCount];

        for(int i = 0; i < Settings.ThemeItemCount; i++)
            colors[i] = colorPickers.get(i).getColor();

        return colors;
    }

    public void setHeightItem(int heightItem) {
        this.heightItem = heightItem;
    }

    @Override
    public void onCloseFragment(int tab) {
        confirmExitDialog(tab);
    }

    /**
     * The tab passed in is the one the user tried to open; OK goes there and drops the close
     * listener, Cancel stays on this screen with the picks kept. Outside taps are turned off so
     * that only the two buttons can close the dialog.
     */
    void confirmExitDialog(final int tab) {
        if(materialDialog != null)
            materialDialog.dismiss();

        materialDialog = new MaterialDialog(context)
                .setMessage(R.string.hint_exit_without_save)
                .setPositiveButton(R.string.ok_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainSettingsFragment.getInstanceFragment().onHandleTabClicked(tab);
                        MainSettingsFragment.getInstanceFragment().setCloseFragmentListener(null);
                        materialDialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                });

        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.show();
    }

    /**
     * Appends the five picker colours to Settings.customThemesArray and writes the whole array as
     * comma-terminated text, for example two themes give ten values "c1,c2,...,c10,". The count is
     * the array size divided by ThemeItemCount. With that count N the new theme number is N +
     * MAX_THEME - 1, so each saved theme gets the next number.
     */
    public void saveTheme() {
        showToast(context.getString(R.string.success_saved_theme));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());

        List<Integer> customThemes = new ArrayList<>();

        for(int i = 0; i < colorPickers.size(); i++) {
            customThemes.add(colorPickers.get(i).getColor());
        }

        Settings.customThemesArray.addAll(customThemes);

        StringBuilder storedThemes = new StringBuilder();
        for(int i = 0; i < Settings.customThemesArray.size(); i++) {
            storedThemes.append(Settings.customThemesArray.get(i));
            storedThemes.append(",");
        }

        Settings.countCustomThemes = Settings.customThemesArray.size() / Settings.ThemeItemCount;

        prefs.edit().
                putInt("prefCountCustomThemes", Settings.countCustomThemes).
                putString("prefCustomThemes", storedThemes.toString())
        .apply();

        Settings.theme = Settings.countCustomThemes + Settings.MAX_THEME - 1;
    }

    /**
     * Appends the palette of every one of the MAX_THEME built-in themes, ThemeItemCount colours
     * each, to customThemesArray, then stores the list and count under the same keys saveTheme
     * uses.
     */
    public static void initThemes(SharedPreferences prefs) {
        List<Integer> customThemes = new ArrayList<>();

        for(int j = 0; j < Settings.MAX_THEME; j++) {
            int colors[] = ThemeManager.getThemeColors(j);

            for (int i = 0; i < Settings.ThemeItemCount; i++) {
                customThemes.add(colors[i]);
            }
        }

        Settings.customThemesArray.addAll(customThemes);

        StringBuilder storedThemes = new StringBuilder();
        for(int i = 0; i < Settings.customThemesArray.size(); i++) {
            storedThemes.append(Settings.customThemesArray.get(i));
            storedThemes.append(",");
        }

        Settings.countCustomThemes = Settings.customThemesArray.size() / Settings.ThemeItemCount;

        prefs.edit().
                putInt("prefCountCustomThemes", Settings.countCustomThemes).
                putString("prefCustomThemes", storedThemes.toString())
                .apply();

        ThemeManager.saveTheme(Settings.MAX_THEME + 1);
    }

    void updateTheme() {
        showToast(context.getString(R.string.success_changed_theme));

        List<Integer> customThemes = new ArrayList<>();

        for(int i = 0; i < colorPickers.size(); i++) {
            customThemes.add(colorPickers.get(i).getColor());
        }

        // Theme numbers from MAX_THEME upward are passed on as offsets from MAX_THEME.
        Settings.editCustomTheme(numberChangedTheme - Settings.MAX_THEME, customThemes);
        ThemeManager.getInstance();
        ThemeManager.saveTheme(numberChangedTheme);
    }

    /**
     * Maps a picker view id to its colour slot 0 to 4; any other id gives -1.
     */
    int getTypeColor(int id) {
        switch (id) {
            case R.id.colorPicker1: return 0;
            case R.id.colorPicker2: return 1;
            case R.id.colorPicker3: return 2;
            case R.id.colorPicker4: return 3;
            case R.id.colorPicker5: return 4;
        }
        return -1;
    }
}
