package srr.krr.main.util;

import android.content.Context;

import drr.ram.cleaner.storage.R;

/**
 * Formatting for the battery times.
 */
public final class PowerUtil {
	/**
	 * Minutes as hours and minutes, e.g. "8h 0min".
	 */
	public static String formatTime(Context context, float minutes) {
		// Rounded first, e.g. 14.4 minutes becomes 14, shown as 0 hours and 14 minutes.
		int time = Math.round(minutes);
		return context.getString(R.string.time_format, time / 60, time % 60);
	}

	/**
	 * Any nonzero value counts as on.
	 */
	public static boolean isEnabled(int value) {
		return value != 0;
	}
}
