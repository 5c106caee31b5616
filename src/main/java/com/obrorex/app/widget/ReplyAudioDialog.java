/*
 * Bottom-sheet dialog for replying either with a recorded voice clip or with typed text, plus a
 * strip of up to three cropped image thumbnails. The constructor inflates the layout and asks for
 * recording and storage permissions. Only once they are granted does it wire the record button, so
 * that a finished recording fills filePath and seconds and swaps the empty panel for the playback
 * panel. Playback, re-record and close all go through the shared MediaManager and reset isPlay and
 * the progress ring. Results leave through ReplyQuestionAnswerListener, and the host must forward
 * onActivityResult and onRequestPermissionsResult here for picked images and permission answers to
 * reach the dialog.
 */
package com.obrorex.app.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrorex.app.R;
import com.obrorex.app.manager.AudioRecordButton;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.util.PermissionHelper;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReplyAudioDialog extends Dialog {
    /**
     * Paths of cropped images, kept in the same order as the thumbnails in llytImgBanner;
     * thumbnail removal relies on a view's child index being the same as its path's index here.
     */
    List<String> productBanners = new ArrayList<>();
    Context context;
    EditText edDescribe;
    public List<String> getProductBanners() {
        return productBanners;
    }
    public EditText getEdDescribe() {
        return edDescribe;
    }

    RelativeLayout rlytAddImg;
    LinearLayout llytImgBanner;
    /**
     * Created in the constructor and used again by onRequestPermissionsResult, so the grant and
     * deny callbacks depend on the host forwarding permission results.
     */
    PermissionHelper mHelper;

    /**
     * Builds the whole view tree and every listener before setContentView, so none of this depends
     * on onCreate having run; all lookups are made on the inflated view rather than on the dialog.
     */
    public ReplyAudioDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_audio_reply, null);
        final View llyt_no_recording = view.findViewById(R.id.llyt_no_recording);
        final View llyt_start_recording = view.findViewById(R.id.llyt_start_recording);
        // Looks up the same id as llyt_start_recording, so a click anywhere on the recorded-clip
        // panel toggles playback.
        final View rlyt_start_paly = view.findViewById(R.id.llyt_start_recording);
        final View rylt_yuyin = view.findViewById(R.id.rylt_yuyin);
        final View rlyt_wenzhi = view.findViewById(R.id.rlyt_wenzhi);
        final TextView tv_yuyin_btn = (TextView) view.findViewById(R.id.tv_yuyin_btn);
        final TextView tv_wenzi_btn = (TextView) view.findViewById(R.id.tv_wenzi_btn);
        final ImageView tv_play_state = (ImageView) view.findViewById(R.id.tv_play_state);
        final TextView iea_tv_voicetime1 = (TextView) view.findViewById(R.id.iea_tv_voicetime1);
        edDescribe = view.findViewById(R.id.ed_describe);
        llytImgBanner = view.findViewById(R.id.llyt_img_banner);
        rlytAddImg = view.findViewById(R.id.rlyt_add_img);
        final AudioRecordButton mEmTvBtn = (AudioRecordButton) view.findViewById(R.id.iv_start_btn);
        final CircularProgressBar circular_ProgressBar = (CircularProgressBar) view.findViewById(R.id.circular_ProgressBar);
        mHelper = new PermissionHelper(context);
        // The record button gets its finish listener only inside the grant callback; on denial it
        // is marked as lacking permission and no recording result ever reaches this dialog.
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                mEmTvBtn.setHasRecordPromission(true);
                mEmTvBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                        // Truncates to whole seconds and raises anything below one to 1, so a 0.4
                        // s clip is stored and shown as 1 and later animates over 1000 ms.
                        ReplyAudioDialog.this.seconds = (int) seconds <= 0 ? 1 : (int) seconds;
                        ReplyAudioDialog.this.filePath = filePath;
                        llyt_no_recording.setVisibility(View.GONE);
                        llyt_start_recording.setVisibility(View.VISIBLE);
                        iea_tv_voicetime1.setText(ReplyAudioDialog.this.seconds + " ''");
                        // A new recording resets the ring and isPlay, so a play state left over
                        // from an earlier clip does not carry over.
                        circular_ProgressBar.setProgress(0);
                        isPlay = false;
                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                mEmTvBtn.setHasRecordPromission(false);
                Toast.makeText(context, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Toggles on isPlay: the first click starts the sound and the ring animation, the second
        // stops both, and natural completion resets the same state a manual stop does.
        rlyt_start_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPlay) {
                    isPlay = true;
                    tv_play_state.setBackgroundResource(R.mipmap.wode_stop);

                    // The ring animates from 0 to 100 over the clip length in milliseconds, for
                    // example 3 seconds gives 3000 ms, so it fills at about the time the sound
                    // ends.
                    int time = seconds * 1000;
                    circular_ProgressBar.setProgressWithAnimation(100, time);
                    // Releases any player MediaManager still holds before starting a new one, so a
                    // second clip never overlaps the first.
                    MediaManager.release();
                    MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay = false;
                            tv_play_state.setBackgroundResource(R.mipmap.wode_start);
                            circular_ProgressBar.clearAnimation();
                            circular_ProgressBar.setProgress(0);

                        }
                    });
                } else {
                    MediaManager.release();
                    isPlay = false;
                    tv_play_state.setBackgroundResource(R.mipmap.wode_start);
                    circular_ProgressBar.clearAnimation();
                    circular_ProgressBar.setProgress(0);
                }
            }
        });
        // Re-recording is confirmed through an alert first; on confirm it stops playback, clears
        // filePath and seconds and shows the empty recording panel again.
        view.findViewById(R.id.tv_chonglu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final UIAlertView uiAlertView = new UIAlertView(context, "重新录制将会删除此条录音", "确定要重新录制么", "取消", "确定");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        MediaManager.release();
                        tv_play_state.setBackgroundResource(R.mipmap.wode_start);
                        circular_ProgressBar.clearAnimation();
                        llyt_no_recording.setVisibility(View.VISIBLE);
                        llyt_start_recording.setVisibility(View.GONE);
                        seconds = 0;
                        filePath = null;
                        circular_ProgressBar.setProgress(0);
                        isPlay = false;
                        uiAlertView.dismiss();
                    }
                });
                uiAlertView.show();
            }
        });
        // Sending is confirmed through an alert; the listener gets the path and the length
        // formatted like the on-screen label, so 5 seconds arrives as "5 ''".
        view.findViewById(R.id.tv_tijiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final UIAlertView uiAlertView = new UIAlertView(context, "答美温馨提示", "为防止手滑误点，请确认录音满意后发送哦", "去检查一下", "确认发送");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        if (listener != null){
                            listener.publishSoundRecording(filePath, seconds +" ''");
                        }
                        uiAlertView.dismiss();
                    }
                });
                uiAlertView.show();
            }
        });
        // Stops any playback and resets the toggle before dismissing, so sound does not go on
        // after the dialog is gone.
        view.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaManager.release();
                isPlay = false;
                tv_play_state.setBackgroundResource(R.mipmap.wode_start);
                circular_ProgressBar.clearAnimation();
                circular_ProgressBar.setProgress(0);
                ReplyAudioDialog.this.dismiss();
            }
        });
        // Text reply: empty input only shows a toast; otherwise the raw text goes to publishYuyin
        // and the dialog stays open for the host to close.
        view.findViewById(R.id.tv_wenzi_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edDescribe.getText().toString())){
                    ToastUtils.showToast("请输入内容");
                }else{
                    if (listener != null){
                        listener.publishYuyin(edDescribe.getText().toString());
                    }
                }
            }
        });
        // Must come before setContentView, since the framework rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    public ReplyAudioDialog(Context context) {
        // Falls back to the quick_option_dialog style as the theme.
        this(context, R.style.quick_option_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge; the width set below makes it span the whole
        // display.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //设置dialog的宽度为当前手机屏幕的宽度
        getWindow().setAttributes(p);
    }

    /**
     * Shared by the playback, completion, re-record and close handlers; true only while a clip is
     * playing.
     */
    boolean isPlay;
    /**
     * Set by a finished recording, cleared to null by re-record, and passed as-is to
     * publishSoundRecording.
     */
    private String filePath;
    private int seconds;
    ReplyQuestionAnswerListener listener ;
    /**
     * Host callbacks: publishYuyin receives the typed text, publishSoundRecording receives the
     * clip path and a display string of its length.
     */
    public interface ReplyQuestionAnswerListener {
        void publishYuyin(String data);
        void publishSoundRecording(String path, String time);
    }

    /**
     * Called by the host activity; only RESULT_OK results with CHOOSE_REQUEST are handled, and
     * every other code leaves the dialog untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Only cropped picks become thumbnails; an uncropped pick is neither shown
                        // nor added to productBanners.
                        if (selectList.get(i).isCut()) {
                            View rootView = LayoutInflater.from(context).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = rootView.findViewById(R.id.iv_img);
                            LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);
                            // Tapping a thumbnail finds its child index, removes the path at that
                            // same index, detaches the view and shows the add tile again because
                            // there is room once more.
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    for (int i = 0; i < llytImgBanner.getChildCount(); i++) {
                                        if (llytImgBanner.getChildAt(i) == rootView) {
                                            Log.e("LocalMedia", "getChildAt=" + i);
                                            productBanners.remove(i);
                                        }
                                    }
                                    llytImgBanner.removeView(rootView);
                                    rlytAddImg.setVisibility(View.VISIBLE);
                                }
                            });
                            Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                        }
                        // Checked after every selected item, so the add tile hides as soon as the
                        // strip holds three thumbnails.
                        if (llytImgBanner.getChildCount() == 3) {
                            rlytAddImg.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    // Forwarded by the host activity so the permission helper receives the result
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Loads the file through Picasso, resized to exactly width by height pixels and
     * center-cropped; callers pass 50dp converted to pixels for each thumbnail.
     */
    public void LoadingImg(ImageView img, int width, int height, File file) {
        Picasso.with(context)
                .load(file)
                .resize(width, height)
                .centerCrop()
                .into(img);
    }

    /**
     * Replaces any earlier listener; with none set, both submit paths do nothing beyond closing
     * their alerts.
     */
    public void setReplyQuestionAnswerListener(ReplyQuestionAnswerListener listener) {
        this.listener = listener;
    }

}
