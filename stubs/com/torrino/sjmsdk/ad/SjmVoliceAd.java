// Stand-in for the ad SDK's voice ad: a page to read the reward name aloud; its Read button stands in for the microphone.
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmVoliceAd {
    /** The score of a read: the stand-in hears every read in full. */
    private static final int FULL_SCORE = 1000;
    private final Activity activity;
    private final SjmVoliceAdListener listener;
    private final String posId;
    private SjmSdkConfig.a source;
    private String userId = "";
    private String rewardName = "";
    private int step;

    public SjmVoliceAd(Activity activity, SjmVoliceAdListener listener, String posId) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void loadVoliceAd() {
        source = StandInAd.source(posId, "VoiceAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        listener.onSjmAdLoad();
    }

    /** Each read is one step; the app prices its score through onGetRewardInfo. */
    public void showVoliceAd() {
        if (source == null) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(StandInAd.block(activity, rewardName + "\n" + userId, StandInAd.VIDEO));
        Button read = new Button(activity);
        read.setText("Read");
        read.setOnClickListener(v -> {
            step++;
            listener.onSjmVoiceComplete();
            float reward = listener.onGetRewardInfo(FULL_SCORE, step);
            listener.onSjmAdSuccess((int) reward, step, true);
        });
        content.addView(read);
        StandInAd.page(activity, content, true, listener::onSjmAdClose);
        listener.onSjmAdShow();
    }
}
