/*
 * Holds one key of a layout: its index, center, the characters it types on the small, big and two
 * digit keyboard types, a default key type with per-keyboard-type overrides, an optional list of
 * strings, and the punctuation character that decides the long-press action. The char setters keep
 * a char field and its one-character string in step, while setStrings changes only the strings, so
 * getChar and getCharString can then disagree.
 */
package com.obnevik.androiddialer.keyboard;

import com.obnevik.androiddialer.keyboard.KbData.KeyboardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyInfo {
  public static final char KEY_USE_STRING = 0x3;
  public static final char SEPARATION_CHAR = 0x200C;

  public enum KeyType {
    Char, TypeAbc123, Delete, Empty, ChangeLanguage, Cap
  }

  enum LongPressAction {
    None, Char, Speech;
  };

  public enum ExtraCharType {
    None, OnlySmall, SmallAndBig
  }

  private int index = 0; // Key index
  private double x; // center of the key
  private double y;

  private char charSmall; // small letter
  private char charBig; // big letter
  private char digitSmall; // small number
  private char digitBig; // big numbers (alternative)

  private List<Integer> smiles;  // смайлы(в виде кодов, если они в дополнительной плоскости). Не уверен что пользуется

  private char charPunctuation = 0; // punctuation, typed on a long press; 0 means no symbol

  private KeyType keyType = KeyType.Char;
  private Map<KeyboardType, KeyType> keyTypeOther = new HashMap<KeyboardType, KeyInfo.KeyType>();

  private String strSmall;
  private String strBig;
  private String strDigitSmall;
  private String strDigitBig;

  private List<String> listStr; // Для режима строк (строки из массива)

private boolean hasExtraChars = false;

   private LongPressAction longPressAction = LongPressAction.None;

  ExtraCharType extraCharType = ExtraCharType.None;

  private boolean lastLine = false;
  public double x0;
  public double y0;
  /**
   * startPress in the view skips keys whose flag is false.
   */
  public boolean isExist = true;

  public KeyInfo(int index, double x, double y) {
      this.index = index;
    this.x = x;
    this.y = y;
  }

  /**
   * Copies only index, center and default key type; characters, strings, overrides, extra-char
   * type and lastLine keep their defaults.
   */
  public KeyInfo(KeyInfo ki) {
      this.index = ki.index;
    x = ki.x;
    y = ki.y;
    keyType = ki.keyType;
  }

  /**
   * Shifts the center up by half the height and marks the key as last-line whenever the height is
   * nonzero; y 200 with h 40 gives y 180 and lastLine true.
   */
  public KeyInfo(int index, double x, double y, double h) {
    this(index, x, y - h / 2);
    lastLine = (h != 0);
  }

  public boolean isChar() {
    return keyType == KeyType.Char;
  }

  /**
   * OnlySmall is true only on the small keyboard, SmallAndBig on the small or big one, and None
   * never; both digit keyboards always give false.
   */
  public boolean isExtraChar(KeyboardType type) {

      boolean res = false;

      switch (extraCharType) {
          case None:
              break;
          case OnlySmall:
              if (type == KeyboardType.KeyboardTypeSmall) {
                  res = true;
              }

              break;
          case SmallAndBig:
              if (type == KeyboardType.KeyboardTypeSmall || type == KeyboardType.KeyboardTypeBig) {
                  res = true;
              }

              break;
          default:
              throw new EnumConstantNotPresentException(ExtraCharType.class, "");
      }

      return  res;

  }

  public void setExtraCharType(ExtraCharType type) {
      extraCharType = type;
  }

    public KeyType getKeyType() {
    return keyType;
  }

  public void setKeyType(KeyType keyType) {
    this.keyType = keyType;
  }


  // можно задать переопределение для разных типов клавиатуры
  public void setKeyType(KeyboardType type, KeyType keyType) {
    // The two digit keyboards share one override: setting either stores the same type under both,
    // so they cannot differ.
    if (type == KeyboardType.KeyboardTypeDigitBig || type == KeyboardType.KeyboardTypeDigitSmall) {
        keyTypeOther.put(KeyboardType.KeyboardTypeDigitBig, keyType);
        keyTypeOther.put(KeyboardType.KeyboardTypeDigitSmall, keyType);
        return;
    }
    keyTypeOther.put(type, keyType);
  }

  /**
   * An override for the given keyboard type wins; otherwise the default set by setKeyType(KeyType)
   * is returned.
   */
  public KeyType getKeyType(KeyboardType type) {
    KeyType res = keyTypeOther.get(type);
    if (res == null) {
        res = keyType;
    }
    return res;
  }

  /**
   * Copies the letter characters and strings only; digits, punctuation and key type stay as they
   * are.
   */
  public void setChars(KeyInfo ki) {
      this.charSmall = ki.charSmall;
      this.charBig = ki.charBig;
    this.strBig = ki.strBig;
    this.strSmall = ki.strSmall;
  }

  public void setChars(char small, char big) {
      this.charSmall = small;
      this.charBig = big;
    strSmall = Character.toString(small);
    strBig = Character.toString(big);
  }

  public boolean isListStr() {
    return listStr != null;
  }

  public void addCharList(String str) {
    if (listStr == null) {
      listStr = new ArrayList<String>();
    }
    listStr.add(str);
  }

  /**
   * Returns "?" when there is no list or the index is past its end; a negative index reaches
   * List.get and throws IndexOutOfBoundsException.
   */
  public String getCharByList(int index) {
    if (listStr != null && index < listStr.size()) {
      return listStr.get(index);
    }
    return "?";
  }

  public void setStrings(String sm, String big) {
    strSmall = sm;
    strBig = big;
  }

  /**
   * setDidit1 fills the big digit and setDidit2 the small digit, each with its string form.
   */
  public void setDidit1(char digit) {
      this.digitBig = digit;
    strDigitBig = Character.toString(digit);
  }

  public void setDidit2(char digit) {
      this.digitSmall = digit;
    strDigitSmall = Character.toString(digit);
  }

  public double getX() {
    return x;
  }

  public void setX(double x) {
    this.x = x;
  }

  public double getY() {
    return y;
  }

  public void setY(double y) {
    this.y = y;
  }

  /**
   * Any keyboard type other than the four handled here gives '?'.
   */
  public char getChar(KeyboardType type) {
    switch (type) {
    case KeyboardTypeSmall:
      return charSmall;
    case KeyboardTypeBig:
      return charBig;
    case KeyboardTypeDigitSmall:
      return digitSmall;
    case KeyboardTypeDigitBig:
      return digitBig;
    default:
      return '?';
    }
  }

  /**
   * Returns null for a type whose string was never set.
   */
  public String getCharString(KeyboardType type) {
    switch (type) {
    case KeyboardTypeSmall:
      return strSmall;
    case KeyboardTypeBig:
      return strBig;
    case KeyboardTypeDigitSmall:
      return strDigitSmall;
    case KeyboardTypeDigitBig:
      return strDigitBig;
    default:
      return "?";
    }
  }

  public int getIndex() {
    return index;
  }

  // получить смайл
  public Integer getSmile(int smile) {
      // Returns 0 when no smile list exists; otherwise an index outside the list throws from
      // List.get.
      if (smiles == null) {
          return 0;
      } else {
          return smiles.get(smile);
      }
  }

  public char getCharPunctuation() {
      return charPunctuation;
  }

  /**
   * A nonzero character turns on the Char long-press action and zero resets it to None, replacing
   * any action set earlier through setLongPressAction, so that setter must come after this one to
   * keep its value.
   */
  public void setCharPunctuation(char charPunct) {
    this.charPunctuation = charPunct;

    if (charPunct != 0) {
        longPressAction = LongPressAction.Char;
    } else {
        longPressAction = LongPressAction.None;
    }
  }

    public void setHasExtraChars(boolean b) {
        hasExtraChars = b;
    }

     public LongPressAction getLongPressAction() {
      return longPressAction;
    }

    public void setLongPressAction(LongPressAction longPressAction) {
      this.longPressAction = longPressAction;
    }

    @Override
    public String toString() {
        return "KeyInfo{" +
                "index=" + index +
                ", charSmall=" + charSmall +
                ", charBig=" + charBig +
                ", digitSmall=" + digitSmall +
                ", digitBig=" + digitBig +
                ", smiles=" + smiles +
                ", keyType=" + keyType +
                ", keyTypeOther=" + keyTypeOther +
                ", charPunctuation=" + charPunctuation +
                ", strSmall='" + strSmall + '\'' +
                ", strBig='" + strBig + '\'' +
                ", strDigitSmall='" + strDigitSmall + '\'' +
                ", strDigitBig='" + strDigitBig + '\'' +
                ", listStr=" + listStr +
                ", hasExtraChars=" + hasExtraChars +
                ", longPressAction=" + longPressAction +
                ", extraCharType=" + extraCharType +
                ", x=" + x +
                ", y=" + y +
                ", x0=" + x0 +
                ", y0=" + y0 +
                ", lastLine=" + lastLine +
                '}';
    }

}
