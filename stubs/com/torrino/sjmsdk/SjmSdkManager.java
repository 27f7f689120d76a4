// Stand-in for the ad SDK's H5 page manager: the H5 page is a page of its own over the app.
package com.torrino.sjmsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.torrino.sjmsdk.b.StandInAd;

public class SjmSdkManager {
    private static final SjmSdkManager INSTANCE = new SjmSdkManager();
    private Dialog page;

    public static SjmSdkManager instance() {
        return INSTANCE;
    }

    /** Opens the H5 page at ext when it is an http(s) address, else a page naming the user; closing it exits the game. */
    public void playGame(Activity activity, SjmH5ContentListener listener, SjmUser user, String ext, String appId) {
        View content;
        if (ext != null && ext.matches("https?://.+")) {
            WebView web = new WebView(activity);
            web.loadUrl(ext);
            content = web;
        } else {
            content = StandInAd.block(activity, user.name + "\n" + user.userID + "\n" + user.deviceId, StandInAd.CONTENT);
        }
        page = StandInAd.page(activity, content, true, () -> listener.onGameExit(user));
    }

    /** Closes that activity's H5 page. */
    public void onPause(Activity activity) {
        if (page != null && page.getOwnerActivity() == activity) {
            page.dismiss();
            page = null;
        }
    }
}
