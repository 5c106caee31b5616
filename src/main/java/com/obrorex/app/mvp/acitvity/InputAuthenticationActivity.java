/*
 * Collects an applicant's identity details, up to four cropped photos and one or more chosen
 * specialty fields, then submits them as an application. Picked images are kept in two places in
 * step: as thumbnails in llytImgBanner and as local paths in productBanners. Submitting runs
 * checkParam, then asks the presenter for an upload token; QiniuToken uploads every path under a
 * random key and, once all succeed, sendApplication sends the resulting URLs with the selected
 * field ids and the intent's type extra. The presenter callbacks qaMajorList, applySeniority and
 * applyFauit fill the field grid and end the flow.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
import com.obrorex.app.mvp.adapter.ApplyCertClassAdapter;
import com.obrorex.app.mvp.presenter.Personalpersenter;
import com.obrorex.app.mvp.view.PersonalView;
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

/**
 * 提交认证
 */

public class InputAuthenticationActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView{
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.llyt_img_banner)
    LinearLayout llytImgBanner;
    @BindView(R.id.rlyt_add_img)
    RelativeLayout rlytAddImg;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    @BindView(R.id.tv_sbmit)
    TextView tvSbmit;

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_card_id)
    EditText tvCardId;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    /**
     * Local paths of the cropped images, appended in the order their thumbnails are added.
     * QiniuToken uploads each path under a freshly generated key.
     */
    List<String> productBanners = new ArrayList<>();

    /**
     * Grid adapter over list; its map holds the ids of fields the user has toggled on, which
     * checkParam counts and sendApplication reads.
     */
    ApplyCertClassAdapter adapter;
    /**
     * The same list instance is handed to the adapter; qaMajorList refills it in place instead of
     * replacing it.
     */
    List<qaMajorListResponse.qaMajorListItem> list = new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_input_cert_dazhu;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks only for the slots still free: with one image already added, maxSelectNum
                // is 4 - 1 = 3. Cropping starts at a 1:1 ratio, but free-style cropping is also
                // allowed.
                PictureSelector.create(InputAuthenticationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4-productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1,1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        // Upload and submission start only when every required input passes; the token request
        // leads on to QiniuToken.
        findViewById(R.id.tv_sbmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkParam()){
                    getPresenter().getUploadToken();
                }
            }
        });
        // Three-column vertical grid; nested scrolling is turned off, so the grid does not take
        // part in nested scrolling with its parent.
        viewRecycler.setHasFixedSize(true);
        viewRecycler.setNestedScrollingEnabled(false);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3,GridLayoutManager.VERTICAL,false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new ApplyCertClassAdapter(this,list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(final View view, int position) {
                // Tapping toggles the item's id in the adapter map: an absent id is added with
                // true, a present one is removed, and the whole grid is redrawn to show the new
                // state.
                if(!adapter.getMap().containsKey(adapter.getData().get(position).id)) {
                    adapter.getMap().put(adapter.getData().get(position).id, true);
                }else{
                    adapter.getMap().remove(Integer.valueOf(adapter.getData().get(position).id));
                }
                adapter.notifyDataSetChanged();
            }

        });
        // Loads the selectable fields; the result arrives in qaMajorList.
        getPresenter().qamajorList();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Empty body, so calls to dismissLoading from this activity, such as the one after a failed
     * upload, do nothing.
     */
    @Override
    public void dismissLoading() {

    }

    /**
     * Checks name, ID number, phone and email in that order, then that at least one field is
     * selected; the first failure shows its own toast and returns false. Remark and images are
     * optional.
     */
    public boolean checkParam(){
        boolean result = false;
        if (TextUtils.isEmpty(edName.getText().toString())) {
            ToastUtils.showToast("真实姓名不能为空");
        }else if (TextUtils.isEmpty(tvCardId.getText().toString())) {
            ToastUtils.showToast("身份证号码不能为空");
        } else if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast("手机号码不能为空");
        } else if (TextUtils.isEmpty(edEmail.getText().toString())) {
            ToastUtils.showToast("邮箱不能为空");
        } else if (adapter.getMap().size() == 0) {
            ToastUtils.showToast("请至少选择一个专业领域");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns without touching the images.
        if (resultCode != RESULT_OK) {
            return;
        }
        //多图选择
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {

                    // Only results with a crop path are kept; each adds a 50dp thumbnail and
                    // appends its path in the same step, so while the container holds only these
                    // thumbnails, a thumbnail's child index matches its path's index in
                    // productBanners.
                    if(selectList.get(i).isCut()){
                        final View rootView = LayoutInflater.from(this).inflate(R.layout.include_add_img_layout,null);
                        final ImageView iv_img = (ImageView) rootView.findViewById(R.id.iv_img);
                        LoadingImg(iv_img,ScreenUtil.dip2px(50.0F),ScreenUtil.dip2px(50.0F),new File(selectList.get(i).getCutPath()));
                        productBanners.add(selectList.get(i).getCutPath());
                        llytImgBanner.addView(rootView);
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping a thumbnail finds its current index among the
                                // container's children and removes the path at that index before
                                // removing the view, because the index is lost once the view is
                                // gone; the add button is shown again since the count has dropped
                                // below four.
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
                        Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                    }
                    // Checked after every result: once four thumbnails are shown, the add button
                    // is hidden.
                    if (llytImgBanner.getChildCount() == 4) {
                        rlytAddImg.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }


    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        return new Personalpersenter(getApp());
    }

    /**
     * Uploads every picked path with this token. Completions arrive in any order and are only
     * counted; the application is sent once the count reaches productBanners.size(). With no
     * images it is sent at once with an empty image string.
     */
    @Override
    public void QiniuToken(String data) {
        // Keys of finished uploads in completion order, so the URL order follows completion, not
        // picking order; its size is compared against productBanners.size().
        final List<String> bannerCompleteKey = new ArrayList<>();
        // With no images the application is sent at once; the loop below then runs zero times.
        if (productBanners.isEmpty()) {
            sendApplication("");
        }
        for (String banner : productBanners) {
            // data is used as the upload token; each path is uploaded under a new random UUID key,
            // so every upload gets a distinct key.
            getPresenter().getAppComponent().getUploadManager().put(banner, UUID.randomUUID().toString(), data,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Log.i("qiniu", "banner Upload Success");
                                bannerCompleteKey.add(key);
                                // Only the completion that brings the count up to the total sends
                                // the application; with three images, the third success builds the
                                // string.
                                if (bannerCompleteKey.size() == productBanners.size()) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int i = 0; i < bannerCompleteKey.size(); i++) {
                                        // Each key becomes files_url followed by the key,
                                        // separated by ';' with none after the last: keys a and b
                                        // give files_url+a;files_url+b.
                                        stringBuffer.append(getString(R.string.files_url) + bannerCompleteKey.get(i));
                                        if (i != bannerCompleteKey.size()-1) {
                                            stringBuffer.append(";");
                                        }
                                    }
                                    sendApplication(stringBuffer.toString());
                                }
                            } else {
                                // A failed upload adds no key, so the count can no longer reach
                                // the total and no application is sent from this token; only the
                                // toast appears.
                                Log.i("qiniu", "banner Upload Fail");
                                dismissLoading();
                                ToastUtils.showToast("上传失败，请稍后再试");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                        }
                    }, null);
        }
    }

    /**
     * Appends each selected field id followed by a comma, in the map's key order (ids 3 and 7 give
     * "3,7,"). It passes these with the form text, the image string and the intent's type extra (0
     * when absent) to the presenter.
     */
    private void sendApplication(String images) {
        StringBuffer majorIds = new StringBuffer();
        for(Integer ids : adapter.getMap().keySet()){
            majorIds.append(ids+",");
        }

        getPresenter().applySeniority(edName.getText().toString(),
                tvCardId.getText().toString(),
                edPhone.getText().toString(),
                edEmail.getText().toString(),
                images,
                majorIds.toString(),
                getIntent().getIntExtra("type",0),
                edRemark.getText().toString());
    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {
        list.clear();
        // data is added as a collection of items; the adapter sees them after the notify below.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Hides the progress indicator only if it is showing.
        if(progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void basicInfo(basicInfoResponse.basicInfoResult data) {

    }

    @Override
    public void showEditInfo(showEditInfoResponse.showEditInfoResult data) {

    }

    @Override
    public void ApplyAbility(Integer data) {

    }

    @Override
    public void applySeniority(Boolean data) {
        // On success it closes the indicator, confirms with a toast and closes the screen.
        if(progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.showToast("提交成功，等待申请");
        finish();
    }

    @Override
    public void applyFauit(String data) {
        if(progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        // Shows the failure text; prefixing "" turns a null message into the text null instead of
        // failing.
        ToastUtils.showToast(""+data);

    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }
}
