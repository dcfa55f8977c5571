// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor): com.fentenor.abtest.R, the SDK's resource
// ids. As with any library R, each id is the app's own id of the same resource (src/main/res).
package com.fentenor.abtest;

public final class R {
    public static final class id {
        public static final int tv_status = com.dallavan.android.R.id.tv_status;
        public static final int tv_scan_result = com.dallavan.android.R.id.tv_scan_result;
        public static final int btn_editor = com.dallavan.android.R.id.btn_editor;
        public static final int btn_scan = com.dallavan.android.R.id.btn_scan;
        public static final int btn_quit_experiment = com.dallavan.android.R.id.btn_quit_experiment;
    }

    public static final class layout {
        public static final int activity_adhoc_debug = com.dallavan.android.R.layout.activity_adhoc_debug;
    }

    public static final class string {
        public static final int adhoc_dialog_loading = com.dallavan.android.R.string.adhoc_dialog_loading;
        public static final int adhoc_exit_experiment_failed = com.dallavan.android.R.string.adhoc_exit_experiment_failed;
        public static final int adhoc_no_experiments = com.dallavan.android.R.string.adhoc_no_experiments;
        public static final int adhoc_exit_experiment_success = com.dallavan.android.R.string.adhoc_exit_experiment_success;
        public static final int adhoc_client_id_empty_tips = com.dallavan.android.R.string.adhoc_client_id_empty_tips;
        public static final int adhoc_enter_experiment_tip = com.dallavan.android.R.string.adhoc_enter_experiment_tip;
        public static final int adhoc_tester_editor_out = com.dallavan.android.R.string.adhoc_tester_editor_out;
        public static final int adhoc_tester_editor_in = com.dallavan.android.R.string.adhoc_tester_editor_in;
        public static final int adhoc_warning = com.dallavan.android.R.string.adhoc_warning;
        public static final int adhoc_camera_permission_tip_message = com.dallavan.android.R.string.adhoc_camera_permission_tip_message;
        public static final int adhoc_camera_no_permission_tip = com.dallavan.android.R.string.adhoc_camera_no_permission_tip;
        public static final int adhoc_joined_experiment = com.dallavan.android.R.string.adhoc_joined_experiment;
        public static final int adhoc_get_flag_tip_message = com.dallavan.android.R.string.adhoc_get_flag_tip_message;
        public static final int adhoc_join_experiment_failed = com.dallavan.android.R.string.adhoc_join_experiment_failed;
        public static final int adhoc_failed_unknown = com.dallavan.android.R.string.adhoc_failed_unknown;
        public static final int adhoc_common_success = com.dallavan.android.R.string.adhoc_common_success;
        public static final int adhoc_commmon_failed = com.dallavan.android.R.string.adhoc_commmon_failed;
    }
}
