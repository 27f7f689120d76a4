// Stand-in for the news network SDK's reward listener.
package cn.sealh.wapsdk.listener;

public interface WapRewardListener {
    void onSuccess();

    void onError(int code, String message);
}
