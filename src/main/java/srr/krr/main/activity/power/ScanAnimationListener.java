/*
 * Starts the scan once ScanFragment's fade-in animation ends. It stores the new ScanTask on the
 * fragment so cancelScan can reach it.
 */
package srr.krr.main.activity.power;

import android.view.animation.Animation;

import com.lb.library.AnimationListenerAdapter;

final class ScanAnimationListener extends AnimationListenerAdapter {
	final ScanFragment fragment;

	ScanAnimationListener(ScanFragment scanFragment) {
     fragment=scanFragment;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.scanTask = new ScanTask(fragment);
		fragment.scanTask.execute(new String[0]);
	}

}
