/*
 * Plays the video whose address arrives in the "url" extra, full screen, in a
 * StandardGSYVideoPlayer. The player's own back button closes the screen. The player is paused and
 * resumed with the activity and released when the activity is destroyed.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.os.Bundle;
import android.view.View;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放：播放 "url" 传来的视频，返回键关闭。
 */
public class VideoDeatilActivity extends BaseActivity {

    StandardGSYVideoPlayer detailPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_deatil;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Playback starts only when setUp accepts the address. Otherwise the user sees a toast and
        // the screen stays open with nothing playing.
        if (detailPlayer.setUp(getIntent().getStringExtra("url"), true, "")) {
            detailPlayer.startPlayLogic();
        } else {
            CustomToast.INSTANCE.showToast(this, "暂无视频");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the activity is not in front.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continues from where onPause left off.
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Before super: BaseActivity's unbind clears detailPlayer.
        detailPlayer.release();
        super.onDestroy();
    }
}
