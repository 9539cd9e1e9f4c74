package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread side of the male-list download queue. Message 4659 means the previous symptom is
 * fully processed.
 */
class AddMaleDownloadHandler extends Handler {
    final Activity_AddMale.MessageHandler downloadHandler;

    AddMaleDownloadHandler(Activity_AddMale.MessageHandler h) {
        downloadHandler = h;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The head of pendingIndexes is the list position; its row view is the child at that
            // position less the first visible one.
            case 4659:
                // continue with the next queued symptom, or mark the queue idle
                if (downloadHandler.activity.pendingIndexes.size() > 0) {
                    downloadHandler.activity.onSymptomSelected(downloadHandler.activity.pendingIndexes.get(0),
                            downloadHandler.activity.taskList.getChildAt(downloadHandler.activity.pendingIndexes.get(0)
                                    - downloadHandler.activity.taskList.getFirstVisiblePosition()),
                            downloadHandler.activity.taskList);
                } else {
                    downloadHandler.activity.downloadInProgress = false;
                }
                break;
        }
    }
}
