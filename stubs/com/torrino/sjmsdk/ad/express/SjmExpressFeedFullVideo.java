// Stand-in for the ad SDK's feed full-screen video loader.
package com.torrino.sjmsdk.ad.express;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSize;
import com.torrino.sjmsdk.b.StandInAd;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.ArrayList;
import java.util.List;

public class SjmExpressFeedFullVideo {
    private final Activity activity;
    private final String posId;
    private final SjmSize size;
    private final SjmExpressFeedFullVideoListener listener;

    public SjmExpressFeedFullVideo(Activity activity, String posId, SjmSize size, SjmExpressFeedFullVideoListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd(int count) {
        SjmSdkConfig.a source = StandInAd.source(posId, "FeedFullVideoAD", listener::onSjmAdError);
        if (source == null) {
            return;
        }
        List<SjmExpressFeedFullVideoAd> ads = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            ads.add(new SjmExpressFeedFullVideoAd(activity, source.c, size));
        }
        listener.onSjmFeedFullVideoLoad(ads);
    }
}
