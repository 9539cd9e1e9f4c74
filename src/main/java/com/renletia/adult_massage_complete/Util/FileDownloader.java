/*
 * Streams one HTTP resource into a file on external storage, reporting success as 0 and failure as
 * -1. The directory and file are touched only after a 200 answer, and the connection is closed on
 * every path.
 */
package com.renletia.adult_massage_complete.Util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载文件到SD卡
public class FileDownloader {

    /**
     * Saves url to <external storage>/dir/fileName. Returns 0 on success, -1 when the server
     * answers other than 200 or the transfer fails.
     */
    public int downloadFile(String url, String dir, String fileName) {
        SdCardFiles files = new SdCardFiles();
        String path = dir + "/" + fileName;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");
            // A non-200 answer returns before any directory or file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.i("FileDownloader", "HTTP " + conn.getResponseCode() + " for " + url);
                return -1;
            }
            files.createDir(dir);
            File file = files.getFile(path);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // conn stays null if building the URL or opening the connection throws, hence the
            // check.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
