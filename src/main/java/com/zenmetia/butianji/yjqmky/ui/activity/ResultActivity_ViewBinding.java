/*
 * Fills the view fields of a ResultActivity from its layout when constructed, and clears them all
 * again in unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches whatever source view it is given. Each lookup goes through Butter
 * Knife's Utils, which throws with the quoted field name when an id is missing or the view has the
 * wrong type. The target reference is the only state: unbind nulls it first, so a second call
 * throws. The constructor must run after the activity's content view is set, or the required
 * lookups fail.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetia.butianji.yjqmky.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ResultActivity target;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the decor view as the search root so that every id in the activity's window, the
    // toolbar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. A layout change that drops or renames one of these ids therefore fails
    // here at bind time, not later as a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field line is kept as a plain View with no type check, so any view type under that id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // findRequiredViewAsType also checks the type: a view of another class under this id throws
    // here with the same field name.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.tvBasicStateBirth = Utils.findRequiredViewAsType(source, R.id.tv_basic_state_birth, "field 'tvBasicStateBirth'", TextView.class);
    target.tvBasicFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_basic_family_name, "field 'tvBasicFamilyName'", TextView.class);
    target.tvBasicSex = Utils.findRequiredViewAsType(source, R.id.tv_basic_sex, "field 'tvBasicSex'", TextView.class);
    target.tvBasicTimeBirth = Utils.findRequiredViewAsType(source, R.id.tv_basic_time_birth, "field 'tvBasicTimeBirth'", TextView.class);
    target.tvBasicDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_basic_date_birth, "field 'tvBasicDateBirth'", TextView.class);
    // Four rows of four cells follow. Each row ends with the suffixes Nian, Yue, Ri and Shi in
    // that order, in both the ids and the field names, so adding a row means four lookups here and
    // four nulls in unbind.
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
    // The five ProgressBars (Jin, Mu, Shui, Huo, Tu) are each paired with a TextView of the same
    // suffix, bound right after it.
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
    // The remaining text fields are single views with no row or pair pattern.
    target.tvXiYongShen = Utils.findRequiredViewAsType(source, R.id.tv_xi_yong_shen, "field 'tvXiYongShen'", TextView.class);
    target.tvGxfxGjc = Utils.findRequiredViewAsType(source, R.id.tv_gxfx_gjc, "field 'tvGxfxGjc'", TextView.class);
    target.tvGxfxTd = Utils.findRequiredViewAsType(source, R.id.tv_gxfx_td, "field 'tvGxfxTd'", TextView.class);
    target.tvGxfxFhyd = Utils.findRequiredViewAsType(source, R.id.tv_gxfx_fhyd, "field 'tvGxfxFhyd'", TextView.class);
    target.tvGxfxJy = Utils.findRequiredViewAsType(source, R.id.tv_gxfx_jy, "field 'tvGxfxJy'", TextView.class);
    target.tvXueXi = Utils.findRequiredViewAsType(source, R.id.tv_xue_xi, "field 'tvXueXi'", TextView.class);
    target.tvXueYeYunShi = Utils.findRequiredViewAsType(source, R.id.tv_xue_ye_yun_shi, "field 'tvXueYeYunShi'", TextView.class);
    target.tvJiaoYang = Utils.findRequiredViewAsType(source, R.id.tv_jiao_yang, "field 'tvJiaoYang'", TextView.class);
    target.tvJiangKang = Utils.findRequiredViewAsType(source, R.id.tv_jiang_kang, "field 'tvJiangKang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and then nulled before any view is cleared. A later call
    // therefore sees null and throws "Bindings already cleared." instead of clearing twice.
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity stops holding them. This list matches the
    // constructor field for field, so a field added there must also be cleared here.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.line = null;
    target.etPhone = null;
    target.tvBind = null;
    target.llBindPhone = null;
    target.tvBasicStateBirth = null;
    target.tvBasicFamilyName = null;
    target.tvBasicSex = null;
    target.tvBasicTimeBirth = null;
    target.tvBasicDateBirth = null;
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
    target.tvXiYongShen = null;
    target.tvGxfxGjc = null;
    target.tvGxfxTd = null;
    target.tvGxfxFhyd = null;
    target.tvGxfxJy = null;
    target.tvXueXi = null;
    target.tvXueYeYunShi = null;
    target.tvJiaoYang = null;
    target.tvJiangKang = null;
  }
}
