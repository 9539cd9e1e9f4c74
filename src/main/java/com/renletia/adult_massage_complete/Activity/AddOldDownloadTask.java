/*
 * Downloads one symptom's content with the FileDownloader it is given. After fetchAcupointJson
 * succeeds, it saves three files per acupoint and then the symptom image into adultDownloadzlh.
 * Each saved file posts a handler message with obj -2. The activity's stopped flag is checked
 * after every file and cancels the run. Finally symptomBuy is set to 1 on success or -1 on
 * failure, and a closing message carries the position, or -1 on failure or cancel.
 */
package com.renletia.adult_massage_complete.Activity;

import android.os.Message;

import com.renletia.adult_massage_complete.Util.FileDownloader;

class AddOldDownloadTask implements Runnable {
    final Activity_AddOld activity;
    final int position;
    final FileDownloader downloader;

    AddOldDownloadTask(Activity_AddOld a, int p, FileDownloader d) {
        activity = a;
        position = p;
        downloader = d;
    }

    @Override
    public void run() {
        // A failed JSON fetch skips all downloads below and goes directly to the failure result.
        boolean downloadFailed = !activity.fetchAcupointJson(position);
        activity.netFailed = true;
        int progress = 0;
        for (int i = 0; i < activity.app.acupointFiles.length && !downloadFailed && !activity.stopped; ++i) {
            // Each acupointFiles row is read at indexes 0 to 2, matched to the same index in
            // fileSuffixes.
            for (int j = 0; j < 3; ++j) {
                String url = activity.app.acupointFiles[i][j];
                int result = downloader.downloadFile(url, "adultDownloadzlh",
                        activity.app.acupointIds[i] + activity.app.fileSuffixes[j]);

                // On failure or cancel, only the partial file is deleted. The break exits the
                // inner loop, and downloadFailed ends the outer one.
                if (result < 0 || activity.stopped) {
                    downloadFailed = true;
                    activity.app.downloadProgress = 0;
                    activity.deleteFile("adultDownloadzlh", activity.app.acupointIds[i] + activity.app.fileSuffixes[j]);
                    break;
                } else {
                    ++progress;
                    // The divisor counts three files per acupoint plus the image. For 5 acupoints
                    // it is 16, so after 9 files progress is 9 * 100 / 16 = 56 in integer
                    // division, and the image reaches 16 * 100 / 16 = 100.
                    activity.app.downloadProgress = progress * 100 / (activity.app.acupointFiles.length * 3 + 1);
                    // progress update
                    Message msg = activity.handler.obtainMessage();
                    // obj -2 marks a progress update rather than a final result, which is never negative.
                    msg.obj = -2;
                    activity.handler.sendMessage(msg);
                }
            }
        }
        if (!downloadFailed && !activity.stopped) {
            int symptomId = (int) activity.app.symptomList.get(position).get("symptomId");
            String imageUrl = (String) activity.app.symptomList.get(position).get("symptomImageURL");
            // Saved as "s" plus the symptom ID with the second suffix, so the image name stays
            // apart from the acupoint files.
            int imageResult = downloader.downloadFile(imageUrl, "adultDownloadzlh", "s" + symptomId + activity.app.fileSuffixes[1]);

            if (imageResult < 0) {
                downloadFailed = true;
                activity.app.downloadProgress = 0;
                activity.deleteFile("adultDownloadzlh", "s" + symptomId + activity.app.fileSuffixes[1]);
            } else {
                activity.app.downloadProgress = (progress + 1) * 100 / (activity.app.acupointFiles.length * 3 + 1);
                Message msg = activity.handler.obtainMessage();
                msg.obj = -2;
                activity.handler.sendMessage(msg);
            }
        }
        if (downloadFailed || activity.stopped) {
            // pending is cleared here only on failure or cancel.
            activity.pending = false;

            // A cancel keeps symptomBuy unchanged; a real failure sets -1, which the item listener
            // treats as ready to download again.
            if (!activity.stopped) {
                activity.app.symptomList.get(position).put("symptomBuy", -1);
            }
        } else {
            activity.app.symptomList.get(position).put("symptomBuy", 1);
        }
        Message msg = activity.handler.obtainMessage();

        // the position on success, -1 on failure or cancel
        if (downloadFailed || activity.stopped) {
            msg.obj = -1;
        } else {
            msg.obj = position;
        }
        activity.handler.sendMessage(msg);
    }
}
