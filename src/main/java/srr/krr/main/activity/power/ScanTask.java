/*
 * Runs the app scan in the background and stores the result in PowerActivity.appList. onPreExecute
 * starts the image spin, creates the cancel signal and sets the global scanning flag.
 * doInBackground passes the fragment's handler to ScanUtil so it can report progress.
 * onPostExecute stops the spin, clears the flag and replaces the list before choosing the next
 * screen.
 */
package srr.krr.main.activity.power;

import android.os.AsyncTask;

import com.lb.library.CancelSignal;

import java.util.List;

import srr.krr.main.activity.PowerActivity;
import srr.krr.main.activity.base.MyApplication;
import srr.krr.main.model.AppInfo;
import srr.krr.main.util.ScanUtil;

final class ScanTask extends AsyncTask {
	final ScanFragment fragment;
	private CancelSignal cancelSignal;

	ScanTask(ScanFragment scanFragment) {
     fragment=scanFragment;
	}
	public void cancel() {
		// cancelSignal is created in onPreExecute, so cancelling before execute throws a
		// NullPointerException.
		cancelSignal.cancel();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return ScanUtil.scan(fragment.activity, fragment.handler, cancelSignal);
	}

	@Override
	protected void onPostExecute(Object result) {
		@SuppressWarnings("unchecked")
		List<AppInfo> taskList = (List<AppInfo>) result;
		fragment.image.clearAnimation();
		MyApplication.scanning = false;
		((PowerActivity)fragment.activity).appList.clear();
		((PowerActivity)fragment.activity).appList.addAll(taskList);
		// Emptiness is tested before cancellation, so a cancelled scan that found nothing still
		// marks the activity optimized and goes to index 3.
		if (((PowerActivity)fragment.activity).appList.size()==0) {
			((PowerActivity) fragment.activity).optimized = true;
			((PowerActivity) fragment.activity).showFragment(3);
		}else if(cancelSignal.isCancelled()){
			((PowerActivity)fragment.activity).showFragment(0);
		}else{
			((PowerActivity)fragment.activity).showFragment(2);
		}
	}

	@Override
	protected void onPreExecute() {
		fragment.image.startAnimation(fragment.rotateAnimation);
		this.cancelSignal = new CancelSignal();
		MyApplication.scanning = true;
	}

}
