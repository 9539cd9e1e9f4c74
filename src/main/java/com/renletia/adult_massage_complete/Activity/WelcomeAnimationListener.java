/*
 * Animation callback for the splash screen; only the end event acts, while the start and repeat
 * callbacks do nothing.
 */
package com.renletia.adult_massage_complete.Activity;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * Opens the home screen when the splash fade-in ends and finishes the splash.
 */
class WelcomeAnimationListener implements Animation.AnimationListener {
    final Activity_Welcome activity;

    WelcomeAnimationListener(Activity_Welcome a) {
        activity = a;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Finishing the splash after starting home keeps it off the back stack, so Back from home
        // does not show it again.
        activity.startActivity(new Intent(activity, Activity_Main.class));
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
