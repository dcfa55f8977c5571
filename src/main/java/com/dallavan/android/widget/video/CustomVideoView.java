package com.dallavan.android.widget.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the whole space its parent gives it (the picture is stretched, not
 * letter-boxed) and can play a video over and over.
 */
public class CustomVideoView extends VideoView {

    private boolean looping;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (looping) {
                    start();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /**
     * Starts playing the video; with loop it starts again each time it ends.
     */
    public void playVideo(Uri uri, boolean loop) {
        this.looping = loop;
        setVideoURI(uri);
        start();
    }
}
