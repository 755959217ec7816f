/*
 * Shows a detailed name analysis screen: it reads the order id, name, type and a few header values
 * from the launching intent, asks the backend for the analysis, and fills the bound views with the
 * result. onCreate binds the views, sets the header text and fonts, then runs initView before
 * initData. initView creates the MediaPlayer and loading dialog that audio playback later relies
 * on. The HTTP callback parses the JSON with Gson and passes a successful result to setData, which
 * maps each section of the response onto its views using small lookups for element pictures,
 * colours and luck labels. Tapping the voice area fetches and caches a speech token once, then
 * streams synthesized audio of the name through the shared MediaPlayer.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.BaiduSpeechTokenInfo;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisDetailInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.ui.dialog.LoadingDialog;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Every view field is injected by ButterKnife.bind in onCreate, so none may be used before that
 * call; the plain fields at the end hold request parameters and playback state.
 */
public class NameAnalysisDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_name_title)
    ImageView ivNameTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_score) //分值
            TextView tvScore;
    @BindView(R.id.tv_word1) //字1
            TextView tvWord1;
    @BindView(R.id.tv_pinyin1)
    TextView tvPinyin1;
    @BindView(R.id.tv_attribute1)
    TextView tvAttribute1;
    @BindView(R.id.tv_word2)
    TextView tvWord2;
    @BindView(R.id.tv_pinyin2)
    TextView tvPinyin2;
    @BindView(R.id.tv_attribute2)
    TextView tvAttribute2;
    @BindView(R.id.tv_word3)
    TextView tvWord3;
    @BindView(R.id.tv_pinyin3)
    TextView tvPinyin3;
    @BindView(R.id.tv_attribute3)
    TextView tvAttribute3;
    @BindView(R.id.tv_word4)
    TextView tvWord4;
    @BindView(R.id.tv_pinyin4)
    TextView tvPinyin4;
    @BindView(R.id.tv_attribute4)
    TextView tvAttribute4;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_py)
    TextView tvPy;
    @BindView(R.id.tv_sc_1)
    TextView tvSc1;
    @BindView(R.id.tv_sc_2)
    TextView tvSc2;
    @BindView(R.id.tv_name_analysis_word_1)
    TextView tvNameAnalysisWord1;
    @BindView(R.id.tv_name_analysis_word_1_yin)
    TextView tvNameAnalysisWord1Yin;
    @BindView(R.id.tv_name_analysis_word_1_dec)
    TextView tvNameAnalysisWord1Dec;
    @BindView(R.id.tv_name_analysis_word_1_analysis)
    TextView tvNameAnalysisWord1Analysis;
    @BindView(R.id.tv_name_analysis_word_1_analysis_content1)
    TextView tvNameAnalysisWord1AnalysisContent1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_name_analysis_word_1_2)
    TextView tvNameAnalysisWord12;
    @BindView(R.id.tv_name_analysis_word_1_yin_2)
    TextView tvNameAnalysisWord1Yin2;
    @BindView(R.id.tv_name_analysis_word_1_dec_2)
    TextView tvNameAnalysisWord1Dec2;
    @BindView(R.id.tv_name_analysis_word_1_analysis_2)
    TextView tvNameAnalysisWord1Analysis2;
    @BindView(R.id.tv_name_analysis_word_1_analysis_content1_2)
    TextView tvNameAnalysisWord1AnalysisContent12;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_name_analysis_word_1_analysis_content2)
    TextView tvNameAnalysisWord1AnalysisContent2;
    @BindView(R.id.tv_name_analysis_word_1_analysis_content2_2)
    TextView tvNameAnalysisWord1AnalysisContent22;
    @BindView(R.id.tv_xys_1)
    TextView tvXys1;
    @BindView(R.id.tv_xys_2)
    TextView tvXys2;
    @BindView(R.id.tv_xys_3)
    TextView tvXys3;
    @BindView(R.id.tv_xys_4)
    TextView tvXys4;
    @BindView(R.id.tv_xys_5)
    TextView tvXys5;
    @BindView(R.id.iv_xys_1)
    ImageView ivXys1;
    @BindView(R.id.iv_xys_2)
    ImageView ivXys2;
    @BindView(R.id.iv_scwg_wx_1)
    ImageView ivScwgWx1;
    @BindView(R.id.iv_scwg_wx_2)
    ImageView ivScwgWx2;
    @BindView(R.id.iv_scwg_wx_3)
    ImageView ivScwgWx3;
    @BindView(R.id.tv_scwg_dex)
    TextView tvScwgDex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_wg_number_1)
    TextView tvWgNumber1;
    @BindView(R.id.tv_wg_number_2)
    TextView tvWgNumber2;
    @BindView(R.id.tv_wg_number_3)
    TextView tvWgNumber3;
    @BindView(R.id.tv_wg_number_4)
    TextView tvWgNumber4;
    @BindView(R.id.tv_wg_number_5)
    TextView tvWgNumber5;
    @BindView(R.id.tv_wg_jx_1)
    TextView tvWgJx1;
    @BindView(R.id.tv_wg_jx_2)
    TextView tvWgJx2;
    @BindView(R.id.tv_wg_jx_3)
    TextView tvWgJx3;
    @BindView(R.id.tv_wg_jx_4)
    TextView tvWgJx4;
    @BindView(R.id.tv_wg_jx_5)
    TextView tvWgJx5;
    @BindView(R.id.tv_wg_di)
    TextView tvWgDi;
    @BindView(R.id.tv_wg_tian)
    TextView tvWgTian;
    @BindView(R.id.ll_name_3)
    LinearLayout llName3;
    @BindView(R.id.ll_name_4)
    LinearLayout llName4;
    @BindView(R.id.rl_container_name_analysis_2)
    RelativeLayout rlContainerNameAnalysis2;
    /**
     * Request parameters copied from the intent in onCreate; each is passed through Uri.encode
     * when placed in a URL, and name is also the text spoken by playVoice.
     */
    private String orderId;
    private String name;
    /**
     * Created once in initView; playAudio shows it without a null check, so initView must have run
     * before any tap.
     */
    private LoadingDialog loadingDialog;
    /**
     * Speech token cached after the first accepted token response, so later taps skip the token
     * request; it lives only as long as this activity instance.
     */
    private String access_token;
    /**
     * Single player reused for every playback: created in initMediaPlayer, reset for each request
     * in playAudio and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_analysis_detail);
        ButterKnife.bind(this);

        // These three values are the only inputs to the analysis request built in initData.
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");

        // Surname, phrase and score come straight from the intent and are shown before the request
        // returns; for example fenZhi 95 shows 95分.
        tv1.setText(getIntent().getStringExtra("xing") + "氏起源");
        tv2.setText("" + getIntent().getStringExtra("duanYu"));
        tvScore.setText(getIntent().getStringExtra("fenZhi") + "分"); //分值

        // Each call loads the font asset again through the application context, giving each view
        // its own Typeface instance.
        tv1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvName.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvSc2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvNameAnalysisWord12.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvNameAnalysisWord1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));

        // initView must run first, because it creates the MediaPlayer and loading dialog that the
        // click handler and playAudio use.
        initView();
        initData();
    }

    private void initData() {
        // Each query value is percent-encoded, so Chinese characters and reserved symbols in the
        // name stay inside a single parameter.
        String url = "/api/get-name-js?name=" + Uri.encode(name) + "&order_no=" + Uri.encode(orderId) + "&type=" + Uri.encode(type);

        // The listener receives the raw OkHttp Response; string() reads the body once and consumes
        // it.
        HttpManager.get(url, this, (resultCode, response) -> {
            try {
                Gson gson = new Gson();
                NameAnalysisDetailInfo data = gson.fromJson(response.body().string(), NameAnalysisDetailInfo.class);
                // Only a return_code of exactly SUCCESS reaches setData. Any other code shows the
                // server's message as a centred short toast. An IOException while reading the body
                // is only printed, which leaves the views as onCreate set them.
                if (data.getReturn_code().equals("SUCCESS")) {
                    setData(data);
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, data.getReturn_msg());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(NameAnalysisDetailInfo data) {
        //标题
        switch (data.getData().getSanWuPingFenDuanYu()) {
            // The score phrase picks the title banner; a phrase not listed here leaves the image
            // as the layout set it.
            case "千载难逢":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_qznf);
                break;
            case "芸芸众生":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_yyzs);
                break;
            case "一帆风顺":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_yffs);
                break;
            case "四季平安":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_sjpa);
                break;
            case "鸿运当头":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_hydt);
                break;
            case "时来运转":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_slyz);
                break;
            case "布衣之雄":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_buzx);
                break;
            case "吉祥如意":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_jxry);
                break;
            case "平步青云":
                ivNameTitle.setImageResource(R.mipmap.name_analysis_detail_title_pbqy);
                break;
        }

        //姓名各字信息
        String[] name = data.getData().getFullName().split(",");
        // FullName, WuXing and PinYin are comma-separated lists read by index in step, so the
        // element and pinyin lists need at least as many entries as the name list.
        String[] wuXing = data.getData().getWuXing().split(",");
        String[] pinYin = data.getData().getPinYin().split(",");

        // The number of characters picks how many rows are shown. With FullName 张,小,明 the length
        // is 3, rows one to three are filled, row three is made visible and row four is hidden. A
        // count other than 2, 3 or 4 changes none of the rows.
        switch (name.length) {
            case 2:
                tvPinyin1.setText(pinYin[0]);
                tvWord1.setText(name[0]);
                tvAttribute1.setText("[ " + wuXing[0] + " ]");
                tvPinyin2.setText(pinYin[1]);
                tvWord2.setText(name[1]);
                tvAttribute2.setText("[ " + wuXing[1] + " ]");

                llName3.setVisibility(View.GONE);
                llName4.setVisibility(View.GONE);
                break;
            case 3:
                tvPinyin1.setText(pinYin[0]);
                tvWord1.setText(name[0]);
                tvAttribute1.setText("[ " + wuXing[0] + " ]");
                tvPinyin2.setText(pinYin[1]);
                tvWord2.setText(name[1]);
                tvAttribute2.setText("[ " + wuXing[1] + " ]");
                tvPinyin3.setText(pinYin[2]);
                tvWord3.setText(name[2]);
                tvAttribute3.setText("[ " + wuXing[2] + " ]");

                llName3.setVisibility(View.VISIBLE);
                llName4.setVisibility(View.GONE);
                break;
            case 4:
                tvPinyin1.setText(pinYin[0]);
                tvWord1.setText(name[0]);
                tvAttribute1.setText("[ " + wuXing[0] + " ]");
                tvPinyin2.setText(pinYin[1]);
                tvWord2.setText(name[1]);
                tvAttribute2.setText("[ " + wuXing[1] + " ]");
                tvPinyin3.setText(pinYin[2]);
                tvWord3.setText(name[2]);
                tvAttribute3.setText("[ " + wuXing[2] + " ]");
                tvPinyin4.setText(pinYin[3]);
                tvWord4.setText(name[3]);
                tvAttribute4.setText("[ " + wuXing[3] + " ]");

                llName3.setVisibility(View.VISIBLE);
                llName4.setVisibility(View.VISIBLE);
                break;
        }

        //名字名词及诗词
        tvName.setText(data.getData().getXingMing());
        // The raw pinyin list is shown with its commas, inside corner brackets, for example
        // 【zhang,xiao,ming】.
        tvPy.setText("【" + data.getData().getPinYin() + "】");
        // Builds the source line from the poem's type, author and title: type 唐诗, author 李白 and
        // title 静夜思 give 取自唐诗•李白  《静夜思》.
        tvSc1.setText("取自" + data.getData().getShici().getType() + "•" + data.getData().getShici().getAuthor() + "  《" + data.getData().getShici().getNameStr() + "》");
        tvSc2.setText(data.getData().getShici().getJu());

        //名字解释
        List<NameAnalysisDetailInfo.DataBean.MingJsBean> mingJs = data.getData().getMingJs();

        // Exactly one explanation fills only the first block and hides the second container. Any
        // other size fills both blocks from indexes 0 and 1, so the list needs at least one entry,
        // and at least two when it does not hold exactly one. Explanations are rendered as HTML.
        if (mingJs.size() == 1) {
            //显示一组
            tvNameAnalysisWord1.setText(mingJs.get(0).getJianti());
            tvNameAnalysisWord1Yin.setText("拼音：" + mingJs.get(0).getPinyin());
            tvNameAnalysisWord1Dec.setText("笔画：" + mingJs.get(0).getBihuajianti() + "       繁体：" + mingJs.get(0).getFanti() + "       五行：" + mingJs.get(0).getWuxing());
            tvNameAnalysisWord1AnalysisContent1.setText(Html.fromHtml(mingJs.get(0).getJieshi()));
            rlContainerNameAnalysis2.setVisibility(View.GONE);
        } else {
            //显示２组
            tvNameAnalysisWord1.setText(mingJs.get(0).getJianti());
            tvNameAnalysisWord1Yin.setText("拼音：" + mingJs.get(0).getPinyin());
            tvNameAnalysisWord1Dec.setText("笔画：" + mingJs.get(0).getBihuajianti() + "       繁体：" + mingJs.get(0).getFanti() + "       五行：" + mingJs.get(0).getWuxing());
            tvNameAnalysisWord1AnalysisContent1.setText(Html.fromHtml(mingJs.get(0).getJieshi()));

            tvNameAnalysisWord12.setText(mingJs.get(1).getJianti());
            tvNameAnalysisWord1Yin2.setText("拼音：" + mingJs.get(1).getPinyin());
            tvNameAnalysisWord1Dec2.setText("笔画：" + mingJs.get(1).getBihuajianti() + "       繁体：" + mingJs.get(1).getFanti() + "       五行：" + mingJs.get(1).getWuxing());
            tvNameAnalysisWord1AnalysisContent12.setText(Html.fromHtml(mingJs.get(1).getJieshi()));

            rlContainerNameAnalysis2.setVisibility(View.VISIBLE);
        }

        //五行旺弱分析
        NameAnalysisDetailInfo.DataBean.WuXingWangRuoBean xys = data.getData().getWuXingWangRuo();
        // Each of the five element roles gets its text and a background colour from getWxColor, so
        // each colour matches the element shown in that view.
        tvXys1.setText(xys.getYongShen());
        tvXys1.setBackgroundColor(getWxColor(xys.getYongShen()));

        tvXys2.setText(xys.getXiShen());
        tvXys2.setBackgroundColor(getWxColor(xys.getXiShen()));

        tvXys3.setText(xys.getJiShen());
        tvXys3.setBackgroundColor(getWxColor(xys.getJiShen()));

        tvXys4.setText(xys.getChouShen());
        tvXys4.setBackgroundColor(getWxColor(xys.getChouShen()));

        tvXys5.setText(xys.getXianshen());
        tvXys5.setBackgroundColor(getWxColor(xys.getXianshen()));


        // Only the first two roles also get a picture, chosen through getWxPic.
        ivXys1.setImageResource(getWxPic(xys.getYongShen()));
        ivXys2.setImageResource(getWxPic(xys.getXiShen()));

        //三才配置
        NameAnalysisDetailInfo.DataBean.SanCaiPeiZhiBean sanCaiPeiZhi = data.getData().getSanCaiPeiZhi();
        // The three-talent element list is comma-separated and read at indexes 0 to 2, so it must
        // hold at least three entries; each entry becomes a picture through getWxPic.
        String[] splitWx = sanCaiPeiZhi.getWuXing().split(",");
        ivScwgWx1.setImageResource(getWxPic(splitWx[0]));
        ivScwgWx2.setImageResource(getWxPic(splitWx[1]));
        ivScwgWx3.setImageResource(getWxPic(splitWx[2]));
        // The sentence is built as HTML so that the luck verdict is coloured apart from the
        // surrounding grey text; the verdict and phrase are inserted into the markup as they
        // arrive.
        tvScwgDex.setText(Html.fromHtml("<font color = \"#333333\">此名的三才配置为</font><font color = \"#FCB647\">" + sanCaiPeiZhi.getJiXiong() + "</font><font color = \"#333333\"> ，" + sanCaiPeiZhi.getDuanYu() + "</font>"));

        //五格剖象
        NameAnalysisDetailInfo.DataBean.WuGeBean wg = data.getData().getWuGe();

        // The number views are filled in the order WaiGe, ZongGe, TianGe, RenGe, DiGe, and the
        // luck labels below use the same order, so position N in both rows describes the same
        // grid.
        tvWgNumber1.setText(wg.getWuGeFen().getWaiGe().getFen());
        tvWgNumber2.setText(wg.getWuGeFen().getZongGe().getFen());
        tvWgNumber3.setText(wg.getWuGeFen().getTianGe().getFen());
        tvWgNumber4.setText(wg.getWuGeFen().getRenGe().getFen());
        tvWgNumber5.setText(wg.getWuGeFen().getDiGe().getFen());

        setText(wg.getWuGeFen().getWaiGe().getJiXiong(), tvWgJx1);
        setText(wg.getWuGeFen().getZongGe().getJiXiong(), tvWgJx2);
        setText(wg.getWuGeFen().getTianGe().getJiXiong(), tvWgJx3);
        setText(wg.getWuGeFen().getRenGe().getJiXiong(), tvWgJx4);
        setText(wg.getWuGeFen().getDiGe().getJiXiong(), tvWgJx5);

        // Joins the unlucky phrases one per line and leaves a newline after the last one; an empty
        // list gives empty text.
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < wg.getXiongDuanYu().size(); i++) {
            sb.append(wg.getXiongDuanYu().get(i));
            sb.append("\n");
        }
        tvWgTian.setText(sb.toString());
    }

    /**
     * Styles a luck label by its verdict: 吉 gets the red background at 14sp, 半吉 the grey
     * background at 10sp, and 凶 the grey background at 14sp. Any other value leaves the view
     * unchanged. The one-argument setTextSize uses scaled sp units.
     */
    private void setText(String jiXiong, TextView tvWgJx) {
        switch (jiXiong) {
            case "吉":
                tvWgJx.setText("吉");
                tvWgJx.setBackgroundResource(R.drawable.shape_name_analysis_text_bg_red);
                tvWgJx.setTextSize(14);
                break;
            case "半吉":
                tvWgJx.setText("半吉");
                tvWgJx.setBackgroundResource(R.drawable.shape_name_analysis_text_bg_gray);
                tvWgJx.setTextSize(10);
                break;
            case "凶":
                tvWgJx.setText("凶");
                tvWgJx.setBackgroundResource(R.drawable.shape_name_analysis_text_bg_gray);
                tvWgJx.setTextSize(14);
                break;
        }
    }


    /**
     * 根据五行显示不同图片
     */
    private int getWxPic(String wuXing) {
        // Any value other than the five elements falls back to the 土 picture, so each non-null
        // input yields a drawable id.
        switch (wuXing) {
            case "金":
                return R.mipmap.name_analysis_detail_jin;
            case "木":
                return R.mipmap.name_analysis_detail_mu;
            case "水":
                return R.mipmap.name_analysis_detail_shui;
            case "火":
                return R.mipmap.name_analysis_detail_huo;
            case "土":
                return R.mipmap.name_analysis_detail_tu;
            default:
                return R.mipmap.name_analysis_detail_tu;
        }
    }

    /**
     * 根据五行返回颜色
     */
    private int getWxColor(String wuXing) {
        // Colours are parsed from hex on every call. As in getWxPic, anything other than the five
        // elements gets the 土 colour #C3B3A8.
        switch (wuXing) {
            case "金":
                return Color.parseColor("#F5B944");
            case "木":
                return Color.parseColor("#87B399");
            case "水":
                return Color.parseColor("#75AEC0");
            case "火":
                return Color.parseColor("#FE7A6D");
            case "土":
                return Color.parseColor("#C3B3A8");
            default:
                return Color.parseColor("#C3B3A8");
        }
    }

    /**
     * initMediaPlayer runs here so the player exists with its listeners before any tap; the null
     * check keeps a single dialog instance.
     */
    private void initView() {
        initMediaPlayer();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        tvTitle.setText("姓名解析");
        // The toolbar becomes the action bar with its default title hidden, so tvTitle carries the
        // screen title; the navigation arrow only finishes the activity.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // tvWord1 to tvWord4 get the font only here; the two explanation character views are also
        // given it in onCreate.
        tvNameAnalysisWord1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvNameAnalysisWord12.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvWord1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvWord2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvWord3.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvWord4.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
    }

    /**
     * ButterKnife attaches this handler to the voice area during bind. It speaks the name from the
     * intent, not the characters the server returned.
     */
    @OnClick(R.id.ll_voice)
    public void onViewClicked() {
        playVoice(name);
    }

    /**
     * 百度Voice
     */
    private void playVoice(String text) {
        // With no cached token, a token is requested first and the audio plays from inside that
        // callback; with a cached token, playback starts at once.
        if (TextUtils.isEmpty(access_token)) {
            HttpManager.getWithoutBaseUrl("https://openapi.baidu.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET",
                    this,
                    new RequestResultListener() {
                        @Override
                        public void onSuccess(int resultCode, Response response) {
                            try {
                                Gson gson = new Gson();
                                BaiduSpeechTokenInfo baiduSpeechTokenInfo = gson.fromJson(response.body().string(), BaiduSpeechTokenInfo.class);
                                // The token is kept only when the response parses and its scope
                                // text contains audio_tts_post followed by a space. Otherwise
                                // access_token stays empty and the next tap requests a token
                                // again. Any exception here, including a parse failure, is printed
                                // and swallowed.
                                if (baiduSpeechTokenInfo != null && baiduSpeechTokenInfo.getScope().contains("audio_tts_post ")) {
                                    access_token = baiduSpeechTokenInfo.getAccess_token();
                                    if (!TextUtils.isEmpty(access_token)) {
                                        // The synthesis URL carries the text and the token
                                        // percent-encoded, with fixed language, voice, speed and
                                        // volume parameters.
                                        playAudio("https://tsn.baidu.com/text2audio?tex=" + Uri.encode(text) + "&lan=zh&cuid=123456789&ctp=1&tok=" + Uri.encode(access_token) + "&per=1&spd=3&vol=15");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
            );
        } else {
            // This branch is reached only with a non-empty token, so playback starts right away
            // using the cached value.
            if (!TextUtils.isEmpty(access_token)) {
                playAudio("https://tsn.baidu.com/text2audio?tex=" + Uri.encode(text) + "&lan=zh&cuid=123456789&ctp=1&tok=" + Uri.encode(access_token) + "&per=1&spd=3&vol=15");
            }
        }
    }

    /**
     * Shows the loading dialog, points the shared player at the audio URL and prepares it in the
     * background; onPrepared, set in initMediaPlayer, starts the sound.
     */
    private void playAudio(String url) {
        loadingDialog.show();
        try {
            // Recreates the player if it is missing; initMediaPlayer also attaches the listeners
            // again.
            if (mediaPlayer == null) initMediaPlayer();
            // reset returns the player to the idle state that setDataSource requires, so a later
            // tap can load a new URL after a finished or playing one.
            mediaPlayer.reset();
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.setDataSource(url);
            // The loading dialog shown above is dismissed by the prepared or the error listener
            // set in initMediaPlayer, or below when the setup throws.
            mediaPlayer.prepareAsync();//异步准备，准备完成后在OnPrepared中开始播放
        } catch (Exception e) {
            // Setup failures, such as an IllegalStateException from the player, are printed and
            // the dialog is closed so the screen is not left blocked.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the player only when it is absent, then sets half volume on both channels, turns
     * looping off and sets both listeners; a repeat call reuses the same player and replaces its
     * listeners.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);
        // Playback begins only here, after asynchronous preparation completes, and the dialog
        // closes first.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                loadingDialog.dismiss();
                mediaPlayer.start();
            }
        });
        // Returning true marks the error as handled, so the player does not go on to call a
        // completion listener; the dialog is closed so the screen does not stay blocked.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            loadingDialog.dismiss();
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources when the screen closes; the player must not be used
        // after this.
        mediaPlayer.release();
    }

}
