/*
 * Handles the finish button of the massage screen. It flags progressChanged, scans acupointDone to
 * set partialDone, and always ends in openAcupoint.
 */
package com.renletia.adult_massage_complete.Activity;

import android.view.View;
import android.widget.Toast;

import com.renletia.adult_massage_complete.R;

class DoMassageFinishClickListener implements View.OnClickListener {
    final Activity_DoMassage activity;

    DoMassageFinishClickListener(Activity_DoMassage a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.app.progressChanged = true;
        boolean allDone = true, anyDone = false;
        // Example: {true, false, true} gives anyDone true and allDone false, so partialDone is set
        // and a toast is shown. An empty array leaves allDone true, which takes the first branch.
        for (int i = 0; i < activity.app.acupointIds.length; ++i) {
            if (activity.app.acupointDone[i]) anyDone = true;
            if (!activity.app.acupointDone[i]) allDone = false;
        }
        if (allDone) {
            activity.app.partialDone = false;
            activity.openAcupoint();
        } else if (anyDone) {
            activity.app.partialDone = true;
            Toast toast = Toast.makeText(activity, activity.getString(R.string.ignoreDone), Toast.LENGTH_SHORT);
            toast.show();
            activity.openAcupoint();
        } else {
            activity.app.partialDone = false;
            activity.openAcupoint();
        }
    }
}
