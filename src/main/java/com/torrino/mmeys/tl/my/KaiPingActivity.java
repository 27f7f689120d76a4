/*
 * Shows a splash ad in a container two seconds after the screen opens. The screen closes itself
 * when the ad's countdown ends or the ad is dismissed. The remaining listener and click callbacks
 * are empty.
 */
package com.torrino.mmeys.tl.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

public class KaiPingActivity extends AppCompatActivity implements SjmSplashAdListener, View.OnClickListener {
    SjmSplashAd splashAd;
    /**
     * Created with the activity on the main thread, so the posted fetch runs there.
     */
    Handler handler = new Handler();
    private ViewGroup container;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaiping);
        // Built before the container is looked up; that is fine because the fetch below only runs
        // after onCreate has assigned container.
        splashAd = new SjmSplashAd(this, this, "YOUR_SPLASH_POS_ID" ,15);
        container = this.findViewById(R.id.kaiping_container);
        // 延迟2秒后拉取并展示开屏广告
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashAd.fetchAndShowIn(container);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed fetch when the screen closes before it runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSjmAdLoaded() {

    }

    @Override
    public void onSjmAdLoadTimeOut() {

    }

    @Override
    public void onSjmAdError(SjmAdError error) {

    }

    @Override
    public void onSjmAdShow() {

    }

    @Override
    public void onSjmAdClicked() {

    }

    @Override
    public void onSjmAdTickOver() {
        // Closing at countdown end leaves this screen once the ad finishes.
        this.finish();
    }

    @Override
    public void onSjmAdDismissed() {
        // A dismissed ad also closes the screen.
        this.finish();
    }
}
