/*
 * Menu for splash ad demos that also keeps a daily tap counter and hosts a WebView. On creation it
 * reads the stored count, sets up the WebView and at once launches SplashActivity with a fixed id.
 * The two splash buttons launch it again with their own ids, passed in the extras under
 * "sjm_adId". The click button instead runs showClickAD, which keeps "count" and "lastTime" in the
 * private "app" preferences so the count starts over on a new calendar day.
 */
package com.torrino.mmeys.tl.demo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;

/**
 * 开屏页
 * */
public class SplashListActivity extends AppCompatActivity implements View.OnClickListener {

    private Button loadAdOnlyGdtButton;
    private Button loadAdOnlyTTButton;
    private Button clickAdButton;
    private WebView webView;

    /**
     * Opened before the button text is built, because that text reads "count" from here.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("app", MODE_PRIVATE);
        setContentView(R.layout.activity_splash_list);
        loadAdOnlyGdtButton = findViewById(R.id.splash_load_ad_gtd);
        loadAdOnlyGdtButton.setOnClickListener(this);
        loadAdOnlyTTButton = findViewById(R.id.splash_load_ad_tt);
        loadAdOnlyTTButton.setOnClickListener(this);
        clickAdButton = findViewById(R.id.clickad);
        clickAdButton.setOnClickListener(this);
        // Shows the stored count as it is, even when lastTime falls on an earlier day; only
        // showClickAD resets it.
        int count = sp.getInt("count", 0);
        clickAdButton.setText("点击广告-当日次数：" + count);
        webViewInit();

        // Launches SplashActivity on every creation of this screen, before any button is tapped.
        ComponentName componentName = new ComponentName(getPackageName(), "com.torrino.mmeys.tl.demo.SplashActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Bundle bundle = new Bundle();
        bundle.putString("sjm_adId", "sjmad_test009");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        String adId = "";
        switch (v.getId()) {

            case R.id.splash_load_ad_gtd:
                adId = "sjmad_test002";
                break;
            case R.id.splash_load_ad_tt:
                adId = "sjmad_test009";
                break;
            // The click button only updates the count; it opens no splash.
            case R.id.clickad:
                showClickAD();
                return;
            default:
                break;
        }
        ComponentName componentName = new ComponentName(getPackageName(), "com.torrino.mmeys.tl.demo.SplashActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Bundle bundle = new Bundle();
        bundle.putString("sjm_adId", adId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showClickAD() {
        // The count is reset on the first tap of a day other than the day of the stored lastTime.
        if (!DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString()
                .equals(DateFormat.format("yyyyMMdd", sp.getLong("lastTime", 0)).toString())) {
            sp.edit().putInt("count", 0).apply();
        }
        // Example: with 2 stored from a tap yesterday, the first tap today resets the count to 0
        // and stores 1, and a second tap stores 2. A missing lastTime defaults to 0, which formats
        // to a day long past, so the very first tap also resets.
        int count = sp.getInt("count", 0) + 1;
        sp.edit().putInt("count", count).apply();
        // lastTime is rewritten on every tap, so the next day comparison uses the latest tap.
        sp.edit().putLong("lastTime", System.currentTimeMillis()).apply();
        clickAdButton.setText("点击广告-当日次数：" + count);
    }

    public void webViewInit() {
        webView = findViewById(R.id.webview_game);
        WebSettings settings = webView.getSettings();
        //支持js脚本文件
        settings.setJavaScriptEnabled(true);
        webView.loadUrl("http://172.18.14.101:88");
        // Every link opens inside this WebView and is never handed to another app; returning true
        // marks the load as handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
