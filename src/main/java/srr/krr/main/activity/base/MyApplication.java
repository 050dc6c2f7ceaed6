package srr.krr.main.activity.base;

import android.app.Application;

import srr.krr.main.util.Preferences;

/**
 * Holds the app-wide preferences and whether a scan is running.
 */
public class MyApplication extends Application {
	public static Preferences preferences;
	/**
	 * Static and shared by every screen; back handling reads it.
	 */
	public static boolean scanning;

	@Override
	public void onCreate() {
		super.onCreate();
		// Null until the application's onCreate runs.
		preferences = new Preferences(this);
	}
}
