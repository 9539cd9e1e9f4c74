package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread side of the old-age download queue. Message 4659 means the previous symptom is fully
 * processed.
 */
class AddOldDownloadHandler extends Handler {
    final Activity_AddOld.DownloadHandler downloadHandler;

    AddOldDownloadHandler(Activity_AddOld.DownloadHandler h) {
        downloadHandler = h;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4659:
                // continue with the next queued symptom, or mark the queue idle
                if (downloadHandler.activity.downloadQueue.size() > 0) {
                    // The queue head is the list position; its row view is the child at that
                    // position less the first visible one.
                    downloadHandler.activity.onItemClicked(downloadHandler.activity.downloadQueue.get(0),
                            downloadHandler.activity.taskListView.getChildAt(downloadHandler.activity.downloadQueue.get(0)
                                    - downloadHandler.activity.taskListView.getFirstVisiblePosition()),
                            downloadHandler.activity.taskListView);
                } else {
                    downloadHandler.activity.downloadActive = false;
                }
                break;
        }
    }
}
