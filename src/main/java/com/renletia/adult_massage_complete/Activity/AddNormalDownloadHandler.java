package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread side of the normal-list download queue. Message 4659 means the previous symptom is
 * fully processed.
 */
class AddNormalDownloadHandler extends Handler {
    final Activity_AddNormal.DownloadHandler holder;

    AddNormalDownloadHandler(Activity_AddNormal.DownloadHandler h) {
        holder = h;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4659:
                // continue with the next queued symptom, or mark the queue idle
                if (holder.activity.downloadQueue.size() > 0) {
                    // The head of downloadQueue is the list position; its row view is the child at
                    // that position less the first visible one.
                    holder.activity.onSymptomClicked(holder.activity.downloadQueue.get(0),
                            holder.activity.symptomList.getChildAt(holder.activity.downloadQueue.get(0)
                                    - holder.activity.symptomList.getFirstVisiblePosition()),
                            holder.activity.symptomList);
                } else {
                    holder.activity.downloadActive = false;
                }
                break;
        }
    }
}
