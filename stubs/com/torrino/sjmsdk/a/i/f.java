// Stand-in for an ad network's splash adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.i;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.l;

public class f extends l {
    public f(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
