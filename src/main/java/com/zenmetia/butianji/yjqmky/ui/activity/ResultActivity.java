/*
 * Displays the result of one order: it fetches the order's detail and binds it into fixed text
 * views, progress bars and an expandable list of name entries. onCreate reads the order id, then
 * initView builds the loading dialog, toolbar and list adapter before initData starts the detail
 * and speech-token requests, so their callbacks find the adapter and list ready. A separate query
 * decides whether to show a phone-binding dialog or hide the inline binding row. Taps on list item
 * children either read a name aloud or set up screenshot sharing to WeChat.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.NameSchemeAdapter;
import com.zenmetia.butianji.yjqmky.bean.BaiduSpeechTokenInfo;
import com.zenmetia.butianji.yjqmky.bean.BasicBean;
import com.zenmetia.butianji.yjqmky.bean.BindPhoneState;
import com.zenmetia.butianji.yjqmky.bean.Level0Item;
import com.zenmetia.butianji.yjqmky.bean.ResultInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.ui.dialog.BindPhoneDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.LoadingDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.ShareDialog;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.zenmetia.butianji.yjqmky.util.RegexUtils;
import com.zenmetia.butianji.yjqmky.util.SystemTTS;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class ResultActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.tv_basic_state_birth)
    TextView tvBasicStateBirth;
    @BindView(R.id.tv_basic_family_name)
    TextView tvBasicFamilyName;
    @BindView(R.id.tv_basic_sex)
    TextView tvBasicSex;
    @BindView(R.id.tv_basic_time_birth)
    TextView tvBasicTimeBirth;
    @BindView(R.id.tv_basic_date_birth)
    TextView tvBasicDateBirth;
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
    @BindView(R.id.progressBar_jin)
    ProgressBar progressBarJin;
    @BindView(R.id.tv_progress_jin)
    TextView tvProgressJin;
    @BindView(R.id.progressBar_mu)
    ProgressBar progressBarMu;
    @BindView(R.id.tv_progress_mu)
    TextView tvProgressMu;
    @BindView(R.id.progressBar_shui)
    ProgressBar progressBarShui;
    @BindView(R.id.tv_progress_shui)
    TextView tvProgressShui;
    @BindView(R.id.progressBar_huo)
    ProgressBar progressBarHuo;
    @BindView(R.id.tv_progress_huo)
    TextView tvProgressHuo;
    @BindView(R.id.progressBar_tu)
    ProgressBar progressBarTu;
    @BindView(R.id.tv_progress_tu)
    TextView tvProgressTu;
    @BindView(R.id.tv_xi_yong_shen)
    TextView tvXiYongShen;
    @BindView(R.id.tv_gxfx_gjc)
    TextView tvGxfxGjc;
    @BindView(R.id.tv_gxfx_td)
    TextView tvGxfxTd;
    @BindView(R.id.tv_gxfx_fhyd)
    TextView tvGxfxFhyd;
    @BindView(R.id.tv_gxfx_jy)
    TextView tvGxfxJy;
    @BindView(R.id.tv_xue_xi)
    TextView tvXueXi;
    @BindView(R.id.tv_xue_ye_yun_shi)
    TextView tvXueYeYunShi;
    @BindView(R.id.tv_jiao_yang)
    TextView tvJiaoYang;
    @BindView(R.id.tv_jiang_kang)
    TextView tvJiangKang;

    /**
     * Adapter built over mData in initRecyclerView; setRecyclerViewData appends to that same list
     * and then notifies the adapter, so the list instance must not be replaced afterwards.
     */
    private NameSchemeAdapter mAdapter;
    private ArrayList<MultiItemEntity> mData;
    @BindView(R.id.line)
    View line;
    private BindPhoneDialog bindPhoneDialog;
    /**
     * Order id placed in the query string of both order requests and sent as order_id when binding
     * a phone.
     */
    public String orderId;
    /**
     * Stays null until the detail response is parsed; the voice click looks up name entries in it
     * by list position.
     */
    private ResultInfo resultInfo;
    /**
     * Maps a birth-hour label from the server to the clock range shown beside it; filled in
     * initData before the detail request starts.
     */
    private HashMap<String, String> hourMap;

    private LoadingDialog loadingDialog;
    private MediaPlayer mediaPlayer;
    private SystemTTS systemTTS;
    /**
     * Set only when the token response's scope contains the TTS scope string; while it is empty
     * the voice click skips the streamed audio and uses only the system TTS.
     */
    private String access_token;
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // A missing or empty extra falls through to the fixed order id assigned below.
        orderId = getIntent().getStringExtra("orderId");
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        systemTTS = SystemTTS.getInstance(MyApplication.context);
        if (TextUtils.isEmpty(orderId)) {
            orderId = "bzqm157707184959942021";
        }
        // initView must run before initData, because the detail callback fills mData and calls
        // mAdapter, and playAudio needs the loading dialog that initView creates.
        initView();
        initData();
        checkBindPhoneState();
        initMediaPlayer();
    }

    private void checkBindPhoneState() {
        // Asks the server whether this order already has a phone bound; a response without SUCCESS
        // leaves the UI unchanged.
        HttpManager.get("/api/u-query?order_id=" + orderId, this, (resultCode, response) -> {
            try {
                BindPhoneState bindPhoneState = new Gson().fromJson(response.body().string(), BindPhoneState.class);
                if (bindPhoneState.getReturn_code().equals("SUCCESS")) {
                    // With no phone stored the binding dialog is shown; otherwise the inline
                    // binding row is hidden.
                    if (TextUtils.isEmpty(bindPhoneState.getData().getPhone())) {
                        bindPhoneDialog = new BindPhoneDialog(this);
                        bindPhoneDialog.show();
                    } else {
                        llBindPhone.setVisibility(View.GONE);
                    }
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void initData() {


        // Keys must match the birth-hour label the detail response returns; an unknown label makes
        // the lookup in setData yield null.
        hourMap = new HashMap<>();
        hourMap.put("早子时", "00:00-00:59");
        hourMap.put("丑时", "01:00-02:59");
        hourMap.put("寅时", "03:00-04:59");
        hourMap.put("卯时", "05:00-06:59");
        hourMap.put("辰时", "07:00-08:59");
        hourMap.put("巳时", "09:00-10:59");
        hourMap.put("午时", "11:00-12:59");
        hourMap.put("未时", "13:00-14:59");
        hourMap.put("申时", "15:00-16:59");
        hourMap.put("酉时", "17:00-18:59");
        hourMap.put("戌时", "19:00-20:59");
        hourMap.put("亥时", "21:00-22:59");
        hourMap.put("晚子时", "23:00-23:59");


        // Fetches the full result; on SUCCESS the fixed sections are filled first, then the name
        // list; otherwise the server's message is shown as a toast.
        HttpManager.get("/api/detail?order_id=" + orderId, this, new RequestResultListener() {
            @Override
            public void onSuccess(int resultCode, Response response) {
                try {
                    resultInfo = new Gson().fromJson(response.body().string(), ResultInfo.class);
                    if (resultInfo.getReturn_code().equals("SUCCESS")) {
                        setData(resultInfo.getData());
                        setRecyclerViewData(resultInfo.getData().getXmtj());
                    } else {
                        ToastUtils.showShortToastForCenter(MyApplication.context, resultInfo.getReturn_msg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        //获取百度语音token
        HttpManager.getWithoutBaseUrl("https://openapi.baidu.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_BAIDU_CLIENT_ID&client_secret=YOUR_BAIDU_CLIENT_SECRET", this, new RequestResultListener() {
            @Override
            public void onSuccess(int resultCode, Response response) {
                try {
                    // Requests a speech access token with the client-credentials grant; any
                    // exception, including a null scope, is caught and leaves access_token empty.
                    BaiduSpeechTokenInfo baiduSpeechTokenInfo = new Gson().fromJson(response.body().string(), BaiduSpeechTokenInfo.class);
                    if (baiduSpeechTokenInfo != null && baiduSpeechTokenInfo.getScope().contains("audio_tts_post ")) {
                        access_token = baiduSpeechTokenInfo.getAccess_token();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills every fixed section from one response and reads list entries by fixed index, so each
     * of the lists used here must be at least as long as the highest index read.
     */
    private void setData(ResultInfo.DataBean data) {
        //基本信息
        tvBasicStateBirth.setText(data.getUserinfo().getBorn_des());
        tvBasicFamilyName.setText(data.getUserinfo().getSurname());
        tvBasicSex.setText(data.getUserinfo().getSex());
        String sc = data.getUserinfo().getYshicheng();
        // For example, a label of 午时 is shown as 午时(11:00-12:59); a label missing from hourMap is
        // shown with (null).
        tvBasicTimeBirth.setText(sc + "(" + hourMap.get(sc) + ")");
        tvBasicDateBirth.setText(data.getUserinfo().getGbdtime());
        //八字命盘
        ResultInfo.DataBean.BazimingpanBean bz = data.getBazimingpan();
        // Indexes 0 to 3 of each four-pillar list go to the nian, yue, ri and shi views in that
        // order.
        tvBaziShishenNian.setText(bz.getShiShen().get(0));
        tvBaziShishenYue.setText(bz.getShiShen().get(1));
        tvBaziShishenRi.setText(bz.getShiShen().get(2));
        tvBaziShishenShi.setText(bz.getShiShen().get(3));
        tvBaziBaziNian.setText(bz.getBazi().get(0));
        tvBaziBaziYue.setText(bz.getBazi().get(1));
        tvBaziBaziRi.setText(bz.getBazi().get(2));
        tvBaziBaziShi.setText(bz.getBazi().get(3));

        // Each cell concatenates the three parts of one entry; a null part appears as the text
        // null through string concatenation.
        tvBaziCangganNian.setText(bz.getCangGan().get(0).getFirstPart() + bz.getCangGan().get(0).getSecondPart() + bz.getCangGan().get(0).getThirdPart());
        tvBaziCangganYue.setText(bz.getCangGan().get(1).getFirstPart() + bz.getCangGan().get(1).getSecondPart() + bz.getCangGan().get(1).getThirdPart());
        tvBaziCangganRi.setText(bz.getCangGan().get(2).getFirstPart() + bz.getCangGan().get(2).getSecondPart() + bz.getCangGan().get(2).getThirdPart());
        tvBaziCangganShi.setText(bz.getCangGan().get(3).getFirstPart() + bz.getCangGan().get(3).getSecondPart() + bz.getCangGan().get(3).getThirdPart());

        tvBaziNayinNian.setText(bz.getNaYin().get(0));
        tvBaziNayinYue.setText(bz.getNaYin().get(1));
        tvBaziNayinRi.setText(bz.getNaYin().get(2));
        tvBaziNayinShi.setText(bz.getNaYin().get(3));

        //五行分析
        String jin = data.getWuxingfenxi().getWxwr().get(0).getFengZhi();
        // Only the full-width percent sign is stripped before parsing; "25.6％" becomes 25.6 and
        // then progress 25, truncated rather than rounded.
        progressBarJin.setProgress((int) (Double.parseDouble(jin.replace("％", ""))));
        tvProgressJin.setText(getPercent(jin));
        String mu = data.getWuxingfenxi().getWxwr().get(1).getFengZhi();
        progressBarMu.setProgress((int) (Double.parseDouble(mu.replace("％", ""))));
        tvProgressMu.setText(getPercent(mu));
        String shui = data.getWuxingfenxi().getWxwr().get(2).getFengZhi();
        progressBarShui.setProgress((int) (Double.parseDouble(shui.replace("％", ""))));
        tvProgressShui.setText(getPercent(shui));
        String huo = data.getWuxingfenxi().getWxwr().get(3).getFengZhi();
        progressBarHuo.setProgress((int) (Double.parseDouble(huo.replace("％", ""))));
        tvProgressHuo.setText(getPercent(huo));
        String tu = data.getWuxingfenxi().getWxwr().get(4).getFengZhi();
        progressBarTu.setProgress((int) (Double.parseDouble(tu.replace("％", ""))));
        tvProgressTu.setText(getPercent(tu));

        // The server text contains HTML markup, so it is rendered with Html.fromHtml instead of
        // being set as plain text.
        tvXiYongShen.setText(Html.fromHtml(data.getWuxingfenxi().getXyjx()));
        //关系分析

        tvGxfxGjc.setText(data.getGxfx().getGuanJianCi());
        tvGxfxTd.setText(data.getGxfx().getTeDian());
        tvGxfxFhyd.setText(data.getGxfx().getFaHuiYouDian());
        tvGxfxJy.setText(data.getGxfx().getJianYi());
        //学习
        tvXueXi.setText(Html.fromHtml(data.getXueXi()));
        //学业运势
        tvXueYeYunShi.setText(Html.fromHtml(data.getXueYeYunShi()));
        //教养取向
        tvJiaoYang.setText(Html.fromHtml(data.getJiaoYang()));

        //健康运势
        tvJiangKang.setText(Html.fromHtml(data.getJianKang()));
    }

    /**
     * Each name entry becomes a top-level item titled with its full name, holding the entry itself
     * as its only sub-item; an empty or null list leaves the adapter untouched.
     */
    private void setRecyclerViewData(List<ResultInfo.DataBean.XmtjBean> xmtj) {
        if (xmtj != null && xmtj.size() > 0) {
            for (int i = 0; i < xmtj.size(); i++) {
                ResultInfo.DataBean.XmtjBean xmtjBean = xmtj.get(i);
                Level0Item level0Item = new Level0Item(xmtjBean.getFullname());
                level0Item.addSubItem(xmtjBean);
                mData.add(level0Item);
            }
            // The adapter is notified before the first item is expanded, so expand(0) works on the
            // newly added items.
            mAdapter.notifyDataSetChanged();
            //默认展开第一项
            mAdapter.expand(0);
        }
    }

    /**
     * The loading dialog is created only once; playAudio shows and dismisses this same instance.
     */
    private void initView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        initToolbar();
        initRecyclerView();
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindPhone();
            }
        });

    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mAdapter = new NameSchemeAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Disabling nested scrolling lets the list scroll together with the surrounding layout
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the share view creates a ShareDialog whose two callbacks send the screenshot
            // to a chat or to moments.
            if (view.getId() == R.id.tv_share) {
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setOnShareChannelChooseLlistener(new ShareDialog.OnShareChannelChoose() {
                    @Override
                    public void weChat() {
                        share("weChat");
                    }

                    @Override
                    public void weChatMoments() {
                        share("moments");
                    }
                });


            } else if (view.getId() == R.id.tv_voice) {
                ResultInfo.DataBean.XmtjBean xmtjBean;
                // Maps the adapter position back to a name entry: position 1 gives index 0,
                // positions 2 to 20 give position - 1, and larger positions give (position - 1) /
                // 2, so position 23 reads index 11.
                if (position == 1) {
                    xmtjBean = resultInfo.getData().getXmtj().get(0);
                } else {
                    if (position > 20) {
                        xmtjBean = resultInfo.getData().getXmtj().get((position - 1) / 2);
                    } else {
                        xmtjBean = resultInfo.getData().getXmtj().get(position - 1);
                    }
                }
                LogUtil.e("voice", xmtjBean.getFullname());
                // The system TTS speaks the full name right away; when a token is held, the same
                // text is also requested as audio from the speech service.
                systemTTS.playText(xmtjBean.getFullname());
                String text = xmtjBean.getFullname();

                if (!TextUtils.isEmpty(access_token)) {

                    // Both the text and the token are URL-encoded so that Chinese characters and
                    // symbols survive in the query string.
                    playAudio("https://tsn.baidu.com/text2audio?tex=" + Uri.encode(text) + "&lan=zh&cuid=123456789&ctp=1&tok=" + Uri.encode(access_token) + "&per=1&spd=3&vol=15");
                }

            }
        });
    }

    //播放音频
    private void playAudio(String url) {
        // The dialog stays up until onPrepared or onError dismisses it, or the setup below throws.
        loadingDialog.show();
        try {
            if (mediaPlayer == null){
                initMediaPlayer();
            }
            // reset returns the player to the idle state, which is the only state in which
            // setDataSource is accepted, whatever playback came before.
            mediaPlayer.reset();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background; playback starts only in the onPrepared listener
            // set in initMediaPlayer.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the player only if none exists, then (re)applies volume, looping and listeners;
     * playAudio calls it again if the player is null.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                //音频加载完毕，即可播放
                loadingDialog.dismiss();
                mediaPlayer.start();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener; the dialog is dismissed here as well.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            loadingDialog.dismiss();
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player; onCreate always creates it, so it is non-null here.
        mediaPlayer.release();
    }

    /**
     * Sends a screenshot of this screen to WeChat as an image message; only the exact string
     * "weChat" targets a chat, and any other value targets the moments timeline.
     */
    private void share(String channel) {

        Bitmap bitmap = getBitmap();
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        msg.title = "测试标题";
        msg.description = "测试说明...";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (!channel.equals("weChat")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }

    /**
     * 截取当前Activity
     */
    private Bitmap getBitmap() {
        // 获取windows中最顶层的view
        View view = getWindow().getDecorView();
        // Turns on the drawing cache so the decor view's rendered content can be read as a bitmap,
        // and turns it off again once the crop is made.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame gives the status-bar height that is cropped away.
        int statusBarHeights = rect.top;
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // 获取屏幕宽和高
        int widths = display.getWidth();
        int heights = display.getHeight();
        // 去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights, widths, heights - statusBarHeights);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        LogUtil.e("bitmapSize", bmp.toString().length() + "");
        return bmp;
    }


    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The navigation arrow closes this activity; the title is hidden so the toolbar shows only
        // the arrow.
        mToolbar.setNavigationOnClickListener(view -> finish());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindPhone() {
        // Taps on the bind button that come too quickly after the previous one are ignored, so one
        // tap sends only one request.
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_bind)) {
            String phone = etPhone.getText().toString().trim();
            // An invalid number is rejected locally with a toast, and no request is sent.
            if (RegexUtils.checkPhone(phone)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("order_id", orderId);
                params.put("phone", phone);
                HttpManager.post("/api/bind-identity", this, params, new RequestResultListener() {
                    @Override
                    public void onSuccess(int resultCode, Response response) {
                        try {
                            BasicBean basicBean = new Gson().fromJson(response.body().string(), BasicBean.class);
                            // On SUCCESS the field is cleared and the binding row is hidden;
                            // otherwise the server's message is shown.
                            if (basicBean.getReturn_code().equals("SUCCESS")) {
                                ToastUtils.showShortToastForCenter(MyApplication.context, "绑定成功");
                                etPhone.setText("");
                                llBindPhone.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showShortToastForCenter(MyApplication.context, basicBean.getReturn_msg());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                ToastUtils.showShortToastForCenter(MyApplication.context, "请输入正确的手机号");

            }
        }
    }

    private String getPercent(String s) {
        // Values shorter than three characters get two leading spaces: "8％" becomes "  8％", while
        // "25％" is returned unchanged.
        return s.length() < 3 ? "  " + s : s;
    }

    /**
     * Public so that code outside this activity can hide the inline binding row.
     */
    public void hideBindPhone() {
        llBindPhone.setVisibility(View.GONE);
    }
}
