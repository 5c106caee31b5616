/*
 * Lets the user write a title and body, attach up to five square-cropped images, and save them as
 * a discussion through DiscussPersenter. Image picks from PictureSelector arrive in
 * onActivityResult, which appends each cropped path to productBanners and a matching thumbnail to
 * llytImgBanner. The submit button validates the text, then requests an upload token. QiniuToken
 * receives that token, uploads each stored path, and calls saveDiscuss with the joined file URLs
 * once every upload has succeeded. SaveDiscuss shows the boolean outcome and finishes the screen
 * on success.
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
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.mvp.presenter.DiscussPersenter;
import com.obrorex.app.mvp.view.DiscussView;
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

public class PostAPostActivity extends BaseActivity<DiscussView, DiscussPersenter> implements DiscussView {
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


    /**
     * Cropped image paths, ordered like the thumbnail children of llytImgBanner. Its size limits
     * further picks to five in total and is the number of uploads QiniuToken must see succeed.
     */
    List<String> productBanners = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        // Shares this layout resource with PostAColorPostActivity, so the bound ids are the same
        // in both.
        return R.layout.activity_edit_product;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to the slots left out of five. For example, with 3 images
                // already added, at most 2 more can be chosen. Request code
                // PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
                PictureSelector.create(PostAPostActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(5 - productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        // Same view as tvSubmitBtn, fetched here by its id.
        findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkParam()) {
                    // Requests the token only; uploading and saving continue in QiniuToken.
                    getPresenter().getUploadToken();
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
    public void dismissLoading() {

    }

    /**
     * Returns true only if neither field is empty. The title is tested first, so one toast at most
     * is shown. Text made only of spaces counts as filled because TextUtils.isEmpty checks length
     * alone.
     */
    public boolean checkParam() {
        boolean packCheck = false;
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils.showToast("标题不能为空");
        } else if (TextUtils.isEmpty(edDescribe.getText().toString())) {
            ToastUtils.showToast("请输入内容");
        } else {
            packCheck = true;
        }

        return packCheck;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the image list and the
        // row untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {// 例如 LocalMedia 里面返回三种path -
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        if (selectList.get(i).isCut()) {

                            //动态添加图片 同时移除已经添加过的商品封面
                            View rootView = LayoutInflater.from(this).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = (ImageView) rootView.findViewById(R.id.iv_img);

                            // Loads the cropped file into a thumbnail sized 50 dp square,
                            // converted to pixels.
                            LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            // The path and the view are appended in the same step, which keeps
                            // list index and child index aligned.
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);

                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Removes the path whose index matches this thumbnail's
                                    // position in the row, then the view itself. For example,
                                    // tapping the first of two thumbnails removes productBanners
                                    // entry 0 and leaves one path.
                                    for (int j = 0; j < llytImgBanner.getChildCount(); j++) {
                                        if (llytImgBanner.getChildAt(j) == rootView) {
                                            Log.e("LocalMedia", "getChildAt=" + j);
                                            productBanners.remove(j);
                                        }
                                    }
                                    llytImgBanner.removeView(rootView);
                                    // One slot is now free, so the add button becomes visible
                                    // again.
                                    rlytAddImg.setVisibility(View.VISIBLE);
                                }
                            });

                            Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());

                        }

                        // Evaluated after every picked item. For example, 4 shown plus 1 new
                        // reaches 5 and hides the add button.
                        if (llytImgBanner.getChildCount() == 5) {
                            rlytAddImg.setVisibility(View.GONE);
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public DiscussPersenter createPresenter() {
        return new DiscussPersenter(getApp());
    }

    @Override
    public void ListDiscuss(ListDiscussResponse.ListDiscussResult data) {

    }

    public static class ProductImgsJson {
        public List<String> productImgs = new ArrayList<>();
    }

    public static class BannerImgsJson {
        public List<String> bannerImgs = new ArrayList<>();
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

    /**
     * Uploads every selected path with the token passed in data. Each file gets a freshly generated
     * key, and its final URL is the fixed host prefix followed by that key.
     */
    @Override
    public void QiniuToken(String data) {
        // Shared by all upload callbacks; it grows by one key per successful upload until it
        // matches productBanners in size.
        final List<String> bannerCompleteKey = new ArrayList<>();
        // With no images there is nothing to upload, so the post is saved at once.
        if (productBanners.isEmpty()) {
            getPresenter().saveDiscuss(edTitle.getText().toString(), edDescribe.getText().toString(), "");
        }
        for (String banner : productBanners) {
            // Each upload gets a fresh UUID as its storage key, uses the token in data, and passes
            // null for the options so the defaults apply.
            getPresenter().getAppComponent().getUploadManager().put(banner, UUID.randomUUID().toString(), data,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Log.i("qiniu", "banner Upload Success");
                                bannerCompleteKey.add(key);
                                // saveDiscuss runs only after every selected path has uploaded. A
                                // failure adds no key, so with 2 images and 1 failure the count
                                // never reaches 2 and nothing is saved.
                                if (bannerCompleteKey.size() == productBanners.size()) {


                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int i = 0; i < bannerCompleteKey.size(); i++) {
                                        // Builds each URL as the files_url resource plus the key
                                        // and joins them with ';', with none after the last one.
                                        // For example, 3 keys give 3 URLs and 2 separators, in the
                                        // order the uploads finished.
                                        stringBuffer.append(getString(R.string.files_url) + bannerCompleteKey.get(i));
                                        if (i != bannerCompleteKey.size() - 1) {
                                            stringBuffer.append(";");
                                        }
                                    }

                                        getPresenter().saveDiscuss(edTitle.getText().toString(),
                                                edDescribe.getText().toString(),
                                                stringBuffer.toString());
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
    public void SaveDiscuss(Boolean data) {
        // Dismisses the base activity's progress HUD if it is visible before reporting the
        // outcome.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }

        if (data) {
            ToastUtils.showToast("发布成功");
            // Reports RESULT_OK to the starting activity so it can tell that a discussion was
            // saved.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast("发布失败");
        }

    }


}
