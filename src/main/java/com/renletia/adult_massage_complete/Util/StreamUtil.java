package com.renletia.adult_massage_complete.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// 读取输入流
public class StreamUtil {

    /**
     * Reads the stream to its end; the caller closes it.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
