/*
 * Wraps a native express ad for one position id: it picks a platform adapter from the SDK config
 * and passes loading, autoplay and size on to it. The constructor builds the first adapter from
 * getAdConfig. Each adapter reports load failures back to onAdLoadFail, because this object is set
 * as its adapterListener. The failed ad id goes into errorIdCache, and executeLoad asks
 * getAdConfigLunXun for another config that skips the cached ids, builds a new adapter, reapplies
 * the saved size and loads again. A second failure for an id already cached, or running out of
 * configs, ends in onSjmAdError.
 */
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.torrino.sjmsdk.SjmSdk;
import com.torrino.sjmsdk.a.a.g;
import com.torrino.sjmsdk.a.c.a;
import com.torrino.sjmsdk.a.e.m;
import com.torrino.sjmsdk.a.g.f;
import com.torrino.sjmsdk.a.k.b;
import com.torrino.sjmsdk.a.l.h;
import com.torrino.sjmsdk.a.o.d;
import com.torrino.sjmsdk.b.c_2;
import com.torrino.sjmsdk.b.i;
import com.torrino.sjmsdk.core.a_2;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import java.util.HashSet;

public class SjmNativeExpressAd extends i implements a.a_2
{
    /**
     * Current platform adapter, replaced on each failover. It is null when the config matched no
     * branch or the interface type ruled the branch out, and then every delegating method does
     * nothing.
     */
    private i adapter;
    /**
     * Last size passed to setSize, kept so executeLoad can hand it to a replacement adapter.
     */
    SjmSize sjmSize;
    /**
     * Cleared by setAdapter when failover runs out of configs, which stops executeLoad from
     * calling loadAd.
     */
    boolean iscanLoad=true;


    public SjmNativeExpressAd(Activity activity, String posId, SjmNativeExpressAdListener listener, ViewGroup viewGroup) {
        super(activity, posId, listener,viewGroup);
        
        // errorIdCache has no initializer, so it is created here before setAdapter or any failure
        // callback uses it.
        if(errorIdCache==null)
        {
            errorIdCache=new HashSet<>();
        }

        a_2.a().a(posId);
        setAdapter(SjmSdkConfig.instance().getAdConfig(posId, adType),null);
    }

