/*
 * Downloads everything one symptom needs and reports back through the activity's handler. Once
 * fetchAcupointJson succeeds, it fetches three files per acupoint and then the symptom image into
 * adultDownloadzlh. Each saved file posts a message with obj -2. The stopped flag is checked
 * between files to cancel. At the end symptomBuy becomes 1 on success or -1 on failure, and a
 * final message carries the position or -1.
 */
package com.renletia.adult_massage_complete.Activity;

import android.os.Message;

class AddNormalDownloadTask implements Runnable {
    final Activity_AddNormal activity;
    final int position;

    AddNormalDownloadTask(Activity_AddNormal a, int p) {
        activity = a;
        position = p;
    }

    @Override
    public void run() {
        // A failed JSON fetch skips every download below and leads straight to the failure result.
        boolean downloadFailed = !activity.fetchAcupointJson(position);
        activity.hasNetError = true;
        int progress = 0;
        for (int i = 0; i < activity.app.acupointFiles.length && !downloadFailed && !activity.stopped; ++i) {
            // Each row of acupointFiles is read at indexes 0 to 2, paired with the same index into
            // fileSuffixes.
            for (int j = 0; j < 3; ++j) {
                String url = activity.app.acupointFiles[i][j];
                int result = activity.fileDownloader.downloadFile(url, "adultDownloadzlh",
                        activity.app.acupointIds[i] + activity.app.fileSuffixes[j]);

                // A negative result or a cancel deletes only the partial file. The break exits the
                // inner loop, and downloadFailed then ends the outer one.
                if (result < 0 || activity.stopped) {
                    downloadFailed = true;
                    activity.app.downloadProgress = 0;
                    activity.deleteFile("adultDownloadzlh", activity.app.acupointIds[i] + activity.app.fileSuffixes[j]);
                    break;
                } else {
                    ++progress;
                    // Progress counts three files per acupoint plus the image. With 4 acupoints
                    // the divisor is 13, so after 6 files it reads 6 * 100 / 13 = 46 in integer
                    // division, and the image brings it to 13 * 100 / 13 = 100.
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
            // The image is saved as "s" plus the symptom ID with the second suffix, so it cannot
            // collide with acupoint file names.
            int imageResult = activity.fileDownloader.downloadFile(imageUrl, "adultDownloadzlh", "s" + symptomId + activity.app.fileSuffixes[1]);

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
            activity.loading = false;

            // A cancel leaves symptomBuy as it was; only a real failure resets it to -1, which
            // lets the item listener start the download again.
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
