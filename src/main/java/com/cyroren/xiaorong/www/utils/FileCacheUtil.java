package com.cyroren.xiaorong.www.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * getFilesDir() 里的小文本缓存（搜索历史、城市列表）
 */
public class FileCacheUtil {

    /** 文件不存在时返回 "" */
    public static String getCache(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = context.openFileInput(fileName)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int read = in.read(data, n, data.length - n);
                if (read < 0) {
                    break;
                }
                n += read;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** mode 为 openFileOutput 的模式：Context.MODE_APPEND 追加，0 覆盖 */
    public static void setCache(String content, Context context, String fileName, int mode) {
        try (FileOutputStream out = context.openFileOutput(fileName, mode)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the cache is only a convenience
        }
    }

    /** 历史按写入顺序保存，最新的在最后：倒过来显示，去掉空项 */
    public static String[] getNewArray(String[] data) {
        List<String> list = new ArrayList<>();
        for (int i = data.length - 1; i >= 0; i--) {
            if (!data[i].isEmpty()) {
                list.add(data[i]);
            }
        }
        return list.toArray(new String[0]);
    }

    public static boolean deleteFoder(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFoder(child);
            }
        }
        return file.delete();
    }
}
