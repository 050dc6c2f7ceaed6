/*
 * Kills the background processes of each app the user checked in PowerActivity's shared app list,
 * off the main thread. ListFragment starts it. onPreExecute marks the fragment busy and records
 * the last clean time. onPostExecute clears the busy flag, refreshes the power figures and
 * switches to fragment index 3.
 */
package srr.krr.main.activity.power;

import android.os.AsyncTask;

import drr.ram.cleaner.storage.R;

import java.util.List;

import srr.krr.main.activity.PowerActivity;
import srr.krr.main.activity.base.MyApplication;
import srr.krr.main.model.AppInfo;
import srr.krr.main.util.ProcessUtil;
import srr.krr.main.util.ToastUtil;

final class ClearTask extends AsyncTask{
	final ListFragment fragment;
	ClearTask(ListFragment listFragment) {
       fragment=listFragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		List<AppInfo> taskList=((PowerActivity) fragment.activity).appList;
		for (AppInfo taskInfo : taskList) {
			if(taskInfo.isChecked()){
				ProcessUtil.killProcess(fragment.activity, taskInfo.getPackageName());
			}
		}
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		// Set on the main thread before the work starts, so ListFragment ignores further button
		// taps until onPostExecute resets it.
		fragment.cleaning=true;
		ToastUtil.show(fragment.activity, R.string.cleaning);
		MyApplication.preferences.setLastCleanTime(System.currentTimeMillis());
	}

	@Override
	protected void onPostExecute(Object result) {
		fragment.cleaning=false;
		ToastUtil.show(fragment.activity, R.string.cleaning_complete);
		((PowerActivity) fragment.activity).refreshPowerInfo();
		((PowerActivity) fragment.activity).showFragment(3);
	}
}
