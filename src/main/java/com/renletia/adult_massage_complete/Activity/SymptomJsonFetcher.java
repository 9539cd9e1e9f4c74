package com.renletia.adult_massage_complete.Activity;

import android.os.Message;

import com.renletia.adult_massage_complete.Util.AppDataLoader;
import com.renletia.adult_massage_complete.Util.StreamUtil;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background fetch of the symptom catalogue. The text goes to activity.saveSymptomJson; the
 * result reaches activity.handler as Boolean.TRUE, or Boolean.FALSE on any failure.
 */
class SymptomJsonFetcher implements Runnable {
    final Activity_Main activity;

    SymptomJsonFetcher(Activity_Main a) {
        activity = a;
    }

    @Override
    public void run() {
        boolean saved = false;
        try {
            URL url = new URL(AppDataLoader.SYMPTOM_URL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                byte[] data = StreamUtil.readAllBytes(conn.getInputStream());
                // Throws on a bad or incomplete catalogue, which counts as a failure.
                activity.saveSymptomJson(new String(data, "UTF-8"));
                saved = true;
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = activity.handler.obtainMessage();
        msg.obj = saved;
        activity.handler.sendMessage(msg);
    }
}
