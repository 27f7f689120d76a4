/*
 * Shows a full-screen video ad in two steps: one button creates and loads the ad, and a second
 * button shows it. Each SDK callback is appended to a status text view through showStatus,
 * covering load, cache, show, click, completion, close and error. The view therefore reads as a
 * timeline of the ad's life. The fullScreenVideo field is the only link between the two buttons.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAd;
import com.torrino.sjmsdk.ad.SjmFullScreenVideoAdListener;

public class FullScreenVideoActivity extends AppCompatActivity implements SjmFullScreenVideoAdListener, View.OnClickListener {
    /**
     * Null until the first load tap, and replaced by a new instance on each later load tap.
     */
    SjmFullScreenVideoAd fullScreenVideo;
    private static final String TAG = FullScreenVideoActivity.class.getSimpleName();
    private Button loadAdOnlyLoadButton_01;
    private Button loadAdOnlyLoadButton_02;
    private Button loadAdOnlyLoadButton_show;
    private TextView loadAdOnlyStatusTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        loadAdOnlyLoadButton_01 = findViewById(R.id.load_ad_01);
        loadAdOnlyLoadButton_01.setOnClickListener(this);
        loadAdOnlyLoadButton_show = findViewById(R.id.load_ad_show);
        loadAdOnlyLoadButton_show.setOnClickListener(this);
        loadAdOnlyStatusTextView = findViewById(R.id.banner_load_ad_status);
    }

    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");
    }

    @Override
    public void onSjmAdClicked() {
        showStatus("onSjmAdClicked:");
    }

    @Override
    public void onSjmAdVideoCached() {
        showStatus("onSjmAdVideoCached:");
    }

    @Override
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");
    }

    @Override
    public void onSjmAdVideoComplete() {
        showStatus("onSjmAdVideoComplete:");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:" + error.getErrorCode() + "-" + error.getErrorMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_ad_01:
                // A fresh ad object is built on each tap with this activity as its listener, and
                // any earlier instance is dropped from the field.
                fullScreenVideo = new SjmFullScreenVideoAd(this, "sjmad_test006", this);
                fullScreenVideo.loadAd();

                break;

            case R.id.load_ad_show:

                // Guards against a show tap before any load tap; the show call is made whether or
                // not onSjmAdLoaded has been reported yet.
                if (fullScreenVideo != null) {
                    fullScreenVideo.showAd();
                }

                break;
        }
    }

    private void showStatus(String string) {
        Log.i(TAG, string);
        // Append-only log: each message goes on a new line below the text already there.
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n" + string);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }
}
