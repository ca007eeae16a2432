/*
 * Callback contract with the same shape as OnChangedList, delivering one boolean through
 * OnChanged.
 */
package com.privomex.widget;

public interface OnChangedListener {
    public void OnChanged(boolean CheckState);
}
