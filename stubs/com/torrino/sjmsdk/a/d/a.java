// Stand-in for a task wall network: its task page, list and fragment, with the tasks of the position's params.
package com.torrino.sjmsdk.a.d;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrino.sjmsdk.ad.SjmDwTaskListener;
import com.torrino.sjmsdk.core.config.SjmSdkConfig;

import org.json.JSONArray;

public class a extends b {
    public a(Activity activity, String posId, SjmDwTaskListener adListener) {
        super(activity, adListener, posId);
    }

    /** The tasks of the position this ad was set up for. */
    private JSONArray tasks() {
        SjmSdkConfig.a config = SjmSdkConfig.instance().getAdConfig(adLog.b, adType);
        JSONArray tasks = config == null || config.e == null ? null : config.e.optJSONArray("tasks");
        return tasks == null ? new JSONArray() : tasks;
    }

    private String taskLines(JSONArray tasks) {
        StringBuilder lines = new StringBuilder();
        for (int n = 0; n < tasks.length(); n++) {
            lines.append(tasks.optJSONObject(n).optString("name")).append("  +").append(tasks.optJSONObject(n).optInt("reward")).append('\n');
        }
        return lines.toString().trim();
    }

    /** The task page: the title on a bar of the title bar colour, a line about what was opened, the task list. */
    private void open(String line) {
        Activity activity = getActivity();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(block(activity, title, titleBarColor == 0 ? CONTENT : activity.getResources().getColor(titleBarColor, null)));
        TextView text = new TextView(activity);
        text.setText(line + "\n\n" + taskLines(tasks()));
        text.setPadding(24, 24, 24, 24);
        content.addView(text);
        page(activity, content, true, () -> { });
    }

    @Override
    public void loadAd(String type, int pageNum) {
        open("tasks of " + type);
    }

    @Override
    public void jumpMine(Context context, String adId) {
        open("user " + adId);
    }

    @Override
    public void clickTask(Context context, String taskId, String adId) {
        open("task " + taskId);
    }

    /** Hands the listener one page of at most pageMaxNum tasks; pages count from 1. */
    @Override
    public void getTaskList(String taskType, String adId, int pageNum, int pageMaxNum, String customParams) {
        JSONArray tasks = tasks();
        JSONArray page = new JSONArray();
        for (int n = (pageNum - 1) * pageMaxNum; n >= 0 && n < Math.min(tasks.length(), pageNum * pageMaxNum); n++) {
            page.put(tasks.opt(n));
        }
        adListener.onSjmAdLoad(page);
    }

    @Override
    public void getCurrentFragment(String taskType, int editType) {
        adListener.onSjmAdLoadFragment(Page.of(taskLines(tasks())));
    }
}
