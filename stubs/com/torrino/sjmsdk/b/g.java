// Stand-in for the ad SDK's full-screen video ad base: the stand-in network's video page.
package com.torrino.sjmsdk.b;

import android.app.Activity;
import android.widget.TextView;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

public class g extends StandInAd {
    public SjmFullScreenVideoAdListener adListener;
    private boolean loaded;

    public g(Activity activity, String posId, SjmFullScreenVideoAdListener adListener) {
        super(activity, posId, "FullScreenVideoAD");
        this.adListener = adListener;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    public void loadAd() {
        loaded = filled();
        if (loaded) {
            adListener.onSjmAdLoaded();
            adListener.onSjmAdVideoCached();
        }
    }

    /** Plays the loaded video page: complete after its time, a tap is a click, Close closes it. */
    public void showAd() {
        if (!loaded) {
            return;
        }
        TextView video = block(getActivity(), posId, VIDEO);
        video.setOnClickListener(v -> adListener.onSjmAdClicked());
        Runnable complete = () -> adListener.onSjmAdVideoComplete();
        page(getActivity(), video, true, () -> {
            cancel(complete);
            adListener.onSjmAdClosed();
        });
        adListener.onSjmAdShow();
        later(complete, SHOW_MILLIS);
    }
}
