/*
 * A toolbar over a WebView. onCreate binds the views and turns the toolbar into the action bar
 * with an up arrow that closes the screen. It then fills in the title and loads the page.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetia.butianji.yjqmky.R;

/**
 * Shows the page at the "url" extra under a toolbar titled with the "title" extra.
 */
public class LoadH5Activity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_h5);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            // The action bar's own title is hidden because tvTitle shows the title instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing title extra gives null, which a TextView shows as empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
