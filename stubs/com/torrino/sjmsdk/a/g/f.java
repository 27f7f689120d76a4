// Stand-in for an ad network's native express adapter: the stand-in network of its base class.
package com.torrino.sjmsdk.a.g;

import android.app.Activity;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.b.i;

public class f extends i {
    public f(Activity activity, String posId, String unitId, SjmNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId, adListener, container);
    }
}
