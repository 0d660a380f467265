/*
 * Styles a CompoundButton as a two-state switch in code. It has a background colour that depends
 * on the state and a label that setChecked keeps in step with the state.
 */
package com.valrira.mchelp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * An on/off switch: blue with 开 when checked, grey with 关 when not. A click toggles it.
 */
public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StateListDrawable background = new StateListDrawable();
        // Order matters. A StateListDrawable uses the first matching state, and the empty set
        // matches every state, so the checked entry must come first.
        background.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(Color.parseColor("#00B7EE")));
        background.addState(new int[]{}, new ColorDrawable(Color.parseColor("#CCCCCC")));
        setBackground(background);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText(isChecked() ? "开" : "关");
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // toggle, which a click calls, goes through here, so the label also updates on taps.
        setText(checked ? "开" : "关");
    }
}
