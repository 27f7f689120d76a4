// Stand-in for the ad SDK's task wall base: it records the page's title, colour and user; its adapter does the work.
package com.torrino.sjmsdk.a.d;

import android.app.Activity;
import android.content.Context;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;
import com.torrino.sjmsdk.b.StandInAd;

/**
 * Keeps the task wall's listener, title, title bar colour id and user id; errors go to the
 * listener; task methods here are empty.
 */
public class b extends StandInAd {
    public SjmDwTaskListener adListener;
    protected String title = "";
    protected int titleBarColor;
    protected String userId;

    public b(Activity activity, SjmDwTaskListener adListener, String posId) {
        super(activity, posId, "DwAD");
        this.adListener = adListener;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A colour resource id. */
    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd(String type, int pageNum) {
    }

    public void jumpMine(Context context, String adId) {
    }

    public void clickTask(Context context, String taskId, String adId) {
    }

    public void getTaskList(String taskType, String adId, int pageNum, int pageMaxNum, String customParams) {
    }

    public void getCurrentFragment(String taskType, int editType) {
    }
}
