/*
 * Caches one grid row's icon, name and lock views, so ListAdapter skips findViewById on recycled
 * rows.
 */
package srr.krr.main.activity.power;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final ListAdapter adapter;
	
	  ViewHolder(ListAdapter listAdapter) {
		adapter=listAdapter;
	}

	ImageView icon;
      TextView name;
	  ImageView lock;
}
