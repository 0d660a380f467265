/*
 * Wires six views of a ConfirmOrderActivity. The constructor looks up each id under source and
 * stores the view, cast to the field's type, in the activity's field, and unbind clears them
 * again. Utils.findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.valrira.mchelp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    public ConfirmOrderActivity target;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        // Each quoted string is used only to name the field in the error message when a lookup
        // fails.
        target.lvConfirmorder = Utils.findRequiredViewAsType(source, R.id.lv_confirmorder, "field 'lvConfirmorder'", ListView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceTotal, "field 'tvPriceTotal'", TextView.class);
        target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is detached before the fields are cleared, so a second unbind finds null and
        // throws instead of clearing twice.
        ConfirmOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvConfirmorder = null;
        target.tvPrice = null;
        target.tvPriceTotal = null;
        target.tvSubmitOrder = null;
        target.topbar = null;
        target.rlBottomBar = null;
    }
}
