// Stand-in for an ad network's native express adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.k;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.b.i;

public class b extends i {
    public b(Activity activity, String posId, SjmNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId, adListener, container);
    }
}
