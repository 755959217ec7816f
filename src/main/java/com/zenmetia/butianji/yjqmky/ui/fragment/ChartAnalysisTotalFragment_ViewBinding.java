/*
 * Binds a ChartAnalysisTotalFragment to its inflated layout and releases it again. The constructor
 * looks up each required view by resource id inside the given source view, casts it to the
 * expected widget type and stores it in the fragment's field. It also puts a debouncing click
 * listener on the check text view that forwards to the fragment's onViewClicked. unbind reverses
 * this: it nulls every field the constructor set, removes the click listener and drops its own
 * reference to the fragment. Between construction and unbind the binding holds two things: the
 * fragment and the check view.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.widget.MixtureTextView;

public class ChartAnalysisTotalFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is set in the constructor and set to null in unbind,
     * which is how a second unbind is detected.
     */
    private ChartAnalysisTotalFragment target;

    /**
     * Kept apart from target.tvCheck because unbind nulls the fragment's field first and still
     * needs this reference to remove the click listener.
     */
    private View tvCheckView;

    @UiThread
    public ChartAnalysisTotalFragment_ViewBinding(final ChartAnalysisTotalFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is not found under source or the view is
        // not of the given class. The quoted description names the field in that error, so a
        // layout lacking any of these ids stops binding at that lookup.
        target.tvXiYongShen = Utils.findRequiredViewAsType(source, R.id.tv_xi_yong_shen, "field 'tvXiYongShen'", TextView.class);
        target.tvDashedLine = Utils.findRequiredViewAsType(source, R.id.tv_dashed_line, "field 'tvDashedLine'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // One lookup serves both the tvCheck field and the click handler, which is why the
        // description names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckView = view;
        // DebouncingOnClickListener lets a click through only when no earlier click is still
        // pending. Rapid repeated taps on the check view therefore reach onViewClicked once rather
        // than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the final constructor parameter captured by the listener, not this.target,
                // so the call does not depend on the binding's own field being cleared by unbind.
                target.onViewClicked();
            }
        });
        target.rlNameSuggestion = Utils.findRequiredViewAsType(source, R.id.rl_name_suggestion, "field 'rlNameSuggestion'", RelativeLayout.class);
        target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
        target.ivBornState = Utils.findRequiredViewAsType(source, R.id.iv_born_state, "field 'ivBornState'", ImageView.class);
        target.tvNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_name_first, "field 'tvNameFirst'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAnimal = Utils.findRequiredViewAsType(source, R.id.tv_animal, "field 'tvAnimal'", TextView.class);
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
        target.tvShengxiao = Utils.findRequiredViewAsType(source, R.id.tv_shengxiao, "field 'tvShengxiao'", TextView.class);
        target.ivShengxiao = Utils.findRequiredViewAsType(source, R.id.iv_shengxiao, "field 'ivShengxiao'", ImageView.class);
        target.ivXi = Utils.findRequiredViewAsType(source, R.id.iv_xi, "field 'ivXi'", ImageView.class);
        target.ivYong = Utils.findRequiredViewAsType(source, R.id.iv_yong, "field 'ivYong'", ImageView.class);
        // The cast is checked against the app's MixtureTextView class, so the layout must use that
        // widget (or a subclass) at this id.
        target.mtvShengxiao = Utils.findRequiredViewAsType(source, R.id.mtv_shengxiao, "field 'mtvShengxiao'", MixtureTextView.class);
        target.tvWxJin = Utils.findRequiredViewAsType(source, R.id.tv_wx_jin, "field 'tvWxJin'", TextView.class);
        target.tvWxMu = Utils.findRequiredViewAsType(source, R.id.tv_wx_mu, "field 'tvWxMu'", TextView.class);
        target.tvWxShui = Utils.findRequiredViewAsType(source, R.id.tv_wx_shui, "field 'tvWxShui'", TextView.class);
        target.tvWxHuo = Utils.findRequiredViewAsType(source, R.id.tv_wx_huo, "field 'tvWxHuo'", TextView.class);
        target.tvWxTu = Utils.findRequiredViewAsType(source, R.id.tv_wx_tu, "field 'tvWxTu'", TextView.class);
        target.tvScwg1 = Utils.findRequiredViewAsType(source, R.id.tv_scwg_1, "field 'tvScwg1'", TextView.class);
        target.tvScwg2 = Utils.findRequiredViewAsType(source, R.id.tv_scwg_2, "field 'tvScwg2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartAnalysisTotalFragment target = this.target;
        // Throws if unbind has already run for this binding, so each binding can be released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step failed, a repeated unbind
        // would still be rejected.
        this.target = null;

        target.tvXiYongShen = null;
        target.tvDashedLine = null;
        target.mRecyclerView = null;
        target.tvCheck = null;
        target.rlNameSuggestion = null;
        target.ivBgTop = null;
        target.ivBornState = null;
        target.tvNameFirst = null;
        target.tvSex = null;
        target.tvAnimal = null;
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
        target.tvShengxiao = null;
        target.ivShengxiao = null;
        target.ivXi = null;
        target.ivYong = null;
        target.mtvShengxiao = null;
        target.tvWxJin = null;
        target.tvWxMu = null;
        target.tvWxShui = null;
        target.tvWxHuo = null;
        target.tvWxTu = null;
        target.tvScwg1 = null;
        target.tvScwg2 = null;

        // Detaching the listener stops a late click from calling onViewClicked on a fragment whose
        // views are now null.
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
    }
}
