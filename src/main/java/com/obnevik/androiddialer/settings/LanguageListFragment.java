/*
 * Shows the language list, rebuilt from resources on each resume with the checked languages moved
 * to the top. The two string arrays are paired by index: localeList gives the names and
 * localeListValues the values, and an item starts checked when Settings.localesList contains its
 * value. The list is dropped in onStop and built again by the next updateData.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;
import java.util.Arrays;

public class LanguageListFragment extends Fragment {

    ArrayList<LanguageAdapter.LanguageItem> languageItems;
    LanguageAdapter adapter;
    Context context;
    ListView listView;
    /**
     * Stored so that a height set before onCreateView still reaches the adapter created there.
     */
    int heightItem;

    public LanguageListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.language_list_fragment, container, false);
        context = view.getContext();

        languageItems = new ArrayList<>();

        adapter = new LanguageAdapter(view, languageItems);
        adapter.setHeightItem(heightItem);

        listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter);

        return view;
    }

    public void setHeightItem(int height) {
        heightItem = height;

        // Before onCreateView there is no adapter yet, and the height is applied when the adapter
        // is built.
        if(adapter != null) {
            adapter.setHeightItem(heightItem);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume picks up a locale list that has changed since the screen was
        // last shown.
        updateData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        languageItems = null;
    }

    public void updateData() {
        initData();
        sortData();

        // After onStop initData builds a new list, which the adapter must show.
        adapter.listLanguages = languageItems;
        adapter.notifyDataSetChanged();
    }

    void initData() {
        if(languageItems == null)
            languageItems = new ArrayList<>();

        languageItems.clear();

        ArrayList<String> languages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.localeList)));
        // localeListValues must have at least as many entries as localeList, or values.get throws.
        ArrayList<String> values = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.localeListValues)));

        int sizeLanguages = languages.size();
        for(int i = 0; i < sizeLanguages; i++) {
            LanguageAdapter.LanguageItem language = new LanguageAdapter.LanguageItem(languages.get(i), values.get(i), Settings.localesList.contains(values.get(i)));

            languageItems.add(language);
        }
    }

    /**
     * A bubble sort that swaps only when an unchecked item comes before a checked one, so the
     * order within each group stays the resource order. For example, [A off, B on, C on] becomes
     * [B, C, A].
     */
    void sortData() {
        for(int i = 0; i < languageItems.size() - 1; i++) {
            for(int j = 0; j < languageItems.size() - i - 1; j++) {
                if(!languageItems.get(j).isChecked && languageItems.get(j + 1).isChecked) {
                    LanguageAdapter.LanguageItem temp = languageItems.get(j);

                    languageItems.set(j, languageItems.get(j + 1));
                    languageItems.set(j + 1, temp);
                }
            }
        }
    }
}
