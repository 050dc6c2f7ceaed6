package srr.krr.main.util;

import android.content.Context;

public final class ScreenUtil {
	/**
	 * True from 600dp of screen width on.
	 */
	public static boolean isWideScreen(Context context) {
		// Reads the current configuration, so the answer can change with rotation.
		return context.getResources().getConfiguration().screenWidthDp >= 600;
	}
}
