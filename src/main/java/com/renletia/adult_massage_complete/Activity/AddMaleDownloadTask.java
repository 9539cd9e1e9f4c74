/*
 * Background runnable that downloads one symptom's files into "adultDownloadzlh" for
 * Activity_AddMale. It first calls fetchAcupointData for the index, then downloads three files for
 * each entry of app.acupointFiles and finally the symptom image, updating app.downloadProgress
 * after each file. The activity's stopped flag is checked between files, so leaving the screen
 * cuts the work short. The outcome is written to the symptom's symptomBuy entry and sent to the
 * activity's handler.
 */
package com.renletia.adult_massage_complete.Activity;

import android.os.Message;

import com.renletia.adult_massage_complete.Util.FileDownloader;

class AddMaleDownloadTask implements Runnable {
    final Activity_AddMale activity;
    final int index;
    final FileDownloader downloader;

    AddMaleDownloadTask(Activity_AddMale act, int pos, FileDownloader dl) {
        this.activity = act;
        this.index = pos;
        this.downloader = dl;
    }

    // Downloads three files per acupoint plus the symptom image, reporting progress
    // with message -2 and finally the index on success or -1 on failure (the package too)
    @Override
    public void run() {
        boolean downloadFailed = !this.activity.fetchAcupointData(this.index);
        this.activity.netFailed = true;

        // With four acupoints this gives 4*3+1 = 13 downloads. After 6 of them, progress is
        // 100*6/13 = 46 by integer division, and it reaches 100 only after the image.
        int totalDownloads = this.activity.app.acupointFiles.length * 3 + 1;
        int completed = 0;

        for (int i = 0; i < this.activity.app.acupointFiles.length && !downloadFailed && !this.activity.stopped; i++) {
            for (int j = 0; j < 3; j++) {
                int result = this.downloader.downloadFile(
                        this.activity.app.acupointFiles[i][j],
                        "adultDownloadzlh",
                        this.activity.app.acupointIds[i] + this.activity.app.fileSuffixes[j]);
                // A failed or interrupted file is deleted and progress reset to 0. The break ends
                // only the inner loop; the outer loop condition then sees downloadFailed and
                // stops.
                if (result < 0 || this.activity.stopped) {
                    downloadFailed = true;
                    this.activity.app.downloadProgress = 0;
                    this.activity.deleteFile("adultDownloadzlh", this.activity.app.acupointIds[i] + this.activity.app.fileSuffixes[j]);
                    break;
                }
                completed++;
                this.activity.app.downloadProgress = 100 * completed / totalDownloads;
                Message msg = this.activity.handler.obtainMessage();
                msg.obj = -2;
                this.activity.handler.sendMessage(msg);
            }
        }

        if (!downloadFailed && !this.activity.stopped) {
            int symptomId = (Integer) this.activity.app.symptomList.get(this.index).get("symptomId");
            String imageUrl = (String) this.activity.app.symptomList.get(this.index).get("symptomImageURL");
            // The image is named "s" plus the symptom id plus the second suffix, so id 7 gives
            // "s7" followed by fileSuffixes[1].
            int result = this.downloader.downloadFile(imageUrl, "adultDownloadzlh",
                    "s" + symptomId + this.activity.app.fileSuffixes[1]);
            if (result < 0) {
                downloadFailed = true;
                this.activity.app.downloadProgress = 0;
                this.activity.deleteFile("adultDownloadzlh", "s" + symptomId + this.activity.app.fileSuffixes[1]);
            } else {
                completed++;
                this.activity.app.downloadProgress = 100 * completed / totalDownloads;
                Message msg = this.activity.handler.obtainMessage();
                msg.obj = -2;
                this.activity.handler.sendMessage(msg);
            }
        }

        // On failure symptomBuy goes back to -1 so the row can be tried again. When stopped it is
        // left unchanged, and on success 1 marks the symptom as downloaded.
        if (downloadFailed || this.activity.stopped) {
            this.activity.downloadStarted = false;
            if (!this.activity.stopped) {
                this.activity.app.symptomList.get(this.index).put("symptomBuy", -1);
            }
        } else {
            this.activity.app.symptomList.get(this.index).put("symptomBuy", 1);
        }

        // The final message carries the index on success or -1 otherwise, distinct from the -2
        // progress messages.
        Message result = this.activity.handler.obtainMessage();
        if (!downloadFailed && !this.activity.stopped) {
            result.obj = this.index;
        } else {
            result.obj = -1;
        }
        this.activity.handler.sendMessage(result);
    }
}
