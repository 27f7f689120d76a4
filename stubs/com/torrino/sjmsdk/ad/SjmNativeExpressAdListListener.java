// Stand-in for the ad SDK's native express list listener.
package com.torrino.sjmsdk.ad;

import java.util.List;

public interface SjmNativeExpressAdListListener {
    void onSjmAdError(SjmAdError error);
    void onSjmNativeExpressAd(List<SjmNativeAd> ads);
}
