// Stand-in for an ad network's native express list adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.e;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListListener;
import com.torrino.sjmsdk.b.j;

public class n extends j {
    public n(Activity activity, String posId, SjmNativeExpressAdListListener adListener) {
        super(activity, posId, adListener);
    }
}
