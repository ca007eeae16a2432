/*
 * Builds a two-button message dialog. The Builder collects the title, the message, the button
 * texts and their listeners through chained setters. create inflates dialog_normal_layout, fills
 * it in and wires both buttons. Each button passes the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to its listener. A button with no listener does nothing when tapped and does not
 * close the dialog, so a listener that wants the dialog gone must dismiss it itself.
 */
package com.privomex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privomex.ui.R;

/**
 * A dialog with a title, a message and two buttons, put together by its Builder.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			// The R.style.Dialog theme styles the window; the content comes entirely from the
			// inflated layout.
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			// Inflated without a parent because setContentView attaches it to the dialog.
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_normal_layout, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			// Both buttons are always set up, even if their text was never given.
			button(dialog, layout, R.id.positiveButton, positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			button(dialog, layout, R.id.negativeButton, negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		// 点击时把对话框和按钮类型交给监听器
		private void button(final CustomDialog dialog, View layout, int id, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = (Button) layout.findViewById(id);
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Nothing dismisses the dialog here; a listener has to call dismiss on the
					// dialog it receives.
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
		}
	}
}
