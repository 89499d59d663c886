/*
 * Answers two questions about image paths: whether a URL names a GIF, and what width and height an
 * animated face image has, read from the last two underscore-separated numbers in its file name.
 */
package com.zaldador.utilslib;

import java.util.Arrays;

public class ImageUtil {

    /**
     * Only the part before the first '?' is checked, and the check is case-sensitive: a.gif?x=1
     * gives true, a.GIF gives false, and null gives false.
     */
    public static boolean isGifUrl(String url) {
        boolean ret = false;
        if (url != null) {
            String[] pats = url.split("\\?");
            if (pats.length > 0) {
                String filePath = pats[0];
                ret = filePath.endsWith(".gif");
            }
        }
        return ret;
    }

    /**
     * 根据表情动图路径获取图片尺寸 例： ./04_粉红兔子/0410/effect_12_54_72.gif
     */
    public static int[] parseSizeFromName(String path, int defW, int defH) {
        // w lives outside the try so that a width parsed before a failing height still reaches the
        // final return; for example, a_30_y.gif gives {30, defH}.
        int w = defW;
        try {
            String[] arr = Arrays.asList(path.substring(0, path.lastIndexOf("."))
                    .split("_"))
                    .toArray(new String[0]);
            int sz = arr.length;
            // Fewer than two parts, such as a name with no underscore, falls back to both
            // defaults.
            if (sz < 2) return new int[]{defW, defH};
            int h = defH;
            int sW = Integer.parseInt(arr[sz - 2]);
            // Zero or negative values keep the default, so a_0_40.gif gives {defW, 40}.
            if (sW > 0) {
                w = sW;
            }
            int sH = Integer.parseInt(arr[sz - 1]);
            if (sH > 0) {
                h = sH;
            }
            return new int[]{w, h};
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        // Reached after any parse failure, including a path with no '.', where substring(0, -1)
        // throws.
        return new int[]{w, defH};
    }
}
