/*
 * Stand-in for the ad service's banner view, which cannot be had here; no ad service runs, so none
 * is ever made.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
