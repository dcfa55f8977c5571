/*
 * Helpers for loading, downsampling, rotating, JPEG-compressing and deleting image files. The
 * three compressImage variants share one path. If external storage is mounted, compressToFile
 * decodes the source downsampled toward 480x800, rotates it by its EXIF orientation, and writes it
 * as a JPEG at quality 30 under AppConfig.CAMERA_CACHE_PATH. These variants return the new path,
 * the original path when compression fails, or null when storage is not mounted. The remaining
 * methods work on their own: recursive file deletion, single-file deletion, scaling to a target
 * height, and a power-of-two sample-size calculation.
 */
package com.dallavan.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 图片操作工具类
 */
public class ImageUtils {
    private static final int SAMPLE_SIZE = 2;

    /**
     * 计算图片的缩放值
     */
    public static int calculateInSampleSize(final BitmapFactory.Options options,
                                            final int reqWidth, final int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        // outWidth and outHeight must already be filled by a bounds-only decode, as
        // decodeSampledBitmap does.
        final int width = options.outWidth;
        int inSampleSize = 1;

        // 如果源图片的宽或高大于我们设定的图片的宽和高，则计算缩放值
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际高度和目标高度的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example with reqWidth 480 and reqHeight 800: a 2000-wide, 3000-high source gives
            // round(3.75)=4 and round(4.17)=4, so 4. Height 900 and width 200 give 1 and 0, so 0,
            // which BitmapFactory treats like 1.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高，一定会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // Stays 1 when both sides already fit, so the image is decoded at full size.
        return inSampleSize;
    }

    /**
     * 压缩本地图片，放到指定目录
     *
     * @param oldPath old img path
     * @return compress img path
     */
    public static String compressImage(String oldPath) {
        // Three outcomes: the compressed path, oldPath when compressToFile returned null, or null
        // when external storage is unavailable.
        if (isExternalStorageMounted()) {
            // The fixed name means each call overwrites the previous result, so callers must use
            // the file before compressing again.
            String compressFilePath = AppConfig.CAMERA_CACHE_PATH + File.separator
                    + "compressPic.jpg";
            // 30 is the JPEG quality (0 to 100), not a size limit, despite the parameter name.
            String resultPath = compressToFile(oldPath, compressFilePath, 30);
            if (!TextUtils.isEmpty(resultPath)) {
                return resultPath;
            } else {
                return oldPath;
            }
        } else {
            return null;
        }
    }

    /**
     * 压缩本地图片，放到指定目录中
     * 文件名为传入的 id + 所传文件名
     *
     * @param id      文件id
     * @param oldPath old img path
     * @return compress img path
     */
    public static String compressImageWithId(int id, String oldPath) {
        if (isExternalStorageMounted()) {
            String compressFilePath = AppConfig.CAMERA_CACHE_PATH + File.separator
                    + id + "compressPic.jpg";
            String resultPath = compressToFile(oldPath, compressFilePath, 30);
            if (!TextUtils.isEmpty(resultPath)) {
                return resultPath;
            } else {
                return oldPath;
            }
        } else {
            return null;
        }
    }

    /**
     * 压缩本地图片
     * 生成到指定的 img cache下，并且文件名为uuid
     *
     * @param oldPath old img path
     * @return compress img path
     */
    public static String compressImageToRandomFile(String oldPath) {
        if (isExternalStorageMounted()) {
            // A random UUID with no extension gives each call its own file, so results never
            // overwrite each other.
            String compressFilePath = AppConfig.CAMERA_CACHE_PATH + File.separator
                    + UUID.randomUUID();
            String resultPath = compressToFile(oldPath, compressFilePath, 30);
            if (!TextUtils.isEmpty(resultPath)) {
                return resultPath;
            } else {
                return oldPath;
            }
        } else {
            return null;
        }
    }

    /**
     * 缩放压缩
     *
     * @param oldPath  old img path
     * @param saveFile compressFilePath
     * @param maxSize  JPEG 压缩质量
     * @return 压缩过的图片文件路径
     */
    public static String compressToFile(String oldPath, String saveFile, int maxSize) {
        Bitmap srcBitmap;
        // Downsampled first, so large photos are never decoded at full resolution. A file that
        // cannot be decoded yields null here.
        srcBitmap = decodeSampledBitmap(oldPath);
        int rotate = ImageUtils.readExifRotation(oldPath);
        if (rotate != 0) {
            // Rotation happens before writing, so the saved JPEG is upright even though the new
            // file carries no EXIF orientation.
            srcBitmap = ImageUtils.rotateBitmap(srcBitmap, rotate);
        }
        File file = new File(saveFile);
        try {
            // Creates missing parent directories so the output stream can open. An existing file
            // is deleted first and then rewritten.
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (!parentFile.exists())
                    parentFile.mkdirs();
            } else {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // A false return from compress gives null. The finally block closes the stream in
                // both cases, and a null bitmap throws here and is caught below.
                if (!srcBitmap.compress(Bitmap.CompressFormat.JPEG, maxSize, fileOutputStream)) {
                    return null;
                }
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            // 失败时返回 null
            return null;
        }
        return file.getPath();
    }

