// Stand-in for the ad SDK's reward video ad: the stand-in network's video page with its reward.
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.widget.TextView;

import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmRewardVideoAd {
    private final String posId;
    private final SjmRewardVideoAdListener listener;
    private SjmSdkConfig.a source;
    private String userId = "";
    private String rewardName = "";
    private int rewardAmount;

    public SjmRewardVideoAd(Activity activity, String posId, SjmRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /** The stand-in server takes no extra data. */
    public void setExtra(String extra) {
    }

    public void loadAd() {
        source = StandInAd.source(posId, "RewardVideoAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        if (StandInAd.NO_FILL.contains(source.c)) {
            listener.onSjmAdError(new SjmAdError(999998, "no fill"));
            source = null;
            return;
        }
        listener.onSjmAdLoaded(source.c);
        listener.onSjmAdVideoCached();
    }

    /** Plays the video page: the reward comes when the video completes; a tap is a click. */
    public void showAD(Activity activity) {
        if (source == null) {
            return;
        }
        String reward = rewardName.isEmpty() ? "" : "\n" + rewardName + " x" + rewardAmount;
        TextView video = StandInAd.block(activity, source.c + reward, StandInAd.VIDEO);
        video.setOnClickListener(v -> listener.onSjmAdClick());
        Runnable complete = () -> {
            listener.onSjmAdVideoComplete();
            listener.onSjmAdReward(userId);
        };
        StandInAd.page(activity, video, true, () -> {
            StandInAd.cancel(complete);
            listener.onSjmAdClose();
        });
        listener.onSjmAdShow();
        listener.onSjmAdExpose();
        StandInAd.later(complete, StandInAd.SHOW_MILLIS);
    }
}
