/*
 * Runs a banner ad for one position ID by building a platform adapter from SjmSdkConfig and
 * forwarding load, refresh and container calls to it. The constructor reads the first config.
 * setAdapter picks an adapter class by matching config.d, gives it the config extras, platform and
 * position, and registers this object as its adapterListener. When the adapter reports a failure
 * through onAdLoadFail, the failing ad ID is added to errorIdCache. executeLoad then passes that
 * cache to getAdConfigLunXun for another config, rebuilds the adapter, reattaches the container
 * and loads again. A repeated ad ID, or no further usable config, ends the chain with an error to
 * the listener.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.c.a;
import com.torrino.sjmsdk.a.l.b_2;
import com.torrino.sjmsdk.a.l.c;
import com.torrino.sjmsdk.a.m.b;
import com.torrino.sjmsdk.b.c_2;
import com.torrino.sjmsdk.b.d;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class SjmBannerAd extends d implements a.a_2 {

    /**
     * Current platform adapter, replaced on every retry; it stays null when no branch matches, and
     * every forwarding method checks for null, so those calls are then ignored.
     */
    private d adapter;
    /**
     * Last container handed in; executeLoad passes it to setBannerContainer after each rebuild so
     * the new adapter receives it as well.
     */
    ViewGroup viewGroup;
    /**
     * Set only when a retry finds no usable config; executeLoad then skips loadAD because the
     * listener has already been given the error.
     */
    boolean isError=false;

    public SjmBannerAd(Activity activity, String posID, SjmBannerAdListener l) {
        this(activity,posID,l,null);
    }

    public SjmBannerAd(Activity activity, String posID, SjmBannerAdListener l, ViewGroup viewGroup) {
        super(activity, posID, l, viewGroup);
        this.viewGroup=viewGroup;

        // errorIdCache has no initializer, so it is created here, before any adapter can report a
        // failure into onAdLoadFail.
        if(errorIdCache==null){
            errorIdCache=new HashSet<>();
        }

        a_2.a().a(posID);

        // adType comes from the parent class; a null or unusable result goes to setAdapter with no
        // adError, which reports error 999999.
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(posID, adType);
        setAdapter(config,null);
    }


    private void setAdapter(SjmSdkConfig.a config,SjmAdError adError) {
        // There are three outcomes: a usable config builds an adapter; no usable config during a
        // retry (adError set) marks isError and sends the adapter's own error straight to the
        // listener; no usable config at construction reports 999999.
        if (config != null && config.a()) {
            // Cleared first so that a platform string matching no branch leaves adapter null
            // instead of keeping the adapter that just failed.
            adapter = null;
            if (config.d.equals("")) {
                Log.d("test", "");
                c.a(getActivity(), "", "");
                if (bannerContainer != null) {
                    adapter = new b_2(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new b_2(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("")) {
                Log.d("test", "");
                c.a(getActivity(), "", "");
                if (bannerContainer != null) {
                    adapter = new b_2(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new b_2(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("")) {
                Log.d("test", "");
                // A config.m of 1 makes initKs run with the application context before this
                // adapter is built.
                if (config.m == 1) {
                    SjmSdk.initKs(getActivity().getApplicationContext());
                }
                if (bannerContainer != null) {
                    adapter = new com.torrino.sjmsdk.a.e.a(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new com.torrino.sjmsdk.a.e.a(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("TT")) {
                Log.d("test", "");
                com.torrino.sjmsdk.a.m.c.a(getActivity(), "", "");
                if (bannerContainer != null) {
                    adapter = new b(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new b(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("")) {
                Log.d("test", "");
                if (bannerContainer != null) {
                    adapter = new com.torrino.sjmsdk.a.o.a(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new com.torrino.sjmsdk.a.o.a(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("")) {
                Log.d("test", "");
                if (bannerContainer != null) {
                    adapter = new com.torrino.sjmsdk.a.k.a(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new com.torrino.sjmsdk.a.k.a(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("")) {
                Log.d("test", "");
                if (bannerContainer != null) {
                    adapter = new com.torrino.sjmsdk.a.a.a(getActivity(), config.c, adListener, bannerContainer);
                } else {
                    adapter = new com.torrino.sjmsdk.a.a.a(getActivity(), config.c, adListener);
                }
            } else if (config.d.equals("")) {
                Log.d("test", "");
                // unitID stays empty when config.e is null or optString throws, and the adapter is
                // still built with that value.
                String unitID="";
                try {
                    if (config.e != null) {
                        unitID = config.e.optString("unitID");
                    }
                } catch (Exception e) {

                }
                if(bannerContainer==null){
                    adapter = new com.torrino.sjmsdk.a.g.b(getActivity(), config.c,unitID, adListener);
                }else{
                    adapter = new com.torrino.sjmsdk.a.g.b(getActivity(), config.c,unitID, adListener,bannerContainer);
                }
            }
            // Only adapters whose class implements c_2 receive the config.e extras through a().
            if (adapter != null && c_2.class.isAssignableFrom(adapter.getClass())) {
                ((c_2) adapter).a(config.e);
            }
            // The adapterListener set here routes later load failures back into onAdLoadFail,
            // which is what drives the retry chain; confirm_dialog is true only when config.l is
            // 1.
            if (adapter != null) {
                adapter.setPlatAndId(config.d, posId);
                adapter.adapterListener = SjmBannerAd.this;
                adapter.isAdLoading = true;
                adapter.confirm_dialog = config.l == 1;
            } else {
                Log.d("test", "SjmBannerAd.adapter == null");
                // On the constructor path adError is null, so a platform with no matching branch
                // reports nothing here.
                if (adError != null) {
                    onSjmAdError(adError);
                }
            }
        } else if(adError!=null){
            isError=true;

            Log.d("test", "SjmBannerAd.adapter == adError");
            adListener.onSjmAdError(adError);
        }else {
            onSjmAdError(new SjmAdError(999999, "未找到广告位"));
        }
    }

    private void executeLoad(String adId, String plat,SjmAdError adError) {
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfigLunXun(posId, adType, errorIdCache, plat);
        setAdapter(config,adError);
        // setBannerContainer also stores viewGroup again and hands it to the freshly built
        // adapter.
        setBannerContainer(viewGroup);
        // Example: ad ID X fails, so X is cached and a config for Y is fetched and loaded; if Y
        // fails too it is cached and the next config is tried; once no config is returned, isError
        // is set and loading stops.
        if(!isError) {
            Log.d("test", "SjmBannerAd.adapter == adError=false");
            loadAD();
        }
    }

    @Override
    public void loadAD() {
        if (adapter != null) {
            adapter.loadAD();
        }
    }


    /**
     * Ad IDs that have already failed for this banner; the set is kept across retries and passed
     * to getAdConfigLunXun.
     */
    HashSet<String> errorIdCache;

    @Override
    public void onAdLoadFail(String adId, String plat, SjmAdError adError) {
        // A first failure of an ID triggers a retry; a second failure of the same ID is reported
        // to the listener with no further retry.
        if(!errorIdCache.contains(adId)) {
            errorIdCache.add(adId);
            executeLoad(adId, plat,adError);
        }else{
            onSjmAdError(adError);
        }
    }

    @Override
    public void setRefresh(int seconds) {
        if (adapter != null) {
            adapter.setRefresh(seconds);
        }
    }

    @Override
    public void setBannerContainer(ViewGroup viewGroup1) {
        // The container is stored even when no adapter exists, so a later rebuild in executeLoad
        // can still receive it.
        viewGroup=viewGroup1;
        if (adapter != null) {
            adapter.setBannerContainer(viewGroup1);
        }
    }
}
