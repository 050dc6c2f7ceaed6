/*
 * Stand-in for the ad service's manager, which cannot be had here: with no ad service it has no
 * banner to give.
 */
package com.ijoysoft.ad;

import com.google.android.gms.ads.AdView;

public class AdManager {
	private static final AdManager INSTANCE = new AdManager();

	public static AdManager getInstance() {
		return INSTANCE;
	}

	public AdView getBannerView() {
		return null;
	}
}
