// Stand-in for the ad SDK's native ad listener.
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmNativeAdListener {
    void onSjmNativeAdLoaded(SjmNativeAdData adData);
    void onSjmAdError(SjmAdError error);
}
