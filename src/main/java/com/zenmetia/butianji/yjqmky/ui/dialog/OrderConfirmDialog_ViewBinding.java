/*
 * Connects OrderConfirmDialog's annotated fields and click handler to views in its layout. The
 * constructor that ButterKnife.bind uses looks up each view by id, and unbind clears them again. A
 * null target marks the binding as already released.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetia.butianji.yjqmky.R;

public class OrderConfirmDialog_ViewBinding implements Unbinder {
    private OrderConfirmDialog target;

    /**
     * Holds the confirm view so that unbind can detach its click listener.
     */
    private View view2131230854;

    @UiThread
    public OrderConfirmDialog_ViewBinding(OrderConfirmDialog target) {
        // With no explicit root, views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmDialog_ViewBinding(final OrderConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another view type, so the layout and the
        // fields must match.
        target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
        target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onViewClicked'");
        view2131230854 = view;
        // The debouncing listener ignores taps that follow too closely, so a rapid double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmDialog target = this.target;
        // A second unbind is rejected, and nulling target just below is what makes this check
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscounts = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvTime4 = null;

        view2131230854.setOnClickListener(null);
        view2131230854 = null;
    }
}
