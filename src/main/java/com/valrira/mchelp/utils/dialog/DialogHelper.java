/*
 * Builds common dialogs from MyDailogBuilder for a given context.
 */
package com.valrira.mchelp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Ready-made dialogs.
 */
public class DialogHelper {
    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /** Tells that today's task was done count times and earned credits. */
    public void showTaskSuccess(int count, int credits) {
        // The positive listener must dismiss the dialog itself, because MyDailogBuilder.show
        // replaces the button's default handler. With count 3 and credits 10, the content reads
        // 今日已完成3次练习，获得10积分.
        new MyDailogBuilder(context)
                .setTitle("任务完成")
                .setContent("今日已完成" + count + "次练习，获得" + credits + "积分")
                .setPositiveButton("知道了", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
