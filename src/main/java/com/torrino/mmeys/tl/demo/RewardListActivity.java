/*
 * Menu that opens RewardVideoActivity with one of two reward ad ids, chosen by which button was
 * tapped. The target is named by a class string through a ComponentName. The id travels in the
 * extras under the key "sjm_adId", which RewardVideoActivity reads in onCreate.
 */
package com.torrino.mmeys.tl.demo;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;

public class RewardListActivity extends AppCompatActivity   implements View.OnClickListener {

    private Button loadAdOnlyGdtButton;
    private Button loadAdOnlyTTButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list);
        loadAdOnlyGdtButton = findViewById(R.id.splash_load_ad_gtd);
        loadAdOnlyGdtButton.setOnClickListener(this);
        loadAdOnlyTTButton = findViewById(R.id.splash_load_ad_tt);
        loadAdOnlyTTButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view that matches neither case goes through the default branch and still launches the
        // screen, carrying this empty id.
        String adId = "";
        switch (v.getId()) {

            case R.id.splash_load_ad_gtd:
                adId = "sjmad_test001";
                break;
            case R.id.splash_load_ad_tt:
                adId = "sjmad_test010";
                break;
            default:
                break;
        }
        // The class is given as a string, so renaming or moving RewardVideoActivity would break
        // the launch at run time, not the build.
        ComponentName componentName = new ComponentName(getPackageName(), "com.torrino.mmeys.tl.demo.RewardVideoActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Bundle bundle = new Bundle();
        bundle.putString("sjm_adId", adId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
