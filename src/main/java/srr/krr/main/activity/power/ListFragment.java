/*
 * Shows the scanned apps in a grid and lets the user kill the checked ones. The button first
 * checks that at least one AppInfo in PowerActivity.appList is checked; if none is, it shows a
 * toast. Otherwise it runs ClearTask. The package-visible cleaning flag is written by ClearTask
 * and stops a second tap from starting another task while one runs. With an empty list the button
 * is hidden and the grid has no adapter.
 */
package srr.krr.main.activity.power;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import drr.ram.cleaner.storage.R;

import java.util.Iterator;
import java.util.List;

import srr.krr.main.activity.PowerActivity;
import srr.krr.main.activity.base.BaseFragment;
import srr.krr.main.model.AppInfo;
import srr.krr.main.util.ScreenUtil;
import srr.krr.main.util.ToastUtil;
import srr.krr.main.util.ViewStyleUtil;

public final class ListFragment extends BaseFragment {
	private TextView messageView;
	private TextView button;
	private GridView gridView;
	boolean cleaning;

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.list_button&&!cleaning) {
			List<AppInfo> taskList = ((PowerActivity) activity).appList;
			boolean anyChecked = false;
			// Stops at the first checked app, since only whether any app is checked matters.
			Iterator<AppInfo> iter = taskList.iterator();
			while (iter.hasNext()) {
				AppInfo appInfo = iter.next();
				if (appInfo.isChecked()) {
					anyChecked = true;
					break;
				}
			}
			if(!anyChecked){
				ToastUtil.show(activity, R.string.saving_list_selected);
			}else{
				// ClearTask ignores its parameters, so the empty array only satisfies execute.
				new ClearTask(this).execute(new String[0]);
			}
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_power_list, container, false);
		button = (TextView) view.findViewById(R.id.list_button);
		button.setOnClickListener(this);
		messageView = (TextView) view.findViewById(R.id.list_message);
		gridView = (GridView) view.findViewById(R.id.list_gridView);
		gridView.setEmptyView(view.findViewById(R.id.list_empty));
		if (ScreenUtil.isWideScreen(activity)) {
			// Wide screens get six columns; otherwise the layout's own column count applies.
			gridView.setNumColumns(6);
		}
		List<AppInfo> taskList = ((PowerActivity) activity).appList;
		messageView.setText(activity.getResources().getString(R.string.saving_list_message, taskList.size()));
		if (taskList != null && taskList.size() > 0) {
			ListAdapter adapter = new ListAdapter(this, taskList);
			gridView.setAdapter(adapter);
			ViewStyleUtil.applyButtonStyle(activity, button);
		}else{
			button.setVisibility(View.GONE);
		}
		return view;
	}
}