    /**
     * 删除文件夹及其子文件夹
     */
    public static boolean deleteDirectory(String filePath) {
        // The path is normalised to end with a separator. The method returns false for a missing
        // path or a non-directory, and true only when every file in the tree was deleted. The walk
        // stops at the first failure.
        boolean flag = false;
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFileByPath(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                // Subdirectories are handled by recursion, depth first, and any failure stops the
                // remaining siblings.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        return true;
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteFile(File file) {
        // Returns false for directories and missing paths, so it never removes a directory.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteFileByPath(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Decodes a file scaled to a given height, keeping the aspect ratio. A 4000x3000 image with
     * dstHeight 600 gets width 600/3000*4000 = 800. The file is decoded at half size and then
     * scaled to 800x600. Any exception returns null.
     */
    public static Bitmap decodeScaledBitmap(String filePath, int dstHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // get width and height
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int desWidth, desHeight;
            desHeight = dstHeight;
            // The width comes from the bounds-only decode above; an unreadable file leaves
            // outHeight at 0 and the division is not finite.
            desWidth = (int) ((double) desHeight * 1.0 / options.outHeight * options.outWidth);

            options = new BitmapFactory.Options();
            // A fixed factor of 2 is used whatever the source size, and createScaledBitmap then
            // sets the exact output dimensions.
            options.inSampleSize = SAMPLE_SIZE;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

            bmp = Bitmap.createScaledBitmap(bmp, desWidth, desHeight, true);
            System.gc();
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the larger target side over the larger current side, converts that ratio into a power
     * of one half, and returns two to that power. For a 4000x3000 image and a 1000x800 target, the
     * ratio is 0.25, the power is 2 and the result is 4. A 3000 to 1000 ratio of 0.33 gives power
     * 1.58, which rounds to 2, so also 4.
     */
    public static int calculateSampleSizeByRatio(int currHeight, int currWidth, int targetHeight,
            int targetWidth) {
        int samplePower = 0;

        if (currHeight > targetHeight || currWidth > targetWidth) {
            // Ratio of the larger target side to the larger current side
            final double heightRatio = (double) ((targetHeight > targetWidth) ? targetHeight
                    : targetWidth) / Math.max(currHeight, currWidth);
            samplePower = (int) Math.round(Math.log(heightRatio) / Math.log(0.5));
        }

        // Always a power of two, which BitmapFactory honours exactly; an image already within the
        // target gives 2^0 = 1.
        final int sampleSize = (int) Math.pow(2, samplePower);
        return sampleSize;
    }

    /**
     * Two passes over the file: the first reads only the dimensions, and the second decodes pixels
     * with the sample size computed from them.
     */
    public static Bitmap decodeSampledBitmap(String filePath) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        // Arguments are width 480 and height 800, matching calculateInSampleSize's (reqWidth,
        // reqHeight) order.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static boolean isExternalStorageMounted() {
        //判断SD卡是否可用
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Maps EXIF orientation to clockwise degrees 90, 180 or 270. Every other value, including
     * mirrored orientations and a missing tag, gives 0, as does a read error.
     */
    public static int readExifRotation(String filePath) {

        int rotate = 0;
        try {
            int exifRotation = new ExifInterface(filePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (exifRotation) {

                case ExifInterface.ORIENTATION_ROTATE_90: {
                    rotate = 90;
                    break;
                }

                case ExifInterface.ORIENTATION_ROTATE_180: {
                    rotate = 180;
                    break;
                }

                case ExifInterface.ORIENTATION_ROTATE_270: {
                    rotate = 270;
                    break;
                }

                default: {
                    rotate = 0;
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
            rotate = 0;
        }
        return rotate;
    }

    /**
     * 设置图片旋转角度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {

        // A null input is passed through, so callers such as compressToFile do not need their own
        // check.
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // Produces a new bitmap the size of the rotated bounds, so a 90 or 270 rotation swaps
        // width and height; filtering smooths the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                true);
    }
}
