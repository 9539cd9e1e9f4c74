/*
 * Runs one tick of a one-second countdown on the acupoint screen. Each run moves a second from
 * remainingSeconds to elapsedSeconds, reposts itself on the activity's handler, and refreshes the
 * time text and progress bar. When the count reaches zero it finishes the session.
 */
package com.renletia.adult_massage_complete.Activity;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Util.SymptomProgress;

class AcupointCountdownTimer implements Runnable {
    final Activity_Acupoint activity;

    AcupointCountdownTimer(Activity_Acupoint a) {
        activity = a;
    }

    @Override
    public void run() {
        // If running is false the run does nothing and does not repost, so the chain of ticks
        // stops until something posts it again.
        if (activity.running && activity.remainingSeconds > 0) {
            --activity.remainingSeconds; ++activity.elapsedSeconds;

            // Reposting only while time remains makes the tick that reaches zero the last one.
            if (activity.remainingSeconds > 0)
                activity.handler.postDelayed(this, 1000);

            // Example: 125 seconds left splits into 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
            activity.timeView.setText(activity.padTwoDigits(activity.remainingSeconds / 60) + ":" +
                    activity.padTwoDigits(activity.remainingSeconds % 60));

            activity.progressBar.setProgress(activity.elapsedSeconds);

            if (activity.remainingSeconds == 0) {
                activity.finished = true;
                activity.onFinished();
                // The check keeps an acupoint already marked done from being recorded again.
                if (!activity.app.acupointDone[activity.acupointIndex])
                    SymptomProgress.recordCompletion(activity, activity.symptomId, activity.acupointIndex);
                activity.playButton.setBackgroundResource(R.drawable.play);
                activity.player.seekTo(0);
                activity.player.pause();
            }
        }
    }
}
