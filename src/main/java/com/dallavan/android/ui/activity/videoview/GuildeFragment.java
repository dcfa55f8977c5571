/*
 * Plays one of the first three guide videos in a CustomVideoView built in code rather than from a
 * layout. The "index" argument picks the file: 1, 2 or 3 map to splash1.mp4, splash2.mp4 or
 * splash3.mp4 in the files directory's "video" folder. Any other index returns the view without
 * starting playback. Analytics timing and stopping playback on view teardown follow the same
 * pattern as the fourth page.
 */
package com.dallavan.android.ui.activity.videoview;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import com.dallavan.android.widget.video.CustomVideoView;

import java.io.File;

public class GuildeFragment extends Fragment {

    private CustomVideoView videoView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // The new view is returned directly as the fragment's whole content.
         videoView = new CustomVideoView(getContext());
        int index = getArguments().getInt("index");
        // Example: index 2 skips this branch and plays filesDir + "/video/splash2.mp4".
        if(index == 1){
            Uri uri = Uri.parse(getActivity().getFilesDir().getPath() + File.separator+ "video" + File.separator + "splash1.mp4");

            videoView.playVideo(uri,true);


        }else if(index == 2){
            Uri uri = Uri.parse(getActivity().getFilesDir().getPath() + File.separator+ "video" + File.separator + "splash2.mp4");
            videoView.playVideo(uri,true);
        }else if(index == 3){
            Uri uri = Uri.parse(getActivity().getFilesDir().getPath() + File.separator+ "video" + File.separator + "splash3.mp4");
            videoView.playVideo(uri,true);

        }

        return videoView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is stopped whenever the fragment's view is destroyed, so a torn-down page does
        // not keep its player running.
        if(videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // All three pages report under the same page name, so their times are not told apart
            // in analytics.
            MobclickAgent.onPageEnd("视频向导页");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart("视频向导页");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
