/*
 * Fills a NamesettingActivity's editName and btnComplete from the views with ids edit_name and
 * btn_complete under source. Construction throws if either view is missing or of another type.
 * unbind sets both fields back to null.
 */
package com.valrira.mchelp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class NamesettingActivity_ViewBinding implements Unbinder {
    public NamesettingActivity target;

    @UiThread
    public NamesettingActivity_ViewBinding(NamesettingActivity target, View source) {
        this.target = target;

        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind throw "Bindings already cleared." instead
        // of nulling the fields again.
        NamesettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editName = null;
        target.btnComplete = null;
    }
}
