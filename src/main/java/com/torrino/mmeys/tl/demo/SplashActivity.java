/*
 * Shows a splash ad in the splash container and closes the screen once the ad is over or fails.
 * onCreate takes the ad id from the intent extras, or a default when there are none, then posts
 * show() one second later. show() builds the SjmSplashAd and fetches it, asking for runtime
 * permissions first from API level M on. Dismissal, errors and a return after an ad click all end
 * in jump(), which finishes the activity; isAdClick and isPause delay that finish until resume
 * when a click has taken the user away.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmH5Ad;
import com.torrino.sjmsdk.ad.SjmSplashAd;
import com.torrino.sjmsdk.ad.SjmSplashAdListener;

/**
 * 开屏广告
 */
public class SplashActivity extends AppCompatActivity implements SjmSplashAdListener, View.OnClickListener {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Set false here and in onCreate and never set true in the shown code, so fetchSplashAD always
     * takes the fetch-and-show branch.
     */
    private boolean loadAdOnly = false;
    private SjmSplashAd splashAd;
    private ViewGroup container;
    /**
     * isAdClick is set by onSjmAdClicked. isPause becomes true only on a pause after such a click,
     * and then onResume finishes the screen in place of onSjmAdDismissed.
     */
    private boolean isPause, isAdClick;
    private boolean showingAd = false;
    private LinearLayout loadAdOnlyView;
    private Button loadAdOnlyCloseButton;
    private Button loadAdOnlyDisplayButton;
    private Button loadAdOnlyRefreshButton;
    private TextView loadAdOnlyStatusTextView;
    /**
     * Start time in milliseconds of the most recent fetch.
     */
    long fetchSplashADTime;
    SjmH5Ad h5Ad;
    String Sjm_adId;
    Bundle bundle = null;
    Handler mHandler = new Handler();
    SjmSdkManager sdkManager = SjmSdkManager.instance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = findViewById(R.id.splash_container);
        loadAdOnlyView = findViewById(R.id.splash_load_ad_only);
        loadAdOnlyCloseButton = findViewById(R.id.splash_load_ad_close);
        loadAdOnlyCloseButton.setOnClickListener(this);
        loadAdOnlyDisplayButton = findViewById(R.id.splash_load_ad_display);
        loadAdOnlyDisplayButton.setOnClickListener(this);
        loadAdOnlyRefreshButton = findViewById(R.id.splash_load_ad_refresh);
        loadAdOnlyStatusTextView = findViewById(R.id.splash_load_ad_status);

        bundle = getIntent().getExtras();
        if (null != bundle) {
            Sjm_adId = bundle.getString("sjm_adId");
        } else {
            Sjm_adId = "sjmad_test002";
        }
        loadAdOnly = false;
        // show() runs 1000 ms after onCreate, on the looper of the thread that created the
        // Handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, 1000);

    }

    private void show() {
        splashAd = new SjmSplashAd(this, this, Sjm_adId, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When this returns false, the fetch is left to onRequestPermissionsResult, which
            // fetches whether or not access was granted.
            if (splashAd.checkAndRequestPermission()) {
                fetchSplashAD();
            }
        } else {
            fetchSplashAD();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_load_ad_close:
                finish();
                break;
            case R.id.splash_load_ad_display:
                // Only resets showingAd and disables the button; nothing is fetched here.
                showingAd = false;
                loadAdOnlyDisplayButton.setEnabled(false);


                break;
        }

    }

    /**
     * 拉取广告：loadAdOnly 为 true 时只拉取，否则拉取并展示在 container 中
     */
    private void fetchSplashAD() {
        fetchSplashADTime = System.currentTimeMillis();
        if (loadAdOnly) {
            splashAd.fetchAdOnly();
        } else {
            splashAd.fetchAndShowIn(container);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        showStatus("onZjAdonPause");
        // A pause without an earlier ad click leaves isPause false, so a later dismissal still
        // finishes the screen at once.
        if (isAdClick) {
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning after a click-driven pause finishes the screen here, because onSjmAdDismissed
        // skipped finishing while paused.
        if (isPause) {
            jump();
        }
    }

    // 以下为 SjmSplashAdListener 的回调函数的实现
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
        isAdClick = true;
        showStatus("onSjmAdClicked:");
    }


    @Override
    public void onSjmAdLoadTimeOut() {
    }

    @Override
    public void onSjmAdTickOver() {
        Log.d("test:", "onSjmAdTickOver:");
    }

    // 这里回调时，说明广告已经消失，可以进行 Activity 的跳转操作
    @Override
    public void onSjmAdDismissed() {
        showStatus("onSjmAdDismissed:");
        Log.d("test:", "onSjmAdDismissed:");
        // While paused after a click, finishing is left to onResume.
        if (!isPause) {
            jump();
        }
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdError:" + error.getErrorMsg());
        // An error finishes the screen at once, whatever the click state.
        jump();
    }

    private void jump() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches fetch, and a denial only shows a long toast first.
        if (splashAd.hasAllPermissionsGranted(requestCode, grantResults)) {
            fetchSplashAD();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            fetchSplashAD();
        }
    }

    private void showStatus(String status) {
        Log.i(TAG, status);
        StringBuilder sb = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n" + status);
        loadAdOnlyStatusTextView.setText(sb.toString());
    }
}
