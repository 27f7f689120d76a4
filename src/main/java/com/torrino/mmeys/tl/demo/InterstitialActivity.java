/*
 * Runs an interstitial ad in two steps. The load button creates a new SjmInterstitialAd for test
 * id sjmad_test004 and requests it. The show button displays whichever instance the field holds at
 * that moment. Each listener callback is appended to the status view through showStatus, giving a
 * running record of load, show, click, close and error events.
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
import com.torrino.sjmsdk.ad.SjmInterstitialAd;
import com.torrino.sjmsdk.ad.SjmInterstitialAdListener;

public class InterstitialActivity extends AppCompatActivity implements SjmInterstitialAdListener, View.OnClickListener {
    /**
     * Null until the first load tap, which is why the show branch checks it.
     */
    SjmInterstitialAd interstitialAd;
    private static final String TAG = InterstitialActivity.class.getSimpleName();
    private Button loadAdOnlyLoadButton_01;
    private Button loadAdOnlyLoadButton_02;
    private Button loadAdOnlyLoadButton_show;
    private TextView loadAdOnlyStatusTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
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
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        // Joins the code and message with a dash; for example, code 5 with message "timeout"
        // becomes "onSjmAdShowError:5-timeout".
        showStatus("onSjmAdShowError:" + error.getErrorCode() + "-" + error.getErrorMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_ad_01:

                // Each load tap replaces the field with a new instance that reports to this
                // activity.
                interstitialAd = new SjmInterstitialAd(this, "sjmad_test004", this);
                interstitialAd.loadAd();

                break;

            case R.id.load_ad_show:

                if (interstitialAd != null) {
                    // Called without checking whether onSjmAdLoaded has arrived.
                    interstitialAd.showAd();
                }

                break;
        }
    }

    private void showStatus(String string) {
        Log.i(TAG, string);
        // Adds the message on a new line, so the status text only grows while the activity exists.
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n" + string);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }
}
