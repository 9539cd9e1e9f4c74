package com.renletia.adult_massage_complete.Util;

import android.os.Environment;

import java.io.File;

// SD卡文件操作, 路径相对于外部存储根目录
public class SdCardFiles {

    private final String sdPath;

    public SdCardFiles() {
        sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    public boolean exists(String fileName) {
        return new File(sdPath + fileName).exists();
    }

    public boolean deleteFile(String fileName) {
        return new File(sdPath + fileName).delete();
    }

    /**
     * Creates the directory and its parents when missing.
     */
    public File createDir(String dirName) {
        File dir = new File(sdPath + dirName);
        dir.mkdirs();
        return dir;
    }

    /**
     * The File for a path; it is created by whoever writes it.
     */
    public File getFile(String fileName) {
        return new File(sdPath + fileName);
    }
}
