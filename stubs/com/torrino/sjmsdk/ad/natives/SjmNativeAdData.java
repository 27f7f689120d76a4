// Stand-in for the ad SDK's self-rendered native ad: its material comes from the source's params.
package com.torrino.sjmsdk.ad.natives;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.torrino.sjmsdk.b.StandInAd;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SjmNativeAdData {
    private final String adId;
    private final JSONObject params;
    private SjmNativeAdEventListener eventListener;
    private List<View> clickableViews = new ArrayList<>();
    private SjmMediaView mediaView;
    private SjmNativeAdMediaListener mediaListener;
    private Runnable completion;

    SjmNativeAdData(String adId, JSONObject params) {
        this.adId = adId;
        this.params = params == null ? new JSONObject() : params;
    }

    /** 1 large image, 2 video, 3 three small images, 4 vertical video. */
    public int getAdPatternType() {
        return params.optInt("patternType", 1);
    }

    public String getTitle() {
        return params.optString("title");
    }

    public String getDesc() {
        return params.optString("desc");
    }

    public String getImgUrl() {
        return params.optString("imgUrl");
    }

    public String getIconUrl() {
        return params.optString("iconUrl");
    }

    /** Taps on the clickable views are the ad's clicks. */
    public void bindAdToView(Context context, SjmNativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onSjmAdClicked();
                }
            });
        }
    }

    public void setNativeAdEventListener(SjmNativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Plays the video in the media view; it completes after its time. */
    public void bindMediaView(SjmMediaView mediaView, SjmNativeAdMediaListener mediaListener) {
        this.mediaView = mediaView;
        this.mediaListener = mediaListener;
        mediaView.removeAllViews();
        mediaView.addView(StandInAd.block(mediaView.getContext(), adId, StandInAd.VIDEO));
        mediaListener.onSjmVideoInit();
        mediaListener.onSjmVideoLoaded((int) StandInAd.SHOW_MILLIS);
        mediaListener.onSjmVideoReady();
        mediaListener.onSjmVideoStart();
        completion = mediaListener::onSjmVideoCompleted;
        StandInAd.later(completion, StandInAd.SHOW_MILLIS);
    }

    public void resume() {
        if (mediaListener != null) {
            mediaListener.onSjmVideoResume();
        }
    }

    /** Unbinds the views: taps are no more clicks and the video is gone. */
    public void destroy() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        if (mediaView != null) {
            StandInAd.cancel(completion);
            mediaView.removeAllViews();
            mediaListener = null;
        }
    }
}
