/*
 * Loads the slide-in and slide-out animations named by Attrs, starts them on a view and returns
 * the running animation. It also sets a text shadow in the text's own current color.
 */
package com.zennera.quizlib.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zennera.quizlib.Attrs;

public final class ViewAnimations {

	/**
	 * The slide-out starts when the slide-in ends; the returned animation ends with the slide-out.
	 */
	public static Animation startChainedAnimations(View v) {
		Animation animSlideIn = AnimationUtils.loadAnimation(v.getContext(), Attrs.slideIn);
		Animation animSlideOut = AnimationUtils.loadAnimation(v.getContext(), Attrs.slideOut);
		// Passing false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet chain = new AnimationSet(false);
		// Both children start together inside the set, so this offset is what runs them one after
		// the other; a 300 ms slide-in starts the slide-out at 300 ms.
		animSlideOut.setStartOffset(animSlideIn.getDuration());
		chain.addAnimation(animSlideIn);
		chain.addAnimation(animSlideOut);
		v.startAnimation(chain);
		return chain;
	}

	public static Animation startSlideInAnimation(View v) {
		Animation animSlideIn = AnimationUtils.loadAnimation(v.getContext(), Attrs.slideIn);
		v.startAnimation(animSlideIn);
		return animSlideIn;
	}

	public static Animation startSlideOutAnimation(View v) {
		Animation animSlideOut = AnimationUtils.loadAnimation(v.getContext(), Attrs.slideOut);
		v.startAnimation(animSlideOut);
		return animSlideOut;
	}

	public static void setTextShadow(TextView tv, float radius) {
		if (tv != null) {
			// Zero x and y offsets center the shadow under the glyphs; a null view is ignored.
			tv.setShadowLayer(radius, 0.0F, 0.0F, tv.getCurrentTextColor());
		}
	}
}
