// Stand-in for the ad SDK's native express ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmNativeExpressAdListener {
    void onSjmAdLoaded();
    void onSjmAdShow();
    void onSjmAdClicked();
    void onSjmAdClosed();
    void onSjmAdError(SjmAdError error);
}
