/*
 * Gives a TextView button its active look by setting only the background and text colours from
 * resources, leaving size, padding and shape as they were.
 */
package srr.krr.main.util;

import android.content.Context;
import android.widget.TextView;

import drr.ram.cleaner.storage.R;

public final class ViewStyleUtil {
	/**
	 * Gives a button its active look.
	 */
	public static void applyButtonStyle(Context context, TextView button) {
		button.setBackgroundColor(context.getResources().getColor(R.color.button_active));
		button.setTextColor(context.getResources().getColor(R.color.button_text));
	}
}
