/*
 * Feeds PowerActivity's shared AppInfo list into ListFragment's grid, one icon, name and lock
 * toggle per app. Rows are recycled through a ViewHolder kept in the view's tag. Each bind
 * rewrites every field from the model, so a reused row never shows the previous app's icon, name
 * or checked state.
 */
package srr.krr.main.activity.power;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import drr.ram.cleaner.storage.R;

import java.util.List;

import srr.krr.main.model.AppInfo;
import srr.krr.main.util.StringUtil;

final class ListAdapter extends BaseAdapter {
	final ListFragment fragment;
	private List items;

	public ListAdapter(ListFragment listFragment, List list) {
     fragment=listFragment;
		items = list;
	}

	public int getCount() {
		// A null list yields zero rows instead of throwing.
		if (items != null)
			return items.size();
		return 0;
	}

	public Object getItem(int position) {

		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.fragment_speed_list_item, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.speed_item_image);
			holder.name = (TextView) convertView.findViewById(R.id.speed_item_name);
			holder.lock = (ImageView) convertView.findViewById(R.id.speed_item_lock);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AppInfo taskInfo = (AppInfo) items.get(position);
		// Apps without an icon get the launcher drawable.
		if (taskInfo.getIcon() != null) {
			holder.icon.setImageDrawable(taskInfo.getIcon());
		} else {
			holder.icon.setImageResource(R.drawable.ic_launcher);
		}
		// Blank names show the unknown string resource instead.
		if (!StringUtil.isEmpty(taskInfo.getName())) {
			holder.name.setText(taskInfo.getName());
		} else {
			holder.name.setText(R.string.unknown);
		}
		holder.lock.setSelected(taskInfo.isChecked());
		// A new listener is attached on every bind, because a recycled lock view must toggle the
		// item now at this position, not the one it showed before.
		holder.lock.setOnClickListener(new ItemClickListener(this, taskInfo, holder.lock));
		return convertView;
	}

}
