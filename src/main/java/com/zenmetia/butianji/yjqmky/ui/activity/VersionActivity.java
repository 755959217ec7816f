/*
 * Shows the installed version name and asks the server for a newer build as soon as the screen
 * opens. checkUpDate sends the installed versionCode in a GET and parses the reply with Gson into
 * VersionInfo. If the returned version number is greater, it shows an uncancelable dialog whose
 * update button downloads the file with DownloadUtil, shows a horizontal progress dialog, and then
 * installs the file through AppApplicationMgr. A failed download or a false install result runs
 * checkUpDate again, which can offer the dialog anew. The privacy and user agreement links open
 * LoadH5Activity on local asset pages.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.VersionInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.AppApplicationMgr;
import com.zenmetia.butianji.yjqmky.util.DownloadUtil;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;

    /**
     * Installed versionCode, set in initView before checkUpDate reads it. It stays 0 if the
     * package lookup throws, and in that case no check is made.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        try {
            // Looks up this app's own package. Any exception skips both the version label and the
            // update check.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersionName.setText("v" + packageInfo.versionName);
            versionCode = packageInfo.versionCode;
            checkUpDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkUpDate() {
        // The installed code travels as the version query parameter, and the reply comes back
        // through the listener lambda.
        HttpManager.get("/api/version?type=1&version=" + versionCode, this, (resultCode, response) -> {
            try {
                VersionInfo versionInfo = new Gson().fromJson(response.body().string(), VersionInfo.class);
                if (versionInfo.getReturn_code().equals("SUCCESS")) {
                    if (versionInfo.getData() != null) {
                        // The two codes are compared as integers. For example, with 11 installed,
                        // a server version of "12" offers the update, while "11" or lower shows
                        // the up-to-date toast.
                        if (Integer.parseInt(versionInfo.getData().getVersion()) > versionCode) {
                            //提示版本更新
                            String url = versionInfo.getData().getDown_url();
                            // The dialog is made uncancelable, so back presses and outside taps do
                            // not close it.
                            Dialog mDialog = new Dialog(VersionActivity.this, R.style.MyDialog);
                            View view = View.inflate(VersionActivity.this, R.layout.dialog_update, null);
                            mDialog.setContentView(view);
                            mDialog.show();
                            mDialog.setCancelable(false);//点击空白不能退出

                            view.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The update dialog closes before the download starts. An
                                    // uncancelable progress dialog takes its place until a
                                    // callback dismisses it.
                                    mDialog.dismiss();
                                    ProgressDialog progressDialog = new ProgressDialog(VersionActivity.this);
                                    progressDialog.setCancelable(false);//点击空白不能退出
                                    progressDialog.setTitle("正在下载");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    progressDialog.show();

                                    // Each download callback switches to the UI thread with
                                    // runOnUiThread before touching dialogs or toasts.
                                    DownloadUtil.get().download(url, "download", new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            runOnUiThread(() -> {
                                                ToastUtils.showShortToastForCenter(MyApplication.context, "下载成功");
                                                // The install result is shown in a toast. On false
                                                // the check starts over and may offer the dialog
                                                // again.
                                                boolean result = AppApplicationMgr.installApk(VersionActivity.this, file.getPath());
                                                ToastUtils.showShortToastForCenter(MyApplication.context, "安装结果:" + result);
                                                progressDialog.dismiss();
                                                if (!result) {
                                                    checkUpDate();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            runOnUiThread(() -> {
                                                // The progress value goes straight to setProgress,
                                                // whose default maximum on a ProgressDialog is 100.
                                                progressDialog.setProgress(progress);
                                            });
                                        }

                                        @Override
                                        public void onDownloadFailed() {
                                            runOnUiThread(() -> {
                                                ToastUtils.showShortToastForCenter(MyApplication.context, "下载失败请稍后重试");
                                                progressDialog.dismiss();
                                                // After a failed download, the progress dialog
                                                // closes and the whole check repeats.
                                                checkUpDate();
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            ToastUtils.showShortToastForCenter(MyApplication.context, "当前已是最新版本");
                        }
                    } else {
                        // A SUCCESS reply with no data is treated the same as having no newer
                        // version.
                        ToastUtils.showShortToastForCenter(MyApplication.context, "当前已是最新版本");
                    }
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, versionInfo.getReturn_msg());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One handler serves both links. The title extra and an asset file URL decide what
     * LoadH5Activity shows.
     */
    @OnClick({R.id.tv_privacy_agreement, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_agreement:
                Intent intent = new Intent(this, LoadH5Activity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "file:///android_asset/privacy.html");
                startActivity(intent);
                break;
            case R.id.tv_user_agreement:
                // Reuses the intent variable declared in the first case, which stays in scope
                // across the whole switch.
                intent = new Intent(this, LoadH5Activity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "file:///android_asset/agreement.html");
                startActivity(intent);
                break;
        }
    }
}
