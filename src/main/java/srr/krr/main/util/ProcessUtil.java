/*
 * Stops a package's background processes through ActivityManager, which requires the
 * KILL_BACKGROUND_PROCESSES permission.
 */
package srr.krr.main.util;

import android.app.ActivityManager;
import android.content.Context;

public final class ProcessUtil {
	public static void killProcess(Context context, String packageName) {
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
	}
}
