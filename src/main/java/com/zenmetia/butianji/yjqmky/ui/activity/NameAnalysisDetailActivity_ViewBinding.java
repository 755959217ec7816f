/*
 * Binds the views of NameAnalysisDetailActivity's layout into the activity's fields, and later
 * clears them. The one-argument constructor passes the window's decor view as the search root. The
 * two-argument constructor looks up each id under that root, casts it to the field's type and
 * stores it on the activity. It also wires the ll_voice view's click to target.onViewClicked
 * through a debouncing listener. unbind reverses all of this once: it nulls the fields the
 * constructor set, detaches the click listener and drops its own link to the activity, so a second
 * call throws.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetia.butianji.yjqmky.R;

/**
 * Holds the activity while it is bound so unbind can reach its fields; the same instance cannot be
 * unbound twice.
 */
public class NameAnalysisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private NameAnalysisDetailActivity target;

  /**
   * The ll_voice view is kept apart from target.llVoice because unbind nulls that field before it
   * removes the click listener, and still needs a reference to do so.
   */
  private View llVoiceView;

  @UiThread
  public NameAnalysisDetailActivity_ViewBinding(NameAnalysisDetailActivity target) {
    // The decor view is the root of the whole window, so the lookup also finds views outside the
    // content area, such as the toolbar. setContentView must already have run, or the ids below
    // will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameAnalysisDetailActivity_ViewBinding(final NameAnalysisDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPinyin1 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin1, "field 'tvPinyin1'", TextView.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'tvWord1'", TextView.class);
    target.tvAttribute1 = Utils.findRequiredViewAsType(source, R.id.tv_attribute1, "field 'tvAttribute1'", TextView.class);
    target.tvPinyin2 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin2, "field 'tvPinyin2'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'tvWord2'", TextView.class);
    target.tvAttribute2 = Utils.findRequiredViewAsType(source, R.id.tv_attribute2, "field 'tvAttribute2'", TextView.class);
    target.tvPinyin3 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin3, "field 'tvPinyin3'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'tvWord3'", TextView.class);
    target.tvAttribute3 = Utils.findRequiredViewAsType(source, R.id.tv_attribute3, "field 'tvAttribute3'", TextView.class);
    target.llName3 = Utils.findRequiredViewAsType(source, R.id.ll_name_3, "field 'llName3'", LinearLayout.class);
    target.tvPinyin4 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin4, "field 'tvPinyin4'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'tvWord4'", TextView.class);
    target.tvAttribute4 = Utils.findRequiredViewAsType(source, R.id.tv_attribute4, "field 'tvAttribute4'", TextView.class);
    target.llName4 = Utils.findRequiredViewAsType(source, R.id.ll_name_4, "field 'llName4'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // line1 and line2 are stored as plain View with no cast, so any view type with those ids is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ll_voice is fetched once as a raw View so that the same instance is cast into the field,
    // saved for unbind, and given the listener. The description names both the field and the click
    // method for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    llVoiceView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter, not this.target, so it would still reach
        // the activity after unbind nulled the field. unbind prevents that by removing the
        // listener.
        target.onViewClicked();
      }
    });
    // The remaining lookups only fill fields and attach no listeners, so their order does not
    // matter. Each is matched by a nulling line in unbind.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvNameAnalysisWord1 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1, "field 'tvNameAnalysisWord1'", TextView.class);
    target.tvNameAnalysisWord1Dec = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_dec, "field 'tvNameAnalysisWord1Dec'", TextView.class);
    target.tvNameAnalysisWord1Yin = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_yin, "field 'tvNameAnalysisWord1Yin'", TextView.class);
    target.tvNameAnalysisWord1Analysis = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_analysis, "field 'tvNameAnalysisWord1Analysis'", TextView.class);
    target.tvNameAnalysisWord1AnalysisContent1 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_analysis_content1, "field 'tvNameAnalysisWord1AnalysisContent1'", TextView.class);
    target.tvNameAnalysisWord1AnalysisContent2 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_analysis_content2, "field 'tvNameAnalysisWord1AnalysisContent2'", TextView.class);
    // The ids ending in _2 form a second set of TextViews that mirrors the first analysis block
    // one for one. A change to one set usually needs the same change to the other.
    target.tvNameAnalysisWord12 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_2, "field 'tvNameAnalysisWord12'", TextView.class);
    target.tvNameAnalysisWord1Dec2 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_dec_2, "field 'tvNameAnalysisWord1Dec2'", TextView.class);
    target.tvNameAnalysisWord1Yin2 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_yin_2, "field 'tvNameAnalysisWord1Yin2'", TextView.class);
    target.tvNameAnalysisWord1Analysis2 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_analysis_2, "field 'tvNameAnalysisWord1Analysis2'", TextView.class);
    target.tvNameAnalysisWord1AnalysisContent12 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_analysis_content1_2, "field 'tvNameAnalysisWord1AnalysisContent12'", TextView.class);
    target.tvNameAnalysisWord1AnalysisContent22 = Utils.findRequiredViewAsType(source, R.id.tv_name_analysis_word_1_analysis_content2_2, "field 'tvNameAnalysisWord1AnalysisContent22'", TextView.class);
    // This RelativeLayout holds the second block, so the activity can show or hide it as a whole.
    target.rlContainerNameAnalysis2 = Utils.findRequiredViewAsType(source, R.id.rl_container_name_analysis_2, "field 'rlContainerNameAnalysis2'", RelativeLayout.class);
    target.ivNameTitle = Utils.findRequiredViewAsType(source, R.id.iv_name_title, "field 'ivNameTitle'", ImageView.class);
    target.tvXys1 = Utils.findRequiredViewAsType(source, R.id.tv_xys_1, "field 'tvXys1'", TextView.class);
    target.tvXys2 = Utils.findRequiredViewAsType(source, R.id.tv_xys_2, "field 'tvXys2'", TextView.class);
    target.tvXys3 = Utils.findRequiredViewAsType(source, R.id.tv_xys_3, "field 'tvXys3'", TextView.class);
    target.tvXys4 = Utils.findRequiredViewAsType(source, R.id.tv_xys_4, "field 'tvXys4'", TextView.class);
    target.tvXys5 = Utils.findRequiredViewAsType(source, R.id.tv_xys_5, "field 'tvXys5'", TextView.class);
    target.ivXys1 = Utils.findRequiredViewAsType(source, R.id.iv_xys_1, "field 'ivXys1'", ImageView.class);
    target.ivXys2 = Utils.findRequiredViewAsType(source, R.id.iv_xys_2, "field 'ivXys2'", ImageView.class);
    target.ivScwgWx1 = Utils.findRequiredViewAsType(source, R.id.iv_scwg_wx_1, "field 'ivScwgWx1'", ImageView.class);
    target.ivScwgWx2 = Utils.findRequiredViewAsType(source, R.id.iv_scwg_wx_2, "field 'ivScwgWx2'", ImageView.class);
    target.ivScwgWx3 = Utils.findRequiredViewAsType(source, R.id.iv_scwg_wx_3, "field 'ivScwgWx3'", ImageView.class);
    target.tvScwgDex = Utils.findRequiredViewAsType(source, R.id.tv_scwg_dex, "field 'tvScwgDex'", TextView.class);
    // The five number fields and the five Jx fields that follow come as parallel sets indexed 1 to
    // 5.
    target.tvWgNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_wg_number_1, "field 'tvWgNumber1'", TextView.class);
    target.tvWgNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_wg_number_2, "field 'tvWgNumber2'", TextView.class);
    target.tvWgNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_wg_number_3, "field 'tvWgNumber3'", TextView.class);
    target.tvWgNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_wg_number_4, "field 'tvWgNumber4'", TextView.class);
    target.tvWgNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_wg_number_5, "field 'tvWgNumber5'", TextView.class);
    target.tvWgJx1 = Utils.findRequiredViewAsType(source, R.id.tv_wg_jx_1, "field 'tvWgJx1'", TextView.class);
    target.tvWgJx2 = Utils.findRequiredViewAsType(source, R.id.tv_wg_jx_2, "field 'tvWgJx2'", TextView.class);
    target.tvWgJx3 = Utils.findRequiredViewAsType(source, R.id.tv_wg_jx_3, "field 'tvWgJx3'", TextView.class);
    target.tvWgJx4 = Utils.findRequiredViewAsType(source, R.id.tv_wg_jx_4, "field 'tvWgJx4'", TextView.class);
    target.tvWgJx5 = Utils.findRequiredViewAsType(source, R.id.tv_wg_jx_5, "field 'tvWgJx5'", TextView.class);
    target.tvWgTian = Utils.findRequiredViewAsType(source, R.id.tv_wg_tian, "field 'tvWgTian'", TextView.class);
    target.tvWgDi = Utils.findRequiredViewAsType(source, R.id.tv_wg_di, "field 'tvWgDi'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'tvPy'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSc1 = Utils.findRequiredViewAsType(source, R.id.tv_sc_1, "field 'tvSc1'", TextView.class);
    target.tvSc2 = Utils.findRequiredViewAsType(source, R.id.tv_sc_2, "field 'tvSc2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. This way a
    // repeated call sees null and throws instead of clearing twice.
    NameAnalysisDetailActivity target = this.target;
    // A second unbind is treated as a programming error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code in the activity must not touch
    // them once unbind has run.
    target.tvTitle = null;
    target.mToolbar = null;
    target.tvPinyin1 = null;
    target.tvWord1 = null;
    target.tvAttribute1 = null;
    target.tvPinyin2 = null;
    target.tvWord2 = null;
    target.tvAttribute2 = null;
    target.tvPinyin3 = null;
    target.tvWord3 = null;
    target.tvAttribute3 = null;
    target.llName3 = null;
    target.tvPinyin4 = null;
    target.tvWord4 = null;
    target.tvAttribute4 = null;
    target.llName4 = null;
    target.llName = null;
    target.line1 = null;
    target.tvName = null;
    target.llVoice = null;
    target.line2 = null;
    target.tvNameAnalysisWord1 = null;
    target.tvNameAnalysisWord1Dec = null;
    target.tvNameAnalysisWord1Yin = null;
    target.tvNameAnalysisWord1Analysis = null;
    target.tvNameAnalysisWord1AnalysisContent1 = null;
    target.tvNameAnalysisWord1AnalysisContent2 = null;
    target.tvNameAnalysisWord12 = null;
    target.tvNameAnalysisWord1Dec2 = null;
    target.tvNameAnalysisWord1Yin2 = null;
    target.tvNameAnalysisWord1Analysis2 = null;
    target.tvNameAnalysisWord1AnalysisContent12 = null;
    target.tvNameAnalysisWord1AnalysisContent22 = null;
    target.rlContainerNameAnalysis2 = null;
    target.ivNameTitle = null;
    target.tvXys1 = null;
    target.tvXys2 = null;
    target.tvXys3 = null;
    target.tvXys4 = null;
    target.tvXys5 = null;
    target.ivXys1 = null;
    target.ivXys2 = null;
    target.ivScwgWx1 = null;
    target.ivScwgWx2 = null;
    target.ivScwgWx3 = null;
    target.tvScwgDex = null;
    target.tvWgNumber1 = null;
    target.tvWgNumber2 = null;
    target.tvWgNumber3 = null;
    target.tvWgNumber4 = null;
    target.tvWgNumber5 = null;
    target.tvWgJx1 = null;
    target.tvWgJx2 = null;
    target.tvWgJx3 = null;
    target.tvWgJx4 = null;
    target.tvWgJx5 = null;
    target.tvWgTian = null;
    target.tvWgDi = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvPy = null;
    target.tvScore = null;
    target.tvSc1 = null;
    target.tvSc2 = null;

    // The listener is removed through the saved view because target.llVoice is already null.
    // Removing it releases the anonymous listener that holds the activity.
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
  }
}
