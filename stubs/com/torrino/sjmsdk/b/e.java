// Stand-in for the ad SDK's content ad base: the stand-in network's content page.
package com.torrino.sjmsdk.b;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwad.sdk.api.KsContentPage;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmContentAdListener;

public class e extends StandInAd {
    public SjmContentAdListener adListener;
    private Fragment fragment;

    public e(Activity activity, SjmContentAdListener adListener, String posId) {
        super(activity, posId, "ContentAD");
        this.adListener = adListener;
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        adListener.onSjmAdError(error);
    }

    public void showAd(int containerId) {
        showAd(containerId, ((FragmentActivity) getActivity()).getSupportFragmentManager());
    }

    /** Puts the content page into the container with that id. */
    public void showAd(int containerId, FragmentManager parent) {
        fragment = showPage(parent, containerId, "Content " + posId);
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
