/*
 * Shows the theme choices as a list of cards: one card per theme, then a last card that opens the
 * editor for a new custom theme. The adapter keeps the selected theme number in `theme` and every
 * theme holder it has created in themeViewList, so a selection can update all radio buttons and
 * item flags at once. A tap selects a theme and saves it through ThemeManager. A long press on a
 * custom theme opens a popup to edit or delete it. Deleting a theme renumbers the later custom
 * themes and removes the card.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;
import java.util.List;

public class ThemeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Grows with each holder created and is never pruned, so it also covers holders that are not
     * on screen.
     */
    private List<ThemeViewHolder> themeViewList = new ArrayList<>();
    private List<ThemeItem> themeItemList;
    /**
     * Number of the selected theme, not its list position.
     */
    private int theme;
    MenuPopupHelper optionsMenu;

    public ThemeRecyclerAdapter(Context context, List<ThemeItem> themeItemList) {
        this.themeItemList = themeItemList;
        PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());
        theme = Settings.theme;
        // Out-of-range numbers fall back to 0; for example, with 5 built-in themes and 2 custom
        // ones, numbers 0 to 6 are valid and 7 becomes 0.
        if( theme >= Settings.MAX_THEME + Settings.countCustomThemes)
            theme = 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last item is the "add custom theme" card
        if( position == getItemCount()-1)
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder;
        // Type 0 from getItemViewType means a theme card.
        if( viewType == 0) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_card, viewGroup, false);
            viewHolder = new ThemeViewHolder(v);
            // Kept so clickOneCheckboxOffOther can reach every card's radio button.
            themeViewList.add((ThemeViewHolder) viewHolder);
            return viewHolder;
        }else {
            // The "add custom theme" card
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_card_add, viewGroup, false);
            viewHolder = new ThemeAddViewHolder(v);
            return viewHolder;
        }
    }

    View.OnClickListener addCustomThemeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainSettingsFragment.getInstanceFragment().showCustomTheme(-1);
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onBindViewHolder stores the holder in the tag. A card being removed has no position.
            ThemeViewHolder holder = (ThemeViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            if (position < 0)
                return;
            // clickOneCheckboxOffOther clears every item flag, so the chosen item is marked
            // checked only after that call.
            theme = themeItemList.get(position).getNumber();
            clickOneCheckboxOffOther(position);
            themeItemList.get(position).setIsChecked(true);
            holder.radioButton.setChecked(true);
            ThemeManager.getInstance().saveTheme(theme);
        }
    };

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder themeViewHolder, int position) {
        ThemeItem themeItem;
        ThemeViewHolder holder;

        // The list's last entry stands for the add card, which only needs its click listener.
        if( position == getItemCount()-1) {
            ((ThemeAddViewHolder)themeViewHolder).setOnClickListener(addCustomThemeListener);
            return;
        }
        themeItem = themeItemList.get(position);

        // Each custom theme takes ThemeItemCount entries in customThemesArray starting at (number
        // - MAX_THEME) * ThemeItemCount. A card whose block would start past the end is left
        // unbound. Built-in themes give a negative index and are never skipped. Example: with
        // ThemeItemCount 10, custom theme MAX_THEME+2 needs a size above 20.
        if( (themeItem.getNumber() - Settings.MAX_THEME ) * Settings.ThemeItemCount >= Settings.customThemesArray.size()){
            return;
        }
        holder = (ThemeViewHolder) themeViewHolder;
        holder.imageView.setTheme(themeItem.getNumber());
        holder.imageView.setShapeKeys(Settings.roundedCorners);

        // Only sets the flag; flags on other items are cleared by clickOneCheckboxOffOther.
        if(themeItem.getNumber() == theme) {
            themeItem.setIsChecked(true);
        }
        if( holder.cardView  != null) {
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because deletions shift items after
                    // binding. A card being removed has none (-1).
                    int position = themeViewHolder.getAdapterPosition();
                    if (position >= 0 && position < themeItemList.size() && themeItemList.get(position) != null) {
                        theme =themeItemList.get(position).getNumber();
                        clickOneCheckboxOffOther(position);
                        themeItemList.get(position).setIsChecked(true);
                        ThemeManager.saveTheme(theme);
                    }
                }
            });
        }
        // Only custom themes get the edit/delete menu. At long-press time the position is looked
        // up by number, because removeTheme lowers the numbers of captured items after a deletion.
        if( themeItem.getNumber() >= Settings.MAX_THEME) {
            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopupMenu(v, getPositionByID(themeItem.getNumber()));
                    return false;
                }
            });
        }
        holder.imageView.setOnClickListener(clickListener);
        holder.radioButton.setChecked(themeItem.isChecked());
        // Lets the shared clickListener find this holder from the clicked view.
        holder.imageView.setTag(themeViewHolder);
        holder.updateImage();
    }

    /**
     * Linear search by theme number; returns the list size when no item matches.
     */
    int getPositionByID(int number){
        int i=0;
        for (ThemeItem themeItem : themeItemList) {
            if( themeItem.getNumber() == number)
                return i;
            i++;
        }
        return i;
    }

    private void showPopupMenu( View view, int position ){
        // Only one popup is open at a time.
        if( optionsMenu != null && optionsMenu.isShowing())
            optionsMenu.dismiss();
        MenuBuilder menuBuilder = new MenuBuilder( view.getContext());
        MenuInflater inflater = new MenuInflater(view.getContext());
        int menuId = R.menu.menu_edit;
        // More than 2 entries means at least two themes besides the add card; only then is the
        // menu with delete offered, and the delete branch checks the same condition.
        if( getItemCount() > 2 ) {
            menuId = R.menu.custom_theme;
        }
        inflater.inflate(menuId, menuBuilder );

        optionsMenu = new MenuPopupHelper(view.getContext(), menuBuilder, view);
        optionsMenu.setForceShowIcon(true);


        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit: {
                        MainSettingsFragment.getInstanceFragment().showCustomTheme(themeItemList.get(position).getNumber());
                        return true;
                    }
                    case R.id.action_delete: {
                        ThemeItem themeToDelete;
                        if( getItemCount() > 2 ) {
                            if( themeItemList.get(position).isChecked() ) {
                                // A deleted theme that was selected hands the selection to
                                // position 0, or to position 1 when position 0 itself is being
                                // deleted. Here `theme` briefly holds a position, not a number.
                                theme = (position>0)?0:1;
                                clickOneCheckboxOffOther(theme);
                                themeToDelete = themeItemList.get(theme);
                                themeToDelete.setIsChecked(true);
                                ThemeManager.getInstance().saveTheme(themeToDelete.getNumber());
                                notifyItemChanged(theme);
                                theme = (theme == 1)?0:theme;
                            }
                            // Numbers above the deleted one drop by one, for example 8 and 9
                            // become 7 and 8 after deleting 7. The deleted item's own number is
                            // unchanged, so the next line still reads it.
                            removeTheme(themeItemList.get(position).getNumber());
                            Settings.removeCustomTheme(themeItemList.get(position).getNumber() - Settings.MAX_THEME);
                            // That moves the selected number down with the others.
                            theme = Settings.theme;
                            // The list entry is removed before notifyItemRemoved so the adapter's
                            // count matches what the RecyclerView expects.
                            themeItemList.remove(position);
                            notifyItemRemoved(position);
                        }
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });
        optionsMenu.show();
    }

    /**
     * Null entries are skipped.
     */
    void removeTheme(int themeNumber){
        ThemeItem themeItem;

        for( int i =0; i < themeItemList.size(); i++){
            themeItem = themeItemList.get(i);
            if( themeItem == null)
                continue;
            if( themeItem.getNumber() > themeNumber){
                themeItem.number--;
            }
        }
    }

    public void hideOptionsMenu()
    {
       if( optionsMenu != null && optionsMenu.isShowing())
           optionsMenu.dismiss();
    }

    /**
     * Compares against each holder's layout position, so the holder at `position` is checked and
     * all others are unchecked. Item flags are then cleared for every entry except the last one,
     * the add card.
     */
    void clickOneCheckboxOffOther( int position ){
        for( ThemeViewHolder holder: themeViewList){
            if( holder.getPosition() != position){
                holder.radioButton.setChecked(false);
            } else
                holder.radioButton.setChecked(true);
        }
        for( int i=0; i < getItemCount()-1; i++)
            themeItemList.get(i).setIsChecked(false);
    }

    @Override
    public int getItemCount() {
        // Counts the add card too; an unset list yields 0 items.
        if( themeItemList != null )
            return themeItemList.size();
        return 0;
    }

}
