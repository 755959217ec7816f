/*
 * Binds an OrderConfirmActivity's view fields to views found by id under a root view, sends clicks
 * on eight views to the activity's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each view with Butter Knife's Utils, which throws an IllegalStateException naming the
 * field or method if a view is missing or has the wrong type. Clicks pass through
 * DebouncingOnClickListener, which ignores a click that follows another too quickly. Each
 * clickable view is kept in a private field so unbind can detach its listener. Create the binding
 * once on the UI thread after the layout is in place, and call unbind at most once.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetia.butianji.yjqmky.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Each view-typed field holds one clickable view so unbind can remove its listener; all are null
   * after unbind.
   */
  private View view2131231119;

  private View view2131230860;

  private View view2131230858;

  private View view2131230855;

  private View view2131230861;

  private View view2131230859;

  private View view2131230857;

  private View view2131230856;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or the required lookups throw.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since each one is stored in its own field right
    // after lookup.
    View view;
    // The quoted description is used only in the exception message if the id is absent or the view
    // cannot be cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.ivBornState = Utils.findRequiredViewAsType(source, R.id.iv_born_state, "field 'ivBornState'", ImageView.class);
    target.tvNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_name_first, "field 'tvNameFirst'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.tvCalendarChina = Utils.findRequiredViewAsType(source, R.id.tv_calendar_china, "field 'tvCalendarChina'", TextView.class);
    target.tvBaziShishenNian = Utils.findRequiredViewAsType(source, R.id.tv_bazi_shishen_nian, "field 'tvBaziShishenNian'", TextView.class);
    target.tvBaziShishenYue = Utils.findRequiredViewAsType(source, R.id.tv_bazi_shishen_yue, "field 'tvBaziShishenYue'", TextView.class);
    target.tvBaziShishenRi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_shishen_ri, "field 'tvBaziShishenRi'", TextView.class);
    target.tvBaziShishenShi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_shishen_shi, "field 'tvBaziShishenShi'", TextView.class);
    target.tvBaziBaziNian = Utils.findRequiredViewAsType(source, R.id.tv_bazi_bazi_nian, "field 'tvBaziBaziNian'", TextView.class);
    target.tvBaziBaziYue = Utils.findRequiredViewAsType(source, R.id.tv_bazi_bazi_yue, "field 'tvBaziBaziYue'", TextView.class);
    target.tvBaziBaziRi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_bazi_ri, "field 'tvBaziBaziRi'", TextView.class);
    target.tvBaziBaziShi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_bazi_shi, "field 'tvBaziBaziShi'", TextView.class);
    target.tvBaziCangganNian = Utils.findRequiredViewAsType(source, R.id.tv_bazi_canggan_nian, "field 'tvBaziCangganNian'", TextView.class);
    target.tvBaziCangganYue = Utils.findRequiredViewAsType(source, R.id.tv_bazi_canggan_yue, "field 'tvBaziCangganYue'", TextView.class);
    target.tvBaziCangganRi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_canggan_ri, "field 'tvBaziCangganRi'", TextView.class);
    target.tvBaziCangganShi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_canggan_shi, "field 'tvBaziCangganShi'", TextView.class);
    target.tvBaziNayinNian = Utils.findRequiredViewAsType(source, R.id.tv_bazi_nayin_nian, "field 'tvBaziNayinNian'", TextView.class);
    target.tvBaziNayinYue = Utils.findRequiredViewAsType(source, R.id.tv_bazi_nayin_yue, "field 'tvBaziNayinYue'", TextView.class);
    target.tvBaziNayinRi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_nayin_ri, "field 'tvBaziNayinRi'", TextView.class);
    target.tvBaziNayinShi = Utils.findRequiredViewAsType(source, R.id.tv_bazi_nayin_shi, "field 'tvBaziNayinShi'", TextView.class);
    target.progressBarJin = Utils.findRequiredViewAsType(source, R.id.progressBar_jin, "field 'progressBarJin'", ProgressBar.class);
    target.tvProgressJin = Utils.findRequiredViewAsType(source, R.id.tv_progress_jin, "field 'tvProgressJin'", TextView.class);
    target.progressBarMu = Utils.findRequiredViewAsType(source, R.id.progressBar_mu, "field 'progressBarMu'", ProgressBar.class);
    target.tvProgressMu = Utils.findRequiredViewAsType(source, R.id.tv_progress_mu, "field 'tvProgressMu'", TextView.class);
    target.progressBarShui = Utils.findRequiredViewAsType(source, R.id.progressBar_shui, "field 'progressBarShui'", ProgressBar.class);
    target.tvProgressShui = Utils.findRequiredViewAsType(source, R.id.tv_progress_shui, "field 'tvProgressShui'", TextView.class);
    target.progressBarHuo = Utils.findRequiredViewAsType(source, R.id.progressBar_huo, "field 'progressBarHuo'", ProgressBar.class);
    target.tvProgressHuo = Utils.findRequiredViewAsType(source, R.id.tv_progress_huo, "field 'tvProgressHuo'", TextView.class);
    target.progressBarTu = Utils.findRequiredViewAsType(source, R.id.progressBar_tu, "field 'progressBarTu'", ProgressBar.class);
    target.tvProgressTu = Utils.findRequiredViewAsType(source, R.id.tv_progress_tu, "field 'tvProgressTu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", TextView.class);
    // This view is both a field and a click target, so it is found untyped first, cast separately
    // for the field, and kept in view2131231119 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_immediately, "field 'tvPayImmediately' and method 'onViewClicked'");
    target.tvPayImmediately = Utils.castView(view, R.id.tv_pay_immediately, "field 'tvPayImmediately'", TextView.class);
    view2131231119 = view;
    // The listener passes the clicked view itself, so onViewClicked can tell the pay view from the
    // image views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // The remaining six views are click targets only and have no field on the activity; each is
    // still stored so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_content_xiyongshen, "method 'onViewClicked'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_qiming, "method 'onViewClicked'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_gexing, "method 'onViewClicked'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_xuexi, "method 'onViewClicked'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_weilai, "method 'onViewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_jiaoyang, "method 'onViewClicked'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_jiankang, "method 'onViewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches all eight click listeners, leaving the views
   * free of references back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, another call still
    // fails at the guard.
    this.target = null;

    // Nulling these fields stops the activity from holding views after they are no longer in use.
    target.mToolbar = null;
    target.ivBornState = null;
    target.tvNameFirst = null;
    target.tvSex = null;
    target.tvCalendar = null;
    target.tvCalendarChina = null;
    target.tvBaziShishenNian = null;
    target.tvBaziShishenYue = null;
    target.tvBaziShishenRi = null;
    target.tvBaziShishenShi = null;
    target.tvBaziBaziNian = null;
    target.tvBaziBaziYue = null;
    target.tvBaziBaziRi = null;
    target.tvBaziBaziShi = null;
    target.tvBaziCangganNian = null;
    target.tvBaziCangganYue = null;
    target.tvBaziCangganRi = null;
    target.tvBaziCangganShi = null;
    target.tvBaziNayinNian = null;
    target.tvBaziNayinYue = null;
    target.tvBaziNayinRi = null;
    target.tvBaziNayinShi = null;
    target.progressBarJin = null;
    target.tvProgressJin = null;
    target.progressBarMu = null;
    target.tvProgressMu = null;
    target.progressBarShui = null;
    target.tvProgressShui = null;
    target.progressBarHuo = null;
    target.tvProgressHuo = null;
    target.progressBarTu = null;
    target.tvProgressTu = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.tvPayImmediately = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.llName = null;

    // Each anonymous listener captures target, so removing the listener drops the view's reference
    // to the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
  }
}
