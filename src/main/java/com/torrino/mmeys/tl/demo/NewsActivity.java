/*
 * Demo screen for a news ad placement that reuses the reward video layout and its buttons. Tapping
 * the load button builds a fresh SjmNewsAd with the fixed ad id and this activity as listener,
 * sets a user id and starts loading. onClick reacts only to the load button's id. Each listener
 * callback is appended to the status text through showStatus, which also logs it.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNewsAd;
import com.torrino.sjmsdk.ad.SjmNewsListener;

/**
 * 热点
 * */
public class NewsActivity extends AppCompatActivity implements SjmNewsListener, View.OnClickListener {

    private static final String TAG = NewsActivity.class.getSimpleName();
    private SjmNewsAd newsAd;

    private LinearLayout loadAdOnlyView;
    private Button loadAdOnlyLoadButton;
    private Button loadAdOnlyDisplayButton;
    private TextView loadAdOnlyStatusTextView;

    private boolean adLoaded;
    private boolean videoCached;
    /**
     * Set once in onCreate and read on every load tap.
     */
    String Sjm_adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        loadAdOnlyView = findViewById(R.id.reward_load_ad_only);
        loadAdOnlyLoadButton = findViewById(R.id.reward_load_ad);
        loadAdOnlyLoadButton.setOnClickListener(this);
        loadAdOnlyDisplayButton = findViewById(R.id.reward_load_ad_display);
        loadAdOnlyDisplayButton.setOnClickListener(this);

        loadAdOnlyStatusTextView = findViewById(R.id.reward_load_ad_status);

        loadAdOnlyView.setVisibility(View.VISIBLE);

        Sjm_adId="sjmad_test018";

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reward_load_ad) {
            // Each tap creates a new ad object, and the field simply drops its reference to the
            // previous one.
            newsAd = new SjmNewsAd(this,Sjm_adId,this);
            newsAd.setUserId("app_userID123456");
            newsAd.loadAd();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSjmAdClicked(String sId) {
            showStatus("onSjmAdClicked");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:" +error.getErrorCode()+"-"+ error.getErrorMsg());
    }

    @Override
    public void onSuccess() {
        showStatus("onSjmSuccess");
    }




    /**
     * Appends instead of replacing, so the text keeps the whole history with each entry after a
     * newline; starting from an empty view, the first line stays blank.
     */
    private void showStatus(String status) {
        Log.i(TAG, status);
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n").append(status);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }
}
