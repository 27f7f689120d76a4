// Stand-in for the ad SDK's loader of several self-rendered native ads.
package com.torrino.sjmsdk.ad.natives;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.ArrayList;
import java.util.List;

public class SjmNativeAdList {
    private final String posId;
    private final SjmNativeAdListListener listener;

    public SjmNativeAdList(Activity activity, String posId, SjmNativeAdListListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(int count) {
        SjmSdkConfig.a source = StandInAd.source(posId, "NativeAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        List<SjmNativeAdData> ads = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            ads.add(new SjmNativeAdData(source.c, source.e));
        }
        listener.onSjmNativeAdLoaded(ads);
    }
}
