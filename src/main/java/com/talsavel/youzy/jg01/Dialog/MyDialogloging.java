/*
 * A Dialog that always shows the loading layout, styled by the theme its caller passes.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.app.Dialog;
import android.content.Context;

import com.talsavel.youzy.jg01.R;

/**
 * 加载框
 */
public class MyDialogloging extends Dialog {

    public MyDialogloging(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
    }
}
