/*
 * Lets the user write a titled article with up to five cropped images, then either publish it as
 * new or save edits to an existing one, depending on whether the intent carries a non-zero
 * articleId. initViews wires the image picker, the submit button and the free/vip toggle. Each
 * picked crop becomes a thumbnail in llytImgBanner, and its file path goes into productBanners at
 * the same index. Submitting without images calls the presenter directly; with images it first
 * requests an upload token, and QiniuToken uploads every path before calling publish or edit.
 * PublishArticle and myarticleInfo take the presenter's results back onto the screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.myAnswerListResponse;
import com.obrorex.app.bean.myarticleInfoResponse;
import com.obrorex.app.mvp.presenter.MyArticleEavesdropPersenter;
import com.obrorex.app.mvp.view.MyArticleEavesdropView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class PostArticleEavesdropActivity extends BaseActivity<MyArticleEavesdropView, MyArticleEavesdropPersenter> implements MyArticleEavesdropView {

    /**
     * Local paths of cropped images, kept in the same order as the thumbnails in llytImgBanner so
     * that a child's index also locates its path. Its size caps the picker and decides whether
     * submit uploads first.
     */
    List<String> productBanners = new ArrayList<>();
    /**
     * 0 means a new article; any other value from the intent puts the screen into editing that
     * article.
     */
    int articleId;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.llyt_img_banner)
    LinearLayout llytImgBanner;
    @BindView(R.id.rlyt_add_img)
    RelativeLayout rlytAddImg;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_vip)
    TextView tvVip;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_post_article_eaves;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A missing extra yields 0, so the screen opens in create mode. In edit mode the free/vip
        // choice is hidden and the current title and content are requested; they arrive later in
        // myarticleInfo.
        articleId = getIntent().getIntExtra("articleId", 0);
        if (articleId != 0) {
            tvFree.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
            ivTitle.setText("编辑文章");
            getPresenter().articleInfo(articleId);
        }
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the picker at the room left out of 5 thumbnails, e.g. 3 already added
                // allows 2 more. Code PictureConfig.CHOOSE_REQUEST must match the case in
                // onActivityResult.
                PictureSelector.create(PostArticleEavesdropActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(5 - productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless both text fields have content.
                if (checkParam()) {
                    if (productBanners.size() == 0) {
                        if (articleId == 0) {
                            // Free maps to 0 and vip to 1, and articleType defaults to 0 when the
                            // launching intent lacks it. The images argument is null because
                            // nothing was picked.
                            getPresenter().publishArticle(edTitle.getText().toString(), edDescribe.getText().toString(), getIntent().getIntExtra("articleType", 0), tvFree.isSelected() ? 0 : 1, null);
                        } else {
                            getPresenter().editArticle(articleId, edTitle.getText().toString(), edDescribe.getText().toString(), null);
                        }
                    } else {
                        // With images present, submission continues in QiniuToken once the
                        // presenter delivers a token.
                        getPresenter().getUploadToken();
                    }
                }
            }
        });

        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Free starts selected, and the two listeners keep exactly one of free and vip selected;
        // the submit path reads only tvFree.isSelected().
        tvFree.setSelected(true);
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFree.setSelected(true);
                tvVip.setSelected(false);
            }
        });
        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVip.setSelected(true);
                tvFree.setSelected(false);
            }
        });
    }

    /**
     * Returns true only when title and description both have text. Otherwise it toasts for the
     * first empty field, checking the title first.
     */
    public boolean checkParam() {
        boolean flag = false;
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils.showToast("标题不能为空");
        } else if (TextUtils.isEmpty(edDescribe.getText().toString())) {
            ToastUtils.showToast("请输入内容");

        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                switch (resultCode) {
                    case RESULT_OK:
                        // Entries whose isCut() is false are skipped, so only cropped images reach
                        // productBanners and the thumbnail row.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).isCut()) {

                                // Each crop gets its own inflated thumbnail. Its path is appended
                                // to productBanners in the same step as the view is added to
                                // llytImgBanner, which keeps the indexes aligned.
                                final View rootView = LayoutInflater.from(this).inflate(R.layout.include_add_img_layout, null);
                                final ImageView iv_img = rootView.findViewById(R.id.iv_img);
                                LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                                productBanners.add(selectList.get(i).getCutPath());
                                llytImgBanner.addView(rootView);
                                rootView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // drop the banner path at the position of the tapped thumbnail
                                        for (int i = 0; i < llytImgBanner.getChildCount(); i++) {
                                            // Matching is by identity. The path is removed by
                                            // index before removeView runs, because removing the
                                            // view first would shift the indexes of later
                                            // children.
                                            if (llytImgBanner.getChildAt(i) == rootView) {
                                                Log.e("LocalMedia", "getChildAt=" + i);
                                                productBanners.remove(i);
                                            }
                                        }
                                        llytImgBanner.removeView(rootView);
                                        // Removing any thumbnail leaves room below 5, so the add
                                        // button is shown again.
                                        rlytAddImg.setVisibility(View.VISIBLE);

                                    }
                                });
                                Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                            }
                            // At 5 thumbnails the add button hides, matching the 5 - size cap
                            // passed to the picker.
                            if (llytImgBanner.getChildCount() == 5) {
                                rlytAddImg.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                break;
        }

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public MyArticleEavesdropPersenter createPresenter() {
        return new MyArticleEavesdropPersenter(getApp());
    }

    @Override
    public void myArticleList(myAnswerListResponse.answerListResult data) {

    }

    @Override
    public void QiniuToken(String data) {
        // One upload is started per banner, each under a freshly generated key.
        // Keys from successful callbacks are collected here.
        final List<String> bannerCompleteKey = new ArrayList<>();
        for (String banner : productBanners) {
            // The put call takes the local file path, a random UUID as the storage key and the
            // token; the trailing null passes no upload options.
            getPresenter().getAppComponent().getUploadManager().put(banner, UUID.randomUUID().toString(), data,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                Log.i("qiniu", "banner Upload Success");
                                bannerCompleteKey.add(key);
                                // Callbacks can finish in any order, so the list is full only
                                // after the last success. For example, with 3 banners the third
                                // successful callback builds the string and submits. A failed
                                // upload adds no key, so that count is not reached in that round.
                                if (bannerCompleteKey.size() == productBanners.size()) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int i = 0; i < bannerCompleteKey.size(); i++) {
                                        // Prefixes each key with files_url and joins them with ';'
                                        // and no trailing separator, e.g. keys a and b give
                                        // files_url+a;files_url+b. The order follows upload
                                        // completion, not selection.
                                        stringBuffer.append(getString(R.string.files_url) + bannerCompleteKey.get(i));
                                        if (i != bannerCompleteKey.size() - 1) {
                                            stringBuffer.append(";");
                                        }
                                    }
                                    if (articleId == 0) {
                                        getPresenter().publishArticle(edTitle.getText().toString(), edDescribe.getText().toString(), getIntent().getIntExtra("articleType", 0), tvFree.isSelected() ? 0 : 1, stringBuffer.toString());
                                    } else {
                                        getPresenter().editArticle(articleId, edTitle.getText().toString(), edDescribe.getText().toString(), stringBuffer.toString());
                                    }
                                }

                            } else {
                                Log.i("qiniu", "banner Upload Fail");
                                // After a failure the user is asked to retry later. A new submit
                                // fetches a fresh token and re-uploads every banner under new keys
                                // with a new key list.
                                dismissLoading();
                                ToastUtils.showToast("上传失败，请稍后再试");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }
    }

    @Override
    public void PublishArticle(Boolean data) {
        // Hides the progress HUD if it is showing. On true the screen returns RESULT_OK to its
        // caller and closes; on false it stays open so the user can try again.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        if (data) {
            ToastUtils.showToast("发布成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast("发布失败");
        }

    }

    @Override
    public void myarticleInfo(myarticleInfoResponse.myarticleInfoResult data) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        // Concatenating with an empty string turns a null title or content into the text "null"
        // instead of throwing.
        edTitle.setText("" + data.title);
        edDescribe.setText("" + data.content);
    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Plain holders whose public fields mirror JSON keys: a list of banner image strings, a list
     * of product image strings, and a list of specification entries.
     */
    public static class BannerImgsJson {
        public List<String> bannerImgs = new ArrayList<>();
    }

    public static class ProductImgsJson {
        public List<String> productImgs = new ArrayList<>();
    }

    public static class SpecificationsJson {
        public List<Specification> specifications = new ArrayList<>();

        public static class Specification {
            public String name;
            public long stocks;
            public float price;
            public long id;
        }
    }
}
