/*
 * Runs a debug screen where a tester joins a debug experiment by scanning a QR code, leaves it, or
 * toggles editor mode. A scan goes through the camera-permission check, then AdhocCaptureActivity,
 * and its result reaches dealScanResut and save2Server. The SDK callbacks there hand results back
 * as Messages to mHandler, whose handleMessage updates the status text, stores the experiment name
 * under CURRENT_EXP_KEY, then fetches flags. Leaving an experiment posts Runnables to the same
 * handler instead. initViews sets mContext and mHandler, so it must run before anything else
 * touches them.
 */
package com.fentenor.editor.testernew;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentenor.abtest.R;
import com.fentenor.adhocsdk.AdhocTracker;
import com.fentenor.adhocsdk.ExperimentFlags;
import com.fentenor.adhocsdk.OnAdHocReceivedData;
import com.fentenor.editor.AdhocEditorUtils;
import com.fentenor.editor.IAdhocDebug;
import com.fentenor.editor.testernew.share.AdhocShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class AdhocDebugActivity extends Activity implements Handler.Callback, View.OnClickListener {


    /**
     * Used only for the camera permission request; it shares the value 1 with SCAN_CODE without
     * clashing, because permission results arrive in onRequestPermissionsResult and scan results
     * in onActivityResult.
     */
    public static final int    REQUEST_CAMERA_CODE     = 1;
    private static final String TAG                    = AdhocDebugActivity.class.getSimpleName();
    /**
     * These four codes are the Message.what values that handleMessage switches on: the join
     * outcome comes from save2Server, the flag outcome from the asyncGetFlag callback.
     */
    public static final  int    SUCCESS_JOIN_EXP       = 1;
    public static final  int    FAIL_JOIN_EXP          = 0;
    public static final  int    UPDATE_FLAG_SUCCESS    = 2;
    public static final  int    UPDATE_FLAG_FAILED     = 3;
    private              Button mBtnEditor;


    private Context         mContext;
    public  static final int                 SCAN_CODE      = 1;
    private             TextView             mTvStatus;
    private             Handler              mHandler;
    private             ProgressDialog       mProgressDialog;
    private             TextView             mTvScannerResult;
    /**
     * Preference key holding the joined experiment's display name; an empty value means no
     * experiment, which is also what getString returns when the key is missing.
     */
    private static String CURRENT_EXP_KEY = "current_exp";

    /**
     * Only a RESULT_OK scan whose text has the marker reaches save2Server; any other text is
     * dropped without feedback.
     */
    private void dealScanResut(int resultCode, Intent data) {
        if (data == null) {
            AdhocT.i("接受的数据为空");
        } else {

            if (Activity.RESULT_OK == resultCode) {
                String strResult = data.getStringExtra("result");
                AdhocT.e("dealScanResut: Qrcode =" + strResult);
                // only codes containing this marker join a debug experiment
                if (!TextUtils.isEmpty(strResult) && strResult.indexOf("23462") != -1) {
                    save2Server(strResult);

                    return;
                }

            } else if (Activity.RESULT_CANCELED == resultCode) {
                mTvScannerResult.setText("");
            }
        }
    }

    private void deleteForceClient() {
        // The dialog stays up until one of the callbacks below calls dismiss on the handler's
        // thread.
        showLoadingDialog(getString(R.string.adhoc_dialog_loading));
        AdhocEditorUtils.exitDebugExperiment(new IAdhocDebug() {
            @Override
            public void onFailed(final String s) {
                // The callback may not run on the UI thread, so the dialog and toast work is
                // posted to mHandler, whose looper is the main one it was created on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismiss();
                            String result = String.format(getString(R.string.adhoc_exit_experiment_failed), s);
                            AdhocToaster.toast(mContext, result);
                        } catch (Exception e) {
                            AdhocT.e(e);
                        }
                    }
                });
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismiss();
                            // Writing an empty name makes the next initViews show the
                            // no-experiments text, the same as a fresh install.
                            AdhocShareUtils.getInstance().saveString(mContext, CURRENT_EXP_KEY, "");
                            mTvStatus.setText(R.string.adhoc_no_experiments);
                            AdhocToaster.toast(mContext,getString(R.string.adhoc_exit_experiment_success));

                        } catch (Exception e) {
                            AdhocT.e(e);
                        }
                    }
                });

            }
        });

    }

    private String mClientid;

    /**
     * Without a client id the screen cannot be used, so it shows a tip and closes right away.
     */
    private void getClientId() {
        this.mClientid = AdhocTracker.getClientId();
        if(TextUtils.isEmpty(mClientid)){
            AdhocToaster.toast(mContext,getString(R.string.adhoc_client_id_empty_tips));
            finish();
        }
    }

    /**
     * Fills the experiment name into the localized tip format, for example turning a name "A" into
     * the tip text with "A" substituted.
     */
    private String getStatusResult(String expName) {
        String result = String.format(getString(R.string.adhoc_enter_experiment_tip), expName);

        return result;

    }


    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initViews() {
        // Binding the handler to this Activity as its Callback routes every message sent to
        // mHandler into handleMessage below.
        mHandler = new Handler(this);
        // The application context is kept for toasts and preferences so the posted callbacks do
        // not depend on this Activity's window.
        mContext = this.getApplicationContext();
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mTvScannerResult = (TextView) findViewById(R.id.tv_scan_result);
        mBtnEditor = (Button) findViewById(R.id.btn_editor);
        mBtnEditor.setOnClickListener(this);
        refreshBtnEditorState();
        findViewById(R.id.btn_scan).setOnClickListener(this);
        findViewById(R.id.btn_quit_experiment).setOnClickListener(this);
        String expName = AdhocShareUtils.getInstance().getString(AdhocDebugActivity.this, CURRENT_EXP_KEY);
        if (!TextUtils.isEmpty(expName)) {
            mTvStatus.setText(getStatusResult(expName));
        } else {
            mTvStatus.setText(R.string.adhoc_no_experiments);
        }
    }

    /**
     * In min mode the button is hidden but its label is still updated; the label offers to leave
     * editing while editing is on, and to enter it otherwise.
     */
    private void refreshBtnEditorState() {
        if (AdhocEditorUtils.isMin()) {
            mBtnEditor.setVisibility(View.GONE);
        }

        mBtnEditor.setText(AdhocEditorUtils.isEditing() ? R.string.adhoc_tester_editor_out : R.string.adhoc_tester_editor_in);

    }

    private void save2Server(final String strResult) {
        showLoadingDialog(getString(R.string.adhoc_dialog_loading));
        AdhocEditorUtils.intoDebugExperiment(strResult, new IAdhocDebug() {
            @Override
            public void onFailed(final String s) {
                // The key "reson" must match the one handleMessage reads for FAIL_JOIN_EXP.
                Bundle bundle = new Bundle();
                bundle.putString("reson", s);
                Message msg = mHandler.obtainMessage();
                msg.what = FAIL_JOIN_EXP;
                msg.setData(bundle);
                mHandler.sendMessage(msg);

            }

            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(final String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString yields "" for a missing key, so the name falls back to the id,
                    // then to "unknown"; for example {"experiment_id":"42"} with no name shows and
                    // stores "42".
                    String expName = jsonObject.optString("experiment_name");
                    String expId = jsonObject.optString("experiment_id");
                    if (TextUtils.isEmpty(expName)) {
                        expName = expId;
                    }
                    if (TextUtils.isEmpty(expName)) {
                        expName = "unknown";
                    }
                    // Bundle data survives the hop to the handler thread. On malformed JSON a
                    // failure message is sent.
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString("exp", expName);
                    msg.what = SUCCESS_JOIN_EXP;
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } catch (JSONException e) {
                    AdhocT.e(e);
                    Bundle bundle = new Bundle();
                    bundle.putString("reson", getString(R.string.adhoc_failed_unknown));
                    Message msg = mHandler.obtainMessage();
                    msg.what = FAIL_JOIN_EXP;
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded; requestCode is not checked because SCAN_CODE is
        // the only request this screen starts.
        if (RESULT_OK == resultCode) {
            dealScanResut(resultCode, data);

        }

    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_scan) {
            try {
                // Three paths: permission held starts the scanner; a previous denial shows the
                // explanation dialog first; otherwise the system prompt is requested and its
                // answer arrives in onRequestPermissionsResult.
                if (AdhocUtil.check(this, Manifest.permission.CAMERA)) {
                    startScanCode();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    secondDeniedPermissionAlert(Manifest.permission.CAMERA, REQUEST_CAMERA_CODE);

                } else {
                    AdhocUtil.requestPermission(this, Manifest.permission.CAMERA, REQUEST_CAMERA_CODE);
                }
            } catch (Throwable tr) {
                // If the permission check itself throws, scanning is attempted anyway.
                startScanCode();
            }

        } else if (id == R.id.btn_quit_experiment) {
            deleteForceClient();
        } else if (id == R.id.btn_editor) {
            // Flips the global editing flag and closes this screen so the tester returns to the
            // app in the new mode.
            AdhocEditorUtils.setEditing(!AdhocEditorUtils.isEditing());
            refreshBtnEditorState();
            finish();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhoc_debug);
        // The cache is initialised before initViews and getClientId, which read stored state.
        AdhocCacheUtils.init(this);
        initViews();
        // Must follow initViews, because the toast inside getClientId uses mContext, which
        // initViews sets.
        getClientId();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_CODE) {
            // An empty result array is possible when the request is interrupted, so it is treated
            // as a denial.
            if (permissions.length == 0 || grantResults.length == 0) {
                showRequestCameraPermissionError();

            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showRequestCameraPermissionError();

            } else {
                startScanCode();
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shown when the user has denied the camera before; OK asks again with the same request code,
     * Cancel ends with the no-permission toast.
     */
    private void secondDeniedPermissionAlert(final String permission, final int permissionCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder
                .setTitle(R.string.adhoc_warning)
                .setMessage(R.string.adhoc_camera_permission_tip_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdhocUtil.requestPermission(AdhocDebugActivity.this, permission, permissionCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showRequestCameraPermissionError();

                    }
                }).create();
        alertDialog.show();
    }


    private void showRequestCameraPermissionError() {
        AdhocToaster.toast(AdhocDebugActivity.this, getString(R.string.adhoc_camera_no_permission_tip));

    }

    private static class AdhocHanlder extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * A single ProgressDialog is reused and only its message changes; nothing is shown once the
     * Activity is finishing.
     */
    public void showLoadingDialog(String text) {

        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setMessage(text);
            mProgressDialog.show();

        }

    }

    public void dismiss() {
        if (!isFinishing()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        dismiss();
        switch (msg.what) {

            case SUCCESS_JOIN_EXP:
                Bundle data = msg.getData();
                String expName = "";
                if (data != null) {
                    // Reads the "exp" key that save2Server put into the Bundle.
                    expName = data.getString("exp");
                }

                mTvStatus.setText(getStatusResult(expName));
                AdhocShareUtils.getInstance().saveString(mContext, CURRENT_EXP_KEY, expName);
                AdhocToaster.toast(mContext, getString(R.string.adhoc_joined_experiment));
                showLoadingDialog(getString(R.string.adhoc_get_flag_tip_message));
                // The flag callback reports back by message, so its result toast and the finish on
                // success run on the handler's thread.
                AdhocTracker.asyncGetFlag(new OnAdHocReceivedData() {
                    @Override
                    public void onReceivedData(ExperimentFlags experimentFlags) {
                        Log.e(TAG, "onReceivedData: update success ");
                        String successFlag = "EXPERIMENT_OK";
                        // Only the flag state "EXPERIMENT_OK" counts as success; any other state
                        // sends UPDATE_FLAG_FAILED and keeps the screen open.
                        boolean success = experimentFlags.getFlagState().equals(successFlag);
                        if (success) {
                            mHandler.sendEmptyMessage(UPDATE_FLAG_SUCCESS);
                        } else {
                            mHandler.sendEmptyMessage(UPDATE_FLAG_FAILED);

                        }
                    }
                });


                break;

            case FAIL_JOIN_EXP:
                data = msg.getData();
                String result = "";
                if (data != null) {
                    String reson = data.getString("reson");
                    // The reason string is substituted into the failure format, so a null reason
                    // would be formatted as the text "null".
                    result = String.format(getString(R.string.adhoc_join_experiment_failed), reson);
                    AdhocToaster.toast(mContext, result);
                } else {
                    String unknownReson = getString(R.string.adhoc_failed_unknown);
                    result = String.format(getString(R.string.adhoc_join_experiment_failed), unknownReson);
                    AdhocToaster.toast(mContext, result);
                }

                break;
            case UPDATE_FLAG_SUCCESS:
                AdhocToaster.toast(mContext, getString(R.string.adhoc_common_success));
                // A successful flag update closes the debug screen; a failed one leaves it open
                // for another try.
                finish();
                break;
            case UPDATE_FLAG_FAILED:
                AdhocToaster.toast(mContext, getString(R.string.adhoc_commmon_failed));

                break;

            default:

                break;
        }

        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing for this plain Handler.
        return false;
    }

    private void startScanCode() {
        // The result comes back to onActivityResult under SCAN_CODE.
        Intent intent = new Intent(AdhocDebugActivity.this, AdhocCaptureActivity.class);
        startActivityForResult(intent, SCAN_CODE);

    }

}
