/*
 * Lists the input languages in a checkbox list and saves the checked ones whenever a row is
 * tapped. Each row stores its position as a tag, and the shared click listener uses it to flip
 * that item's isChecked. updateInputLanguages then rebuilds the saved list from every item and,
 * when none is left checked, checks the first item again so at least one language always stays
 * selected.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter{
    LayoutInflater lInflater;
    Context context;
    onLanguageClickListener listener;
    ArrayList<LanguageItem> listLanguages;
    private int heightItem;
    View rootView;

    LanguageAdapter(View rootView, ArrayList<LanguageItem> list) {
        this.rootView =  rootView;
        context = rootView.getContext();

        // The list is kept, not copied, so a fragment can swap or refill it and then call
        // notifyDataSetChanged.
        listLanguages = list;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // кол-во элементов
    @Override
    public int getCount() {
        return listLanguages.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return listLanguages.get(position);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setHeightItem(int height) {
        heightItem = height;
    }

    // пункт списка
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = lInflater.inflate(R.layout.language_item, parent, false);

        // The height is set again on every call, so recycled rows also pick up a height changed
        // through setHeightItem.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightItem));
        LanguageItem item = getLanguage(position);

        convertView.findViewById(R.id.icLanguage).setVisibility(View.INVISIBLE);
        ((TextView) convertView.findViewById(R.id.nameLanguage)).setText(item.name);

        ((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(item.isChecked);

        // The position tag is how the shared onClickListener finds which item a row shows.
        convertView.setTag(position);
        convertView.setOnClickListener(onClickListener);

        return convertView;
    }

    public void setListener(onLanguageClickListener l) {
        listener = l;
    }

    LanguageItem getLanguage(int position) {
        return ((LanguageItem) getItem(position));
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isChecked = getLanguage((Integer) v.getTag()).isChecked;
            getLanguage((Integer) v.getTag()).isChecked = !isChecked;

            ((CheckBox)v.findViewById(R.id.checkbox)).setChecked(!isChecked);

            updateInputLanguages();
        }
    };

    /**
     * Checked values are joined with a trailing ";", for example two checked items give "en;ru;".
     * If nothing is checked, only the first item's value is stored, with no ";", and that item is
     * checked again on screen.
     */
    void updateInputLanguages() {
        boolean hasCheck = false;
        ArrayList<String> arrayLocales = new ArrayList<>();
        StringBuffer inputList = new StringBuffer();

        for(int i = 0; i < this.getCount(); i++) {
            LanguageItem item = (LanguageItem) getItem(i);

            if(item.isChecked) {
                hasCheck = true;
                arrayLocales.add(item.value);
                inputList.append(item.value).append(";");
            }
        }

        if(!hasCheck) {
            String firstLocale = getFirstLang();
            inputList.append(firstLocale);
            arrayLocales.add(firstLocale);
            ((LanguageItem) getItem(0)).isChecked = true;
            notifyDataSetChanged();
        }

        saveInputLanguages(inputList.toString(), arrayLocales);
    }

    String getFirstLang() {
        return ((LanguageItem)getItem(0)).value;
    }

    void saveInputLanguages(String inputList, ArrayList<String> arrLocales) {
        // commit writes the preference synchronously before Settings is updated.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefLocaleList", inputList).commit();

        Settings.localesList = arrLocales;
        Settings.needChangeLayout = 2;
    }

    public interface onLanguageClickListener {
        void onClick(String language, boolean checked);
    }

    /**
     * Holds a display name, the locale value that is saved, and whether that language is chosen.
     */
    public static class LanguageItem {
        String name;
        String value;
        boolean isChecked;

        public LanguageItem(String name, String value, boolean isChecked) {
            this.name = name;
            this.value = value;
            this.isChecked = isChecked;
        }
    }
}
