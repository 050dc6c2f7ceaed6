/*
 * Toggles one app's checked state when its lock icon is tapped. The new state goes both to the
 * AppInfo model, which ClearTask reads, and to the icon's selected state.
 */
package srr.krr.main.activity.power;

import android.view.View;
import android.widget.ImageView;

import srr.krr.main.model.AppInfo;

final class ItemClickListener implements View.OnClickListener {
	final ListAdapter adapter;
	final AppInfo item;
	final ImageView lock;

	ItemClickListener(ListAdapter listAdapter, AppInfo taskInfo, ImageView imageview) {
     adapter=listAdapter;
		item=taskInfo;
		lock=imageview;
	}

	public void onClick(View v) {
		boolean checked = !item.isChecked();
		item.setChecked(checked);
		lock.setSelected(checked);
	}

}
