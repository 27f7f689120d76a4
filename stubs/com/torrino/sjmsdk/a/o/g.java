// Stand-in for an ad network's splash adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.o;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;
import com.torrino.sjmsdk.b.l;

public class g extends l {
    public g(Activity activity, SjmSplashAdListener adListener, String posId, int fetchTimeOut) {
        super(activity, adListener, posId, fetchTimeOut);
    }
}
