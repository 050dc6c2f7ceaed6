/*
 * Holds the battery figures and the scanned app list that the four power screens share, and swaps
 * those screens in the content area by index. The battery level comes from the sticky battery
 * broadcast. Remaining time is estimated from that level, and each checked app in the list adds a
 * share of it. refreshPowerInfo runs in onCreate before the first screen is shown, and must be
 * called again after the list or its checks change. Otherwise the getters keep returning the old
 * numbers.
 */
package srr.krr.main.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import srr.krr.main.activity.base.MyApplication;
import srr.krr.main.activity.power.CompleteFragment;
import srr.krr.main.activity.power.LevelFragment;
import srr.krr.main.activity.power.ListFragment;
import srr.krr.main.activity.power.ScanFragment;
import srr.krr.main.model.AppInfo;

/**
 * Hosts the power flow: 0 level, 1 scan, 2 list, 3 complete.
 */
public class PowerActivity extends Activity {
	/** Estimated minutes of use for each percent of battery. */
	private static final float MINUTES_PER_PERCENT = 6;
	/** Share of the remaining time that each stopped app gives back. */
	private static final float STOPPED_APP_SHARE = 0.03f;

	/**
	 * Shared with the screens, which fill and check it in place; final so every screen sees the
	 * same list object that refreshPowerInfo counts.
	 */
	public final List<AppInfo> appList = new ArrayList<AppInfo>();
	/**
	 * A public flag the power screens set; nothing in this class reads it.
	 */
	public boolean optimized;
	private int batteryLevel;
	/**
	 * In minutes, including extendedTime.
	 */
	private float remainingTime;
	/**
	 * In minutes; zero while no app is checked.
	 */
	private float extendedTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the first screen is built so the level screen reads real figures; the
		// list is still empty here, so the extended time starts at zero.
		refreshPowerInfo();
		// Index 0 is the level screen.
		showFragment(0);
	}

	@Override
	public void onBackPressed() {
		// While a scan runs, back goes to the scan screen's cancelScan instead of finishing; this
		// relies on the scan screen being the one shown whenever the flag is set.
		if (MyApplication.scanning) {
			((ScanFragment) getFragmentManager().findFragmentById(android.R.id.content)).cancelScan();
		} else {
			super.onBackPressed();
		}
	}

	public void showFragment(int index) {
		// Any index other than 0, 1 or 2 falls through to the complete screen.
		Fragment fragment = index == 0 ? new LevelFragment() : index == 1 ? new ScanFragment() : index == 2 ? new ListFragment() : new CompleteFragment();
		// commitAllowingStateLoss lets a switch happen after the activity's state was saved
		// without throwing, at the cost of that switch not being restored.
		getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
	}

	/**
	 * Re-reads the battery level; the remaining time follows from it, and each checked (stopped)
	 * app extends it.
	 */
	public void refreshPowerInfo() {
		// With a null receiver this only returns the last sticky battery intent; nothing stays
		// registered.
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Multiplying before dividing keeps the integer percent; for example, level 40 on scale 50
		// gives 4000 / 50 = 80.
		batteryLevel = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int stopped = 0;
		for (AppInfo appInfo : appList) {
			if (appInfo.isChecked()) {
				stopped++;
			}
		}
		// Example: 80% with one checked app gives 80 * 6 * 0.03 * 1 = 14.4 minutes.
		extendedTime = batteryLevel * MINUTES_PER_PERCENT * STOPPED_APP_SHARE * stopped;
		// Example: 80% gives 480 base minutes, or 494.4 with that one checked app.
		remainingTime = batteryLevel * MINUTES_PER_PERCENT + extendedTime;
	}

	public int getBatteryLevel() {
		return batteryLevel;
	}

	public float getRemainingTime() {
		return remainingTime;
	}

	public float getExtendedTime() {
		return extendedTime;
	}
}
