/*
 * Lets the user take a photo with the on-screen camera or pick one from the album, preview it, and
 * return its file path to the caller. Both routes first ask for WRITE_EXTERNAL_STORAGE through
 * Dexter. A camera shot reports its path through CameraView's callback, and an album pick comes
 * back through onActivityResult3 with request code 2; both end in showPreview. showPreview stores
 * imagePath, enables the toolbar's completed button and swaps the capture buttons for the retake
 * button; retake undoes this and restarts the camera preview.
 */
package com.dallavan.android.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.CameraView;
import com.dallavan.android.util.ImageSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register_camera)
public class RegisterCameraActivity extends BaseActivity {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.registerCameraView)
    CameraView cameraView;

    @ViewById(R.id.registerCameraTakePhotoIB)
    ImageButton takePhotoButton;

    @ViewById(R.id.registerCameraReTakePhotoIB)
    ImageButton reTakePhotoButton;

    @ViewById(R.id.registerCameraPhotoAlbumIB)
    ImageButton photoAlbumButton;

    @ViewById(R.id.registerCameraPreviewImageView)
    CircleImageView previewImageView;

    /**
     * Created together with the activity; it opens the album and later reports the chosen path.
     */
    private ImageSelector imageSelector = new ImageSelector(this);
    /**
     * Null until a photo is previewed. The completed button returns a result only while it is set.
     */
    private String imagePath = null;

    @AfterViews
    void setupViews() {
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        title.setText(R.string.setting_user_photo);

        // "completed" stays disabled until a photo has been chosen
        Button menuBtn = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setEnabled(false);
        menuBtn.setText(R.string.completed);
    }

    @Click({R.id.registerCameraPhotoAlbumIB, R.id.registerCameraTakePhotoIB, R.id.registerCameraReTakePhotoIB,
            R.id.toolbarTextMenuBtn})
    void onClick2(View view) {
        switch (view.getId()) {
            case R.id.registerCameraPhotoAlbumIB:
                pickFromAlbumWithPermission();
                break;
            case R.id.registerCameraTakePhotoIB:
                takePhotoWithPermission();
                break;
            case R.id.registerCameraReTakePhotoIB:
                // drop the current photo and go back to the live camera
                imagePath = null;
                toolbar.findViewById(R.id.toolbarTextMenuBtn).setEnabled(false);
                photoAlbumButton.setVisibility(View.VISIBLE);
                takePhotoButton.setVisibility(View.VISIBLE);
                reTakePhotoButton.setVisibility(View.GONE);
                previewImageView.setVisibility(View.GONE);
                // Brings back live camera output in place of the preview image.
                cameraView.restartPreview();
                break;
            case R.id.toolbarTextMenuBtn:
                // Without a photo, nothing happens and the activity stays open.
                if (imagePath != null) {
                    Intent intent = new Intent();
                    intent.putExtra("path", imagePath);
                    // The caller receives the file path under the extra key path with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void takePhotoWithPermission() {
        // The permission checked is storage write; the picture is taken only after it is granted.
        Dexter.checkPermission(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                cameraView.takePicture(new CameraView.PhotoTakenListener() {
                    @Override
                    public void onPhotoTaken(String path) {
                        // The callback's thread is not fixed here; showPreview is @UiThread, so
                        // the view changes are posted to the main thread.
                        showPreview(path);
                    }
                });
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A denial only shows a toast and leaves the screen in capture mode.
                showToast("无写入内存卡权限");
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, final PermissionToken token) {
                // Dismissing the dialog also calls token.cancelPermissionRequest(). The dismiss() inside either button
                // triggers it too, so the token hears from this dialog twice after a button press.
                new AlertDialog.Builder(RegisterCameraActivity.this)
                        .setTitle(R.string.allows_sdcard)
                        .setNegativeButton(R.string.denied, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                token.cancelPermissionRequest();
                            }
                        })
                        .setPositiveButton(R.string.allows, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // continuePermissionRequest lets Dexter go on to the system
                                // permission prompt.
                                token.continuePermissionRequest();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                token.cancelPermissionRequest();
                            }
                        })
                        .show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void pickFromAlbumWithPermission() {
        Dexter.checkPermission(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // The album result is handled in onActivityResult3 when it returns with request
                // code 2.
                imageSelector.pickFromAlbum();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                showToast("无写入内存卡权限");
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, final PermissionToken token) {
                // Same rationale dialog as on the camera path, with the same cancel-on-dismiss
                // behaviour.
                new AlertDialog.Builder(RegisterCameraActivity.this)
                        .setTitle(R.string.allows_sdcard)
                        .setNegativeButton(R.string.denied, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                token.cancelPermissionRequest();
                            }
                        })
                        .setPositiveButton(R.string.allows, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                token.continuePermissionRequest();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                token.cancelPermissionRequest();
                            }
                        })
                        .show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnActivityResult(2)
    void onActivityResult3(int resultCode, Intent data) {
        // A cancelled or failed pick is ignored and keeps the current state.
        if (resultCode == RESULT_OK) {
            // The selector is given the same request code 2. The path is read only after
            // handleResult, and processImage runs on it before the preview.
            imageSelector.handleResult(2, resultCode, data);
            String path = imageSelector.getPhotoPath();
            imageSelector.processImage(path);
            showPreview(path);
        }
    }

    @UiThread
    void showPreview(String path) {
        // A null path leaves the buttons, the preview and imagePath unchanged.
        if (path != null) {
            imagePath = path;
            toolbar.findViewById(R.id.toolbarTextMenuBtn).setEnabled(true);
            photoAlbumButton.setVisibility(View.GONE);
            takePhotoButton.setVisibility(View.GONE);
            reTakePhotoButton.setVisibility(View.VISIBLE);
            previewImageView.setVisibility(View.VISIBLE);
            // Picasso loads the file asynchronously into the circular preview.
            Picasso.with(this).load(new File(path)).into(previewImageView);
        }
    }
}
