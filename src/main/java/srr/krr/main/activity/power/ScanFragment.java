/*
 * Scan screen of the power flow. onCreateView fades in the background, image, message and progress
 * bar. When the fade ends, ScanAnimationListener starts a ScanTask. That task spins the image and
 * reports percent through the ProgressHandler built in the constructor. When it finishes, it picks
 * the next screen. cancelScan forwards to that task's cancel signal.
 */
package srr.krr.main.activity.power;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import drr.ram.cleaner.storage.R;

import srr.krr.main.activity.base.BaseFragment;

public final class ScanFragment extends BaseFragment {
	private ImageView background;
	ImageView image;
	TextView percent;
	private TextView message;
	ProgressBar progressBar;
	/**
	 * Created in the constructor, but its messages write to percent and progressBar, which exist
	 * only after onCreateView.
	 */
	Handler handler;
	Animation rotateAnimation;
	/**
	 * Null until the fade-in ends and ScanAnimationListener assigns it.
	 */
	ScanTask scanTask;

	public ScanFragment() {
		handler = new ProgressHandler(this);
	}

	public void cancelScan() {
		scanTask.cancel();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// This rotation is used by ScanTask on the image.
		rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.scan_rotate);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		View view = inflater.inflate(R.layout.fragment_power_scan, container, false);
		background = (ImageView) view.findViewById(R.id.scan_background);
		image = (ImageView) view.findViewById(R.id.scan_image);
		percent = (TextView) view.findViewById(R.id.scan_percent);
		message = (TextView) view.findViewById(R.id.scan_message);
		progressBar = (ProgressBar) view.findViewById(R.id.scan_progressBar);
		// 四个view渐变
		Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.scan_fade_in);
		background.startAnimation(fadeInAnimation);
		image.startAnimation(fadeInAnimation);
		message.startAnimation(fadeInAnimation);
		progressBar.startAnimation(fadeInAnimation);
		// Animations begin on later frames, so attaching the listener after startAnimation still
		// catches the end of the fade.
		fadeInAnimation.setAnimationListener(new ScanAnimationListener(this));
		return view;
	}

}
