/*
 * Shows the web page named by the url extra of the launching intent in a WebView, with an optional
 * title from the title extra. initViews finds the WebView and the progress bar and then configures
 * them in init. The WebViewClient keeps followed links inside the same view, and the
 * WebChromeClient drives the progress bar until loading finishes.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;

public class WebViewActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    /**
     * Found with findViewById in initViews rather than bound, so they stay null until initViews
     * has run.
     */
    private WebView wvBody;
    private ProgressBar pbProgress;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        wvBody = findViewById(R.id.wv_body);
        pbProgress = findViewById(R.id.pb_progress);
        init();
    }

    private void init() {
        wvBody.loadUrl(getIntent().getStringExtra("url"));

        wvBody.getSettings().setJavaScriptEnabled(true);
        // Only a non-empty title replaces the text, so the layout's own text remains when the
        // extra is absent or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            ivTitle.setText(getIntent().getStringExtra("title"));
        }


        wvBody.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the link in this same view and returning true keeps navigation inside
                // the WebView instead of handing the URL to another app.
                view.loadUrl(url);
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }


        });
        wvBody.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; below that it shows the reported value, so 40 sets the
                // progress to 40.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    @NonNull
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ivTitle field once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
