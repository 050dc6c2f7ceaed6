package srr.krr.main.model;

import android.graphics.drawable.Drawable;

/**
 * A running app found by a scan; checked apps are stopped by a clean.
 */
public class AppInfo {
	/**
	 * Name and icon stay null when the package could not be looked up.
	 */
	private String name;
	private String packageName;
	private Drawable icon;
	/**
	 * A scan sets this true for every app it lists.
	 */
	private boolean checked;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
