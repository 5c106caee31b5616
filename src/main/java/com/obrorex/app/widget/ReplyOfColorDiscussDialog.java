/*
 * Bottom-sheet dialog for a text review reply with up to three square-cropped photos. The
 * constructor inflates the layout and wires close and submit, while onCreate wires the add tile to
 * open the picture picker. The picker's result comes back only when the host activity forwards
 * onActivityResult here. Each cropped result adds a thumbnail to llytImgBanner and its path to
 * productBanners in matching order. Submit only signals the listener, which then reads the text
 * and paths through getEdDescribe and getProductBanners.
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

public class ReplyOfColorDiscussDialog extends Dialog {
    /**
     * Cropped image paths in thumbnail order; both the picker's remaining limit and thumbnail
     * removal read it.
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
    public ReplyOfColorDiscussDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // All views and the close and submit listeners are set here, before setContentView, while
        // the add-tile listener waits for onCreate.
        View view = getLayoutInflater().inflate(R.layout.dialog_discuss_reply, null);
        edDescribe = view.findViewById(R.id.ed_describe);
        rlytAddImg = view.findViewById(R.id.rlyt_add_img);
        llytImgBanner = view.findViewById(R.id.llyt_img_banner);
        view.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReplyOfColorDiscussDialog.this.dismiss();
            }
        });
        // Empty text shows a toast and stops; otherwise the listener is signalled with no
        // arguments and the dialog stays open.
        view.findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edDescribe.getText().toString())){
                    ToastUtils.showToast("请输入评价内容");
                }else{
                    if (listener != null){
                        listener.ReplyOfDiscuss();
                    }
                }
            }
        });
        // Must come before setContentView, since the framework rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    public ReplyOfColorDiscussDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the gallery from the constructor's context cast to Activity, so that context must
        // be an Activity; the result goes to that Activity. The limit is what is left of three, so
        // with one photo already added at most two more can be picked.
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //图片选择
                PictureSelector.create((Activity) ReplyOfColorDiscussDialog.this.context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - productBanners.size())
                        .minSelectNum(1)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });
        // Anchors the window to the bottom edge; the width set below makes it span the whole
        // display.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //设置dialog的宽度为当前手机屏幕的宽度
        getWindow().setAttributes(p);
    }

    ReplyOfDiscussListener listener ;
    public interface ReplyOfDiscussListener {
        void ReplyOfDiscuss();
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
                            // same index, detaches the view and shows the add tile again.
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


    /**
     * Loads the file through Picasso, resized to exactly width by height pixels and
     * center-cropped; callers pass 50dp in pixels.
     */
    public void LoadingImg(ImageView img, int width, int height, File file) {
        Picasso.with(context)
                .load(file)
                .resize(width, height)
                .centerCrop()
                .into(img);
    }

    /**
     * Replaces any earlier listener; with none set, a valid submit does nothing.
     */
    public void setReplyOfDiscussListener(ReplyOfDiscussListener listener) {
        this.listener = listener;
    }

}
