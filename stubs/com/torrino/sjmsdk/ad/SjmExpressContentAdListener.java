// Stand-in for the ad SDK's express content ad listener.
package com.torrino.sjmsdk.ad;

import com.kwad.sdk.api.KsContentPage;

public interface SjmExpressContentAdListener {
    void onSjmAdError(SjmAdError error);
    void onNewsPageScrollListener(KsContentPage.ContentItem item, int dx, int dy);
    void onPageEnter(KsContentPage.ContentItem item);
    void onPageResume(KsContentPage.ContentItem item);
    void onPagePause(KsContentPage.ContentItem item);
    void onPageLeave(KsContentPage.ContentItem item);
}
