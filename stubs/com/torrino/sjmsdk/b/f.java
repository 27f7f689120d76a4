// Stand-in for the ad SDK's express content ad base: the stand-in network's content page.
package com.torrino.sjmsdk.b;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsContentPage;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

public class f extends StandInAd {
    public SjmExpressContentAdListener adListener;
    private Fragment fragment;

    public f(Activity activity, SjmExpressContentAdListener adListener, String posId) {
        super(activity, posId, "ContentAD");
        this.adListener = adListener;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    /** Puts the content page into the container with that id. */
    public void showAd(int containerId) {
        fragment = showPage(((FragmentActivity) getActivity()).getSupportFragmentManager(), containerId, "Content " + posId);
        adListener.onPageEnter(new KsContentPage.ContentItem());
    }

    public void hideAd() {
        if (fragment != null) {
            hidePage(fragment);
            fragment = null;
            adListener.onPageLeave(new KsContentPage.ContentItem());
        }
    }

    public Fragment getFragment() {
        return fragment;
    }
}
