/*
 * Settings tab with a start-animation checkbox, a three-way search filter group and a two-way sort
 * group, kept in step with the static fields of Settings. onCreateView inflates the layout, and
 * initViews collects the buttons, registers this fragment as their listener and copies the current
 * Settings into them. Each tap writes the matching Settings field and persists it to the default
 * SharedPreferences. For a filter or sort change it also asks the running MainActivity, if any, to
 * refresh. The weight sum passed to setWeight is applied to the content layout once the view
 * exists.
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

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.Settings.FilterType;
import com.obnevik.androiddialer.Settings.SortType;

import java.util.ArrayList;
import java.util.List;

import static com.obnevik.androiddialer.Settings.FilterType.AllWorld;
import static com.obnevik.androiddialer.Settings.FilterType.OnlyFirstWorld;
import static com.obnevik.androiddialer.Settings.FilterType.OnlySecondWorld;
import static com.obnevik.androiddialer.Settings.SortType.Abc;

/**
 * listRadioButtons holds the filter buttons at indices 0 to 2 and the sort buttons at 3 and 4;
 * onSelect, updateFilter and loadSettings all index it by those positions.
 */
public class TabFragmentMore extends Fragment implements CheckboxRight.onSelectListener, RadioButtonRight.onSelectListener, WeightInterface {
    private Context context;
    private final List<CheckboxRight> listCheckboxButtons = new ArrayList<>();
    private final List<RadioButtonRight> listRadioButtons = new ArrayList<>();
    private View mainView;
    /**
     * Stays 0 unless setWeight is called, and is read only in onViewCreated, so a later call does
     * not change a view already built.
     */
    private int weightSum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_fragment_more, container, false);
        context = rootView.getContext();
        // Setting even a null listener makes the root clickable, so taps on empty space stop at
        // this tab instead of reaching views behind it.
        rootView.setOnClickListener(null);
        mainView = rootView;
        initViews(rootView);
        return rootView;
    }

    void initViews(View rootView) {

        // A view built again (the same fragment) starts the lists afresh.
        listCheckboxButtons.clear();
        listRadioButtons.clear();
        listCheckboxButtons.add(rootView.findViewById(R.id.checkbox1));


        listRadioButtons.add(rootView.findViewById(R.id.radioButtonSearch1));
        listRadioButtons.add(rootView.findViewById(R.id.radioButtonSearch2));
        listRadioButtons.add(rootView.findViewById(R.id.radioButtonSearch3));

        listRadioButtons.add(rootView.findViewById(R.id.radioButtonSort1));
        listRadioButtons.add(rootView.findViewById(R.id.radioButtonSort2));

        for (int i = 0; i < listCheckboxButtons.size(); i++) {
            listCheckboxButtons.get(i).setOnSelectListener(this);
        }
        for (int i = 0; i < listRadioButtons.size(); i++) {
            listRadioButtons.get(i).setOnSelectListener(this);
        }

        // Runs last, after every button is in the lists, because it indexes the checkbox and all
        // five radio buttons.
        loadSettings();
    }

    @Override
    public void setWeight(int weightSum) {
        this.weightSum = weightSum;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the weight only while attached and after onCreateView has stored the view; a
        // layout without contentFragment is left as it is.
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
            case R.id.checkbox1:
                Settings.startAnimation = select;
                saveKey = Settings.prefStartAnimation;
                break;
        }
        saveSettings(saveKey, select);
    }

    @Override
    public void onSelect(int id) {
        // saveKey stays null for an unknown id, which skips the save below, so the -1 is then
        // never written.
        String saveKey = null;
        int saveValue = -1;
        switch (id) {
            case R.id.radioButtonSearch1:
                Settings.filterType = AllWorld;
                saveKey = Settings.prefFilterType;
                saveValue = Settings.filterType.getId();
                // updateFilter re-marks all three filter buttons from the new filter type, which
                // clears the other two, and then refreshes the main screen.
                updateFilter();
                break;
            case R.id.radioButtonSearch2:
                Settings.filterType = OnlyFirstWorld;
                saveKey = Settings.prefFilterType;
                saveValue = Settings.filterType.getId();
                updateFilter();
                break;
            case R.id.radioButtonSearch3:
                Settings.filterType = FilterType.OnlySecondWorld;
                saveKey = Settings.prefFilterType;
                saveValue = Settings.filterType.getId();
                updateFilter();
                break;

            case R.id.radioButtonSort1:
                // Sort buttons are cleared by hand: picking Sort1 unselects index 4 (Sort2), and
                // Sort2 below unselects index 3.
                listRadioButtons.get(4).setSelect(false);
                Settings.sortType = Abc;
                saveKey = Settings.prefSortType;
                saveValue = Settings.sortType.getId();
                break;
            case R.id.radioButtonSort2:
                listRadioButtons.get(3).setSelect(false);
                Settings.sortType = SortType.Friq;
                saveKey = Settings.prefSortType;
                saveValue = Settings.sortType.getId();
                break;

        }
        if (saveKey != null)
            saveSettings(saveKey, saveValue);
    }

    private void updateFilter() {
        // For each of the three filter types exactly one comparison is true, so exactly one button
        // ends up selected.
        listRadioButtons.get(0).setSelect(Settings.filterType == AllWorld);
        listRadioButtons.get(1).setSelect(Settings.filterType == OnlyFirstWorld);
        listRadioButtons.get(2).setSelect(Settings.filterType == OnlySecondWorld);

        // getInstance can return null; in that case only the buttons change.
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null)
            mainActivity.updateFilter();
    }

    public void loadSettings() {

        // Copies Settings into the widgets without writing any preferences.
        listCheckboxButtons.get(0).setSelect(Settings.startAnimation);

        listRadioButtons.get(0).setSelect(Settings.filterType == AllWorld);
        listRadioButtons.get(1).setSelect(Settings.filterType == OnlyFirstWorld);
        listRadioButtons.get(2).setSelect(Settings.filterType == OnlySecondWorld);

        listRadioButtons.get(3).setSelect(Settings.sortType == SortType.Abc);
        listRadioButtons.get(4).setSelect(Settings.sortType == SortType.Friq);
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


        // Only a sort change triggers updateSort here, because filter changes already refreshed
        // the main screen through updateFilter before saving.
        if (Settings.prefSortType.equals(saveKey)) {
            MainActivity mainActivity = MainActivity.getInstance();
            if (mainActivity != null)
                mainActivity.updateSort();
        }
    }

}
