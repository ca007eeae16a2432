// Stand-in for afinal's FinalBitmap (no registry serves afinal): the app only creates it.
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {
	private final Context context;

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context.getApplicationContext());
	}
}
