/*
 * Lets the user edit a profile (nickname, title, profile text, cost and avatar) and send it
 * through the presenter. Opening the screen asks the presenter for the current values, which come
 * back through showEditInfo to fill the fields and headImgUrl. Tapping the avatar opens a cropping
 * image picker. The cropped path goes into pathUrl, an upload token is requested, and QiniuToken
 * uploads the file and replaces headImgUrl with the resulting URL. Submit validates the text
 * fields, parses the cost and passes everything to exit, after which applySeniority closes the
 * screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class InputPersonalInfoActivity  extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.ed_nick_name)
    EditText edNickName;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_profile)
    EditText edProfile;
    @BindView(R.id.ed_cost)
    EditText edCost;
    @BindView(R.id.tv_sbmit)
    TextView tvSbmit;
    /**
     * Local path of the last cropped avatar. QiniuToken reads it when the token arrives, so it
     * must be set before getUploadToken is called.
     */
    String pathUrl;
    /**
     * URL sent on submit. It starts as the server's existing avatar from showEditInfo and is
     * replaced only after a successful upload, so submitting while an upload is still running
     * sends the previous value.
     */
    String headImgUrl;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_input_personal_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code PictureConfig.CHOOSE_REQUEST must match the case in
                // onActivityResult. One image only, cropped to a square.
                PictureSelector.create(InputPersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });
        tvSbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Float.parseFloat throws on an empty cost field as well as on non-numeric text,
                // so the catch covers both and nothing is sent. checkParam does not look at the
                // cost.
                if (checkParam()){
                    float cost;
                    try {
                        cost = Float.parseFloat(edCost.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast("费用格式不正确");
                        return;
                    }
                    getPresenter().exit(edNickName.getText().toString(),headImgUrl,edTitle.getText().toString(),edProfile.getText().toString(),cost);
                }

            }
        });
        // The result arrives later in showEditInfo, which overwrites whatever the fields hold at
        // that moment.
        getPresenter().showEditInfo();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    @Override
    public void dismissLoading() {

    }
    /**
     * Checks nickname, then title, then profile, and toasts only the first empty one. It returns
     * true only if all three have at least one character, so whitespace-only text passes.
     */
    public boolean checkParam(){
        boolean result = false;
        if(TextUtils.isEmpty(edNickName.getText().toString())){
            ToastUtils.showToast("昵称不能为空");
        }else if (TextUtils.isEmpty(edTitle.getText().toString())){
            ToastUtils.showToast("头衔不能为空");
        }else if (TextUtils.isEmpty(edProfile.getText().toString())){
            ToastUtils.showToast("简介不能为空");
        }else {
            result = true;
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList = null;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if(resultCode == RESULT_OK){
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1), at most one image comes back. An item that was not
                    // cropped is skipped, so no upload starts for it.
                    for(int i=0;i<selectList.size();i++){
                        if(selectList.get(i).isCut()){
                            LoadingImg(profileImage, ScreenUtil.dip2px(50),ScreenUtil.dip2px(50),new File(selectList.get(i).getCutPath()));
                            pathUrl = selectList.get(i).getCutPath();
                            // pathUrl is set first because the token callback QiniuToken uploads
                            // whatever pathUrl holds when it runs.
                            getPresenter().getUploadToken();
                        }
                    }
                }

                break;
        }
    }


    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        return new Personalpersenter(getApp());
    }

    /**
     * data is the upload token; it is passed to put together with the file path and the generated
     * key.
     */
    @Override
    public void QiniuToken(String data) {
        // The local file is stored under a freshly generated key. The public URL below is built
        // from that key.
        getPresenter().getAppComponent().getUploadManager().put(pathUrl, UUID.randomUUID().toString(), data, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.i("qiniu", "banner Upload Success");
                    // For a completed key k, the avatar URL becomes the files_url string resource
                    // followed directly by k.
                    headImgUrl =  getString(R.string.files_url) + key;
                    // The progress dialog is dismissed on both outcomes. On failure a toast is
                    // shown and headImgUrl keeps its earlier value.
                    if (progressHUD.isShowing()){
                        progressHUD.dismiss();
                    }
                } else {
                    Log.i("qiniu", "banner Upload Fail");
                    if (progressHUD.isShowing()){
                        progressHUD.dismiss();
                    }
                    ToastUtils.showToast("上传失败，请稍后再试");
                }
            }
        }, null);
    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

    }

    @Override
    public void basicInfo(basicInfoResponse.basicInfoResult data) {

    }

    @Override
    public void showEditInfo(showEditInfoResponse.showEditInfoResult data) {
        // Appending "" turns each field, including the numeric cost, into text for setText.
        edNickName.setText(data.nickname+"");
        edTitle.setText(data.title+"");
        edProfile.setText(data.profile+"");
        edCost.setText(data.cost+"");
        LoadingImg(profileImage, ScreenUtil.dip2px(50),ScreenUtil.dip2px(50),data.headImg);
        // Keeping the existing URL lets a submit without a new image resend the current avatar.
        headImgUrl = data.headImg;
    }

    @Override
    public void ApplyAbility(Integer data) {

    }

    @Override
    public void applySeniority(Boolean data) {
        // The Boolean result is not inspected; any call shows the success toast and finishes the
        // activity.
        if (progressHUD.isShowing()){
            progressHUD.dismiss();
        }
        ToastUtils.showToast("修改成功");
        finish();
    }

    @Override
    public void applyFauit(String data) {

    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }
}
