/*
 * Plays the fourth guide video, splash4.mp4 in the "video" folder under the app's private files
 * directory, inside a CustomVideoView inflated from a layout. Playback is started in onCreateView
 * and again whenever setUserVisibleHint reports the page as visible. In both cases the view is
 * switched to VISIBLE once the MediaPlayer reports it is prepared. onResume and onPause bracket
 * page timing with MobclickAgent under one page name, and onDestroyView stops playback.
 */
package com.dallavan.android.ui.activity.videoview;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

import com.dallavan.android.R;
import com.dallavan.android.widget.video.CustomVideoView;

import java.io.File;

public class Guilde4Fragment extends   Fragment {
    private CustomVideoView videoView;
    /**
     * Holds the last value passed to setUserVisibleHint, which is the only place it is read.
     */
    protected boolean visibleToUser;
    protected boolean created;
    private FrameLayout container;
    protected boolean prepared;
    private int index;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view =  inflater.inflate(R.layout.video_fragment, container, false);
        videoView = (CustomVideoView) view.findViewById(R.id.geoloc_anim);
        // The host must set arguments with an "index" int before this runs, or getArguments()
        // returns null; VideoViewActivity passes 4, so the index == 4 branches run in that screen.
        index = getArguments().getInt("index");

        if(index == 4){
            // Builds filesDir + "/video/splash4.mp4", the same path rebuilt in setUserVisibleHint.
            Uri uri = Uri.parse(getActivity().getFilesDir().getPath() + File.separator+ "video" + File.separator  + "splash4.mp4");
            videoView.playVideo(uri, true);
            // The view is made VISIBLE only after the MediaPlayer reports prepared, not when
            // playVideo is called.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    (videoView).setVisibility(View.VISIBLE);
                }
            });
        }
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // videoView stays null if onCreateView never ran, so the guard skips stopping a player
        // that was never set up.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Analytics errors are caught and printed so page tracking cannot break the pause
            // callback.
            MobclickAgent.onPageEnd("视频向导页4");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Must use the same page name as onPageEnd in onPause so the start and end pair up.
            MobclickAgent.onPageStart("视频向导页4");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Each time the pager makes this page visible, the video is started again with false as
        // the second playVideo argument, unlike the true used in onCreateView.
        if (visibleToUser) {

            if(index == 4){
                Uri uri = Uri.parse(getActivity().getFilesDir().getPath() + File.separator+ "video" + File.separator  + "splash4.mp4");
                videoView.playVideo(uri, false);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        (videoView).setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }


}
