/*
 * Theme picker tab that lists custom themes in a vertical RecyclerView through
 * ThemeRecyclerAdapter. onCreateView installs the adapter over an empty list, and onViewCreated
 * fills that list. It first saves the newest custom theme as current if the arguments ask for it,
 * then adds the items and moves the current theme to the front. onStop drops the list and the
 * adapter.
 */
package com.obnevik.androiddialer.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentTheme extends Fragment {

    private RecyclerView mRecyclerView;

    private ThemeRecyclerAdapter adapter;
    private List<ThemeItem> themeItemList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_theme, container, false);

        mRecyclerView = rootView.findViewById(R.id.recycler_view_theme);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        themeItemList = new ArrayList<>();
        adapter = new ThemeRecyclerAdapter(getActivity(), themeItemList);
        mRecyclerView.setAdapter(adapter);
        return rootView;
    }

    void initItemList() {

        initData();
        // Items are numbered upward from MAX_THEME; with three custom themes they are MAX_THEME,
        // MAX_THEME+1 and MAX_THEME+2.
        for (int i = 0; i < Settings.countCustomThemes; i++) {
            themeItemList.add(new ThemeItem(i + Settings.MAX_THEME));
        }
        // The null entry is added before sorting and stays last, because sortThemeItemList only
        // moves an item to index 0.
        themeItemList.add(null);

        sortThemeItemList();

        adapter.notifyDataSetChanged();
    }

    void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isCreate = bundle.getBoolean("create");
            if (isCreate) {
                // The newest custom theme is number countCustomThemes + MAX_THEME - 1; saving it
                // here lets sortThemeItemList put it at the top.
                ThemeManager.saveTheme(Settings.countCustomThemes + Settings.MAX_THEME - 1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null)
            adapter.hideOptionsMenu();
    }


    @Override
    public void onStop() {
        super.onStop();

        themeItemList = null;
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initItemList();
    }

    void sortThemeItemList() {
        // Built-in themes, numbered below MAX_THEME, are not in the list, so nothing moves. For
        // theme MAX_THEME+2, the item at index 2 is removed and reinserted at index 0.
        if ((Settings.theme - Settings.MAX_THEME) >= 0) {
            ThemeItem themeItem = themeItemList.get(Settings.theme - Settings.MAX_THEME);
            themeItemList.remove(Settings.theme - Settings.MAX_THEME);
            themeItemList.add(0, themeItem);
        }
    }
}
