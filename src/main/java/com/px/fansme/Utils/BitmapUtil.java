package com.px.fansme.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorverel.app.common_util.util.LogUtil;
import com.px.fansme.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files.
 */
public class BitmapUtil {

    /**
     * Saves bitmap as a JPEG of the given quality (0-100) at path, making its folder if needed.
     * Returns false when it could not be written.
     */
    public static boolean saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            LogUtil.e(AppConfig.LOG_TAG, "保存图片失败：" + e.getMessage());
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
