/*
 * Shows the page named by the "url" intent extra in a full-screen WebView, with JavaScript and DOM
 * storage turned on. initViews looks up the WebView and progress bar by id and then calls init.
 * Every link the page follows opens in the same WebView. A progress bar follows the loading and is
 * hidden once progress reaches 100. The Back key goes back through the page history before it
 * leaves the screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;

public class NoTitleWebViewActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    private WebView wvBody;
    private ProgressBar pbProgress;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_no_title_web_view;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The views are found by id here rather than by annotation, so this must run after the
        // layout is attached.
        wvBody = (WebView) findViewById(R.id.wv_body);
        pbProgress = (ProgressBar) findViewById(R.id.pb_progress);

        init();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    private void init() {
        // The URL comes from the intent only; nothing else in this class sets or changes it.
        String url = getIntent().getStringExtra("url");
        Log.e("url", url);
        wvBody.getSettings().setJavaScriptEnabled(true);
        wvBody.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        wvBody.loadUrl(url);// 载入网页
        wvBody.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);  // 使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });//重写WebViewClient
        wvBody.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once progress reaches 100 the bar is hidden, and nothing here shows it again, so
                // later page loads show no bar.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pbProgress.setProgress(newProgress);//更新进度
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView's history; only when there is no earlier page does the key
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvBody.canGoBack()) {
            wvBody.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
