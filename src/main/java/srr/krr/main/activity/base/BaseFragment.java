package srr.krr.main.activity.base;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

/**
 * Base of the power screens: keeps the host activity and is the click listener that the screens
 * register on their buttons.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
	/**
	 * Null until the fragment is attached.
	 */
	public Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * Does nothing here; each screen overrides it for its own buttons.
	 */
	public void onClick(View v) {
	}
}
