/*
 * Runs a task list for one position by building at most one adapter from its config and forwarding
 * task, page and title-bar calls to it. Most overrides call super first, so the parent class
 * handles each value before the adapter does. setAdapter collects at most one error and reports it
 * once at the end: 999999 when there is no usable config, and 999997 when the config is usable but
 * its platform is unmatched. No adapterListener is set, so a failure is not retried.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torrino.sjmsdk.a.d.a;
import com.torrino.sjmsdk.a.d.b;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class SjmDwAd extends b {
    private static final String TAG = SjmDwAd.class.getSimpleName();
    /**
     * Null when the platform is unmatched; every forwarding method checks for it.
     */
    private b adapter;
    String postId;
    boolean isError;//是否已经抛出错误

    public SjmDwAd(Activity activity, SjmDwTaskListener l, String posID) {
        super(activity, l, posID);
        // errorIdCache has no initializer, so it is created here in the constructor.
        if(errorIdCache==null){
            errorIdCache=new HashSet<>();
        }
        this.postId = posID;
        isError=false;
        a_2.a().a(posID);
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(posID, "");
        setAdapter(config);
    }

    private void setAdapter(SjmSdkConfig.a config) {
        // The log shows an empty string when config is null and otherwise the result of
        // config.a().
        Log.d("test", config == null ? "" : ("SjmDwAd.adConfig != null,adConfig.isValid()=" + config.a()));
        // Collects the single error for this call so onSjmAdError fires at most once, after all
        // branches.
        SjmAdError adError=null;
        if (config != null && config.a()) {
            Log.i(TAG, config.d);
            Log.i(TAG, config.c);
            if ("".equals(config.d)) {
                Log.d("test", "");
                adapter = new a(getActivity(), config.c, adListener);
            }

            // setPlatAndId receives the platform string and position, and isAdLoading is set true
            // as soon as the adapter exists.
            if (adapter != null) {
                adapter.setPlatAndId(config.d, posId);
                adapter.isAdLoading = true;
            } else {
                Log.d("test", "SjmDwAd.adapter == null");
                adError=new SjmAdError(999997, "Platform not support...");
            }
        } else {
            adError= new SjmAdError(999999, "未找到广告位");
        }
        // A null adError means an adapter was built and nothing is reported.
        if(adError!=null) {
            onSjmAdError(adError);
        }
    }



    @Override
    public void clickTask(Context context, String taskId, String adId) {
        if (adapter != null) {
            adapter.clickTask(context, taskId, adId);
        }
    }

    @Override
    public void getCurrentFragment(String taskType, int editType) {
        // super runs first, and the adapter is called only if one was built.
        super.getCurrentFragment(taskType, editType);
        if (adapter != null) {
            adapter.getCurrentFragment(taskType, editType);
        }
    }

    @Override
    public void getTaskList(String taskType, String adId, int pageNum, int pageMaxNum, String customParams) {
        super.getTaskList(taskType, adId, pageNum, pageMaxNum, customParams);
        if (adapter != null) {
            adapter.getTaskList(taskType, adId, pageNum, pageMaxNum, customParams);
        }
    }

    @Override
    public void loadAd(String type, int pageNum) {
        // Unlike the setters, loadAd does not call super and only forwards to the adapter.
        if (adapter != null) {
            adapter.loadAd(type, pageNum);
        }
    }

    @Override
    public void setTitleBarColor(int titleBarColor) {
        super.setTitleBarColor(titleBarColor);
        if (adapter != null) {
            adapter.setTitleBarColor(titleBarColor);
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        if (adapter != null) {
            adapter.setTitle(title);
        }
    }

    @Override
    public void setUserId(String userId) {
        super.setUserId(userId);
        if (adapter != null) {
            adapter.setUserId(userId);
        }
    }

    @Override
    public void jumpMine(Context context, String adId) {
        super.jumpMine(context, adId);
        if (adapter != null) {
            adapter.jumpMine(context, adId);
        }
    }
    HashSet<String> errorIdCache;
}
