/*
 * A SurfaceView whose camera follows its surface's lifetime. surfaceCreated opens the front
 * camera, or camera 0 if none is found. surfaceChanged chooses preview and picture sizes, resizes
 * this view to the preview's proportions, and starts the preview and autofocus. surfaceDestroyed
 * stops and releases the camera. takePicture decodes the captured JPEG, mirrors and rotates it,
 * and writes it to a "dallavan" folder on external storage. It passes the file path to the
 * listener, and restartPreview resumes the preview, which the Camera API stops after a capture.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dallavan.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Tracks whether camera holds an open device; set on a successful open and cleared on every
     * failure or release path.
     */
    private boolean cameraOpened = false;

    public CameraView(Context context) {
        super(context);
        initHolder(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder(context);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void initHolder(Context context) {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    private void openCamera() {
        try {
            int cameraId = findFrontCamera();
            camera = Camera.open(cameraId);
            // Rotates the preview 90 degrees for a portrait display; the size and bitmap math
            // below assume this rotation.
            camera.setDisplayOrientation(90);
            cameraOpened = true;
        } catch (Exception e) {
            // If Camera.open itself threw, camera is still null or holds an older reference. Any
            // non-null camera is released before the field is cleared so the device is not left
            // locked.
            cameraOpened = false;
            if (camera != null) {
                camera.release();
            }
            camera = null;
            Toast.makeText(getContext(), "打开相机失败!", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isCameraOpened() {
        return cameraOpened;
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        cameraOpened = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // camera is null when openCamera failed; the surface then stays empty and no sizes are
        // set.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            // If no preview size is narrower than 1000 px, the width stays 1000 and the height
            // stays 0. The aspect calculation below then divides by zero, and the catch block
            // releases the camera.
            int previewWidth = 1000;
            int previewHeight = 0;
            int pictureWidth = 1000;
            int pictureHeight = 0;
            // Takes the first listed preview size narrower than 1000 px, not the largest, so the
            // result depends on the list order. For [1920×1080, 1280×720, 960×540, 640×480] the
            // choice is 960×540.
            for (int i = 0; i < previewSizes.size(); i++) {
                Camera.Size size = previewSizes.get(i);
                if (size.width < 1000) {
                    previewWidth = size.width;
                    previewHeight = size.height;
                    break;
                }
            }
            // Takes the first picture size narrower than the chosen preview width. With a preview
            // width of 960 and [2592×1944, 1280×720, 640×480], the choice is 640×480.
            for (int i = 0; i < pictureSizes.size(); i++) {
                Camera.Size size = pictureSizes.get(i);
                if (size.width < previewWidth) {
                    pictureWidth = size.width;
                    pictureHeight = size.height;
                    break;
                }
            }
            try {
                parameters.setPreviewSize(previewWidth, previewHeight);
                parameters.setPictureSize(pictureWidth, pictureHeight);
                // The cast requires the parent to be a RelativeLayout; with any other parent the
                // ClassCastException is handled by the catch below.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.camera_view_width);
                // The display is rotated 90 degrees, so the preview's width runs along the view's
                // height. A width of 300 px with a 960×540 preview gives 300*960/540 = 533 after
                // integer division.
                layoutParams.height = layoutParams.width * previewWidth / previewHeight;
                setLayoutParams(layoutParams);
                camera.setParameters(parameters);
                camera.setDisplayOrientation(90);
                // Parameters are applied before the preview is attached and started. autoFocus
                // comes last because the Camera API accepts it only while a preview is running.
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                startAutoFocus();
            } catch (Exception e) {
                camera.release();
                camera = null;
                cameraOpened = false;
                Toast.makeText(getContext(), "打开相机失败!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 拍照
     */
    public void takePicture(final PhotoTakenListener listener) {
        // With no open camera nothing happens and the listener is never called.
        if (camera != null) {
            // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera camera) {
                    try {
                        // 解析data的图片
                        Bitmap srcBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Matrix matrix = new Matrix();
                        // Mirrors horizontally, then rotates 90 degrees about the centre, to match
                        // the 90-degree display orientation; createBitmap applies the matrix, so a
                        // landscape capture comes out portrait.
                        matrix.postScale(-1, 1);
                        matrix.postRotate(90, srcBitmap.getWidth() / 2, srcBitmap.getHeight() / 2);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
                        // 将之前的图片予以释放
                        srcBitmap.recycle();
                        File dir = new File(Environment.getExternalStorageDirectory(), "dallavan");
                        if (!dir.exists()) {
                            // The mkdir result is not checked; if the folder is still missing,
                            // FileOutputStream throws FileNotFoundException, which is printed, and
                            // the listener is not called.
                            dir.mkdir();
                        }
                        // The file is named after the current time in milliseconds, so two
                        // captures in the same millisecond would use the same name.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File file = new File(dir, fileName);
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            } finally {
                                // Closed in finally so the stream is released even when compress
                                // or flush throws.
                                fos.close();
                            }
                            // Reached only after the file was written; on any failure the caller
                            // gets no callback.
                            listener.onPhotoTaken(file.getAbsolutePath());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Turns the EXIF orientation tag into degrees (90, 180 or 270). A normal orientation, any
     * other tag value, or an unreadable file gives 0.
     */
    private int getExifRotation(String imgPath) {
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
            return degree;
        } catch (IOException e) {
            return 0;
        }
    }

    private void startAutoFocus() {
        // The focus result is ignored; the callback exists only because autoFocus requires one.
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
            }
        });
    }

    public void restartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Loop over the cameras on the device to find the front facing one.
     *
     * @return The front facing camera ID, or 0 if there isn't one.
     */
    private int findFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // With one camera or none, the loop is skipped and 0 is returned. With no cameras,
        // Camera.open(0) then fails and openCamera shows the toast.
        if (cameraCount > 1) {
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Receives the absolute path of the saved JPEG.
     */
    public interface PhotoTakenListener {
        void onPhotoTaken(String imagePath);
    }
}
