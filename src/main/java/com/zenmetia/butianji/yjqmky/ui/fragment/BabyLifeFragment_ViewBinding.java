/*
 * Binds BabyLifeFragment's six TextView fields to views under a given root and clears them on
 * unbind. Unlike the dialog binding, it has no click handler and no decor-view constructor, so a
 * root view is always required.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetia.butianji.yjqmky.R;

public class BabyLifeFragment_ViewBinding implements Unbinder {
    private BabyLifeFragment target;

    @UiThread
    public BabyLifeFragment_ViewBinding(BabyLifeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or is not a TextView, so a layout mismatch shows
        // up at bind time rather than in setData.
        target.tvXgjy = Utils.findRequiredViewAsType(source, R.id.tv_xgjy, "field 'tvXgjy'", TextView.class);
        target.tvTd = Utils.findRequiredViewAsType(source, R.id.tv_td, "field 'tvTd'", TextView.class);
        target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
        target.tvSyfz = Utils.findRequiredViewAsType(source, R.id.tv_syfz, "field 'tvSyfz'", TextView.class);
        target.tvCy = Utils.findRequiredViewAsType(source, R.id.tv_cy, "field 'tvCy'", TextView.class);
        target.tvJkys = Utils.findRequiredViewAsType(source, R.id.tv_jkys, "field 'tvJkys'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyLifeFragment target = this.target;
        // A second unbind is rejected, and target is nulled just below so that this check sees it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvXgjy = null;
        target.tvTd = null;
        target.tvXy = null;
        target.tvSyfz = null;
        target.tvCy = null;
        target.tvJkys = null;
    }
}
