// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * A video player view: the platform VideoView with a top bar (back button and title). setUp
 * gives it the address, startPlayLogic plays, and a tap on the picture pauses or resumes.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final ImageView backButton;
    private final TextView titleTextView;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else if (url != null) {
                    videoView.start();
                }
            }
        });

        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(pad, 0, pad, 0);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Sets the video address and title; returns false when there is no address. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored and nothing is cached, while the library caches the video as it
        // plays when it is true.
        this.url = url;
        titleTextView.setText(title);
        return url != null && url.length() > 0;
    }

    /** Starts playing the video given to setUp. */
    public void startPlayLogic() {
        if (url == null || url.length() == 0) {
            return;
        }
        videoView.setVideoPath(url);
        videoView.start();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (url != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    /** Stops the video and frees the player. */
    public void release() {
        videoView.stopPlayback();
    }
}
