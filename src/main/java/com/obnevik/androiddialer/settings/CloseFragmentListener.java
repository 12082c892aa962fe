/*
 * Callback with one method that receives an int named popBackStackNumber.
 */
package com.obnevik.androiddialer.settings;

public interface CloseFragmentListener {
    public void onCloseFragment(int popBackStackNumber);
}
