/*
 * Applies the same failover scheme as SjmNativeExpressAd to a request for a list of ads. The
 * constructor builds an adapter from getAdConfig, the adapter reports failures to onAdLoadFail,
 * and executeLoad rebuilds from getAdConfigLunXun with the failed ids left out. The requested
 * count is remembered, so a replacement adapter loads the same number of ads.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.c.a;
import com.torrino.sjmsdk.a.e.n;
import com.torrino.sjmsdk.a.l.i;
import com.torrino.sjmsdk.a.m.c;
import com.torrino.sjmsdk.b.c_2;
import com.torrino.sjmsdk.b.j;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class SjmNativeExpressAdList extends j implements a.a_2 {
    private j adapter;
    /**
     * Count from the last loadAd call, 1 until then; executeLoad reuses it.
     */
    private int mCount = 1;

    public SjmNativeExpressAdList(Activity activity, String posId, SjmNativeExpressAdListListener listener) {
        super(activity, posId, listener);
        mCount = 1;

        if(errorIdCache==null)
        {
            errorIdCache=new HashSet<>();
        }

        a_2.a().a(posId);

        setAdapter(SjmSdkConfig.instance().getAdConfig(posId, adType),null);
    }


    private void setAdapter(SjmSdkConfig.a adConfig,SjmAdError adError)
    {
        if(adConfig!=null&&adConfig.a())
        {
            adapter = null;
            Log.d("test", "SjmNativeExpressAd.gdt=" + adConfig.c+",interfaceType = "+adConfig.f);
            if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.gdt=" + adConfig.c);
                if(adConfig.f!=2)
                {
                    adapter = new i(getActivity(), adConfig.c, adListener);
                }
            }
            // This if stands apart from the one above, and the else-if chain below hangs off it,
            // so the first check's outcome does not stop the later checks from running.
            if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.GDT2=" + adConfig.c);
                if(adConfig.f!=2)
                {
                    adapter = new i(getActivity(), adConfig.c, adListener);
                }
            }


             else if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.ks=" + adConfig.c);
                // initKs runs only when config m is 1, before the n adapter is built.
                if(adConfig.m==1)
                    SjmSdk.initKs(getActivity().getApplicationContext());
                adapter = new n(getActivity(), adConfig.c, adListener);
            } else if (adConfig.d.equals("TT")) {
                Log.d("test", "SjmNativeExpressAd.TT=" + adConfig.c);
                c.a(getActivity(),"","");
                adapter = new com.torrino.sjmsdk.a.m.i(getActivity(), adConfig.c, adListener);
            }
            // Adapters that implement c_2 receive the config's extra object e.
            if(adapter!=null&&c_2.class.isAssignableFrom(adapter.getClass())){
                ((c_2) adapter).a(adConfig.e);
            }

            if(adapter!=null)
            {
                adapter.setPlatAndId(adConfig.d,posId);
                // Setting this object as listener sends the adapter's load failures to
                // onAdLoadFail.
                adapter.adapterListener=this;
                adapter.isAdLoading=true;
                adapter.confirm_dialog = adConfig.l == 1;
            }
            else
            {
                Log.d("test", "SjmNativeExpressAd.adapter == null");
                if(adError!=null) {
                    onSjmAdError(adError);
                }
            }
        }
        else
        {
            if(adError!=null) {
                // Failover found no further config: isCanLoad is cleared, and the error goes
                // through the listener of the adapter that just failed, which adapter still holds.
                isCanLoad=false;
                adapter.adListener.onSjmAdError(adError);
            }
            else
            {
                // On the first build, a missing or invalid config is reported as error 999999.
                onSjmAdError(new SjmAdError(999999, "未找到广告位"));
            }
        }
    }

    @Override
    public void loadAd(int count) {
        // Stored before delegating, so a failover reload asks for the same count even when no
        // adapter exists right now.
        mCount = count;
        if(adapter!=null){
            adapter.loadAd(count);
        }
    }


    @Override
    public void onAdLoadFail(String adId, String plat,SjmAdError adError) {
        // Each id gets one failover attempt; a repeat failure from a cached id reports the error
        // instead.
        if (!errorIdCache.contains(adId)) {
            errorIdCache.add(adId);
            executeLoad(adId,plat,adError);
        } else {
            onSjmAdError(adError);
        }
    }

    // Switches to the next configured ad source, skipping ids that already failed
    private void executeLoad(String adId,String plat,SjmAdError adError) {
        setAdapter(SjmSdkConfig.instance().getAdConfigLunXun(posId,adType,errorIdCache,plat),adError);
        // The reload happens only while isCanLoad is still true; setAdapter clears it when no
        // config remains.
        if(isCanLoad)
        {
            loadAd(mCount);
        }
    }


    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        if(adapter!=null){
            adapter.setAutoPlay(isAutoPlay);
        }
    }

    @Override
    public void setSize(SjmSize size) {
        // The size goes only to the adapter that is current now.
        if(adapter!=null){
            adapter.setSize(size);
        }
    }
    boolean isCanLoad=true;
    HashSet<String> errorIdCache;
}
