// Stand-in for an ad network's native express adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.a;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.b.i;

public class g extends i {
    public g(Activity activity, String posId, SjmNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId, adListener, container);
    }
}
