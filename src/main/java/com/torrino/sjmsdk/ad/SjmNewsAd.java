/*
 * Opens a news web view through WapManager for a position id whose config platform is "news", and
 * reports the outcome to a SjmNewsListener. The constructor looks up the config; on a match it
 * stores the config id and logs a start event, and otherwise the listener gets error 999999 and
 * loadAd later does nothing. An optional user id set through setUserId is carried in adLog and
 * passed to the web view.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.sealh.wapsdk.WapManager;
import cn.sealh.wapsdk.listener.WapRewardListener;

import com.torrino.sjmsdk.a.f.a;
import com.torrino.sjmsdk.a.f.b;
import com.torrino.sjmsdk.b.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.lang.ref.WeakReference;

public class SjmNewsAd extends a_2 {
    /**
     * Weak, so this object does not keep the activity alive; getActivity returns null once the
     * activity is gone.
     */
    protected WeakReference<Activity> reference;
    protected String platform;
    private int plat_type = 0;
    private static final String TAG = SjmNewsAd.class.getSimpleName();
    private final SjmNewsListener adListener;
    b adLog;
    SjmSdkConfig.a adConfig;
    String nativeExpressId;
    String interstitialId;
    String bannerId;

    public SjmNewsAd(Activity act, String adId, SjmNewsListener adListener) {
        reference = new WeakReference<>(act);
        // platform has not been assigned at this point, so null is passed; setPlatAndId later
        // writes the platform into adLog.d.
        adLog = new a(platform, adId);
        adLog.c = "news";
        adConfig = SjmSdkConfig.instance().getAdConfig(adId, "news");
        this.adListener = adListener;
        if (adConfig != null) {
            Log.i(TAG, adConfig.d);
            Log.i(TAG, adConfig.c);
            // Only a config whose platform is "news" is accepted; any other platform reports the
            // same error as a missing config.
            if (adConfig.d.equals("news")) {
                setPlatAndId(adConfig.d,adId);
                try{
                    news_adId=adConfig.c;
                }catch (Exception e)
                {

                }
            } else if(adListener!=null) {
                adListener.onSjmAdError(new SjmAdError(999999, "未找到广告位"));
            }

        } else {

            if(adListener!=null)
            {
                adListener.onSjmAdError(new SjmAdError(999999, "未找到广告位"));
            }
        }
    }


    protected Activity getActivity() {
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    private String news_adId;


    public void loadAd() {
        Log.d("main", "SjmNewsSdkInitAdapter.onSuccess.news_adId=" + news_adId);
        // Empty when the constructor rejected the config, so no web view opens and no callback
        // fires.
        if(TextUtils.isEmpty(news_adId))
            return;
        // adLog.l carries the user id from setUserId, so that call must come before loadAd for the
        // id to be passed.
        WapManager.getInstance().openWebView(getActivity(), adLog.l, news_adId, new WapRewardListener() {
            @Override
            public void onSuccess() {
                if (SjmNewsAd.this.adListener != null) {
                    SjmNewsAd.this.adListener.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (SjmNewsAd.this.adListener != null) {
                    SjmNewsAd.this.adListener.onSjmAdError(new SjmAdError(code, message));
                }
            }
        });
        
    }


    public void setPlatAndId(String platform, String adId) {
        adLog.d = platform;
        adLog.b = adId;
        // Records an Event_Start entry, then pushes the log through the superclass.
        adLog.a("Event_Start", "");
        super.onSjmPushLog(getActivity(), adLog);
    }

    public void setUserId(String userId){
        // Null or empty user ids are ignored, and the earlier value is kept.
        if(!TextUtils.isEmpty(userId)){
            adLog.l=userId;
        }
    }
}
