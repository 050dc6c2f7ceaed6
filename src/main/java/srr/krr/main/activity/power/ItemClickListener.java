package srr.krr.main.activity.power;

import android.view.View;
import android.widget.ImageView;

import srr.krr.main.model.AppInfo;

/**
 * Flips one app's checked state and mirrors it on the lock icon's selected state.
 */
final class ItemClickListener implements android.view.View.OnClickListener {
	final ListAdapter adapter;
	final AppInfo item;
	final ImageView icon;

	ItemClickListener(ListAdapter listAdapter, AppInfo taskInfo, ImageView imageview) {
     adapter=listAdapter;
		item=taskInfo;
		icon=imageview;
	}

	public void onClick(View v) {
		boolean flag ;
		if(!item.isChecked()){
			flag=true;
		}else{
			flag=false;
		}
		// Model and view are updated together so that a rebound row shows the same state.
		item.setChecked(flag);
		icon.setSelected(flag);
	}

}
