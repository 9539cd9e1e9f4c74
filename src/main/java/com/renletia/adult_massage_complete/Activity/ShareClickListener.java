/*
 * Builds share text from two string resources and the open symptom's name, then opens the share
 * panel of the activity's social service.
 */
package com.renletia.adult_massage_complete.Activity;

import android.view.View;

import com.renletia.adult_massage_complete.R;

/**
 * Shares the title and text with the name of the open symptom.
 */
class ShareClickListener implements View.OnClickListener {
    final Activity_DoMassage activity;

    ShareClickListener(Activity_DoMassage a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The names array is indexed directly by symptomId, so every id must fall inside the
        // symptomName array.
        String[] names = activity.getResources().getStringArray(R.array.symptomName);
        activity.socialService.setShareContent(activity.getString(R.string.share_title) + " " +
                activity.getString(R.string.share_text) + names[activity.symptomId]);
        activity.socialService.openShare(activity, false);
    }
}
