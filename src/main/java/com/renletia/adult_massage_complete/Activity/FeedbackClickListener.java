/*
 * Click handler for Activity_Setting that builds a new umeng FeedbackAgent on each click and
 * starts its activity from the setting screen.
 */
package com.renletia.adult_massage_complete.Activity;

import android.view.View;

/**
 * Opens umeng's feedback conversation.
 */
class FeedbackClickListener implements View.OnClickListener {
    final Activity_Setting activity;

    FeedbackClickListener(Activity_Setting a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        new com.umeng.fb.FeedbackAgent(activity).startFeedbackActivity();
    }
}
