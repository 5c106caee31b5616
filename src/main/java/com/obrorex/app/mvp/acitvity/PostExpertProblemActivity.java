/*
 * Lets the user write a question, attach up to three cropped images and submit it as a
 * consultation, sometimes after a payment confirmation. Picked images arrive in onActivityResult,
 * which adds a thumbnail to llytImgBanner and the crop path to productBanners at the same index,
 * so the two stay parallel. Submitting checks the text, then either calls consult with no images
 * or requests an upload token. QiniuToken uploads every path and calls consult once all uploads
 * have succeeded. The consult callback closes the screen with RESULT_OK on success and otherwise
 * only shows the message.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.stealByOneResponse;
import com.obrorex.app.mvp.presenter.FindExpertPersenter;
import com.obrorex.app.mvp.view.FindExpertView;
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

public class PostExpertProblemActivity extends BaseActivity<FindExpertView, FindExpertPersenter> implements FindExpertView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.llyt_img_banner)
    LinearLayout llytImgBanner;
    @BindView(R.id.rlyt_add_img)
    RelativeLayout rlytAddImg;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Local file paths of the cropped images, in the same order as the thumbnails in
     * llytImgBanner. Its size sets how many more images the picker allows and whether an upload is
     * needed before consulting.
     */
    List<String> productBanners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_post_expert_problem;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void initViews() {
        // The reward comes from the launching intent's "reward" extra and shows 0 when absent. The
        // same extra later decides whether a payment confirmation appears.
        tvReward.setText("¥ " + getIntent().getIntExtra("reward", 0));
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the pick so the total stays at three. For example, with one image already
                // attached, at most two more can be chosen. Request code
                // PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
                PictureSelector.create(PostExpertProblemActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(1, 1)// 裁剪比例
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when the description is empty; checkParam shows the prompt
                // itself.
                if (checkParam()) {
                    // A positive reward shows a confirmation first, and only its right button
                    // submits. A reward of 0 or a missing extra submits directly.
                    if (getIntent().getIntExtra("reward", 0) > 0) {
                        UIPaymentMeiBiAlertView uiPaymentMeiBiAlertView = new UIPaymentMeiBiAlertView(PostExpertProblemActivity.this, "", "", "", "");
                        uiPaymentMeiBiAlertView.setClicklistener(new UIPaymentMeiBiAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                uiPaymentMeiBiAlertView.dismiss();
                            }

                            @Override
                            public void doRight() {
                                // With no images the consultation goes out at once, with all three
                                // image arguments null.
                                if (productBanners.size() == 0) {
                                    getPresenter().consult(getIntent().getIntExtra("answerId", 0),
                                            edDescribe.getText().toString(), null, null, null);
                                } else {
                                    // With images, an upload token is requested first. The images
                                    // are uploaded in QiniuToken, and consult is called from
                                    // there.
                                    getPresenter().getUploadToken();
                                }
                                // The dialog closes right after the request starts, without
                                // waiting for any response.
                                uiPaymentMeiBiAlertView.dismiss();
                            }
                        });
                        uiPaymentMeiBiAlertView.show();
                    } else {
                        // Same branch as in doRight, only without the confirmation step.
                        if (productBanners.size() == 0) {
                            getPresenter().consult(getIntent().getIntExtra("answerId", 0),
                                    edDescribe.getText().toString(), null, null, null);
                        } else {
                            getPresenter().getUploadToken();
                        }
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

    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public FindExpertPersenter createPresenter() {
        return new FindExpertPersenter(getApp());
    }

    /**
     * Uploads every attached image, each under a freshly generated storage key.
     * Keys are collected in completion order, not selection order. Consult fires only when the
     * count equals productBanners.size(). If any upload fails, this round never reaches that
     * count, so nothing is submitted.
     */
    @Override
    public void QiniuToken(String data) {
        // Created anew on each call, so every new token starts counting from zero instead of
        // adding to an earlier attempt.
        List<String> bannerCompleteKey = new ArrayList<>();
        for (String banner : productBanners) {
            // Each path is uploaded under a random UUID key with the given token and default
            // upload options (null), and the handler receives that key back.
            getPresenter().getAppComponent().getUploadManager().put(banner, UUID.randomUUID().toString(), data, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        Log.i("qiniu", "banner Upload Success");
                        bannerCompleteKey.add(key);
                        // Example: with three images, the third successful callback brings the
                        // size to 3, and only then is consult called.
                        if (bannerCompleteKey.size() == productBanners.size()) {
                            // Each stored key is prefixed with the files_url string. Slots without
                            // a key stay null, so two images fill the first two arguments and pass
                            // null as the third.
                            getPresenter().consult(getIntent().getIntExtra("answerId", 0),
                                    edDescribe.getText().toString(), bannerCompleteKey.size() > 0 ? getString(R.string.files_url) + bannerCompleteKey.get(0) : null, bannerCompleteKey.size() > 1 ? getString(R.string.files_url) + bannerCompleteKey.get(1) : null, bannerCompleteKey.size() > 2 ? getString(R.string.files_url) + bannerCompleteKey.get(2) : null);
                        }
                    } else {
                        Log.i("qiniu", "banner Upload Fail");
                        dismissLoading();
                        ToastUtils.showToast("上传失败，请稍后再试");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);
        }

    }

    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void consult(Boolean data, String msg) {
        // progressHUD comes from the base class and is dismissed only while it is showing.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        // The server's message is shown either way. Only success sets RESULT_OK, so the caller can
        // tell that a question was posted, and closes the screen.
        if (data) {
            ToastUtils.showToast(msg);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void stealByOne(stealByOneResponse.stealByOneResult data, String msg) {

    }

    @Override
    public void majorList(majorListResponse.majorListResult data) {

    }

    @Override
    public void ExpertInfo(ExpertInfoResponse.ExpertInfoResult data) {

    }

    @Override
    public void follow(Boolean data) {

    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }

    @Override
    public void Expertlist(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void caseList(caseListResponse.caseListResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }

    @Override
    public void topExpert(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void hotExpert(ExpertResponse.ExpertResult data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and leaves the attached images unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Only cropped entries are kept, each adding its crop path. An entry
                        // without a crop adds neither a thumbnail nor a path.
                        if (selectList.get(i).isCut()) {
                            // Inflated without a parent; the addView call below attaches it.
                            View rootView = LayoutInflater.from(this).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = rootView.findViewById(R.id.iv_img);
                            LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            // The path and the view are appended together, so index j of
                            // productBanners matches child j of llytImgBanner, which the removal
                            // click depends on.
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                    public void onClick(View v) {
                                        // Finds this thumbnail's current child index and removes
                                        // the path at that index. This must run before removeView,
                                        // because afterwards the view has no index. Example:
                                        // removing the second of three thumbnails removes
                                        // productBanners.get(1), leaving indices 0 and 1 matched
                                        // again.
                                        for (int j = 0; j < llytImgBanner.getChildCount(); j++) {
                                            if (llytImgBanner.getChildAt(j) == rootView) {
                                                Log.e("LocalMedia", "getChildAt=" + j);
                                                productBanners.remove(j);
                                            }
                                        }
                                        llytImgBanner.removeView(rootView);
                                        // After a removal fewer than three images remain, so
                                        // adding is offered again.
                                        rlytAddImg.setVisibility(View.VISIBLE);
                                    }
                                });

                                Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                            }
                        // Hides the add button once three thumbnails are shown, matching the
                        // picker's cap of three.
                        if (llytImgBanner.getChildCount() >= 3) {
                            rlytAddImg.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only the description is required; images are optional. A description of only spaces passes,
     * since TextUtils.isEmpty checks length alone.
     */
    public boolean checkParam() {
        boolean result = true;
        if (TextUtils.isEmpty(edDescribe.getText().toString())) {
            result = false;
            ToastUtils.showToast("请输入内容");
        }
        return result;
    }

    public static class SpecificationsJson {
        public List<Specification> specifications = new ArrayList<Specification>();

        public static class Specification {
            public long id;
            public String name;
            public long stocks;
            public float price;
        }
    }

    public static class ProductImgsJson {
        public List<String> productImgs = new ArrayList<>();
    }

    public static class BannerImgsJson {
        public List<String> bannerImgs = new ArrayList<>();
    }
}
