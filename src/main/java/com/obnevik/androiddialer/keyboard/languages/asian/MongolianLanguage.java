/*
 * Builds the Mongolian Cyrillic layouts and their lowercase forms, a number page with a currency
 * sign, and long-press variants for a few letters. init fills the layout strings, and the index
 * methods then set the grid size before handing off to the inherited initPort or initLand. The
 * landscape content and the landscape grid height both follow Settings.show123InLandscape, so init
 * and initIndexLand must see the same setting value.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class MongolianLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Mongolian;
        this.fullLocale = "Монгол";
        this.locale = "mn";
        this.abc = "АБВ";

        this.keyboard = "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ";
        this.keyboardSmall = this.keyboard.toLowerCase();

        this.keyboardRound = "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ";
        this.keyboardSmallRound = this.keyboardRound.toLowerCase();

        this.keyboardQwerty = "ФУЭГҮКЦЖНШЗЕЙБАРЛПЫӨХОДЮЯЁМТВ.ЧСИЬ";
        this.keyboardSmallQwerty = this.keyboardQwerty.toLowerCase();

        // With the setting on, twelve digit and bracket keys go in front of the 33 letters, giving
        // 45 keys; otherwise six punctuation keys follow the letters, giving 39.
        if (Settings.show123InLandscape) {
            this.keyboardLand = "1234567890()" + "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ";
        } else {
            this.keyboardLand = "ФЦУЖЭНГШҮЗКЕЙЫБӨАХРОЛДПЮЯЧЁСМИТЬВ" + ".,?!@\"";
        }

        this.keyboardSmallLand = this.keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 7;
        this.initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 12;
        // The extra row matches the digits that init puts in front of the letters when the same
        // setting is on.
        this.countY = Settings.show123InLandscape ? 5 : 4;
        this.initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        // Inserts the currency sign right after the first ten characters of keyboardNumbers, which
        // must hold at least ten characters or substring throws.
        return this.keyboardNumbers.substring(0, 10) + "₮"
                + this.keyboardNumbers.substring(10);
    }

    @Override
    public List<String> getExtraCharsList(char c, boolean lowercase) {
        String s = null;
        String landscapeExtra;

        // The landscape fallback is skipped entirely while the global locale is Chuvash.
        if (Settings.isLanscape && Settings.localeType != LocaleType.Chuvash) {
            if (c == 'З' || c == 'з') {
                landscapeExtra = "Ж";
            } else if (c == 'Ь' || c == 'ь') {
                landscapeExtra = "Ъ";
            } else {
                landscapeExtra = null;
            }
        } else {
            landscapeExtra = null;
        }

        // These pairs apply in any orientation and win over the landscape fallback in landscapeExtra.
        if (c == 'Ч' || c == 'ч') {
            s = "Ц";
        } else if (c == 'В' || c == 'в') {
            s = "Б";
        } else if (c == 'Ш' || c == 'ш') {
            s = "Щ";
        } else if (c == 'Ь' || c == 'ь') {
            // the capital soft sign always offers the hard sign, the small one only outside Chuvash
            if (c == 'Ь' || Settings.localeType != LocaleType.Chuvash) {
                s = "Ъ";
            } else {
                s = landscapeExtra;
            }
        } else {
            s = landscapeExtra;
        }

        // lowercase asks for the small-letter variant, so the suggestion is lowercased to match.
        if (lowercase && s != null) {
            s = s.toLowerCase();
        }

        // Trace: 'ь' with lowercase set under a non-Chuvash locale gives "Ъ", lowered to "ъ";
        // under Chuvash it falls back to landscapeExtra, which is null there, so null is returned.
        if (s != null) {
            return this.stringToArray(s);
        }
        return null;
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }
}
