package com.renletia.adult_massage_complete.Activity;

import android.view.View;

import com.renletia.adult_massage_complete.R;

/**
 * Play/pause of the acupoint screen. Playing posts a new countdown tick, because a paused
 * countdown does not repost itself.
 */
class AcupointPlayListener implements View.OnClickListener {
    final Activity_Acupoint activity;

    AcupointPlayListener(Activity_Acupoint a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.running) {
            activity.player.pause();
            activity.running = false;
            activity.handler.removeCallbacks(activity.timer);
            activity.playButton.setBackgroundResource(R.drawable.play);
        } else {
            // Tapped again after the end: start over from the full time.
            if (activity.finished) {
                activity.finished = false;
                activity.showFullTime();
            }
            activity.player.start();
            activity.running = true;
            activity.playButton.setBackgroundResource(R.drawable.pause);
            activity.handler.postDelayed(activity.timer, 1000);
        }
    }
}
