/*
 * Shows a name-analysis summary chart in a fragment whose layout views are bound with ButterKnife.
 * onCreateView inflates the layout, binds the views and runs initView, which sets the fixed
 * explanatory text and a four-column grid for suggested names. Other code pushes content in
 * through setData, which fills user details, the four-column chart, five-element scores, element
 * and zodiac images, the three-talents text and the name grid. setData needs the views bound, so
 * it must run after onCreateView and before onDestroyView unbinds them. Tapping the suggestion row
 * asks a NameAnalysisActivity host to switch fragments.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.NameWordListAdapter;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisActivity;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.widget.MixtureTextView;

import java.util.ArrayList;
import java.util.List;

public class ChartAnalysisTotalFragment extends Fragment {

    private String activityContainer;
    /**
     * setData refills nameList in place rather than assigning a new list, then calls
     * notifyDataSetChanged on this adapter.
     */
    private NameWordListAdapter mAdapter;
    private ArrayList<String> nameList;

    /**
     * Created in onCreateView and released in onDestroyView; it ties the bound view fields to the
     * current view's lifetime.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.iv_born_state)
    ImageView ivBornState;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.rl_name_suggestion)
    RelativeLayout rlNameSuggestion;
    @BindView(R.id.tv_name_first)
    TextView tvNameFirst;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_calendar_china)
    TextView tvCalendarChina;
    @BindView(R.id.tv_bazi_shishen_nian)
    TextView tvBaziShishenNian;
    @BindView(R.id.tv_bazi_shishen_yue)
    TextView tvBaziShishenYue;
    @BindView(R.id.tv_bazi_shishen_ri)
    TextView tvBaziShishenRi;
    @BindView(R.id.tv_bazi_shishen_shi)
    TextView tvBaziShishenShi;
    @BindView(R.id.tv_bazi_bazi_nian)
    TextView tvBaziBaziNian;
    @BindView(R.id.tv_bazi_bazi_yue)
    TextView tvBaziBaziYue;
    @BindView(R.id.tv_bazi_bazi_ri)
    TextView tvBaziBaziRi;
    @BindView(R.id.tv_bazi_bazi_shi)
    TextView tvBaziBaziShi;
    @BindView(R.id.tv_bazi_canggan_nian)
    TextView tvBaziCangganNian;
    @BindView(R.id.tv_bazi_canggan_yue)
    TextView tvBaziCangganYue;
    @BindView(R.id.tv_bazi_canggan_ri)
    TextView tvBaziCangganRi;
    @BindView(R.id.tv_bazi_canggan_shi)
    TextView tvBaziCangganShi;
    @BindView(R.id.tv_bazi_nayin_nian)
    TextView tvBaziNayinNian;
    @BindView(R.id.tv_bazi_nayin_yue)
    TextView tvBaziNayinYue;
    @BindView(R.id.tv_bazi_nayin_ri)
    TextView tvBaziNayinRi;
    @BindView(R.id.tv_bazi_nayin_shi)
    TextView tvBaziNayinShi;
    @BindView(R.id.tv_wx_jin)
    TextView tvWxJin;
    @BindView(R.id.tv_wx_mu)
    TextView tvWxMu;
    @BindView(R.id.tv_wx_shui)
    TextView tvWxShui;
    @BindView(R.id.tv_wx_huo)
    TextView tvWxHuo;
    @BindView(R.id.tv_wx_tu)
    TextView tvWxTu;
    @BindView(R.id.iv_yong)
    ImageView ivYong;
    @BindView(R.id.iv_xi)
    ImageView ivXi;
    @BindView(R.id.tv_xi_yong_shen)
    TextView tvXiYongShen;
    @BindView(R.id.tv_animal)
    TextView tvAnimal;
    @BindView(R.id.iv_shengxiao)
    ImageView ivShengxiao;
    @BindView(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @BindView(R.id.mtv_shengxiao)
    MixtureTextView mtvShengxiao;
    @BindView(R.id.tv_scwg_1)
    TextView tvScwg1;
    @BindView(R.id.tv_scwg_2)
    TextView tvScwg2;
    @BindView(R.id.tv_dashed_line)
    TextView tvDashedLine;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the application context and no parent, so the root's layout params from
        // the XML are not resolved against a container.
        View view = View.inflate(MyApplication.context, R.layout.fragment_chart_analysis_total, null);
        // Binding must come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        //设置喜用神样式
        String xys ="喜用神：";
        String xys_ms = "即“喜神”与“用神”的合称，命理学要语。就是生辰八字中，对于日元来说，具有除弊补益，或对日元有正面积极促进作用的一种五行。";
        // Html.fromHtml colours the label "喜用神：" in #FCB647 and the explanation that follows in
        // #333333, inside one TextView.
        tvXiYongShen.setText(Html.fromHtml("<font color = \"#FCB647\">"+xys+"</font><font color = \"#333333\">"+xys_ms+"</font>"));
        //设置虚线
        tvDashedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        nameList = new ArrayList<>();
        mAdapter = new NameWordListAdapter(R.layout.item_name_wored, nameList);
        // Four columns, filled row by row. For example, nine suggested names give three rows of 4,
        // 4 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyApplication.context, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity has been created, which is after onCreateView has bound the
        // views.
        initData();
    }

    private void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are released, so setData must not be called until
        // a new view is created.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_name_suggestion)
    public void onViewClicked() {
        // Ignores a tap when ButtonUtils reports it came too soon after the previous one, so one
        // double tap switches fragments only once.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // The cast below is only made when the host is a NameAnalysisActivity.
        if (getActivity() instanceof NameAnalysisActivity) {
            if (getActivity() != null) {
                ((NameAnalysisActivity) getActivity()).changeFragment();
            }
        }
    }

    /**
     * Expects data and every nested bean it reads to be non-null. getShiShen, getBazi, getCangGan
     * and getNaYin must each hold at least four entries, or get(3) throws.
     */
    public void setData(NameAnalysisTotalInfo.DataBean.MingpanBean data) {
        NameAnalysisTotalInfo.DataBean.MingpanBean.UserinfoBean userinfo = data.getUserinfo();
        // "0" picks the unborn image and "1" the born image. Any other value leaves the image as
        // it was, and a null value throws on equals.
        if (userinfo.getIs_born().equals("0")) {
            ivBornState.setImageResource(R.mipmap.order_confirm_unborn);
        } else if (userinfo.getIs_born().equals("1")) {
            ivBornState.setImageResource(R.mipmap.order_confirm_born);
        }
        tvNameFirst.setText("姓氏：" + userinfo.getSurname());
        tvSex.setText("性别：" + userinfo.getSex());
        // Builds text such as "公历：" + date + " " + hour + "时". The lunar line below adds no "时"
        // suffix after its hour value.
        tvCalendar.setText("公历：" + userinfo.getGbdtime() + " " + userinfo.getGshicheng() + "时");
        tvCalendarChina.setText("农历：" + userinfo.getYdbtime() + " " + userinfo.getYshicheng());

        // In each group below, indices 0 to 3 go to the views whose names end in nian, yue, ri and
        // shi, in that order.
        NameAnalysisTotalInfo.DataBean.MingpanBean.BazimingpanBean bz = data.getBazimingpan();
        //十神
        tvBaziShishenNian.setText(bz.getShiShen().get(0));
        tvBaziShishenYue.setText(bz.getShiShen().get(1));
        tvBaziShishenRi.setText(bz.getShiShen().get(2));
        tvBaziShishenShi.setText(bz.getShiShen().get(3));
        //八字
        tvBaziBaziNian.setText(bz.getBazi().get(0));
        tvBaziBaziYue.setText(bz.getBazi().get(1));
        tvBaziBaziRi.setText(bz.getBazi().get(2));
        tvBaziBaziShi.setText(bz.getBazi().get(3));
        //藏干
        NameAnalysisTotalInfo.DataBean.MingpanBean.BazimingpanBean.CangGanBean cangGanNian = bz.getCangGan().get(0);
        // Joins the three parts with no separator. Java string concatenation turns a null part
        // into the text "null".
        tvBaziCangganNian.setText(cangGanNian.get_$1() + cangGanNian.get_$2() + cangGanNian.get_$3());
        NameAnalysisTotalInfo.DataBean.MingpanBean.BazimingpanBean.CangGanBean cangGanYue = bz.getCangGan().get(1);
        tvBaziCangganYue.setText(cangGanYue.get_$1() + cangGanYue.get_$2() + cangGanYue.get_$3());
        NameAnalysisTotalInfo.DataBean.MingpanBean.BazimingpanBean.CangGanBean cangGanRi = bz.getCangGan().get(2);
        tvBaziCangganRi.setText(cangGanRi.get_$1() + cangGanRi.get_$2() + cangGanRi.get_$3());
        NameAnalysisTotalInfo.DataBean.MingpanBean.BazimingpanBean.CangGanBean cangGanShi = bz.getCangGan().get(3);
        tvBaziCangganShi.setText(cangGanShi.get_$1() + cangGanShi.get_$2() + cangGanShi.get_$3());
        //纳音
        tvBaziNayinNian.setText(bz.getNaYin().get(0));
        tvBaziNayinYue.setText(bz.getNaYin().get(1));
        tvBaziNayinRi.setText(bz.getNaYin().get(2));
        tvBaziNayinShi.setText(bz.getNaYin().get(3));

        //五行分析
        List<NameAnalysisTotalInfo.DataBean.MingpanBean.WuxingfenxiBean.WxwrBean> wx = data.getWuxingfenxi().getWxwr();
        // Each entry is routed by its element name. Names outside the five cases are skipped, a
        // repeated name overwrites the earlier score, and a missing element keeps its previous
        // text.
        for (int i = 0; i < wx.size(); i++) {
            switch (wx.get(i).getWuXing()) {
                case "金":
                    tvWxJin.setText(wx.get(i).getFengZhi());
                    break;
                case "木":
                    tvWxMu.setText(wx.get(i).getFengZhi());
                    break;
                case "水":
                    tvWxShui.setText(wx.get(i).getFengZhi());
                    break;
                case "火":
                    tvWxHuo.setText(wx.get(i).getFengZhi());
                    break;
                case "土":
                    tvWxTu.setText(wx.get(i).getFengZhi());
                    break;
            }
        }
        //喜神
        switch (data.getWuxingfenxi().getXys().getXiShen()) {
            case "金":
                ivXi.setImageResource(R.mipmap.name_analysis_detail_jin);
                break;
            case "木":
                ivXi.setImageResource(R.mipmap.name_analysis_detail_mu);
                break;
            case "水":
                ivXi.setImageResource(R.mipmap.name_analysis_detail_shui);
                break;
            case "火":
                ivXi.setImageResource(R.mipmap.name_analysis_detail_huo);
                break;
            case "土":
                ivXi.setImageResource(R.mipmap.name_analysis_detail_tu);
                break;
        }
        //用神
        switch (data.getWuxingfenxi().getXys().getYongShen()) {
            case "金":
                ivYong.setImageResource(R.mipmap.name_analysis_detail_jin);
                break;
            case "木":
                ivYong.setImageResource(R.mipmap.name_analysis_detail_mu);
                break;
            case "水":
                ivYong.setImageResource(R.mipmap.name_analysis_detail_shui);
                break;
            case "火":
                ivYong.setImageResource(R.mipmap.name_analysis_detail_huo);
                break;
            case "土":
                ivYong.setImageResource(R.mipmap.name_analysis_detail_tu);
                break;
        }
        //生肖
        NameAnalysisTotalInfo.DataBean.MingpanBean.SxyzBean sxyz = data.getSxyz();
        tvShengxiao.setText(sxyz.getShuXiang());
        // The short description goes into the custom MixtureTextView, while the zodiac name goes
        // into a plain TextView.
        mtvShengxiao.setText(sxyz.getDuanYu());
        // There are twelve cases, each matching a full two-character name such as "子鼠". Any other
        // text keeps the previous image.
        switch (sxyz.getShuXiang()) {
            case "子鼠":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_shu);
                break;
            case "丑牛":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_niu);
                break;
            case "寅虎":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_hu);
                break;
            case "卯兔":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_tu);
                break;
            case "辰龙":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_long);
                break;
            case "巳蛇":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_she);
                break;
            case "午马":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_ma);
                break;
            case "未羊":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_yang);
                break;
            case "申猴":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_hou);
                break;
            case "酉鸡":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_ji);
                break;
            case "戌狗":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_gou);
                break;
            case "亥猪":
                ivShengxiao.setImageResource(R.mipmap.name_analysis_zhu);
                break;
        }
        //三才五格
        NameAnalysisTotalInfo.DataBean.MingpanBean.ScwgBean scwg = data.getScwg();
        // Splits the favourable-element string into single characters joined by commas.
        String wuxin = scwg.getPiPeiWuXing();
        char[] arr = wuxin.toCharArray();
        String wx_sp = "";
        // For example, "金水" builds "金,水,", and the trim below turns it into "金,水".
        for (int i = 0; i < arr.length; i++) {
            wx_sp += arr[i] + ",";
        }
        // An empty input leaves wx_sp empty. This check keeps substring from being called with an
        // end index of -1.
        if (wx_sp.length() > 0) {
            wx_sp = wx_sp.substring(0, wx_sp.length() - 1);
        }
        // The joined elements are highlighted in #FCB647, and the surname, stroke count and 天格
        // text are shown in #333333.
        tvScwg1.setText(Html.fromHtml("<font color = \"#333333\">"+"姓氏【"+scwg.getXing()+"】的笔画为"+scwg.getBiHuaShu()+"，对应的天格为"+scwg.getTianCaiWuXing()+"，按三 才配置取名用字为吉的属性为</font><font color = \"#FCB647\">"+wx_sp+"</font><font color = \"#333333\"> 。</font>"));
        // The list of favourable stroke totals is fixed text. Only the surname and its stroke
        // count come from the data.
        tvScwg2.setText(Html.fromHtml("<font color = \"#333333\">"+"五格依照姓氏【"+scwg.getXing()+"】的笔画为"+scwg.getBiHuaShu()+"，将起名用字的笔画分别相加，总数中有</font><font color = \"#FCB647\">3，5，6，13，15，16，23，24，25，33，35，45</font><font color = \"#333333\">等数为大吉。</font>"));

        //推荐名字
        List<String> qmjy = data.getQmjy();
        // Clearing and refilling the same list, then notifying the adapter, makes repeated setData
        // calls replace the grid rather than append to it. A null qmjy makes addAll throw.
        nameList.clear();
        nameList.addAll(qmjy);
        mAdapter.notifyDataSetChanged();
    }

}
