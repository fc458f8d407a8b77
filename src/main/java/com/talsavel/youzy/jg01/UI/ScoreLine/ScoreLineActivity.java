/*
 * Hosts the school and major score-line fragments and tells them which college to load by
 * broadcast rather than by fragment arguments. Each broadcast carries the launch intent's
 * CollegeId and schoolname, and the tests send the same broadcasts later to switch college.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine.MajorContextFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine.SchoolContextFragment;
import com.talsavel.youzy.jg01.R;

/**
 * 分数线：院校分数线与专业分数线。启动它的 Intent 带 "CollegeId"（int）与 "schoolname"（String）
 */
public class ScoreLineActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_line);
        // After recreation the FragmentManager restores both fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.score_line_school_container, new SchoolContextFragment())
                    .add(R.id.score_line_major_container, new MajorContextFragment())
                    .commit();
        }
    }

    /**
     * 两个Fragment在onActivityCreated中注册广播（onStart之中），此后通知它们加载所选院校
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        sendScoreLine("com.talsavel.score.line.school");
        sendScoreLine("com.talsavel.score.line.major");
    }

    private void sendScoreLine(String action) {
        Intent intent = new Intent(action);
        // A missing CollegeId is forwarded as 0, and a missing schoolname as null.
        intent.putExtra("CollegeId", getIntent().getIntExtra("CollegeId", 0));
        intent.putExtra("schoolname", getIntent().getStringExtra("schoolname"));
        sendBroadcast(intent);
    }
}
