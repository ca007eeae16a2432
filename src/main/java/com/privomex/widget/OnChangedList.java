/*
 * Callback contract whose implementers receive one boolean state value through the single method
 * OnCha.
 */
package com.privomex.widget;

public interface OnChangedList {
    public void OnCha(boolean CheckState);
}
