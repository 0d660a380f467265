/*
 * Collects dialog settings in fields, turns them into an AlertDialog in create, then displays it
 * in show. show also applies what needs a shown dialog: the positive button's click handler and
 * the window width. Calls must go in the order setters, create, show, since show uses the dialog
 * that create stores; a second create replaces it. Unset values fall back to no buttons, the
 * default width and cancelable.
 */
package com.valrira.mchelp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds an android.app.AlertDialog: a title, a content text, an optional 取消 button and a
 * positive button, or a custom view that replaces the whole content. Each setter returns this.
 */
public class MyDailogBuilder {

    public interface OnButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    private Context context;
    /**
     * Null until create runs. Both show and the positive click handler use it.
     */
    private AlertDialog dialog;
    private String title;
    private String content;
    private boolean hasNegative;
    private String positiveText;
    private OnButtonClickListener positiveListener;
    private View view;
    private boolean viewIsWholeContent;
    /**
     * 0 by default, which keeps the system dialog width.
     */
    private float widthScale;
    private boolean cancelable = true;

    public MyDailogBuilder(Context context) {
        this.context = context;
    }

    public MyDailogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyDailogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /** Adds a 取消 button that dismisses the dialog. */
    public MyDailogBuilder setNegativeButton() {
        hasNegative = true;
        return this;
    }

    /** The listener gets the dialog on tap and dismisses it itself. */
    public MyDailogBuilder setPositiveButton(String text, OnButtonClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    /** wholeContent = the view replaces the whole dialog content (no title, no buttons). */
    public MyDailogBuilder setView(View view, boolean wholeContent) {
        this.view = view;
        this.viewIsWholeContent = wholeContent;
        return this;
    }

    /** Dialog width = scale × screen width. */
    public MyDailogBuilder setWidthScale(float scale) {
        widthScale = scale;
        return this;
    }

    public MyDailogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MyDailogBuilder create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Whole-content mode skips the builder's title, message and buttons: the dialog is created
        // bare and the view is set on it directly.
        if (view != null && viewIsWholeContent) {
            dialog = builder.create();
            dialog.setView(view);
        } else {
            builder.setTitle(title).setMessage(content);
            if (view != null) {
                builder.setView(view);
            }
            if (hasNegative) {
                // A null listener: the button just dismisses the dialog.
                builder.setNegativeButton("取消", null);
            }
            if (positiveText != null) {
                // Registered with a null listener only so that the button exists. Its real handler
                // is installed in show.
                builder.setPositiveButton(positiveText, null);
            }
            dialog = builder.create();
        }
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog show() {
        // The dialog's buttons exist only after it is shown, so getButton below must come after
        // this call.
        dialog.show();
        if (positiveText != null && !viewIsWholeContent) {
            // Replaces the default handler so the dialog stays open until the listener dismisses it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog);
                    }
                }
            });
        }
        if (widthScale > 0) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a screen 1080 px wide with scale 0.8 gives a dialog 864 px wide. The int
            // cast truncates any fraction.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
            window.setAttributes(params);
        }
        return dialog;
    }
}
