/*
 * Declares a single callback that receives an int position when a view changes.
 */
package com.privomex.view;

public interface OnViewChangeListener {
	public void OnViewChange(int position);
}
