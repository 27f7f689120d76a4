/*
 * Shows a fixed list of ad positions, each row a title above its position id, and opens
 * NativeDrawActivity with the tapped row's id in the "sjm_adId" extra. dataList serves both as the
 * adapter's rows and as the lookup on click, so a row index maps straight to its entry.
 */
package com.torrino.mmeys.tl.demo;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.torrino.mmeys.tl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeDrawListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private ListView ad_listView;
    private SimpleAdapter simpleAdapter;
    private List<Map<String,String>> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_draw_list);
        ad_listView = this.findViewById(R.id.ad_listView);
        dataList = new ArrayList<Map<String, String>>();
        // getData fills dataList and returns that same list, so it has to run after dataList is
        // created. The keys adTitle and adPosId feed text1 and text2 of the two-line row.
        simpleAdapter = new SimpleAdapter(this, this.getData(), android.R.layout.simple_list_item_2, new String[]{"adTitle", "adPosId"}, new int[]{android.R.id.text1, android.R.id.text2});
        ad_listView.setAdapter(simpleAdapter);
        ad_listView.setOnItemClickListener(this);
    }

    /**
     * 获取代码位列表数据源
     */
    private List<Map<String, String>> getData(){
        // Several rows share the id sjmad_test007, so ids need not be unique and only the title
        // tells those rows apart.
        dataList.add(createdItem("动态信息流_自渲染_图片1_001","sjmad_test007"));
        dataList.add(createdItem("动态信息流_自渲染_图片2_001","sjmad_test014"));
        dataList.add(createdItem("动态信息流_自渲染_视频横版_01","sjmad_test007"));
        dataList.add(createdItem("横幅_自渲染_图片视频2_001","sjmad_test007"));
        dataList.add(createdItem("竖版_全屏视频_信息流_001","sjmad_test007"));

        return dataList;
    }
    private Map<String,String> createdItem(String adTitle,String adPosId){
        Map<String,String> item = new HashMap<String, String>();
        item.put("adTitle",adTitle);
        item.put("adPosId",adPosId);
        return item;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the clicked row's position, which stays valid because the adapter and this lookup
        // use one list; the null check covers a map that lacks the key.
        String adPosId = dataList.get(i).get("adPosId");
        if(adPosId != null){
            ComponentName comp = new ComponentName(this.getPackageName(),"com.torrino.mmeys.tl.demo.NativeDrawActivity");
            Intent intent = new Intent();
            intent.setComponent(comp);
            Bundle bundle = new Bundle();
            bundle.putString("sjm_adId",adPosId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
