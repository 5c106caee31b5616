/*
 * Lets the user write and publish an article: a title plus typed text with up to three cropped
 * images, a recorded voice clip, or one picked video. Tapping save checks the input, packs it into
 * one bill item inside addSpeakBean and asks the presenter for an upload token. The QiniuToken
 * callback uploads each attached file under a random name and calls setArticle with the "id" extra
 * once the success count reaches the file count. DiscussGiveGood then closes the screen with
 * RESULT_OK. Choosing voice or video disables the text box and hides the media and image buttons.
 */
package com.obrorex.app.mvp.acitvity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.obrorex.app.bean.AddSpeakBean;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.ReplyAudioDialog;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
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
 * 发布文章
 */

public class SetArticleActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter> implements CommunityDetailsView {
    static final int REQUEST_CODE = 1024;
    int isSubmit;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_article;
    }

    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.llyt_img_banner)
    LinearLayout llytImgBanner;
    @BindView(R.id.rlyt_add_img)
    RelativeLayout rlytAddImg;
    @BindView(R.id.tv_speck_save)
    TextView tvSpeckSave;
    List<joinSpeakListResponse.joinSpeakListItem> list = new ArrayList<>();
    /**
     * One image-path list per image group. Only group 0 is ever created (in initViews) and used,
     * because imgIndex is only ever set to 0.
     */
    List<List<String>> imgs = new ArrayList<>();
    /**
     * allfile counts the files queued in QiniuToken and uploadindex counts successful uploads.
     * Publishing starts when the two are equal, and both are reset to 0 on every save tap.
     */
    int allfile = 0;
    int uploadindex = 0;
    int imgIndex;
    int identity;
    /**
     * Request body passed to setArticle. Its bills list is cleared and refilled with one item on
     * every save tap, and QiniuToken adds the uploaded file names to that item.
     */
    AddSpeakBean addSpeakBean = new AddSpeakBean();
    /**
     * imgLayouts and addImgs run parallel to imgs. Entry i holds the thumbnail row and the add
     * button of group i, and onActivityResult looks all three up by imgIndex.
     */
    List<LinearLayout> imgLayouts = new ArrayList<>();
    List<RelativeLayout> addImgs = new ArrayList<>();

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        identity = getIntent().getIntExtra("identity", 0);
        // Registers the bound views and an empty path list as group 0, so the three lists line up
        // by index.
        imgLayouts.add(llytImgBanner);
        addImgs.add(rlytAddImg);
        imgs.add(new ArrayList<String>());
        tvSpeckSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubmit = 0;
                if (ParamCheck()) {
                    // The article is sent as a single bill. Its type is 1 for text, 2 for a voice
                    // clip and 3 for a video, following the branch that sets it.
                    AddSpeakBean.BillItem billItem = new AddSpeakBean.BillItem();
                    billItem.title = edTitle.getText().toString();
                    if (TextUtils.isEmpty(tvAudio.getText().toString())) {
                        billItem.type = 1;
                        billItem.content = edContent.getText().toString();
                    } else {
                        // tvAudio encodes the chosen media. A leading ';' marks a picked video
                        // (set in onActivityResult). Text in the form "path;time" marks a recorded
                        // voice clip (set by the recorder's callback). Empty text means a plain
                        // text article.
                        if (tvAudio.getText().toString().startsWith(";")) {
                            billItem.type = 3;
                            // The recorder's "path;time" string carries no leading ';'. The
                            // part before the first ';' becomes the voice path and the part after
                            // it becomes the duration.
                            billItem.voice = tvAudio.getText().toString().substring(1, tvAudio.getText().toString().length());
                            billItem.duration = "0";
                        } else {
                            billItem.type = 2;
                            // Example: "/x/rec.amr;12" splits into voice "/x/rec.amr" and duration
                            // "12".
                            String[] d = tvAudio.getText().toString().split(";");
                            billItem.voice = d[0];
                            billItem.duration = d[1];
                        }
                    }
                    // Group 0's images are attached to every bill type, but QiniuToken uploads
                    // them only for type 1.
                    billItem.list = imgs.get(0);
                    // Clearing the bills and zeroing both counters lets a repeated tap, for
                    // example after a failed upload, start a fresh submission. Without this it
                    // would add a second bill or count uploads from the earlier attempt.
                    addSpeakBean.bills.clear();
                    allfile = 0;
                    uploadindex = 0;
                    addSpeakBean.bills.add(billItem);
                    // The token comes back through QiniuToken, which carries the submission on
                    // from here.
                    getPresenter().getUploadToken();
                }
            }
        });
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's limit is 3 minus the images already in the group, so one picked
                // image leaves room for two more. Cropping starts at a 1:1 ratio, with free-style
                // cropping enabled.
                imgIndex = 0;
                // Request code PictureConfig.CHOOSE_REQUEST is the one onActivityResult checks for
                // image results.
                PictureSelector.create(SetArticleActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - imgs.get(imgIndex).size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        ivAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 0 opens the voice recorder, and any other item opens the video picker.
                final String[] items = {"语音", "视频"};
                AlertDialog.Builder builder = new AlertDialog.Builder(SetArticleActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("请选择视频或语音");
                //    设置列表选择项
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (which == 0) {
                            // The recorder reports the file path and the duration through
                            // publishSoundRecording. publishYuyin is left empty here.
                            ReplyAudioDialog replyAudioDialog = new ReplyAudioDialog(SetArticleActivity.this);
                            replyAudioDialog.show();
                            replyAudioDialog.setReplyQuestionAnswerListener(new ReplyAudioDialog.ReplyQuestionAnswerListener() {
                                @Override
                                public void publishSoundRecording(String s, String time) {
                                    Log.e("publishSoundRecording", s + "---->" + time);
                                    // Stored as "path;time" with no leading ';', which the save
                                    // handler reads as a voice bill (type 2). Disabling the text
                                    // box and hiding both buttons stops voice being combined with
                                    // text or more images.
                                    tvAudio.setText(s + ";" + time);
                                    edContent.setEnabled(false);
                                    edContent.setText("");
                                    edContent.setHint("您已经录入了语音,不能编辑文字（提示：语言、视频、文字只能选一种）");
                                    replyAudioDialog.dismiss();
                                    ivAudio.setVisibility(View.GONE);
                                    rlytAddImg.setVisibility(View.GONE);
                                }

                                @Override
                                public void publishYuyin(String s) {

                                }
                            });

                        } else {
                            // Picks exactly one video from the gallery, with the camera and
                            // compression turned off. The result arrives in onActivityResult.
                            Phoenix.with()
                                    .theme(PhoenixOption.THEME_DEFAULT)
                                    .fileType(MimeType.ofVideo())//显示的文件类型：视频
                                    .maxPickNumber(1)//最大选择数量
                                    .minPickNumber(1)//最小选择数量
                                    .spanCount(4)//每行显示个数
                                    .enablePreview(true)//是否开启预览
                                    .enableCamera(false)//是否开启拍照
                                    .enableAnimation(true)//选择界面图片点击效果
                                    .enableCompress(false)//是否开启压缩
                                    .thumbnailHeight(160)//选择界面图片高度
                                    .thumbnailWidth(160)//选择界面图片宽度
                                    .enableClickSound(false)//是否开启点击声音
                                    .start(SetArticleActivity.this, 1, 0);
                        }
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * The title is always required. The content is required only when tvAudio is empty, because a
     * voice clip or video stands in for text. Returns true only when both checks pass.
     */
    private boolean ParamCheck() {
        boolean issuccess = false;
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils.showToast("标题不能为空");
        } else if (TextUtils.isEmpty(tvAudio.getText().toString()) && TextUtils.isEmpty(edContent.getText().toString())) {
            ToastUtils.showToast("内容不能为空");
        } else {
            issuccess = true;
        }
        return issuccess;

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(getApp());
    }

    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

    }

    @Override
    public void getDetailOfCommunity(getDetailOfCommunityResponse.getDetailOfCommunityResult data) {

    }

    @Override
    public void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult data) {

    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {

    }

    @Override
    public void discussReplyGiveGood(Boolean data) {

    }

    @Override
    public void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult data) {

    }

    @Override
    public void getFriendsList(getFriendsListResponse.getFriendsListResult data) {

    }

    @Override
    public void getAllQuestion(getAllQuestionResponse.getAllQuestionResult data) {

    }

    @Override
    public void getArticleList(getArticleListResponse.getArticleListResult data) {

    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {

    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

    }

    /**
     * Ends the screen after publishing. It hides the progress view if it is showing, shows a
     * success toast and returns RESULT_OK to the activity that started this one.
     */
    @Override
    public void DiscussGiveGood(boolean data) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.showToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {

    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {

    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * data is the upload token, passed unchanged to each put call.
     */
    @Override
    public void QiniuToken(String data) {
        // Text bills (any type other than 2 or 3) upload each of their images. Voice and video
        // bills upload the single file at voice.
        for (int i = 0; i < addSpeakBean.bills.size(); i++) {
            if (addSpeakBean.bills.get(i).type != 2 && addSpeakBean.bills.get(i).type != 3) {
                if (addSpeakBean.bills.get(i).list.size() > 0) {
                    // uplodlist receives the generated names in the same order as list, so name j
                    // belongs to image j.
                    addSpeakBean.bills.get(i).uplodlist = new ArrayList<>();
                    for (int j = 0; j < addSpeakBean.bills.get(i).list.size(); j++) {
                        // allfile grows before each put, so after the loops it holds the total
                        // number of files queued for this submission.
                        allfile++;
                        String imgPath = addSpeakBean.bills.get(i).list.get(j);
                        // The random name keeps the text after the last '.', so "/a/b.jpg" becomes
                        // "<uuid>.jpg". A path with no '.' appends the whole path, because
                        // lastIndexOf returns -1 and substring(0) is the full string.
                        String filename = UUID.randomUUID().toString() + "." + imgPath.substring(imgPath.lastIndexOf('.') + 1);
                        addSpeakBean.bills.get(i).uplodlist.add(filename);
                        Log.e("bills", "" + addSpeakBean.bills.get(i).list.get(j));
                        getPresenter().getAppComponent().getUploadManager().
                                put(addSpeakBean.bills.get(i).list.get(j), filename, data, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // Each success raises uploadindex, and the success that
                                        // makes it equal to allfile publishes. With two images,
                                        // the second success (uploadindex 2) calls setArticle.
                                        if (info.isOK()) {
                                            Log.i("qiniu", "banner Upload Success");
                                            uploadindex++;
                                            if (allfile == uploadindex) {
                                                Log.e("qiniu", "上传完成");
                                                getPresenter().setArticle(getIntent().getIntExtra("id", 0), addSpeakBean);
                                            }
                                        } else {
                                            // A failed file leaves uploadindex below allfile, so
                                            // this attempt never reaches setArticle. Another save
                                            // tap resets the counters and uploads everything
                                            // again.
                                            Log.i("qiniu", "img Upload Fail");
                                            dismissLoading();
                                            ToastUtils.showToast("上传失败，请稍后再试");
                                        }
                                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                    }
                                }, null);
                    }
                }
            } else {
                allfile++;
                String voicePath = addSpeakBean.bills.get(i).voice;
                String filename = UUID.randomUUID().toString() + "." + voicePath.substring(voicePath.lastIndexOf('.') + 1);
                // The uploaded name for the voice or video file is kept in voicefile. For
                // "/x/rec.amr" it would be "<uuid>.amr".
                addSpeakBean.bills.get(i).voicefile = filename;
                Log.e("voice", addSpeakBean.bills.get(i).voice + "------------>");
                getPresenter().getAppComponent().getUploadManager().
                        put(addSpeakBean.bills.get(i).voice, filename, data, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    Log.i("qiniu", "banner Upload Success");
                                    uploadindex++;
                                    if (allfile == uploadindex) {
                                        Log.e("qiniu", "上传完成");
                                        getPresenter().setArticle(getIntent().getIntExtra("id", 0), addSpeakBean);
                                    }
                                } else {
                                    Log.i("qiniu", "voicefile Upload Fail");
                                    dismissLoading();
                                    ToastUtils.showToast("上传失败，请稍后再试");
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        }, null);

            }
        }
        // When no files were queued (a text bill with no images), no upload callback will ever
        // fire, so publishing starts here directly.
        if (allfile == 0) {
            Log.e("qiniu", "上传完成");
            getPresenter().setArticle(getIntent().getIntExtra("id", 0), addSpeakBean);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding fills the @BindView fields from the window's decor view, so the layout must
        // already be in place when it runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择的返回
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The picked paths, the thumbnail row and the add button all come from group
                // imgIndex, which is always 0 here.
                List<String> list = imgs.get(imgIndex);
                final LinearLayout layout = imgLayouts.get(imgIndex);
                final RelativeLayout addimg = addImgs.get(imgIndex);
                for (int i = 0; i < selectList.size(); i++) {
                    // Only cropped items are kept. The cut path, not the original, is both shown
                    // as the thumbnail and stored for upload.
                    if (selectList.get(i).isCut()) {
                        final View rootView = LayoutInflater.from(SetArticleActivity.this).inflate(R.layout.include_add_img_layout, null);
                        ImageView iv_img = (ImageView) rootView.findViewById(R.id.iv_img);

                        LoadingImg(iv_img, ScreenUtil.dip2px(50.0F), ScreenUtil.dip2px(50.0F), new File(selectList.get(i).getCutPath()));
                        // The path is appended to list and the thumbnail to layout in the same
                        // step, so a thumbnail's child index matches its path's index in list.
                        list.add(selectList.get(i).getCutPath());
                        layout.addView(rootView);
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a thumbnail removes the path at that thumbnail's child
                                // index, then removes the view, then shows the add button again.
                                // The path must be removed first, because a view that has been
                                // taken out of the layout no longer has an index.
                                for (int t = 0; t < layout.getChildCount(); t++) {
                                    if (layout.getChildAt(t) == rootView) {
                                        Log.e("LocalMedia", "getChildAt=" + t);
                                        list.remove(t);
                                    }
                                }
                                layout.removeView(rootView);
                                addimg.setVisibility(View.VISIBLE);
                            }
                        });
                        Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                    }
                    // The add button hides when three thumbnails are shown. Removing one by
                    // clicking its thumbnail brings it back.
                    if (layout.getChildCount() == 3) {
                        addimg.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            // Every request code other than the image picker's lands here and is read through
            // Phoenix.
            if (resultCode == RESULT_OK) {
                Log.e("requestCode", "" + requestCode);
                List<MediaEntity> result = Phoenix.result(data);
                if (result.size() > 0) {
                    // Any request code other than PictureConfig.CHOOSE_REQUEST is treated as a
                    // Phoenix result. Only code 0 sets the video.
                    if (requestCode == 0) {
                        // The leading ';' marks a video for the save handler, which strips it off
                        // to get the path. As with voice, text and further images are then locked
                        // out.
                        tvAudio.setText(";" + result.get(0).getFinalPath());
                        edContent.setEnabled(false);
                        edContent.setText("");
                        edContent.setHint("您已经选择了视频,不能编辑文字（提示：语言、视频、文字只能选一种）");
                        ivAudio.setVisibility(View.GONE);
                        rlytAddImg.setVisibility(View.GONE);

                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // On any presenter error, the progress view is hidden if it is showing and a timeout
        // message appears. The form keeps its input, so the user can tap save again.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.showToast("连接超时，请重试");
    }
}
