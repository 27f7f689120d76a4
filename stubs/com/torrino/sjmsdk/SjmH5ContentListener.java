// Stand-in for the ad SDK's H5 page listener.
package com.torrino.sjmsdk;

/**
 * Callbacks of the H5 page; onSjmAdReward is overloaded.
 */
public interface SjmH5ContentListener {
    void onIntegralNotEnough(SjmUser user, int needIntegral);
    void onIntegralExpend(SjmUser user, int integral);
    void onGameExit(SjmUser user);
    void onSjmAdReward(SjmUser user, int rewardIntegral);
    void onSjmAdLoaded(String tradeId);
    void onSjmAdClick();
    void onSjmAdReward(String tradeId);
    void onSjmUserBehavior(String behavior);
    void onFinishTasks(SjmUser user, int finishTasks);
    void onSjmAdTradeId(String tradeId);
}
