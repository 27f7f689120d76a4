// Stand-in for the ad SDK's self-rendered native ad loader.
package com.torrino.sjmsdk.ad.natives;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

public class SjmNativeAd {
    private final String posId;
    private final SjmNativeAdListener listener;

    public SjmNativeAd(Activity activity, String posId, SjmNativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        SjmSdkConfig.a source = StandInAd.source(posId, "NativeAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        listener.onSjmNativeAdLoaded(new SjmNativeAdData(source.c, source.e));
    }
}
