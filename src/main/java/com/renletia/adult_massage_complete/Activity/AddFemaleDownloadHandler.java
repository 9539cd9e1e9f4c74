package com.renletia.adult_massage_complete.Activity;

import android.os.Handler;
import android.os.Message;

class AddFemaleDownloadHandler extends Handler {
    final Activity_AddFemale.DownloadHandler downloadHandler;

    AddFemaleDownloadHandler(Activity_AddFemale.DownloadHandler h) {
        this.downloadHandler = h;
    }

    // Starts the next queued item, or clears the busy flag when the queue is empty
    @Override
    public void handleMessage(Message msg) {
        // 4659 is the message AcupointDownloadTask sends one second after it applies a symptom's
        // acupoints.
        if (msg.what == 4659) {
            if (this.downloadHandler.activity.downloadQueue.size() > 0) {
                // Continues with the head of downloadQueue. The row view comes from getChildAt,
                // which indexes only the rows currently laid out.
                this.downloadHandler.activity.onSymptomClicked(
                        this.downloadHandler.activity.downloadQueue.get(0),
                        this.downloadHandler.activity.taskList.getChildAt(this.downloadHandler.activity.downloadQueue.get(0)
                                - this.downloadHandler.activity.taskList.getFirstVisiblePosition()),
                        this.downloadHandler.activity.taskList);
            } else {
                this.downloadHandler.activity.downloadActive = false;
            }
        }
    }
}
