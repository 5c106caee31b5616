/*
 * Lets the user write a consultation question, attach up to three cropped images and optionally
 * set a reward, then posts it through the presenter. Attached images are tracked in two parallel
 * places, the productBanners path list and the child views of llytImgBanner, which
 * onActivityResult fills and a thumbnail tap empties together. On submit, a positive reward first
 * shows a confirmation dialog. With no images the question is posted at once; otherwise an upload
 * token is requested, QiniuToken uploads every image and posts with their URLs, and consult
 * reports the outcome and closes the screen on success.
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
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.questionListResponse;
import com.obrorex.app.mvp.presenter.QuestionsAnswersPersenter;
import com.obrorex.app.mvp.view.QuestionsAnswersView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UIPaymentMeiBiAlertView;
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

/**
 * 发布咨询
 */

public class PostConsultationActivity extends BaseActivity<QuestionsAnswersView, QuestionsAnswersPersenter> implements QuestionsAnswersView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.llyt_img_banner)
    LinearLayout llytImgBanner;
    @BindView(R.id.rlyt_add_img)
    RelativeLayout rlytAddImg;
    @BindView(R.id.ed_shangjin)
    EditText edShangjin;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Layout resource for this screen, handed to the base activity.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_post_consultation;
    }


    @Override
    protected void initInjector() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void initViews() {
        // Tapping the add tile opens the gallery for images only, with square but freely
        // adjustable cropping; the picks come back in onActivityResult.
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker caps the selection at three images in total, counting those already
                // attached. With one image attached, up to 2 more can be picked. Request code
                // PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
                PictureSelector.create(PostConsultationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent unless the description is filled in; the reward field is
                // optional.
                if (checkParam()) {
                    // A reward above zero must be confirmed in a dialog before anything is sent,
                    // while an empty or zero reward skips the dialog and goes straight to the same
                    // posting logic in the else branch.
                    if (!TextUtils.isEmpty(edShangjin.getText().toString().trim()) && Integer.parseInt(edShangjin.getText().toString().trim()) > 0) {
                        final UIPaymentMeiBiAlertView uiPaymentMeiBiAlertView = new UIPaymentMeiBiAlertView(PostConsultationActivity.this, "", "", "", "");
                        uiPaymentMeiBiAlertView.setClicklistener(new UIPaymentMeiBiAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                uiPaymentMeiBiAlertView.dismiss();
                            }

                            @Override
                            public void doRight() {
                                // After confirmation, with no attached images the question is
                                // posted directly; with images an upload token is requested first,
                                // and posting continues once the images are uploaded.
                                if (productBanners.size() == 0) {
                                    int reward = 0;
                                    if (!TextUtils.isEmpty(edShangjin.getText().toString().trim()) && Integer.parseInt(edShangjin.getText().toString().trim()) > 0) {
                                        reward = Integer.parseInt(edShangjin.getText().toString().trim());
                                    }
                                    // The three trailing nulls are the image URL slots. majorId
                                    // comes from the launching intent and is 0 if the extra is
                                    // absent.
                                    getPresenter().qaconsult(getIntent().getIntExtra("majorId", 0), reward, edDescribe.getText().toString(), null, null, null);
                                } else {
                                    getPresenter().getUploadToken();
                                }
                                uiPaymentMeiBiAlertView.dismiss();
                            }
                        });
                        uiPaymentMeiBiAlertView.show();
                    } else {
                        // Same branching as the confirmed path. Here reward always stays 0,
                        // because this branch is reached only when the field is empty or not
                        // positive.
                        if (productBanners.size() == 0) {
                            int reward = 0;
                            if (!TextUtils.isEmpty(edShangjin.getText().toString().trim()) && Integer.parseInt(edShangjin.getText().toString().trim()) > 0) {
                                reward = Integer.parseInt(edShangjin.getText().toString().trim());
                            }
                            getPresenter().qaconsult(getIntent().getIntExtra("majorId", 0), reward, edDescribe.getText().toString(), null, null, null);
                        } else {
                            getPresenter().getUploadToken();
                        }
                    }
                }
            }
        });
        // The back arrow closes the screen without posting and without setting a result.
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostConsultationActivity.this.finish();
            }
        });
    }

    /**
     * Shows a toast and returns false when the description is empty. The text is not trimmed, so a
     * description of only spaces passes.
     */
    public boolean checkParam() {
        if (TextUtils.isEmpty(edDescribe.getText().toString())) {
            ToastUtils.showToast("请输入内容");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return no result and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each cropped item becomes a 50dp thumbnail, and its crop path is appended to
                    // productBanners, so both lists grow in the same order. Items without a crop
                    // are not attached.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        if (media.isCut()) {
                            // 处理裁剪逻辑，加入集合里
                            final View rootView = LayoutInflater.from(this).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = (ImageView) rootView.findViewById(R.id.iv_img);
                            LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);
                            // Tapping a thumbnail detaches it. Its index among llytImgBanner's
                            // children is also its index in productBanners, because both were
                            // appended together, so removing that index keeps the two aligned. The
                            // view is removed afterwards, and the add tile is shown again.
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    for (int j = 0; j < llytImgBanner.getChildCount(); j++) {
                                        if (llytImgBanner.getChildAt(j) == rootView) {
                                            Log.e("LocalMedia", "getChildAt=" + j);
                                            productBanners.remove(j);
                                        }
                                    }
                                    llytImgBanner.removeView(rootView);
                                    rlytAddImg.setVisibility(View.VISIBLE);
                                }
                            });
                            Log.e("LocalMedia", "裁剪了" + media.getCutPath());
                        }
                        // Checked after each item: once three thumbnails are shown, the add tile
                        // is hidden, matching the picker's cap of three.
                        if (llytImgBanner.getChildCount() == 3) {
                            rlytAddImg.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public QuestionsAnswersPersenter createPresenter() {
        return new QuestionsAnswersPersenter(getApp());
    }

    /**
     * Local crop paths of the attached images, index-aligned with llytImgBanner's children. Its
     * size sets the picker cap, decides on submit between posting directly and uploading first,
     * and is the count QiniuToken waits for.
     */
    List<String> productBanners = new ArrayList<>();

    /**
     * Runs after the upload token arrives and uploads every attached image, each under a freshly
     * generated key. Posting happens only when the number of successful uploads equals
     * productBanners.size(). If any upload fails, that count is never reached, so nothing is
     * posted and only a toast is shown.
     */
    @Override
    public void QiniuToken(String data) {
        final List<String> bannerCompleteKey = new ArrayList<>();
        for (String pathKey : productBanners
                ) {
            // Uploads the local file with the token from the server. The completion handler
            // receives the UUID key, which later becomes the suffix of the image URL.
            getPresenter().getAppComponent().getUploadManager().put(pathKey, UUID.randomUUID().toString(), data, new UpCompletionHandler() {

                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        Log.i("qiniu", "banner Upload Success");
                        // Keys are collected in the order the uploads finish, so the URL slots
                        // follow finish order rather than the order the images were picked.
                        bannerCompleteKey.add(key);
                        if (bannerCompleteKey.size() == productBanners.size()) {
                            int reward = 0;
                            if (!TextUtils.isEmpty(edShangjin.getText().toString().trim()) && Integer.parseInt(edShangjin.getText().toString().trim()) > 0) {
                                reward = Integer.parseInt(edShangjin.getText().toString().trim());
                            }
                            // Each URL is the files_url string followed by a key, and any slot
                            // beyond the number of keys gets null. For example, two images fill
                            // the first two slots and pass null for the third.
                            getPresenter().qaconsult(getIntent().getIntExtra("majorId", 0), reward, edDescribe.getText().toString(),
                                    bannerCompleteKey.size() > 0 ? getString(R.string.files_url) + bannerCompleteKey.get(0) : null,
                                    bannerCompleteKey.size() > 1 ? getString(R.string.files_url) + bannerCompleteKey.get(1) : null,
                                    bannerCompleteKey.size() > 2 ? getString(R.string.files_url) + bannerCompleteKey.get(2) : null);
                        }
                    } else {
                        Log.i("qiniu", "banner Upload Fail");
                        dismissLoading();
                        ToastUtils.showToast("上传失败，请稍后再试");
                    }
                    // Logged for every callback, whether the upload succeeded or failed.
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        }
    }

    /**
     * 发布咨询的结果
     */
    @Override
    public void consult(Boolean data, String msg) {
        // Hides the base activity's progress indicator if it is showing, whatever the outcome.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        // On success the message is shown, RESULT_OK goes back to the caller, and the screen
        // closes. On failure only the message is shown and the form stays as it was, so the user
        // can resubmit.
        if (data) {
            ToastUtils.showToast(msg);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * This and the view callbacks below are empty, since the only results this screen acts on come
     * through consult and QiniuToken.
     */
    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void sureAnswer(Boolean data, String msg) {

    }

    @Override
    public void questionList(questionListResponse.questionListResult data) {

    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }


    /**
     * Public holder for a single list of strings in the field bannerImgs.
     */
    public static class BannerImgsJson {
        public List<String> bannerImgs = new ArrayList<>();
    }


    /**
     * Public holder for a single list of strings in the field productImgs.
     */
    public static class ProductImgsJson {
        public List<String> productImgs = new ArrayList<>();
    }


    /**
     * Public holder for a list of Specification entries, each with a name, a float price, a stock
     * count and an id.
     */
    public static class SpecificationsJson {
        public List<Specification> specifications = new ArrayList<>();

        public static class Specification {
            public String name;
            public float price;
            public long stocks;
            public long id;
        }
    }
}
