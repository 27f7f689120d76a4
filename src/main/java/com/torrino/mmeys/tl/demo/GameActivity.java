/*
 * Drives one SjmDwAd, built in onCreate for test id sjmad_test016, through four buttons. Each
 * button calls one method with the fixed user id "test_userid". Results come back through the
 * SjmDwTaskListener methods, which this activity implements but leaves empty. Loaded JSON arrays,
 * fragments and errors are therefore received and then dropped.
 */
package com.torrino.mmeys.tl.demo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.SjmSdkManager;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmDwAd;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;

import org.json.JSONArray;

public class GameActivity extends AppCompatActivity implements SjmDwTaskListener{

    SjmSdkManager sjmSdkManager = SjmSdkManager.instance();
    SjmDwAd dwAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Created once, and all four click handlers use this single instance.
        dwAd = new SjmDwAd(this, this,"sjmad_test016");

        AppCompatButton button = findViewById(R.id.btn_Show);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dwAd.setTitle("游戏试玩测试");
                // Passes a colour resource id, not a resolved colour value.
                dwAd.setTitleBarColor(R.color.colorAccent);
                // The title and bar colour are set again on each tap, just before the load.
                dwAd.loadAd("test_userid", 0);
            }
        });

        AppCompatButton button1 = findViewById(R.id.btn_Show1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the activity, so the outer instance is named explicitly; inside the
                // anonymous listener, plain this would be the listener.
                dwAd.jumpMine(GameActivity.this, "test_userid");
            }
        });

        AppCompatButton button2 = findViewById(R.id.btn_Show2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dwAd.getCurrentFragment("test_userid", 0);
            }
        });

        AppCompatButton button3 = findViewById(R.id.btn_Show3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All arguments are literals, and SjmDwAd decides what they mean.
                dwAd.getTaskList("test_userid","all",1,20,"自定义信息");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSjmAdError(SjmAdError adError) {

    }

    @Override
    public void onSjmAdLoad(JSONArray jsonArray) {

    }

    @Override
    public void onSjmAdLoadFragment(Fragment fragment) {

    }

}
