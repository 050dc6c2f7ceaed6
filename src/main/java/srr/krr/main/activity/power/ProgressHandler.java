/*
 * Shows scan progress on ScanFragment, taking msg.what as the percent: what=42 shows "42%" and
 * moves the bar to 42.
 */
package srr.krr.main.activity.power;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	final ScanFragment fragment;

	ProgressHandler(ScanFragment scanFragment) {
     fragment=scanFragment;
	}
	@Override
	public void handleMessage(Message msg) {
		//更新进度条和progress
		fragment.percent.setText("" + msg.what + "%");
		fragment.progressBar.setProgress(msg.what);
	}
}
