/*
 * Binds self-rendered native ads into RecyclerView rows built from the draw layout. For each
 * position, onBindViewHolder skips null entries and calls load. load first fills the poster, logo,
 * title and description from the ad's fields, then wires the ad's events. That wiring builds a
 * click list, sets an event listener, binds the media view for video ads, and ends with
 * bindAdToView on the row's ad container. Images are fetched through the xUtils image loader.
 * setAdData swaps the list reference without notifying the RecyclerView, and setViewGroup flips
 * view_item between visible and gone.
 */
package com.torrino.mmeys.tl.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrino.mmeys.tl.R;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.natives.SjmMediaView;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdContainer;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdData;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdEventListener;
import com.torrino.sjmsdk.ad.natives.SjmNativeAdMediaListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class NativeDrawRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Only setViewGroup reads this; while it is null the toggle does nothing.
     */
    View view_item;
    /**
     * Replaced by setAdData and read by getItemCount and onBindViewHolder, so it must never be
     * null.
     */
    List<SjmNativeAdData> adData;
    Context context;

    public NativeDrawRecyclerViewAdapter(Context ctx, ArrayList<SjmNativeAdData> list) {
        this.adData = list;
        this.context = ctx;
    }

    /**
     * The adapter is not notified here; call a RecyclerView notify method afterwards so the item
     * count and rows match the new list.
     */
    public void setAdData(List<SjmNativeAdData> list) {
        this.adData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_native_draw, parent, false));
    }

    @Override
    public int getItemCount() {
        // This logs on every call, and RecyclerView asks for the count often.
        Log.d("test", "adData.getItemCount=" + adData.size());
        return adData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The lookup runs before the null check, so the position must be in range, while the entry
        // itself may be null.
        final SjmNativeAdData dataModel = adData.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        // A null entry leaves the row showing what it was last bound to.
        if (dataModel == null) {
            return;
        }
        Log.d("test", "adData=onBindViewHolder" + position);

        load(dataModel, viewHolder);

    }

    /**
     * Anything other than VISIBLE becomes VISIBLE: INVISIBLE turns into VISIBLE, and VISIBLE turns
     * into GONE.
     */
    public void setViewGroup() {
        if (view_item != null) {
            if (view_item.getVisibility() == View.VISIBLE) {
                view_item.setVisibility(View.GONE);
            } else {
                view_item.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Caches each child view of the row once, so later binds reuse them without searching the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_desc;
        TextView textView_title;
        ImageView imgView_logo;
        ImageView imgView_poster;
        Button button_download;
        SjmNativeAdContainer nativeAdContainer;
        SjmMediaView mediaView;
        SjmNativeAdData adData;

        ViewHolder(View view) {
            super(view);
            nativeAdContainer = view.findViewById(R.id.nativeAdContainer);
            textView_title = view.findViewById(R.id.text_title);
            textView_desc = view.findViewById(R.id.text_desc);
            imgView_logo = view.findViewById(R.id.img_logo);
            imgView_poster = view.findViewById(R.id.img_poster);
            button_download = view.findViewById(R.id.btn_download);
            mediaView = view.findViewById(R.id.ad_mediaView);
        }

    }

    /**
     * The fields are filled before the events are wired, so the views are populated before
     * bindAdToView hands the container to the ad.
     */
    public void load(final SjmNativeAdData dataModel, ViewHolder holder) {
        renderAdUi(dataModel, holder);
        bindAdEvent(dataModel, holder);

    }

    /**
     * 添加广告点击和曝光的回调
     */
    private void bindAdEvent(final SjmNativeAdData nad, ViewHolder viewHolder) {

        // The download button is always clickable. For pattern type 4 the list becomes button and
        // poster; for type 2 it becomes button and media view.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(viewHolder.button_download);
        Log.d("test", "adData.type=" + nad.getAdPatternType());
        // 图片类广告(1、4)点击海报图，其余点击视频区域
        if (nad.getAdPatternType() == 1 || nad.getAdPatternType() == 4) {
            clickViewList.add(viewHolder.imgView_poster);
        } else {
            clickViewList.add(viewHolder.mediaView);
        }


        // Each bind replaces the ad's event listener; all four callbacks are empty.
        nad.setNativeAdEventListener(new SjmNativeAdEventListener() {
            @Override
            public void onSjmAdError(SjmAdError error) {

            }

            @Override
            public void onSjmAdClicked() {

            }

            @Override
            public void onSjmAdShown() {

            }

            @Override
            public void onSjmAdStatusChanged() {

            }
        });

        /**
         * 添加视频广告相关的监听
         */
        if (nad.getAdPatternType() == 2) {
            // The media view is bound only for pattern type 2, matching renderAdUi, which makes it
            // visible only for that type.
            nad.bindMediaView(viewHolder.mediaView, new SjmNativeAdMediaListener() {
                @Override
                public void onSjmVideoInit() {
                }

                @Override
                public void onSjmVideoLoading() {
                }

                @Override
                public void onSjmVideoReady() {
                }

                @Override
                public void onSjmVideoLoaded(int videoDuration) {
                }

                @Override
                public void onSjmVideoStart() {
                }

                @Override
                public void onSjmVideoPause() {
                }

                @Override
                public void onSjmVideoResume() {
                }

                @Override
                public void onSjmVideoStop() {
                }

                @Override
                public void onSjmVideoCompleted() {
                }

                @Override
                public void onSjmVideoError(SjmAdError error) {
                }

                @Override
                public void onSjmVideoClicked() {
                }
            });
        }
        // This runs last, after the click list and listeners are ready, and passes the row's ad
        // container and the click views.
        nad.bindAdToView(context, viewHolder.nativeAdContainer, null, clickViewList);

    }

    /**
     * 可降级的信息流广告 自己渲染的关键代码
     */
    private void renderAdUi(SjmNativeAdData nad, ViewHolder viewHolder) {

        // This logs the poster URL on every bind.
        Log.d("test", "adData.getImgUrl()=" + nad.getImgUrl());
        /**
         * 用海报ImageView展示广告的banner图片
         */
        viewHolder.imgView_poster.setVisibility(View.VISIBLE);
        // The poster always shows; the media view shows only for a video ad (pattern type 2).
        viewHolder.mediaView.setVisibility(nad.getAdPatternType() == 2 ? View.VISIBLE : View.GONE);
        // The poster image is loaded for every ad, including video ads, where it shows alongside
        // the media view.
        x.image().bind(viewHolder.imgView_poster, nad.getImgUrl());

        viewHolder.textView_title.setText(nad.getTitle());
        viewHolder.textView_desc.setText(nad.getDesc());
        // The logo comes from the ad's icon URL, loaded the same way as the poster.
        x.image().bind(viewHolder.imgView_logo, nad.getIconUrl());
    }

}
