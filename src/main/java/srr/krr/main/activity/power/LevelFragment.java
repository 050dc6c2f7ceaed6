/*
 * First screen of the power flow, showing battery level and formatted remaining time on an arc
 * bar. Its button normally moves to fragment index 1. When the showList preference is disabled, it
 * skips the process list, marks the activity optimized and jumps to index 3, as ClearTask and
 * ScanTask also do at the end.
 */
package srr.krr.main.activity.power;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drr.ram.cleaner.storage.R;

import srr.krr.main.activity.PowerActivity;
import srr.krr.main.activity.base.BaseFragment;
import srr.krr.main.activity.base.MyApplication;
import srr.krr.main.util.PowerUtil;
import srr.krr.main.view.ArcProgressBar;

public final class LevelFragment extends BaseFragment {
	private ArcProgressBar progressBar;
	
	public void showProgress(int max, float value) {
		String unit = PowerUtil.formatTime(activity, value);
		progressBar.setProgress(max, unit);
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.level_button) {
			if(PowerUtil.isEnabled(MyApplication.preferences.getShowList())){//允许显示进程列表
				((PowerActivity) activity).showFragment(1);
			}else{
				((PowerActivity) activity).optimized = true;
				((PowerActivity) activity).showFragment(3);
			}
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_power_level, container, false);
		view.findViewById(R.id.level_button).setOnClickListener(this);
		progressBar = (ArcProgressBar) view.findViewById(R.id.level_progressBar);
		// Must run after progressBar is assigned, because showProgress writes to it.
		showProgress(((PowerActivity) activity).getBatteryLevel(), ((PowerActivity) activity).getRemainingTime());
		return view;
	}
}
