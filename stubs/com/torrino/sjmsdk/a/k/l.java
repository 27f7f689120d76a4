// Stand-in for an ad network's splash adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.k;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class l extends com.torrino.sjmsdk.b.l {
    public l(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
