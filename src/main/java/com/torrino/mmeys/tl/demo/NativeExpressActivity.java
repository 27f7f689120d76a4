/*
 * Loads a template-rendered native ad into a container when the load_ad_01 button is tapped. Each
 * SDK callback is written both to the log and, through showStatus, to a status text view, so the
 * screen keeps a running history of events.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmNativeExpressAd;
import com.torrino.sjmsdk.ad.SjmNativeExpressAdListener;
import com.torrino.sjmsdk.ad.SjmSize;

public class NativeExpressActivity extends AppCompatActivity implements SjmNativeExpressAdListener, View.OnClickListener {
    private static final String TAG = NativeExpressActivity.class.getSimpleName();
    private Button loadAdOnlyLoadButton_01;
    private Button loadAdOnlyLoadButton_02;
    private Button loadAdOnlyLoadButton_show;
    private TextView loadAdOnlyStatusTextView;
    ViewGroup adContainer;
    SjmNativeExpressAd objAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_express);
        adContainer = findViewById(R.id.list_adContainer);
        loadAdOnlyLoadButton_01 = findViewById(R.id.load_ad_01);
        loadAdOnlyLoadButton_01.setOnClickListener(this);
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
        // This callback is labelled onSjmAdShowError, with the error code and message joined by a
        // dash.
        showStatus("onSjmAdShowError:"+error.getErrorCode()+"-"+error.getErrorMsg());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.load_ad_01 ) {
            // Each tap builds a new ad object tied to adContainer and replaces the earlier
            // reference in objAd.
            objAd = new SjmNativeExpressAd(this, "sjmad_test005", this,adContainer);
            objAd.setSize(new SjmSize(340, 0));
            objAd.loadAd();
        }
    }
    private void showStatus(String msg) {
        Log.i(TAG, msg);
        // The new line is added to the current text, so messages pile up one per line. After a
        // load and a show, the view holds its old text, then "onSjmAdLoaded:", then
        // "onSjmAdShow:".
        StringBuilder builder = new StringBuilder(loadAdOnlyStatusTextView.getText()).append("\n" + msg);
        loadAdOnlyStatusTextView.setText(builder.toString());
    }
}