    private void setAdapter(SjmSdkConfig.a adConfig,SjmAdError adError)
    {
        // A config is used only when it is present and passes its a() check; otherwise the outer
        // else branch reports the error.
        if(adConfig!=null&&adConfig.a())
        {
            adapter=null;
            if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.gdt=" + adConfig.c+",interfaceType = "+adConfig.f);
                com.torrino.sjmsdk.a.l.c.a(getActivity(),"","");
                // An interface type of 2 leaves adapter null for this branch, which leads to the
                // adapter == null path below.
                if(adConfig.f!=2)
                {
                    adapter=new h(getActivity(), adConfig.c, adListener,container);
                }
            } else if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.GDT2=" + adConfig.c+",interfaceType = "+adConfig.f);
                com.torrino.sjmsdk.a.l.c.a(getActivity(),"","");
                if(adConfig.f!=2)
                {
                    adapter=new h(getActivity(), adConfig.c, adListener,container);
                }

            } else if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.ks=" + adConfig.c);
                // initKs runs only when the config's m flag is 1, before the m adapter is built.
                if(adConfig.m==1)
                SjmSdk.initKs(getActivity().getApplicationContext());
                adapter=new m(getActivity(), adConfig.c, adListener,container);
            } else if (adConfig.d.equals("TT")) {
                Log.d("test", "SjmNativeExpressAd.tt=" + adConfig.c);
                com.torrino.sjmsdk.a.m.c.a(getActivity(),"","");
                adapter=new com.torrino.sjmsdk.a.m.h(getActivity(), adConfig.c, adListener,container);
            } else if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.Sjm=" + adConfig.c);
                adapter=new b(getActivity(), adConfig.c, adListener,container);
                // Only this branch copies posId into the inherited SjmPosId field.
                SjmPosId=posId;
            }
          else if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.bd=" + adConfig.c);
            adapter=new g(getActivity(), adConfig.c, adListener,container);
            }
            else if (adConfig.d.equals("ww")) {
                Log.d("test", "SjmNativeExpressAd.ww=" + adConfig.c);
                adapter=new com.torrino.sjmsdk.a.i.c(getActivity(), adConfig.c, adListener,container);
            }
            else if (adConfig.d.equals("")) {
                Log.d("test", "SjmNativeExpressAd.yx=" + adConfig.c);
                adapter=new d(getActivity(), adConfig.c, adListener,container);
            }
            else if (adConfig.d.equals("")) {
                String unitId="";
                try
                {
                    // unitId stays empty when the config has no extra object or reading it throws;
                    // optString itself returns an empty string for a missing key.
                    if(adConfig.e!=null)
                    {
                        unitId=adConfig.e.optString("unitID");
                    }

                }catch (Exception e)
                {

                }

                adapter=new f(getActivity(), adConfig.c,unitId, adListener,container);
            }

            
          // Adapters that implement c_2 also receive the config's extra object e before any load
          // starts.
          if(adapter!=null&&c_2.class.isAssignableFrom(adapter.getClass())){
                ((c_2) adapter).a(adConfig.e);
            }
            if(adapter!=null)
            {
                adapter.setPlatAndId(adConfig.d,posId);
                // Registering this object routes the adapter's load failures to onAdLoadFail,
                // which drives failover.
                adapter.adapterListener=this;
                adapter.isAdLoading=true;
                // The confirm dialog is enabled only when config field l equals 1.
                adapter.confirm_dialog = adConfig.l == 1;
            }
            else
            {
                Log.d("test", "SjmNativeExpressAd.adapter == null");
                // With a valid config but no adapter, an error is reported only during failover.
                // On the first build adError is null, so nothing is reported and loadAd simply
                // does nothing.
                if(adError!=null) {
                    onSjmAdError(adError);
                }
            }
        }
        else
        {
            if(adError!=null) {
                Log.d("test", "SjmNativeExpressAd.adError != null");

                // Reached from executeLoad when no config remains. adapter still holds the adapter
                // that just failed, so the error goes out through its listener, and iscanLoad
                // blocks the reload.
                iscanLoad = false;
                adapter.adListener.onSjmAdError(adError);
            }else {
                // On the first build (adError null), a missing or invalid config becomes error
                // 999999.
                onSjmAdError(new SjmAdError(999999, "未找到广告位"));
            }
        }
    }

    @Override
    public void loadAd() {

        if(adapter!=null){
            adapter.loadAd();
        }
    }

    @Override
    public void onAdLoadFail(String adId, String plat,SjmAdError adError) {
        // Example: id A fails, so A is cached and the next config is tried; if A reports a failure
        // again, the error goes straight to onSjmAdError.
        if (!errorIdCache.contains(adId)) {
            Log.d("test", "test1111");
            errorIdCache.add(adId);
            executeLoad(adId,plat,adError);
        } else {
            Log.d("test", "test2222");
            onSjmAdError(adError);
        }
    }

    // Switches to the next configured ad source, skipping ids that already failed
    private void executeLoad(String adId,String plat,SjmAdError adError) {
        // Reset first, so that only this round's setAdapter outcome decides whether loadAd runs.
        iscanLoad=true;
        setAdapter(SjmSdkConfig.instance().getAdConfigLunXun(posId,adType,errorIdCache,plat),adError);
        if(sjmSize!=null)
        {
            setSize(sjmSize);
        }
        if(iscanLoad) {
            loadAd();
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
        sjmSize=size;
        if(adapter!=null){
            adapter.setSize(size);
        }
    }

    HashSet<String> errorIdCache;
}
