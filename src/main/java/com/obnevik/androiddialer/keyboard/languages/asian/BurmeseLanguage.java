/*
 * Sets up a keyboard language that reuses EnglishLanguage's setup and then overrides its own
 * locale fields, a 5-by-10 portrait grid, a 10-by-5 landscape grid and long-press alternatives
 * from a fixed key table. Its portrait and landscape key lists are not built here but handed in
 * through setChars, so getListChars and getListCharsLand return null until setChars has run.
 * getExtraCharsList sends every key to the static getBurmese lookup, which returns null for keys
 * without alternatives.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.List;

public class BurmeseLanguage extends EnglishLanguage implements LanguageListInterface
{
    /**
     * Portrait key list, null until setChars stores it, and returned by getListChars.
     */
    List<String> portListChars;
    /**
     * Landscape key list, returned by getListCharsLand.
     */
    List<String> landListChars;

    public void init()
    {
        // super.init() runs first so the fields assigned below overwrite EnglishLanguage's values,
        // while fields not assigned here keep whatever the English setup gave them.
        super.init();
        localeType = LocaleType.Burmese;
        fullLocale = "\u1019\u103c\u1014\u103a\u1019\u102c\u1005\u102c";
        locale = "my";
        abc = "ကခ";
        isListChars = true;
    }

    /**
     * Reports no prediction extras, matching the empty list from getPredictExtras.
     */
    public int getCountPredictExtras()
    {
        return 0;
    }

    @Override
    public String getFileName()
    {
        return "languages/burmese";
    }

    @Override
    public List<String> getPredictExtras()
    {
        // A new empty list is built on each call, so a caller that adds to it changes nothing held
        // here.
        return new ArrayList<String>();
    }

    @Override
    public List<String> getMaskExtras()
    {
        return new ArrayList<String>();
    }

    /**
     * The landscape list comes first in the parameters; both are stored as references without
     * copying, so later changes to the caller's lists show through the getters.
     */
    @Override
    public void setChars(List<String> listCharsLand, List<String> listCharsPort)
    {
        portListChars = listCharsPort;
        landListChars = listCharsLand;
    }

    public List<String> getListChars()
    {
        return portListChars;
    }

    public List<String> getListCharsLand()
    {
        return landListChars;
    }

    @Override
    public void initIndexPort()
    {
        // Grid size is assigned first and initPort called after, the same order every initIndex
        // method in these languages uses.
        countX = 5;
        countY = 10;
        initPort();
        // initPort places no cap key on six rows, and the cap key turns the pages.
        indexCap = 27;

    }

    @Override
    public void initIndexLand()
    {
        // Landscape swaps the grid to 10 columns by 5 rows.
        countX = 10;
        countY = 5;
        initLand();
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    /**
     * The lowercase flag is ignored, so both cases get the same alternatives.
     */
    public List<String> getExtraCharsList(char key, boolean lowercase)
    {
        return getBurmese(key);
    }

    public static List<String> getBurmese(char key)
    {
        String res = null;
        if (key == '\u101d')
        {
            res = "\u1000\u103b\u1015\u103a\u1042";
        }
        else if (key == '\u1008')
        {
            res = "\u100d\u100e\u1041";
        }
        else if (key == '\u100b')
        {
            res = "\u100b\u100c\u1043";
        }
        else if (key == '\u102f')
        {
            res = "\u1004\u103a\u1044";
        }
        else if (key == '\u1031')
        {
            res = "\u1031\u102b\u1045";
        }
        else if (key == '\u102a')
        {
            res = "\u1029\u1046";
        }
        else if (key == '\u101b')
        {
            res = "\u1052\u1053\u1047";
        }
        else if (key == '\u1002')
        {
            res = "\u1054\u1055\u1048";
        }
        else if (key == '\u101f')
        {
            res = "\u1050\u1051\u1049";
        }
        else if (key == '\u104f')
        {
            res = "\u1040";
        }
        else if (key == '\u1006')
        {
            res = "\u100d";
        }
        else if (key == '\u1010')
        {
            res = "\u100f\u100d";
        }
        else if (key == '\u1014')
        {
            res = "\u1023";
        }
        else if (key == '\u1019')
        {
            res = "\u104e\u1004\u103a\u1038";
        }
        else if (key == '\u1021')
        {
            res = "\u1024";
        }
        else if (key == '\u1015')
        {
            res = "\u104c";
        }
        else if (key == '\u1000')
        {
            res = "\u1025";
        }
        else if (key == '\u1004')
        {
            res = "\u104d";
        }
        else if (key == '\u101e')
        {
            res = "\u103f";
        }
        else if (key == '\u1005')
        {
            res = "\u100f";
        }
        else if (key == '\u1031')
        {
            res = "\u1017";
        }
        else if (key == '\u103b')
        {
            res = "\u103e";
        }
        else if (key == '\u102d')
        {
            res = "\u102e";
        }
        else if (key == '\u101c')
        {
            res = "\u103d";
        }
        else if (key == '\u1037')
        {
            res = "\u1036";
        }
        else if (key == '\u103c')
        {
            res = "\u1032";
        }
        else if (key == '\u1030')
        {
            res = "\u1013";
        }
        else if (key == '\u1038')
        {
            res = "\u100f\u100c";
        }
        else if (key == '\u1016')
        {
            res = "\u1007";
        }
        else if (key == '\u1011')
        {
            res = "\u100c";
        }
        else if (key == '\u1001')
        {
            res = "\u1003";
        }
        else if (key == '\u101c')
        {
            res = "\u1020";
        }
        else if (key == '\u1018')
        {
            res = "\u100e";
        }
        else if (key == '\u100a')
        {
            res = "\u1009";
        }
        else if (key == '\u101a')
        {
            res = "\u1027";
        }
        if (res != null)
        {
            return stringToArray(res);
        }
        return null;
    }
}
