/*
 * Loads and shows a full-screen video ad for one position by building a platform adapter from
 * SjmSdkConfig and forwarding loadAd and showAd to it. setAdapter picks the adapter by config.d,
 * passes it the config extras, platform and position, and registers this object as its
 * adapterListener. A failure reported to onAdLoadFail caches the ad ID and calls executeLoad,
 * which asks getAdConfigLunXun for another config, rebuilds the adapter and loads again. A
 * repeated ID, or no further config, sends the error to the listener.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.c.a;
import com.torrino.sjmsdk.a.l.c;
import com.torrino.sjmsdk.a.l.e;
import com.torrino.sjmsdk.a.o.b;
import com.torrino.sjmsdk.b.c_2;
import com.torrino.sjmsdk.b.g;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class SjmFullScreenVideoAd extends g implements a.a_2 {

    /**
     * Current adapter, replaced on each retry; null when no branch matched.
     */
    private g adapter;
    /**
     * Set when a retry finds no usable config, after the error has already gone to the listener.
     */
    boolean isError=false;

    public SjmFullScreenVideoAd(Activity activity, String posID, SjmFullScreenVideoAdListener l) {
        super(activity, posID, l);

        // errorIdCache has no initializer, so it is created here, before any adapter can report a
        // failure into onAdLoadFail.
        if(errorIdCache==null){
            errorIdCache=new HashSet<>();
        }
        a_2.a().a(posID);
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(posID, adType);
        setAdapter(config,null);
    }

    private void setAdapter(SjmSdkConfig.a config,SjmAdError adError) {
        // A usable config builds an adapter; no usable config during a retry sends the passed
        // adError to the listener and sets isError; no usable config at construction reports
        // 999999.
        if (config != null && config.a()) {
            // Cleared so that an unmatched platform leaves adapter null instead of keeping the
            // adapter that just failed.
            adapter = null;
            if (config.d.equals("")) {
                Log.d("test", "SjmFullScreenVideoAd.gdt=" + config.c);
                c.a(getActivity(), "", "");
                adapter = new e(getActivity(), config.c, adListener);
            } else if (config.d.equals("")) {
                Log.d("test", "SjmFullScreenVideoAd.gdt=" + config.c);
                c.a(getActivity(), "", "");
                adapter = new e(getActivity(), config.c, adListener);
            } else if (config.d.equals("")) {
                Log.d("test", "SjmFullScreenVideoAd.ks=" + config.c);
                // A config.m of 1 makes initKs run with the application context before this
                // adapter is built.
                if (config.m == 1) {
                    SjmSdk.initKs(getActivity().getApplicationContext());
                }
                adapter = new com.torrino.sjmsdk.a.e.g(getActivity(), config.c, adListener);
            } else if (config.d.equals("TT")) {
                Log.d("test", "SjmFullScreenVideoAd.tt=" + config.c);
                com.torrino.sjmsdk.a.m.c.a(getActivity(), "", "");
                adapter = new com.torrino.sjmsdk.a.m.e(getActivity(), config.c, adListener);
            } else if (config.d.equals("")) {
                Log.d("test", "SjmFullScreenVideoAd.yx=" + config.c);
                adapter = new b(getActivity(), config.c, adListener);
            } else if (config.d.equals("")) {
                Log.d("test", "SjmFullScreenVideoAd.BD=" + config.c);
                adapter = new com.torrino.sjmsdk.a.a.c(getActivity(), config.c, adListener);
            } else if (!config.d.equals("")) {
                if (config.d.equals("")) {
                    // unitID stays empty when config.e is null or optString throws.
                    String unitID="";
                    try {
                        if (config.e != null) {
                            unitID = config.e.optString("unitID");
                        }
                    } catch (Exception e) {

                    }
                    adapter = new com.torrino.sjmsdk.a.g.g(getActivity(), config.c,unitID, adListener);
                }
            } else {
                Log.d("test", "SjmFullScreenVideoAd.Sjm=" + config.c);
                adapter = new com.torrino.sjmsdk.a.k.e(getActivity(), config.c, adListener);
            }

            // Only adapters whose class implements c_2 receive the config.e extras.
            if (adapter != null && c_2.class.isAssignableFrom(adapter.getClass())) {
                ((c_2) adapter).a(config.e);
            }


            // The adapterListener set here routes load failures back to onAdLoadFail;
            // confirm_dialog is true only when config.l is 1.
            if (adapter != null) {
                adapter.setPlatAndId(config.d, posId);
                adapter.adapterListener = SjmFullScreenVideoAd.this;
                adapter.isAdLoading = true;
                adapter.confirm_dialog = config.l == 1;
            } else {
                Log.d("test", "SjmSplashAd.adapter == null");
                // On the constructor path adError is null, so an unmatched platform reports
                // nothing.
                if (adError != null) {
                    onSjmAdError(adError);
                }
            }
        } else if(adError!=null){
            isError=true;
            adListener.onSjmAdError(adError);
        } else {
            onSjmAdError(new SjmAdError(999999,"未找到广告位"));
        }
    }

    @Override
    public void loadAd() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void showAd() {
        if (adapter != null) {
            adapter.showAd();
        }
    }

    /**
     * Ad IDs that have already failed for this position, kept across retries and passed to
     * getAdConfigLunXun.
     */
    HashSet<String> errorIdCache;

    private void executeLoad(String adId, String plat,SjmAdError adError) {
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfigLunXun(posId, adType, errorIdCache, plat);
        setAdapter(config,adError);
        // Loading is skipped when the error has already been reported or when no adapter matched
        // the new config.
        if(!isError&&adapter!=null) {
            loadAd();
        }
    }

    @Override
    public void onAdLoadFail(String adId, String plat, SjmAdError adError) {
        // Example: ID A fails, so A is cached and the next config is loaded; if A is reported
        // failing again, the error goes straight to the listener without another retry.
        if(!errorIdCache.contains(adId)) {
            errorIdCache.add(adId);
            executeLoad(adId, plat,adError);
        }else{
            onSjmAdError(adError);
        }
    }
}
