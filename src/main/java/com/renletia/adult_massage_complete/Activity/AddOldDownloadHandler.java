package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread side of the old-age download queue. Message 4659 means the previous symptom is fully
 * processed.
 */
class AddOldDownloadHandler extends Handler {
    final Activity_AddOld.DownloadHandler holder;

    AddOldDownloadHandler(Activity_AddOld.DownloadHandler h) {
        holder = h;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4659:
                // continue with the next queued symptom, or mark the queue idle
                if (holder.activity.downloadQueue.size() > 0) {
                    // The queue head is the list position; its row view is the child at that
                    // position less the first visible one.
                    holder.activity.onItemClicked(holder.activity.downloadQueue.get(0),
                            holder.activity.taskListView.getChildAt(holder.activity.downloadQueue.get(0)
                                    - holder.activity.taskListView.getFirstVisiblePosition()),
                            holder.activity.taskListView);
                } else {
                    holder.activity.downloadActive = false;
                }
                break;
        }
    }
}
