/*
 * Lets the user set an avatar by taking a photo and uploading it. init shows the current avatar
 * URL, or a placeholder when it is empty. The camera row requests CAMERA permission and opens
 * RegisterCameraActivity_ for a result; on RESULT_OK the returned path is stored, previewed and
 * the Completed button is enabled. Completed uploads the file on a background thread, and
 * onUploadResult on the UI thread saves the returned URL on the user, clears the image cache entry
 * and leaves through finishWithMain. registerMode, read from the "isRegister" extra, decides
 * whether MainActivity is reopened on leaving.
 */
package com.dallavan.android.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;
import org.json.JSONObject;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(R.layout.activity_register_photo)
public class RegisterPhotoActivity extends BaseActivity {
	@ViewById(R.id.toolbar_text)
	Toolbar toolbar;
	@ViewById(R.id.registerPhotoDisplayIV)
	CircleImageView avatarImage;

	/**
	 * The same code is used to start the camera screen and to match its result in onCameraResult.
	 */
	private static final int REQUEST_CODE_CAMERA = 16;
	/**
	 * Null until the camera returns RESULT_OK; the upload button only becomes enabled at that
	 * point.
	 */
	private String photoPath;

	@AfterViews
	void init() {
		setupToolbar();

		// An empty URL becomes null so Picasso shows the placeholder; NO_CACHE makes it skip the
		// HTTP cache, so a changed avatar at the same URL is fetched again.
		String path = TextUtils.isEmpty(App_.getInstance().user.getHeadimgurl()) ? null : App_.getInstance().user.getHeadimgurl();
		Picasso.with(this).load(path).placeholder(R.mipmap.default_contact).networkPolicy(NetworkPolicy.NO_CACHE).into(avatarImage);
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.back);  //设置导航栏图标
		toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Back navigation also goes through finishWithMain, so register mode reopens
				// MainActivity here too.
				finishWithMain();
			}
		});

		TextView title = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
		title.setText(R.string.setting_user_photo);

		Button submit = (Button)toolbar.findViewById(R.id.toolbarTextMenuBtn);
		submit.setVisibility(View.VISIBLE);
		// Kept disabled until a photo has been taken.
		submit.setEnabled(false);
		submit.setText(R.string.completed);
	}

	@Click({R.id.registerPhotoCameraLinearLayout, R.id.toolbarTextMenuBtn})
	void onClick4(View v) {
		switch (v.getId()) {
			case R.id.registerPhotoCameraLinearLayout:
				Dexter.checkPermission(new PermissionListener() { //请求打开相机
					@Override
					public void onPermissionGranted(PermissionGrantedResponse response) {
						// The camera screen is only opened after the permission is granted.
						RegisterCameraActivity_.intent(RegisterPhotoActivity.this).startForResult(REQUEST_CODE_CAMERA);
					}

					@Override
					public void onPermissionDenied(PermissionDeniedResponse denied) {
						showToast("无打开相机权限");
					}

					@Override
					public void onPermissionRationaleShouldBeShown(PermissionRequest permission, final PermissionToken token) {
						// The rationale dialog's negative button cancels the request and the
						// positive one continues it; dismissing it any other way cancels it.
						AlertDialog.Builder builder = new AlertDialog.Builder(RegisterPhotoActivity.this);
						builder.setTitle(R.string.allows_camera)
								.setNegativeButton(R.string.denied, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										dialogInterface.dismiss();
										token.cancelPermissionRequest();
									}
								})
								.setPositiveButton(R.string.allows, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										dialogInterface.dismiss();
										token.continuePermissionRequest();
									}
								})
								.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialogInterface) {
										token.cancelPermissionRequest();
									}
								})
								.show();
					}
				}, Manifest.permission.CAMERA);
				break;
			case R.id.toolbarTextMenuBtn:
				// The loading dialog shown here is dismissed in onUploadResult, whatever the
				// upload's outcome.
				showLoadingDialog("上传中...");
				uploadPhoto();
				break;
		}
	}

	@Background
	void uploadPhoto() {
		try {
			MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
			// The image goes as a file part under PhotoSingle[image], with an empty PhotoSingle
			// field alongside it.
			params.add("PhotoSingle[image]", new FileSystemResource(photoPath));
			params.add("PhotoSingle", "");

			apiService.setHeader("Content-Type", "multipart/form-data");
			String json = apiService.uploadHeadImg(params);
			JSONObject obj = new JSONObject(json);
			// On success the server message is used as the new avatar URL in onUploadResult.
			if (obj.getBoolean("success"))
				onUploadResult(true, obj.optString("message"));
			else
				onUploadResult(false, obj.optString("message"));
		} catch (Exception e) {
			// Exceptions, including a missing "success" key, become a failed result with the
			// exception text shown as a toast.
			onUploadResult(false, e.getLocalizedMessage());
		}
	}

	@UiThread
	void onUploadResult(boolean success, String msg) {
		dismissLoadingDialog();

		if (success) {
			// An empty message on success leaves the stored user unchanged, but the screen still
			// closes and the success toast still shows.
			if (!TextUtils.isEmpty(msg)) {
				com.dallavan.android.bean.User user = App_.getInstance().user;
				user.setHeadimgurl(msg);
				User.saveUser(this, user);
				// Removes Picasso's cached copy for that URL so later loads fetch the new image.
				Picasso.with(this).invalidate(Uri.parse(user.getHeadimgurl()));
			}
			finishWithMain();
			// The server message is replaced by the fixed success text only after finishWithMain;
			// a failure shows the server or exception message instead.
			msg = "上传成功!";
		}
		showToast(msg);
	}

	@RestService
	ApiService apiService;
	@Extra("isRegister")
	boolean registerMode;

	@OnActivityResult(REQUEST_CODE_CAMERA)
	void onCameraResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			toolbar.findViewById(R.id.toolbarTextMenuBtn).setEnabled(true);
			// The camera screen returns the file path in the "path" extra.
			photoPath = data.getStringExtra("path");
			Picasso.with(this)
					.load(new File(photoPath))
					.into(avatarImage);
		}
	}

	/**
	 * 如果是强制注册模式，则返回首页
	 */
	private void finishWithMain() {
		// MainActivity is reopened only in register mode; otherwise the screen just finishes.
		if (registerMode) {
			// CLEAR_TOP returns to an existing MainActivity and closes the activities above it.
			startActivity(new Intent(this, com.dallavan.android.ui.activity.main.MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		finish();
	}
}
