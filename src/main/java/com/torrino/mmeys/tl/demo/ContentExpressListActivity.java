/*
 * Shows a content ad page in the main frame layout as soon as the activity is created, using test
 * id sjmad_test015. The anonymous listener only logs errors, scrolling and page enter, resume,
 * pause and leave events under the tag "test". The contentAd field is the only state kept.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsContentPage;
import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmExpressContentAd;
import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

public class ContentExpressListActivity extends AppCompatActivity {
    SjmExpressContentAd contentAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);

        // The listener is fixed when the ad is constructed; nothing in this class sets it later.
        contentAd = new SjmExpressContentAd(this, new SjmExpressContentAdListener() {
            @Override
            public void onSjmAdError(SjmAdError error) {
                Log.d("test","onSjmAdError.error=" + error.getErrorMsg());
            }

            @Override
            public void onNewsPageScrollListener(KsContentPage.ContentItem contentItem, int i, int i1) {
                // Logs the two int arguments as they arrive, without interpreting them.
                Log.d("test","onPageScrol.i=" + i + ",,i1=" + i1);
            }

            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Log.d("test","onPageEnter");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Log.d("test","onPageResume");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                Log.d("test","onPagePause");
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Log.d("test","onPageLeave");
            }
        },"sjmad_test015");
        // Passes a layout id, not a view; the frame has to exist in activity_content_list, which
        // is set just above.
        contentAd.showAd(R.id.main_frame_layout);
    }


}
