/*
 * Requests up to three native ads in one batch and lists them in a vertical RecyclerView. The
 * adapter is built with ad_lists, and the load callback appends each non-null ad to that list,
 * then calls notifyDataSetChanged. onDestroy destroys every ad the list holds, and load errors are
 * only logged.
 */
package com.torrino.mmeys.tl.demo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrino.mmeys.tl.Adapter.NativeDrawRecyclerViewAdapter;
import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdList;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdListListener;

import java.util.ArrayList;
import java.util.List;

public class NativeDrawssActivity extends Activity implements AdapterView.OnItemClickListener {

    private static final String TAG = NativeDrawssActivity.class.getSimpleName();
    RecyclerView listView;
    NativeDrawRecyclerViewAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * It is declared as a List but must really be an ArrayList, since onCreate casts it to
     * ArrayList when building the adapter.
     */
    List<SjmNativeAdData> ad_lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_feed_fullvideo);
        listView = this.findViewById(R.id.list_view);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter=new NativeDrawRecyclerViewAdapter(getApplicationContext(),(ArrayList<SjmNativeAdData>) ad_lists);
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(adapter);
        //请求广告
        sjmNativeAdList = new SjmNativeAdList(this, "sjmad_test007", new SjmNativeAdListListener() {
            @Override
            public void onSjmNativeAdLoaded(List<SjmNativeAdData> list) {
                Log.d("test","adData=="+list.size());
                for(SjmNativeAdData ad: list){
                    // Null entries are skipped, so the list can end up with fewer ads than the
                    // batch returned.
                    if(ad==null){
                        continue;
                    }
                    ad_lists.add(ad);
                }
                //更新数据源
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onSjmAdError(SjmAdError error) {
                Log.d("test","adData.onZjAdError=="+error.getErrorMsg());
            }
        });
        // This is the most ads requested in one call; the callback may deliver fewer.
        int maxNum = 3;//请求条数
        sjmNativeAdList.loadAd(maxNum);
    }

    private SjmNativeAdList sjmNativeAdList;
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only ads that were appended are destroyed, which covers every ad this activity kept.
        for (SjmNativeAdData ad : ad_lists) {
            ad.destroy();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
