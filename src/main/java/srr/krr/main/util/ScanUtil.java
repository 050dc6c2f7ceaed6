package srr.krr.main.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.lb.library.CancelSignal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import srr.krr.main.model.AppInfo;

public final class ScanUtil {
	/**
	 * Lists the running apps other than this one and system apps, each checked; sends the percent
	 * done after each process as msg.what, and stops early with what it has once cancelled.
	 */
	public static List<AppInfo> scan(Context context, Handler handler, CancelSignal signal) {
		List<AppInfo> list = new ArrayList<AppInfo>();
		PackageManager pm = context.getPackageManager();
		List<RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		// This app is marked seen up front so it is never listed; a package shared by several
		// processes is listed once.
		Set<String> seen = new HashSet<String>();
		seen.add(context.getPackageName());
		// Cancellation is checked only between processes, so the current process's packages are
		// always finished.
		for (int i = 0; i < processes.size() && !signal.isCancelled(); i++) {
			for (String packageName : processes.get(i).pkgList) {
				if (!seen.add(packageName)) {
					continue;
				}
				AppInfo appInfo = new AppInfo();
				appInfo.setPackageName(packageName);
				// Every app starts checked, so a clean stops all of them unless unchecked.
				appInfo.setChecked(true);
				try {
					ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
					// A system app is skipped, but its package stays in seen.
					if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
						continue;
					}
					appInfo.setName(info.loadLabel(pm).toString());
					appInfo.setIcon(info.loadIcon(pm));
				} catch (PackageManager.NameNotFoundException e) {
					// Not looked up: the list shows its own words and icon.
				}
				// A package that cannot be looked up is still listed, with no name or icon.
				list.add(appInfo);
			}
			// E.g. after 2 of 4 processes this sends 50; the last process sends 100.
			handler.sendEmptyMessage((i + 1) * 100 / processes.size());
		}
		return list;
	}
}
