// Stand-in for the ad SDK's H5 page manager: the H5 page is a page of its own over the app.
package com.torrino.sjmsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.torrino.sjmsdk.b.StandInAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SjmSdkManager {
    private static final SjmSdkManager INSTANCE = new SjmSdkManager();
    private final List<Dialog> pages = new ArrayList<>();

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
        pages.add(StandInAd.page(activity, content, true, () -> listener.onGameExit(user)));
    }

    /** Closes that activity's H5 pages. */
    public void onPause(Activity activity) {
        for (Iterator<Dialog> it = pages.iterator(); it.hasNext(); ) {
            Dialog page = it.next();
            if (page.getOwnerActivity() == activity) {
                page.dismiss();
                it.remove();
            }
        }
    }
}
