package com.privomex.ui;

/**
 * The outcome of an order that was refused.
 */
public class Line_FailureActivity extends Line_Success {

	@Override
	protected int layout() {
		return R.layout.reserve_failure;
	}
}
