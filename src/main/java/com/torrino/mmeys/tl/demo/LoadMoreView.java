/*
 * A footer view that inflates load_more_view into itself and switches between a loading state and
 * an error state by changing its tip text and the progress bar's visibility. Every constructor
 * chains to the three-argument one, so init runs once however the view is created.
 */
package com.torrino.mmeys.tl.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrino.mmeys.tl.R;

public class LoadMoreView extends FrameLayout {

    private ProgressBar mProgressBar;
    private TextView mTextView;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With attachToRoot true, the layout's children are added under this FrameLayout, which is
     * what lets findViewById on this view find the bar and the tip right afterwards.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.load_more_view, this, true);
        mProgressBar = findViewById(R.id.load_more_progress);
        mTextView = findViewById(R.id.load_more_tip);
    }

    public void showLoading(){
        this.mTextView.setText("加载中...");
        this.mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * showLoading is the only place that makes the bar visible again after an error.
     */
    public void showError(){
        this.mTextView.setText("加载失败，请重试");
        this.mProgressBar.setVisibility(GONE);
    }
}
