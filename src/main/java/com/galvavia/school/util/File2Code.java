package com.galvavia.school.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件转Base64
 */
public class File2Code {

    public static String encodeBase64File(String path) throws IOException {
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream inputStream = new FileInputStream(file);
        try {
            int read = 0;
            while (read < buffer.length) {
                int n = inputStream.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
        } finally {
            inputStream.close();
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}
