/*
 * Screen for publishing a picked video: it reads the chosen media from the launching intent and
 * shows one frame of the video as a preview. On submit, it checks that the title and description
 * are filled before asking the presenter for an upload token. When the token arrives in
 * QiniuToken, the video file and a JPEG of the preview frame are uploaded under new names. Once
 * both have succeeded, the presenter's uploadVideo gets both URLs, and the uploadVideo callback
 * returns RESULT_OK and closes the screen. The compindex counter is the only state the two upload
 * callbacks share.
 */
package com.obrorex.app.mvp.acitvity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.mvp.presenter.MyShiPingPersenter;
import com.obrorex.app.mvp.view.MyShiPingView;
import com.obrorex.app.util.ToastUtils;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class ReleaseVideoActivity extends BaseActivity<MyShiPingView, MyShiPingPersenter> implements MyShiPingView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_video;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {


        // The intent extra "data" must hold a MediaEntity. Its final path is used here for the
        // preview and again in QiniuToken for both uploads.
        mediaEntity = (MediaEntity) getIntent().getSerializableExtra("data");
        ivImg.setImageBitmap(getVideoThumb(mediaEntity.getFinalPath()));

        tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a filled-in form requests a token; the uploads themselves start in
                // QiniuToken when the presenter answers.
                if (checkParam()) {
                    getPresenter().getUploadToken();
                }

            }
        });

    }

    /**
     * With no time given, MediaMetadataRetriever picks a representative frame. The retriever is
     * released in finally on every path, and any exception from release is swallowed so it cannot
     * replace the returned frame or the original exception.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Checks the title first, then the description, showing a toast for the first empty one and
     * returning false. Whitespace-only text counts as filled, because only emptiness is tested.
     */
    public boolean checkParam() {


        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils.showToast("请输入标题");
            return false;
        }

        if (TextUtils.isEmpty(edDescribe.getText().toString())) {
            ToastUtils.showToast("请输入描述内容");
            return false;
        }


        return true;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void dismissLoading() {

    }

    @NonNull
    @Override
    public MyShiPingPersenter createPresenter() {
        return new MyShiPingPersenter(getApp());
    }

    /**
     * Last step after both uploads: hides the progress HUD if it is shown, reports success and
     * hands RESULT_OK back to the caller before finishing.
     */
    @Override
    public void uploadVideo(boolean data) {
        if (progressHUD.isShowing())
            progressHUD.dismiss();
        ToastUtils.showToast("上传视频成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void listVideo(MyListVideoResponse.ListVideoResult data) {

    }

    @Override
    public void ListPlan(MyListPlanResponse.ListPlanResult data) {

    }

    /**
     * Set in initViews from the intent and read again in QiniuToken for the file path and its
     * extension.
     */
    MediaEntity mediaEntity;
    // Counts finished uploads; the video is submitted once both the file and the thumbnail are up
    int compindex = 0;
    /**
     * Starts two uploads with the same token. The counter is reset first, so a later submission
     * counts from zero again.
     */
    @Override
    public void QiniuToken(String data) {
        compindex = 0;
        // Random UUID key that keeps the original extension, so /x/clip.mp4 becomes <uuid>.mp4. If
        // the path has no dot, lastIndexOf gives -1 and the whole path becomes the extension.
        String fileName = UUID.randomUUID().toString() + "." + mediaEntity.getFinalPath().substring(mediaEntity.getFinalPath().lastIndexOf('.') + 1);
        // Thumbnail key built from the current time in milliseconds plus .jpg; the same name is
        // used again in the submitted URL.
        String imgName = new Date().getTime() + ".jpg";

        getPresenter().getAppComponent().getUploadManager().put(mediaEntity.getFinalPath(), fileName, data,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.i("qiniu", "banner Upload Success");
                            compindex++;
                            // Reaching 2 means the thumbnail upload has also succeeded, so the
                            // record is submitted with both public URLs, each built from files_url
                            // plus its key.
                            if (compindex == 2) {
                                getPresenter().uploadVideo(edTitle.getText().toString(), edDescribe.getText().toString(), getString(R.string.files_url) + imgName, getString(R.string.files_url) + fileName);
                            }
                        } else {
                            // On failure the HUD is closed and the user is told. The counter stays
                            // below 2, so no record is submitted for this token.
                            Log.i("qiniu", "banner Upload Fail");
                            if (progressHUD.isShowing())
                                progressHUD.dismiss();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);

        // The frame is extracted again and encoded as a quality-100 JPEG in memory, so the
        // thumbnail is uploaded from bytes rather than from a file.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        getVideoThumb(mediaEntity.getFinalPath()).compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] datas = baos.toByteArray();
        getPresenter().getAppComponent().getUploadManager().put(datas, imgName, data,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.i("qiniu", "banner Upload Success");
                            compindex++;
                            // Same test as in the video callback: whichever of the two uploads
                            // succeeds second submits the record.
                            if (compindex == 2) {
                                getPresenter().uploadVideo(edTitle.getText().toString(), edDescribe.getText().toString(), getString(R.string.files_url) + imgName, getString(R.string.files_url) + fileName);
                            }
                        } else {
                            Log.i("qiniu", "banner Upload Fail");
                            if (progressHUD.isShowing())
                                progressHUD.dismiss();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);


    }

}
