// Stand-in for the ad SDK's reward video ad listener.
package com.torrino.sjmsdk.ad;

public interface SjmRewardVideoAdListener {
    void onSjmAdError(SjmAdError error);
    void onSjmAdLoaded(String id);
    void onSjmAdExpose();
    void onSjmAdShow();
    void onSjmAdVideoCached();
    void onSjmAdReward(String userId);
    void onSjmAdTradeId(String tradeId, String tradeKey, boolean isVerity);
    void onSjmAdVideoComplete();
    void onSjmAdClose();
    void onSjmAdClick();
    void onSjmAdShowError(SjmAdError error);
}
