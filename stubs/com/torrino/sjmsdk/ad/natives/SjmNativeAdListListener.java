// Stand-in for the ad SDK's native ad list listener.
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;
import java.util.List;

public interface SjmNativeAdListListener {
    void onSjmNativeAdLoaded(List<SjmNativeAdData> ads);
    void onSjmAdError(SjmAdError error);
}
