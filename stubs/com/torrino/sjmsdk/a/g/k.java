// Stand-in for an ad network's splash adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.g;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.l;

public class k extends l {
    public k(Activity activity, SjmSplashAdListener adListener, String posId, String unitId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
