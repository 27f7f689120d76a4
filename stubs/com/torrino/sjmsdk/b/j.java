// Stand-in for the ad SDK's native express list base: the stand-in network's batch of template ads.
package com.torrino.sjmsdk.b;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeAd;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.ad.SjmSize;

import java.util.ArrayList;
import java.util.List;

public class j extends StandInAd {
    public SjmNativeExpressAdListListener adListener;
    private SjmSize size = new SjmSize(0, 0);

    public j(Activity activity, String posId, SjmNativeExpressAdListListener adListener) {
        super(activity, posId, "NativeExpressADList");
        this.adListener = adListener;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    public void setSize(SjmSize size) {
        this.size = size;
    }

    /** The stand-in ads show a still block. */
    public void setAutoPlay(boolean isAutoPlay) {
    }

    public void loadAd(int count) {
        if (!filled()) {
            return;
        }
        List<SjmNativeAd> ads = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            ads.add(new SjmNativeAd(posId, size));
        }
        adListener.onSjmNativeExpressAd(ads);
    }
}
