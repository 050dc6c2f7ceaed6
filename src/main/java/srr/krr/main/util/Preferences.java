package srr.krr.main.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public final class Preferences {
	private final SharedPreferences preferences;

	public Preferences(Context context) {
		// The file and key names are plain strings; renaming one loses the stored values.
		preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	public void setLastCleanTime(long time) {
		// Apply writes to disk later, but the new value can be read at once.
		preferences.edit().putLong("last_clean_time", time).apply();
	}

	/**
	 * 1 shows the process list before cleaning, 0 skips it; shown by default.
	 */
	public int getShowList() {
		return preferences.getInt("show_list", 1);
	}
}
