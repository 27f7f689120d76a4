// Stand-in for the news network SDK: its news page is a page of its own over the app.
package cn.sealh.wapsdk;

import android.app.Activity;

import com.torrino.sjmsdk.b.StandInAd;

import cn.sealh.wapsdk.listener.WapRewardListener;

public class WapManager {
    private static final WapManager INSTANCE = new WapManager();

    public static WapManager getInstance() {
        return INSTANCE;
    }

    public void openWebView(Activity activity, String userId, String adId, WapRewardListener listener) {
        StandInAd.page(activity, StandInAd.block(activity, "News " + adId + "\n" + userId, StandInAd.CONTENT), true, () -> { });
        listener.onSuccess();
    }
}
