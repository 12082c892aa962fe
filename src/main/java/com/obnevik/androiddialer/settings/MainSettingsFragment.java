/*
 * Drives the settings screen: a column of tab buttons, a back button and a save bar, with a panel
 * that shows one page fragment at a time. A tab click, or a close listener set by the open page,
 * picks a page. The page's tab is then selected, the toolbar title is set through the live
 * SettingsActivity2, and the page is committed into fragmentContainer. The panel is shown or
 * hidden after a delay on a Timer thread, and the view changes are posted back to the UI thread.
 * Static weak references let other code reach the live fragment and activity, and the static
 * isUnlocked flag, set when the full version unlocks, changes the panel's layout weights.
 */
package com.obnevik.androiddialer.settings;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obnevik.androiddialer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainSettingsFragment extends Fragment implements View.OnClickListener {
    public static final int NUMBER_TABS_BOUGHT = 9;
    public static final int NUMBER_TABS_FREE = NUMBER_TABS_BOUGHT - 1;
    private LinearLayout buttonContainer;
    private LinearLayout fragmentLayout;
    private Button saveButton;
    private LinearLayout saveContainer;
    private List<ButtonTab> listButtons;
    private FrameLayout fragmentContainer;
    /**
     * Set in onCreate, so the most recently created fragment wins. Read through
     * getInstanceFragment, which gives null before any fragment is created or after it has been
     * garbage-collected.
     */
    private static WeakReference<MainSettingsFragment> instance;
    /**
     * Static, so it outlives this fragment. Set only by unlockFullVersion and read by
     * showSaveButton to pick layout weights.
     */
    public static boolean isUnlocked;
    /**
     * When set, every tab and back click goes to this listener instead of onHandleTabClicked. A
     * delayed hide of the panel clears it.
     */
    CloseFragmentListener closeFragmentListener;
    /**
     * The page made by the last onHandleTabClicked call. It is reset to null at the start of each
     * call and stays null for the buy and back buttons.
     */
    public  Fragment currentFragment;

    private Button backButton;
    /**
     * Holds the pending show/hide task, so a newer showFragmentLayout call can cancel it.
     */
    private Timer layoutTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so getInstanceFragment sees this fragment from the very start
        // of creation.
        instance = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_settings,
                container, false);
        initView(view);

        return view;
    }

    void initView(View view) {
        // Eight tabs are collected, and their order matters: unlockFullVersion hides index 0, the
        // buy tab tab1.
        listButtons = new ArrayList<>(10);
        listButtons.add(view.findViewById(R.id.tab1));
        listButtons.add(view.findViewById(R.id.tab2));
        listButtons.add(view.findViewById(R.id.tab3));
        listButtons.add(view.findViewById(R.id.tab4));
        listButtons.add(view.findViewById(R.id.tab5));
        listButtons.add(view.findViewById(R.id.tab6));
        listButtons.add(view.findViewById(R.id.tab8));
        listButtons.add(view.findViewById(R.id.tab9));
        fragmentLayout = view.findViewById(R.id.fragmentLayout);
        fragmentContainer = view.findViewById(R.id.fragmentContainer);
        buttonContainer = view.findViewById(R.id.buttonContainer);
        backButton = view.findViewById(R.id.buttonBack);
        DesignUtils.setUpperLocaleString(getActivity(), backButton, R.string.back_settings_menu);
        backButton.setOnClickListener(this);
        // The back and tab buttons all share this fragment as click listener, and onClick routes
        // them by view id.
        for (int i = 0; i < listButtons.size(); i++) {
            listButtons.get(i).setOnClickListener(this);
        }
        saveButton = view.findViewById(R.id.buttonSave);
        DesignUtils.setUpperLocaleString(getActivity(), saveButton, R.string.save_theme);
        saveContainer = view.findViewById(R.id.buttonSaveContainer);
    }

    public static MainSettingsFragment getInstanceFragment() {
        return instance == null ? null : instance.get();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page panel starts hidden, 200 ms after the view exists, and that hide also resets
        // the toolbar title and tab selection.
        showFragmentLayout(false, 200);
    }

    @Override
    public void onClick(View view) {
        // An open page that installed a close listener receives the clicked id, the back button's
        // included, and decides what to do with it.
        if (closeFragmentListener != null) {
            closeFragmentListener.onCloseFragment(view.getId());
        } else {
            onHandleTabClicked(view.getId());
        }
    }


    public void onHandleTabClicked(int id) {
        currentFragment = null;
        String title = "";
        switch (id) {
            // A click on titleText is treated as the language tab, and setSelectedTab maps it to
            // tab2 as well.
            case R.id.titleText:
            case R.id.tab2: // language
                currentFragment = new LanguageListFragment();
                ((LanguageListFragment)currentFragment).setHeightItem(getHeightItem()-1);
                title = getResources().getString(R.string.language_selection_title);
                break;
            case R.id.tab3: // theme
                currentFragment = new TabFragmentTheme();
                title = getResources().getString(R.string.pref_style);
                break;
            case R.id.tab5: // Panel settings
                currentFragment = new TabFragmentKeyboardView();
                title = getResources().getString(R.string.interface_keyboard);
                break;
            // tab4 and tab5 open different keyboard pages under the same toolbar title.
            case R.id.tab4: // Panel settings
                currentFragment = new TabFragmentKeyboardView2();
                title = getActivity().getResources().getString(R.string.interface_keyboard);
                break;

            case R.id.tab6: // Effects
                currentFragment = new TabFragmentTouchEffects();
                title = getResources().getString(R.string.effect_click);
                break;
            case R.id.tab8:
                currentFragment = new TabFragmentMore();
                title = getResources().getString(R.string.extra_feature);
                break;
            case R.id.tab9:
                currentFragment = new TabFragmentInfo();
                title = getResources().getString(R.string.info_help);
                break;
            case R.id.tab1: // Buy
                // The buy tab opens no page. The panel hides after 250 ms, every tab is deselected
                // (0 is never a generated view id), and doBuy is called.
                showFragmentLayout(false, 250);
                setSelectedTab(0);
                doBuy(getActivity());
                break;
            case R.id.buttonBack:
                // Back hides the panel sooner, after 50 ms. Selecting buttonBack's id deselects
                // every tab, because that button is not in listButtons.
                showFragmentLayout(false, 50);
                setSelectedTab(id);
                break;
        }
        // Only the buy and back buttons, or an id not in the switch, reach here with no page.
        if (currentFragment == null) {
            return;
        }
        setSelectedTab(id);
        // Tab clicks use a 50 ms delay rather than the 250 ms of the two-argument setFragment.
        setFragment(currentFragment, title, 50);
    }

    /**
     * Only logs in the shown code. It is also called by the activity's consent form when the user
     * prefers the ad-free option.
     */
    public static void doBuy(Activity activity) {
        Log.i("main", "doBuy");
    }

    /**
     * Opens the theme page from outside the tab buttons. The "create" flag is attached only when
     * true, so for false the page gets no arguments at all. showTitleAndTab then reapplies the
     * title and tab 250 ms later.
     */
    public void showThemeFragment(boolean create) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("create", create);
        Fragment fragment = new TabFragmentTheme();
        if (create) {
            fragment.setArguments(bundle);
        }
        String title = getActivity().getResources().getString(R.string.pref_style);
        setSelectedTab(R.id.tab3);
        setFragment(fragment, title);
        showTitleAndTab(R.string.pref_style, R.id.tab3);
    }

    /**
     * The item height is applied in a runnable posted 300 ms later, after the commit and layout
     * have had time to run. Before buttonContainer is measured, getHeightItem returns -1.
     */
    public void showLanguageFragment() {
        final Fragment fragment = new LanguageListFragment();
        String title = getActivity().getResources().getString(R.string.language_selection_title);
        setSelectedTab(R.id.tab2);
        setFragment(fragment, title);
        backButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LanguageListFragment)fragment).setHeightItem(getHeightItem()-1);
            }
        }, 300);
        showTitleAndTab(R.string.language_selection_title, R.id.tab2);
    }

    /**
     * A negative themeId opens an empty page titled custom_theme. A value of 0 or more is passed
     * as the "theme" argument and the title becomes edit_theme. Unlike the tab pages, this does
     * not change the tab selection.
     */
    public void showCustomTheme(int themeId) {
        Fragment fragment = new CustomThemeFragment();
        String title = getActivity().getResources().getString(R.string.custom_theme);
        if (themeId >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("theme", themeId);
            fragment.setArguments(bundle);
            title = getActivity().getResources().getString(R.string.edit_theme);
        }
        ((CustomThemeFragment)fragment).setHeightItem(getHeightItem());
        setFragment(fragment, title);
    }

    /**
     * Does nothing if called before initView has found the save button.
     */
    public void setSaveListener(View.OnClickListener listener) {
        if (saveButton != null) {
            saveButton.setOnClickListener(listener);
        }
    }

    public void setCloseFragmentListener(CloseFragmentListener listener) {
        closeFragmentListener = listener;
    }

    /**
     * The container's layout weight drops by one when the save bar shows and by one more once
     * unlocked. For example, locked with the bar hidden gives 9, and unlocked with the bar shown
     * gives 7.
     */
    public void showSaveButton(boolean show) {
        saveContainer.setVisibility(show ?View.VISIBLE:View.GONE);
        int w;
        if (show) {
            w = isUnlocked ? 7 : 8;
        } else {
            w = isUnlocked ? 8 : 9;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, w);
        fragmentContainer.setLayoutParams(params);
    }

    /**
     * When id matches a tab, exactly that button ends up selected; titleText selects tab2. Any
     * other id deselects every tab.
     */
    void setSelectedTab(int id) {
        for (ButtonTab btn: listButtons) {
            if (id == R.id.titleText && btn.getId() == R.id.tab2) {
                btn.setSelected(true);
            } else if (btn.getId() == id) {
                btn.setSelected(true);
            } else {
                btn.setSelected(false);
            }
        }
    }

    /**
     * Hides the buy tab and gives the container weight 7, the same value showSaveButton(true) uses
     * once unlocked. Because isUnlocked is set here, later showSaveButton calls use the unlocked
     * weights.
     */
    public void unlockFullVersion() {
        listButtons.get(0).setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 7);
        fragmentContainer.setLayoutParams(params);
        isUnlocked = true;
    }
    

    /**
     * The TimerTask runs on a timer thread, so view changes, and on hide the dropping of the close
     * listener, are posted to the UI thread. A newer call replaces one still waiting, so a late hide
     * never closes a page opened after it. The toolbar title is also reset at once if the activity
     * is resumed, and again after the delay.
     */
    void showFragmentLayout(final boolean isShow, int delay) {
        // A cancelled Timer cannot be scheduled again, so a fresh one is made on each call.
        if (layoutTimer != null)
            layoutTimer.cancel();
        layoutTimer = new Timer();
        layoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With no live activity nothing happens, not even hiding the panel.
                SettingsActivity2 activity = SettingsActivity2.getInstance();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShow) {
                            setCloseFragmentListener(null);
                        }
                        fragmentLayout.setVisibility(isShow ?
                                LinearLayout.VISIBLE : LinearLayout.GONE);
                        // Any showSaveButton(true) made before this runs is undone, so a page that
                        // wants the save bar must show it after the delay.
                        showSaveButton(false);
                        SettingsActivity2 activity = SettingsActivity2.getInstance();
                        if (!isShow && activity != null) {
                            activity.setToolbarTitle(
                                    activity.getResources().getString(R.string.app_name));
                            // 1 is not a generated view id, so this deselects every tab. That
                            // makes isBack false unless a close listener is set.
                            setSelectedTab(1);
                        }
                    }
                });
            }
        }, delay);
        // The immediate title reset is skipped while the activity is paused; the delayed reset
        // still runs.
        if (!isShow) {
            SettingsActivity2 activity = SettingsActivity2.getInstance();
            if (activity != null && activity.isActive) {
                activity.setToolbarTitle(getString(R.string.app_name));
            }
        }
    }

    /**
     * Reapplies a title string resource and a tab selection 250 ms later on the UI thread, the
     * same delay the two-argument setFragment uses. Each call gets its own Timer that nothing
     * keeps, so these tasks are never cancelled.
     */
    void showTitleAndTab(final int title, final int id) {
        (new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                SettingsActivity2 activity = SettingsActivity2.getInstance();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SettingsActivity2 activity = SettingsActivity2.getInstance();
                        if (activity != null) {
                            activity.setToolbarTitle(getString(title));
                            setSelectedTab(id);
                        }
                    }
                });
            }
        }, 250);
    }

    /**
     * Returns buttonContainer's measured height minus one, so -1 before the container has been
     * measured.
     */
    public int getHeightItem() {
        return buttonContainer.getMeasuredHeight()-1;
    }

    void setFragment(Fragment fragment, String title) {
        setFragment(fragment, title, 250);
    }

    /**
     * The toolbar title changes at once, the page replaces whatever is in fragmentContainer
     * (tagged with its title), and the panel shows only after the delay. Since showFragmentLayout
     * cancels a pending task, a hide scheduled just before this call is dropped.
     */
    void setFragment(Fragment fragment, String title, int delay) {
        SettingsActivity2 activity = SettingsActivity2.getInstance();
        if (activity != null) {
            activity.setToolbarTitle(title);
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, title);
        fragmentTransaction.commit();
        showFragmentLayout(true, delay);
    }

    /**
     * Called by the activity on back. An open page with a close listener handles it; otherwise the
     * panel hides after 250 ms and every tab is deselected, so the next back press leaves the
     * activity.
     */
    public void backButton() {
        if (closeFragmentListener != null) {
            closeFragmentListener.onCloseFragment(R.id.buttonBack);
            return;
        }
        showFragmentLayout(false, 250);
        setSelectedTab(0);
    }

    /**
     * True while a close listener is set or any tab is selected, and the activity takes over the
     * back press only then.
     */
    public boolean isBack() {
        if (closeFragmentListener != null) {
            return true;
        }
        if (listButtons != null) {
            for (ButtonTab tab: listButtons) {
                if(tab.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
