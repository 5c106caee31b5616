/*
 * Bottom-anchored dialog that lets a user answer either by recording a voice clip or by typing
 * text with up to three cropped images attached. Two tab buttons switch between the voice and text
 * panels. Recording is enabled only after the constructor's permission request is granted. A
 * finished recording stores its path and length in fields that the play, re-record and send
 * handlers then read or reset. Picked images arrive through onActivityResult, and the host
 * receives the answer through ReplyQuestionAnswerListener.
 */
package com.obrorex.app.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class ReplyQuestionAnswerDialog extends Dialog {

    Context context;
    /**
     * Paths of cropped images, kept in the same order as the thumbnails added to llytImgBanner so
     * that a thumbnail's child index can be used to remove its path.
     */
    List<String> productBanners = new ArrayList<>();
    ReplyQuestionAnswerListener listener;
    EditText edDescribe;

    /**
     * Returns the field itself, so the host sees images added or removed after the call.
     */
    public List<String> getProductBanners() {
        return productBanners;
    }

    public EditText getEdDescribe() {
        return edDescribe;
    }

    //语音
    private String filePath;
    /**
     * Recording length in whole seconds, together with filePath above: at least 1 once a clip
     * exists and 0 after a re-record. It sets the playback animation length and the label sent to
     * the listener.
     */
    private int seconds;
    /**
     * True while a clip is playing; the play handler uses it to choose between starting and
     * stopping.
     */
    boolean isPlay;


    /**
     * Falls back to the quick_option_dialog style as the theme.
     */
    public ReplyQuestionAnswerDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    RelativeLayout rlytAddImg;
    LinearLayout llytImgBanner;

    PermissionHelper mHelper;

    /**
     * Builds the whole view tree here rather than in onCreate so the click handlers can capture
     * the local views; the permission request also starts here, as soon as the dialog is
     * constructed.
     */
    public ReplyQuestionAnswerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View convertView = getLayoutInflater().inflate(R.layout.dialog_question_answer_reply, null);

        View llyt_no_recording = convertView.findViewById(R.id.llyt_no_recording);
        View llyt_start_recording = convertView.findViewById(R.id.llyt_start_recording);
        View rlyt_start_paly = convertView.findViewById(R.id.llyt_start_recording);
        View rylt_yuyin = convertView.findViewById(R.id.rylt_yuyin);
        View rlyt_wenzhi = convertView.findViewById(R.id.rlyt_wenzhi);
        edDescribe = convertView.findViewById(R.id.ed_describe);
        llytImgBanner = convertView.findViewById(R.id.llyt_img_banner);
        rlytAddImg = convertView.findViewById(R.id.rlyt_add_img);
        final TextView tv_yuyin_btn = convertView.findViewById(R.id.tv_yuyin_btn);
        final TextView tv_wenzi_btn = convertView.findViewById(R.id.tv_wenzi_btn);
        final ImageView tv_play_state = convertView.findViewById(R.id.tv_play_state);
        final TextView iea_tv_voicetime1 = convertView.findViewById(R.id.iea_tv_voicetime1);
        final AudioRecordButton mEmTvBtn = convertView.findViewById(R.id.iv_start_btn);
        final CircularProgressBar circular_ProgressBar = convertView.findViewById(R.id.circular_ProgressBar);

        // Voice tab: highlights its own button, clears the text tab's highlight and shows the
        // recording panel in place of the text panel.
        tv_yuyin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_yuyin_btn.setTextColor(Color.parseColor("#51b7ca"));
                tv_yuyin_btn.setBackgroundResource(R.drawable.shape_sbmit_bg);
                tv_wenzi_btn.setTextColor(Color.parseColor("#ffffff"));
                tv_wenzi_btn.setBackgroundResource(R.color.transparent);
                rylt_yuyin.setVisibility(View.VISIBLE);
                rlyt_wenzhi.setVisibility(View.GONE);
            }
        });
        // Text tab: mirror image of the voice tab handler, showing the text panel and hiding the
        // recording one.
        tv_wenzi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_wenzi_btn.setTextColor(Color.parseColor("#51b7ca"));
                tv_wenzi_btn.setBackgroundResource(R.drawable.shape_sbmit_bg);
                tv_yuyin_btn.setTextColor(Color.parseColor("#ffffff"));
                tv_yuyin_btn.setBackgroundResource(R.color.transparent);
                rylt_yuyin.setVisibility(View.GONE);
                rlyt_wenzhi.setVisibility(View.VISIBLE);
            }
        });


        // Recording stays disabled on the button until doAfterGrand runs, and the finish listener
        // is installed only in that branch, so without the grant no recording result reaches this
        // dialog.
        mHelper = new PermissionHelper(context);
        //请求权限
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音",
                new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        mEmTvBtn.setHasRecordPromission(true);
                        mEmTvBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                            @Override
                            public void onFinished(float seconds, String filePath) {
                                // Truncates to whole seconds with a floor of 1, so 0.4 s becomes 1
                                // and 2.7 s becomes 2; staying above 0 gives the playback
                                // animation a non-zero duration.
                                ReplyQuestionAnswerDialog.this.seconds = ((int) seconds) <= 0 ? 1 : ((int) seconds);
                                ReplyQuestionAnswerDialog.this.filePath = filePath;
                                // Swaps the record prompt for the playback panel and resets
                                // playback state, so a new clip always starts stopped at 0
                                // progress.
                                llyt_no_recording.setVisibility(View.GONE);
                                llyt_start_recording.setVisibility(View.VISIBLE);
                                iea_tv_voicetime1.setText(ReplyQuestionAnswerDialog.this.seconds + " \'\'");
                                circular_ProgressBar.setProgress(0);
                                isPlay = false;
                            }
                        });
                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                        // Marks the button as unable to record and shows a short toast asking for
                        // the grant.
                        mEmTvBtn.setHasRecordPromission(false);
                        Toast.makeText(context, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Toggles playback of the stored clip: the ring animates toward 100 over the clip length
        // while MediaManager plays, and either the completion callback or a second tap returns the
        // icon and progress to the stopped state.
        rlyt_start_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPlay) {
                    isPlay = true;
                    tv_play_state.setBackgroundResource(R.mipmap.wode_stop);
                    // Example: a 3 s clip animates the ring for 3000 ms, so it fills as playback
                    // ends.
                    int animationDuration = seconds * 1000;
                    circular_ProgressBar.setProgressWithAnimation(100, animationDuration);
                    // Releases any earlier player before starting, so only one clip plays at a
                    // time.
                    MediaManager.release();
                    MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Runs when playback ends on its own, putting the toggle back into its
                            // stopped state.
                            isPlay = false;
                            tv_play_state.setBackgroundResource(R.mipmap.wode_start);
                            circular_ProgressBar.clearAnimation();
                            circular_ProgressBar.setProgress(0);
                        }
                    });
                } else {
                    // Manual stop: releases the player and resets the same UI state as the
                    // completion callback.
                    MediaManager.release();
                    isPlay = false;
                    tv_play_state.setBackgroundResource(R.mipmap.wode_start);
                    circular_ProgressBar.clearAnimation();
                    circular_ProgressBar.setProgress(0);
                }
            }
        });


        convertView.findViewById(R.id.tv_chonglu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-recording is guarded by a confirmation, because confirming discards the
                // stored clip reference.
                final UIAlertView uiAlertView = new UIAlertView(context, "重新录制将会删除此条录音", "确定要重新录制么", "取消", "确定");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        // Stops playback, shows the record prompt again and clears seconds and
                        // filePath so the next recording starts from a blank state.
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
        convertView.findViewById(R.id.tv_tijiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is also guarded by a confirmation, so a stray tap does not publish the
                // clip.
                final UIAlertView uiAlertView = new UIAlertView(context, "答美温馨提示", "为防止手滑误点，请确认录音满意后发送哦", "去检查一下", "确认发送");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        // Passes the stored path and the length followed by two apostrophes, e.g.
                        // 5 becomes "5 ''"; only the confirmation is dismissed, and closing this
                        // dialog is left to the host.
                        if (listener != null)
                            listener.publishSoundRecording(filePath, seconds + " \'\'");
                        uiAlertView.dismiss();
                    }
                });
                uiAlertView.show();
            }
        });
        convertView.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases playback first so audio does not continue after the dialog is gone.
                MediaManager.release();
                ReplyQuestionAnswerDialog.this.dismiss();
            }
        });

        convertView.findViewById(R.id.tv_wenzi_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and sends nothing; otherwise the typed text goes to
                // publishYuyin. Image paths are not passed and must be read through
                // getProductBanners.
                if (TextUtils.isEmpty(edDescribe.getText().toString())) {
                    ToastUtils.showToast("请输入内容");
                } else {
                    if (listener != null)
                        listener.publishYuyin(edDescribe.getText().toString());
                }
            }
        });
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs on first show, so the window is pinned to the bottom edge and stretched at
        // that point.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full display width in pixels, so the dialog spans edge to edge.
        p.width = d.getWidth();
        getWindow().setAttributes(p);

    }

    /**
     * Has an effect only if the host activity forwards its own onActivityResult here, and only
     * RESULT_OK with the picker's CHOOSE_REQUEST code is handled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Only cropped items are added; an item without a crop adds neither a
                        // thumbnail nor a path.
                        if (selectList.get(i).isCut()) {
                            final View rootView = LayoutInflater.from(context).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = rootView.findViewById(R.id.iv_img);
                            // Thumbnails are a 50 dp square converted to pixels.
                            LoadingImg(iv_img, ScreenUtil.dip2px(50),
                                    ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);
                            // Tapping a thumbnail removes it: its child index in the row is used
                            // as the index into productBanners, then the view is removed and the
                            // add tile is shown again because there is room.
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                        // Checked after each picked item: once the row holds three children the
                        // add tile is hidden. For example, picking two crops when one thumbnail
                        // exists hides it after the second.
                        if (llytImgBanner.getChildCount() == 3) {
                            rlytAddImg.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The host activity must forward permission results here, or the constructor's request never
     * reaches its listener.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Loads the file with Picasso, scaled to the target size and center-cropped so the image fills
     * the box without distortion.
     */
    public void LoadingImg(ImageView img, int targetWidth, int targetHeight, File file) {
        Picasso.with(context)
                .load(file)
                .resize(targetWidth, targetHeight).centerCrop()
                .into(img);
    }

    /**
     * Callbacks for the two ways of answering: a recorded clip with its length label, or typed
     * text through publishYuyin.
     */
    public interface ReplyQuestionAnswerListener {
        void publishSoundRecording(String soundRecordingPath, String seconds);

        void publishYuyin(String content);
    }

    /**
     * With no listener set, both send actions do nothing.
     */
    public void setReplyQuestionAnswerListener(ReplyQuestionAnswerListener listener) {
        this.listener = listener;
    }
}
