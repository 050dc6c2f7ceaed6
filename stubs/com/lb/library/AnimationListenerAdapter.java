/*
 * Stand-in for the outside library's listener adapter, which cannot be had here: every method does
 * nothing, so a subclass overrides only what it uses.
 */
package com.lb.library;

import android.view.animation.Animation;

public class AnimationListenerAdapter implements Animation.AnimationListener {
	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
