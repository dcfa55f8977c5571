/*
 * "More" screen that shows the app version and offers taps to rate the app in a market, join as a
 * volunteer, play a video, open a quit page, list downloaded files and view a service document.
 * Most taps open WebViewClientActivity with a "url" extra. onResume and onPause report the page to
 * Umeng analytics. The video tap opens the player only when PrefsUtils.getUndownloadedSplashes
 * returns an empty map. Otherwise it shows a toast and starts one download per map entry.
 */
package com.dallavan.android.ui.activity.more;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.util.DownloadManager;
import com.dallavan.android.util.MarketUtils;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.util.PhoneUtils;
import com.dallavan.android.ui.activity.filedownload.ZtbFilesActivity;
import com.dallavan.android.ui.activity.videoview.VideoViewActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.more_version_tv)
    TextView mMoreVersionTv;
    @BindView(R.id.more_like_score_btn)
    Button mMoreLikeScoreBtn;
    @BindView(R.id.more_join_btn)
    TextView mMoreJoinBtn;
    @BindView(R.id.more_for_love)
    TextView mMoreForLove;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initViews() {

        // Shows the version name that PhoneUtils.getVersionName returns for this context.
        mMoreVersionTv.setText(PhoneUtils.getVersionName(this));
    }

    /**
     * The page name passed to MobclickAgent.onPageEnd must match the one passed to MobclickAgent.onPageStart in onResume, so the end
     * call pairs with its start.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //页面结束统计
        MobclickAgent.onPageEnd("更多");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //页面开始统计
        MobclickAgent.onPageStart("更多");
        // The page start is recorded before the session resume, the mirror of onPause, which ends
        // the page before pausing.
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.more_like_score_btn)
    public void setMoreLikeScoreTvClick() {

        // The first argument comes from getAppProcessName and can be an empty string when no
        // running process matches this pid.
        MarketUtils.openAppMarket(getAppProcessName(this), "", this);

    }

    @OnClick(R.id.more_join_btn)
    public void setMoreJoinBtnClick() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        // The web view activity receives its target through the "url" extra. Only this handler
        // also passes a "title" extra.
        intent.putExtra("url", "http://www.charity.example/site/volunteer");
        intent.putExtra("title", "加入志愿者");
        startActivity(intent);
    }

    @OnClick(R.id.more_for_love)
    public void onViewClicked() {
        if (PrefsUtils.getUndownloadedSplashes().size() == 0) {
            startActivity(new Intent(this, VideoViewActivity.class));
        } else {
            // The map is fetched again and rechecked, so the player still opens if this second
            // fetch comes back empty.
            final Map<String, String> undownloadedSplashes = PrefsUtils.getUndownloadedSplashes();
            if (undownloadedSplashes.size() == 0) {
                startActivity(new Intent(this, VideoViewActivity.class));
            } else {
                // Toast first, then one download per entry, with the value as the first
                // startDownload argument and the key as the file name. With two entries, two
                // downloads start and the player stays closed until a later tap finds the map
                // empty.
                Toast.makeText(this, "正在准备视频，请稍后再试", Toast.LENGTH_SHORT).show();
                for (String fileName : undownloadedSplashes.keySet()) {
                    // Downloads get the application context from App.getInstance rather than this
                    // activity.
                    DownloadManager.getInstance()
                            .withContext(App.getInstance())
                            .startDownload(undownloadedSplashes.get(fileName),
                                    fileName);
                }
            }
        }
    }

    @OnClick(R.id.more_exit)
    public void exit() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("url", ApiUrls.PATH_CARD_QUIT_URL);
        startActivity(intent);
    }

    @OnClick(R.id.downloaded)
    public void downloaded() {
        Intent intent = new Intent(this, ZtbFilesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.service)
    public void watchService(){
        Intent intent = new Intent(this, WebViewClientActivity.class);
        // Same web view activity as the other links, here with a fixed document address and no
        // title extra.
        intent.putExtra("url", "https://wx.app.example/product/prodDocViewer?id=377");
        startActivity(intent);
    }

    /**
     * Finds this process's name by matching Process.myPid against the running app processes. It
     * returns an empty string when the activity service is unavailable or no entry matches.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid)//得到当前应用
                    return info.processName;//返回进程名
            }
        }
        // Empty-string fallback, which setMoreLikeScoreTvClick passes on to MarketUtils unchanged.
        return "";
    }
}
