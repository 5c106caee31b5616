/*
 * A bottom-anchored, full-width dialog for writing a review with up to three square-cropped
 * images. The constructor inflates the layout and wires cancel and submit, and onCreate wires the
 * add-image tile to the picture picker and sizes the window. The host Activity must pass its
 * onActivityResult to this dialog so that each cropped path is added to productBanners and shown
 * as a tappable thumbnail. On submit with non-empty text the listener is called, and the caller
 * reads the text and paths back through the getters.
 */
package com.obrorex.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.obrorex.app.R;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户评论dialog
 *
 */
public class ReplyOfDiscussDialog extends Dialog {
    /**
     * Used to inflate thumbnails, to feed Picasso and, through a cast, to start the picker, so it
     * must be an Activity.
     */
    Context context;
    EditText edDescribe;
    LinearLayout llytImgBanner;
    RelativeLayout rlytAddImg;

    /**
     * May stay null, in which case submit only checks the text and does nothing else.
     */
    ReplyOfDiscussListener listener;

    /**
     * Returns the field itself, so the caller sees later adds and removals.
     */
    public List<String> getProductBanners() {
        return productBanners;
    }

    public EditText getEdDescribe() {
        return edDescribe;
    }

    /**
     * Cropped image file paths, in the order their thumbnails were added; its size also limits how
     * many more the picker allows.
     */
    List<String> productBanners = new ArrayList<>();

    public ReplyOfDiscussDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = getLayoutInflater().inflate(
                R.layout.dialog_discuss_reply, null);
        edDescribe = (EditText) view.findViewById(R.id.ed_describe);
        llytImgBanner = (LinearLayout) view.findViewById(R.id.llyt_img_banner);
        rlytAddImg = (RelativeLayout) view.findViewById(R.id.rlyt_add_img);
        // 取消点击
        view.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }
        );
        // 确定提交点击事件
        view.findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a zero-length text is rejected; whitespace-only input passes and
                        // reaches the listener.
                        if (TextUtils.isEmpty(edDescribe.getText().toString())) {
                            ToastUtils.showToast("请输入评价内容");
                        } else {
                            // The callback takes no arguments; the listener reads the text and
                            // images through the two getters.
                            if (listener != null) listener.ReplyOfDiscuss();
                        }

                    }
                }
        );
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    public ReplyOfDiscussDialog(Context context) {
        // Uses the quick_option_dialog style as the default theme.
        this(context, R.style.quick_option_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first shown, so the add-image click and window sizing only take
        // effect from then on.
        super.onCreate(savedInstanceState);
        //添加图片
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for at most 3 minus the images already held, e.g. with 2 held the picker
                // allows 1, and crops each pick at a 1:1 ratio with free-style cropping enabled.
                PictureSelector.create((Activity) context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        // Pins the dialog to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        // 获取窗口管理器,重新赋值给一个 WindowManager.LayoutParams对象
        WindowManager m = getWindow().getWindowManager();
        // 得到当前屏幕的尺寸
        Display d = m.getDefaultDisplay();
        // 获取当前窗体的参数
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 设置窗口宽度为屏幕宽度
        p.width = d.getWidth();
        // The changed width only takes effect once the attributes are set back on the window.
        getWindow().setAttributes(p);
    }

    /**
     * activityResult结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and other request codes are ignored; the request code matches the one
        // passed to forResult above.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Only cropped items are kept, so an uncropped pick adds neither a path
                        // nor a thumbnail.
                        if (selectList.get(i).isCut()) {
                            final View rootView = LayoutInflater.from(context).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = (ImageView) rootView.findViewById(R.id.iv_img);
                            // Loads the cropped file into a 50dp by 50dp square thumbnail.
                            LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);

                            // Tapping a thumbnail removes it; the child index j of the tapped view
                            // is used as the path index, which holds only while paths and children
                            // are kept in the same order.
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //循环所有
                                    for (int j = 0; j < llytImgBanner.getChildCount(); j++) {
                                        if (llytImgBanner.getChildAt(j) == rootView) {
                                            Log.e("LocalMedia", "getChildAt=" + j);
                                            productBanners.remove(j);
                                        }
                                    }
                                    llytImgBanner.removeView(rootView);
                                    // After a removal there are fewer than 3 images, so the add
                                    // tile is shown again.
                                    rlytAddImg.setVisibility(View.VISIBLE);
                                }
                            });
                            Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                        }
                        // Checked after each item so the add tile hides once 3 thumbnails are
                        // shown, e.g. 1 held plus 2 new.
                        if (llytImgBanner.getChildCount() == 3) {
                            rlytAddImg.setVisibility(View.GONE);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * 加载图片
     *
     * @param img
     * @param width
     * @param height
     * @param file
     */
    public void LoadingImg(ImageView img, int width, int height, File file) {
        //显示图片
        Picasso.with(context).load(file).resize(width, height).centerCrop().into(img);
    }

    /**
     * The listener can be swapped or cleared at any time; submit reads the current value on each
     * tap.
     */
    public void setReplyOfDiscussListener(ReplyOfDiscussListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies the caller that a review with non-empty text was submitted.
     */
    public interface ReplyOfDiscussListener {
        public abstract void ReplyOfDiscuss();
    }
}
