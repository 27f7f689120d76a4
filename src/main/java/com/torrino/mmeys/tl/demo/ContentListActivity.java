/*
 * Builds an SjmContentAd for test id sjmad_test012 and shows it in main_frame_layout during
 * onCreate. Only errors are logged. The page and video-play callbacks are left empty, because a
 * Java class has to implement every method of the listener interface.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsContentPage;
import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmContentAd;
import com.torrino.sjmsdk.ad.SjmContentAdListener;

public class ContentListActivity extends AppCompatActivity {
    SjmContentAd contentAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);

        // The contentAd field holds the ad for as long as the activity exists.
        contentAd = new SjmContentAd(this, new SjmContentAdListener() {

            @Override
            public void onSjmAdError(SjmAdError error) {
                Log.d("test","onSjmAdError.error=" + error.getErrorMsg());
            }

            // Page lifecycle callbacks are left empty, so entering, leaving, resuming or pausing a
            // page triggers nothing here.
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }

            // The video playback callbacks are empty too, including the error case, whose two int
            // arguments are ignored.
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }
        },"sjmad_test012");
        // showAd takes a layout id, so the frame must be present in activity_content_list, which
        // is set at the top of onCreate.
        contentAd.showAd(R.id.main_frame_layout);
    }
}
