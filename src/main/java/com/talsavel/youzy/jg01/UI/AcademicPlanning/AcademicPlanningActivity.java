/*
 * Shows only the planning layout; the score-line screen's gate buttons open it, as the activity
 * test checks through the next started activity.
 */
package com.talsavel.youzy.jg01.UI.AcademicPlanning;

import android.app.Activity;
import android.os.Bundle;

import com.talsavel.youzy.jg01.R;

/**
 * 学业规划（付费功能），分数线页面的“立即开通”“去规划”按钮打开此页面
 */
public class AcademicPlanningActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_planning);
    }
}
