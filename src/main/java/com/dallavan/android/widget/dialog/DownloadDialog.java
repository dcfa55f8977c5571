/*
 * Downloads a document named as a PDF while showing progress, then records it and opens a file
 * list. onCreateView reads the serialized "Download" argument and maps its type to a category.
 * When name, time and category are all non-empty, it starts UpdateDownloader with this dialog as
 * listener. onProgress drives the progress bar. onFinished stores the document's time in a
 * per-category preferences map keyed "category*name", opens ZtbFilesActivity for the same type and
 * dismisses.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.CardDetail;
import com.dallavan.android.ui.activity.filedownload.ZtbFilesActivity;
import com.dallavan.android.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class DownloadDialog extends DialogFragment implements UpdateDownloader.DownloadListener {

    /**
     * Kept as fields because the downloader callbacks update them after onCreateView returns.
     */
    TextView statusTv;
    ProgressBar progressBar;

    /**
     * download and category are set in onCreateView and read again in onFinished to build the
     * stored key.
     */
    CardDetail.Group1Bean.DataBean.Download download;

    String category = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_download, container);

        TextView titleTv = (TextView) view.findViewById(R.id.dialog_download_title_tv);
        TextView title2Tv = (TextView) view.findViewById(R.id.dialog_download_title2_tv);
        statusTv = (TextView) view.findViewById(R.id.dialog_download_status_tv);
        progressBar = (ProgressBar) view.findViewById(R.id.dialog_download_progressbar);

        ImageView cancleIv = (ImageView) view.findViewById(R.id.dialog_webview_cancle_iv);

        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Arguments are expected to exist here. A null "Download" entry leaves the layout's
        // default text and starts no download.
        download = (CardDetail.Group1Bean.DataBean.Download) getArguments().getSerializable("Download");
        if (download != null) {

            titleTv.setText(!TextUtils.isEmpty(download.getTitle()) ? download.getTitle() : "");
            titleTv.setVisibility(View.VISIBLE);
            title2Tv.setText(!TextUtils.isEmpty(download.getName()) ? download.getName() : "");
            statusTv.setText("下载中");


            // Only types 1 and 2 get a category. Any other type leaves category empty, which
            // blocks the download below.
            if (download.getType() == 1) {
                category = "大病互助";
            } else if (download.getType() == 2) {
                category = "出行意外";
            }

            if (!TextUtils.isEmpty(download.getName()) && !TextUtils.isEmpty(download.getTime())
                    && !TextUtils.isEmpty(category)) {
                // The file name joins title and name with an underscore: title "A" and name "B"
                // give "A_B.pdf", passed along with the category.
                UpdateDownloader.getInstance().setContext(getContext()).setListener(this)
                        .download(download.getUrl(), category, download.getTitle() + "_" + download.getName() + ".pdf");
            }
        }

        return view;
    }


    @Override
    public void onProgress(float progress) {
        // The fraction is scaled by 100 and truncated, so 0.456 shows as 45.
        progressBar.setProgress((int) (progress * 100));
    }

    @Override
    public void onFinished(String path) {
        // An empty path is a failed download: it is shown, and nothing is recorded or opened.
        if (TextUtils.isEmpty(path)) {
            statusTv.setText("下载失败");
            return;
        }

        // Every branch below ends with the same put, and Map.put replaces an existing value. So
        // the map always ends with the key category plus "*" plus name mapped to this download's
        // time; for name "B" the key ends in "*B". The whole map is then written back under the
        // category.
        Map<String, String> map = new HashMap<>();
        map = PrefsUtils.getJsonMap(getActivity(), category, String.class);
        if (map.size() > 0) {
            if (map.containsKey(category + "*" + download.getName())) {
                map.remove(category + "*" + download.getName());
                map.put(category + "*" + download.getName(), download.getTime());
            } else {
                map.put(category + "*" + download.getName(), download.getTime());
            }
        } else {
            map.put(category + "*" + download.getName(), download.getTime());
        }
        PrefsUtils.putJsonMap(getActivity(), category, map);

        Intent intent = new Intent(getContext(), ZtbFilesActivity.class);
        intent.putExtra("type", download.getType());
        startActivity(intent);
        dismiss();
    }
}
