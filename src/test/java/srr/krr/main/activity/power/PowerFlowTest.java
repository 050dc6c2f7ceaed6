/*
 * Drives the whole power flow under Robolectric, from level screen through scan and list to the
 * complete screen, checking screens, texts, toasts, stored settings and killed packages.
 * Background tasks are caught in a list rather than run, so each test chooses when scan or clean
 * work happens and when the main looper delivers the results. Every test starts from a sticky
 * battery at 80% and a fake set of running processes. The cancel test calls ScanUtil directly with
 * a handler that cancels partway through.
 */
package srr.krr.main.activity.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lb.library.CancelSignal;

import drr.ram.cleaner.storage.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import srr.krr.main.activity.PowerActivity;
import srr.krr.main.activity.base.MyApplication;
import srr.krr.main.model.AppInfo;
import srr.krr.main.util.ScanUtil;

@RunWith(RobolectricTestRunner.class)
public class PowerFlowTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * AsyncTask work queued here waits until runBackground, or a test, runs it by hand.
	 */
	private final List<Runnable> background = new ArrayList<Runnable>();
	private PowerActivity activity;

	@Before
	public void setUp() {
		// Must be set before any task starts, or that task would run on a real executor out of the
		// test's control.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		// 40 of 50 gives 80%, so the remaining time is 80 * 6 = 480 minutes.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
	}

	/** Installs each app (a "system." one as a system app) and makes it run beside this one. */
	private void running(String... packageNames) {
		List<RunningAppProcessInfo> processes = new ArrayList<RunningAppProcessInfo>();
		// The test app's own process comes first; scan skips it because its package is already
		// marked as seen.
		processes.add(new RunningAppProcessInfo(context.getPackageName(), 1, new String[] {context.getPackageName()}));
		for (String packageName : packageNames) {
			PackageInfo info = new PackageInfo();
			info.packageName = packageName;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = packageName;
			// The upper-cased label lets a looked-up name such as COM.MAIL be told apart from the
			// package name.
			info.applicationInfo.nonLocalizedLabel = packageName.toUpperCase();
			info.applicationInfo.flags = packageName.startsWith("system.") ? ApplicationInfo.FLAG_SYSTEM : 0;
			// Packages left uninstalled make the lookup throw NameNotFoundException, so they stay
			// in the list without a name or icon.
			if (!packageName.startsWith("gone.")) {
				shadowOf(context.getPackageManager()).installPackage(info);
			}
			// Each fake process holds just one package, with pid equal to its place in the list.
			processes.add(new RunningAppProcessInfo(packageName, processes.size() + 1, new String[] {packageName}));
		}
		shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(processes);
	}

	private void start() {
		activity = Robolectric.buildActivity(PowerActivity.class).setup().get();
	}

	private Object shown() {
		return activity.getFragmentManager().findFragmentById(android.R.id.content);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(View view) {
		view.performClick();
		// Idling for a second also lets delayed main-thread posts fire, not just the immediate
		// ones.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void runBackground() {
		// Drains tasks in order, including any queued while running, then idles the main looper so
		// posted results are handled.
		while (!background.isEmpty()) {
			background.remove(0).run();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ScanFragment scan() {
		start();
		// The level button opens the scan here because show_list defaults to 1.
		click(activity.findViewById(R.id.level_button));
		ScanFragment fragment = (ScanFragment) shown();
		runBackground();
		return fragment;
	}

	@Test
	public void levelScreenShowsBatteryAndOpensScan() {
		start();
		assertEquals(80, activity.getBatteryLevel());
		assertEquals(480, activity.getRemainingTime(), 0);
		click(activity.findViewById(R.id.level_button));
		assertTrue(shown() instanceof ScanFragment);
	}

	@Test
	public void levelScreenSkipsToOptimizedWhenListIsOff() {
		// A commit writes synchronously, so the value is in place before the activity reads it.
		context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("show_list", 0).commit();
		start();
		click(activity.findViewById(R.id.level_button));
		assertTrue(shown() instanceof CompleteFragment);
		assertEquals(context.getString(R.string.optimized), text(R.id.complete_message));
		assertEquals(View.GONE, activity.findViewById(R.id.complete_time).getVisibility());
	}

	@Test
	public void scanListsOtherUserAppsAndOpensList() {
		// system.phone is dropped as a system app and gone.app is kept unnamed, leaving 2 entries.
		running("com.mail", "system.phone", "gone.app");
		ScanFragment fragment = scan();
		// Four processes (own plus three), so the last message is 4 * 100 / 4 = 100.
		assertEquals("100%", fragment.percent.getText().toString());
		assertEquals(100, fragment.progressBar.getProgress());
		assertTrue(shown() instanceof ListFragment);
		assertEquals(2, activity.appList.size());
		// Entries keep process order, so com.mail comes first.
		assertEquals("COM.MAIL", activity.appList.get(0).getName());
		assertTrue(activity.appList.get(1).isChecked());
		assertEquals(context.getString(R.string.saving_list_message, 2), text(R.id.list_message));
		// The second cell is gone.app, which has no name and shows the unknown text.
		View unknown = ((GridView) activity.findViewById(R.id.list_gridView)).getChildAt(1);
		assertEquals(context.getString(R.string.unknown), ((TextView) unknown.findViewById(R.id.speed_item_name)).getText().toString());
	}

	@Test
	public void scanWithNoOtherAppsEndsOptimized() {
		// With only a system app running, the list comes back empty and the flow goes straight to
		// optimized.
		running("system.phone");
		scan();
		assertTrue(activity.optimized);
		assertEquals(context.getString(R.string.optimized), text(R.id.complete_message));
	}

	@Test
	public void backDuringScanReturnsToLevel() {
		running("com.mail");
		start();
		click(activity.findViewById(R.id.level_button));
		// Runs the queued scan task without idling the main looper, so nothing it posted is
		// handled before back is pressed.
		background.remove(0).run();
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MyApplication.scanning);
		assertTrue(shown() instanceof LevelFragment);
	}

	@Test
	public void scanStopsWithWhatItFoundOnceCancelled() {
		running("com.mail", "com.music", "com.maps");
		CancelSignal signal = new CancelSignal();
		// sendEmptyMessage reaches sendMessageAtTime, so overriding it sees every percent that
		// scan reports.
		List<AppInfo> apps = ScanUtil.scan(context, new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				if (msg.what >= 50) {
					signal.cancel();
				}
				return super.sendMessageAtTime(msg, uptimeMillis);
			}
		}, signal);
		// Four processes: i=0 is the own package, skipped, and sends 25; i=1 adds com.mail and
		// sends 50, which cancels; the loop then stops before i=2.
		assertEquals(1, apps.size());
	}

	@Test
	public void cleanStopsOnlyCheckedAppsAndShowsTimeGained() {
		running("com.mail", "com.music");
		scan();
		// Clicking the first app's lock unchecks com.mail, leaving only com.music checked.
		click(((GridView) activity.findViewById(R.id.list_gridView)).getChildAt(0).findViewById(R.id.speed_item_lock));
		assertFalse(activity.appList.get(0).isChecked());
		click(activity.findViewById(R.id.list_button));
		assertEquals(context.getString(R.string.cleaning), ShadowToast.getTextOfLatestToast());
		// The clean time is stored when the button is clicked, before any background work runs.
		assertTrue(context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getLong("last_clean_time", 0) > 0);
		runBackground();
		// The shadow reports the last package passed to killBackgroundProcesses, so only com.music
		// was stopped.
		assertEquals("com.music", shadowOf(context.getSystemService(ActivityManager.class)).getBackgroundPackage());
		assertEquals(context.getString(R.string.cleaning_complete), ShadowToast.getTextOfLatestToast());
		// One checked app at 80%: 14.4 minutes rounds to 14, giving 14 / 60 = 0 hours and 14 % 60
		// = 14 minutes.
		assertEquals(context.getString(R.string.saving_complete_extend_time, "0h 14min"), text(R.id.complete_time));
	}

	@Test
	public void cleanWithNothingCheckedAsksForSelection() {
		running("com.mail");
		scan();
		click(((GridView) activity.findViewById(R.id.list_gridView)).getChildAt(0).findViewById(R.id.speed_item_lock));
		click(activity.findViewById(R.id.list_button));
		assertEquals(context.getString(R.string.saving_list_selected), ShadowToast.getTextOfLatestToast());
		// With nothing checked, no clean task is queued and no package is killed.
		assertTrue(background.isEmpty());
		assertNull(shadowOf(context.getSystemService(ActivityManager.class)).getBackgroundPackage());
	}

	@Test
	@Config(qualifiers = "w600dp")
	public void wideScreenListHasSixColumns() {
		running("com.mail");
		scan();
		assertEquals(6, ((GridView) activity.findViewById(R.id.list_gridView)).getNumColumns());
	}
}
