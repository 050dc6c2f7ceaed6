/*
 * Builds the result screen at the end of the power flow. It reads PowerActivity.optimized, which
 * ScanTask or LevelFragment set when there is nothing to kill. When the flag is set, it shows a
 * fixed "optimized" message and hides the time line. Otherwise it shows the extended battery time.
 * It then places the shared banner ad if AdManager has one.
 */
package srr.krr.main.activity.power;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ijoysoft.ad.AdManager;

import drr.ram.cleaner.storage.R;

import srr.krr.main.activity.PowerActivity;
import srr.krr.main.activity.base.BaseFragment;
import srr.krr.main.util.PowerUtil;

public final class CompleteFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_power_complete, container, false);
		TextView completeMessage = (TextView) view.findViewById(R.id.complete_message);
		TextView completeTime = (TextView) view.findViewById(R.id.complete_time);
		LinearLayout advLayout = (LinearLayout) view.findViewById(R.id.complete_advlayout);
		if (((PowerActivity) activity).optimized) {// 已经优化了，不需要再优化了
			completeMessage.setText(R.string.optimized);
			completeTime.setVisibility(View.GONE);
		} else {// 时间延长
			// getExtendedTime is turned into text by PowerUtil.formatTime and substituted into the
			// string resource's format argument.
			String time = PowerUtil.formatTime(activity, ((PowerActivity) activity).getExtendedTime());
			completeTime.setText(activity.getResources().getString(R.string.saving_complete_extend_time, time));
			completeTime.setVisibility(View.VISIBLE);
		}
		// 加载广告
		AdView adView = AdManager.getInstance().getBannerView();
		if (adView != null) {
			// Clears whatever the container holds before adding the banner, so it shows only the
			// ad.
			advLayout.removeAllViews();
			advLayout.addView(adView);
		}
		return view;
	}
}
