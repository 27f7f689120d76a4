// Stand-in for the ad SDK's interstitial ad: the stand-in network's interstitial.
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.widget.TextView;

import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmInterstitialAd {
    private final Activity activity;
    private final String posId;
    private final SjmInterstitialAdListener listener;
    private SjmSdkConfig.a source;

    public SjmInterstitialAd(Activity activity, String posId, SjmInterstitialAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        source = StandInAd.source(posId, "InterstitialAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        listener.onSjmAdLoaded();
    }

    public void showAd() {
        if (source == null) {
            return;
        }
        TextView ad = StandInAd.block(activity, source.c, StandInAd.INTERSTITIAL);
        ad.setOnClickListener(v -> listener.onSjmAdClicked());
        StandInAd.page(activity, ad, false, listener::onSjmAdClosed);
        listener.onSjmAdShow();
    }
}
