// Stand-in for the ad SDK's native ad event listener.
package com.torrino.sjmsdk.ad.natives;

import com.torrino.sjmsdk.ad.SjmAdError;

public interface SjmNativeAdEventListener {
    void onSjmAdClicked();
    void onSjmAdError(SjmAdError error);
    void onSjmAdShown();
    void onSjmAdStatusChanged();
}
