/*
 * A bottom-anchored, full-width dialog for posting a comment with up to three square-cropped
 * images, reusing the review layout and retitling it. The constructor sets the title, finds the
 * views and wires cancel and submit, and onCreate wires the add-image tile to the picture picker
 * and stretches the window to screen width. The host Activity must forward its onActivityResult
 * here so that each cropped path joins productBanners and gets a removable thumbnail. Submit with
 * non-empty text calls the listener, which reads the text and paths back through the getters.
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
import android.widget.TextView;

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

public class ReplyOfVideoDialog extends Dialog {

    /**
     * Inflates thumbnails, feeds Picasso and is cast to Activity to launch the picker, so an
     * Activity must be passed in.
     */
    Context context;
    EditText edDescribe;
    LinearLayout llytImgBanner;
    RelativeLayout rlytAddImg;
    /**
     * When null, submit validates the text and then does nothing else.
     */
    ReplyOfDiscussListener listener;

    /**
     * Hands out the live field rather than a copy, so the caller sees later changes.
     */
    public List<String> getProductBanners() {
        return productBanners;
    }

    /**
     * Paths of cropped images in the order their thumbnails were added; its size caps further
     * picks.
     */
    List<String> productBanners = new ArrayList<>();

    public ReplyOfVideoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = getLayoutInflater().inflate(
                R.layout.dialog_discuss_reply, null);

        // Replaces the layout's title with the text for posting a comment.
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("发布评论");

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
                        // Only an empty text is blocked; spaces alone count as content.
                        if (TextUtils.isEmpty(edDescribe.getText().toString())) {
                            ToastUtils.showToast("请输入评价内容");
                        } else {
                            // No arguments are passed; the listener pulls the text and image paths
                            // through the getters.
                            if (listener != null) listener.ReplyOfDiscuss();
                        }
                    }
                }
        );
        // Called before setContentView, as Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    public ReplyOfVideoDialog(Context context) {
        // Falls back to the quick_option_dialog style.
        this(context, R.style.quick_option_dialog);
    }

    public EditText getEdDescribe() {
        return edDescribe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on the first show, so picker wiring and window sizing apply from that point.
        super.onCreate(savedInstanceState);

        //添加图片
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows at most 3 minus the images already held, e.g. none held allows 3, and
                // crops at 1:1 with free-style cropping.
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

        // Places the dialog at the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        // 获取窗口管理器,重新赋值给一个 WindowManager.LayoutParams对象
        WindowManager m = getWindow().getWindowManager();
        // 得到当前屏幕的尺寸
        Display d = m.getDefaultDisplay();
        // 获取当前窗体的参数
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 设置窗口宽度为屏幕宽度
        p.width = d.getWidth();
        // Writing the attributes back is what applies the screen-width size.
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
        // Ignores cancelled results and unrelated request codes; the code matches the one given to
        // forResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Items that were not cropped are skipped, leaving no path and no
                        // thumbnail.
                        if (selectList.get(i).isCut()) {
                            final View rootView = LayoutInflater.from(context).inflate(R.layout.include_add_img_layout, null);
                            ImageView iv_img = (ImageView) rootView.findViewById(R.id.iv_img);
                            // Shows the cropped file as a 50dp square thumbnail.
                            LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                            productBanners.add(selectList.get(i).getCutPath());
                            llytImgBanner.addView(rootView);

                            // A tap removes the thumbnail and, at the tapped child's index j, the
                            // path, which relies on paths and children staying in the same order.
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
                                    // Below 3 images again after a removal, so the add tile comes
                                    // back.
                                    rlytAddImg.setVisibility(View.VISIBLE);
                                }
                            });
                            Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                        }
                        // Tested after each item, so the add tile hides as soon as 3 thumbnails
                        // are present, e.g. 2 held plus 1 new.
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

    public void setReplyOfDiscussListener(ReplyOfDiscussListener listener) {
        // The current listener is read on each submit tap, so it can be replaced or cleared later.
        this.listener = listener;
    }

    public interface ReplyOfDiscussListener {
        /**
         * Called once per submit with non-empty text.
         */
        public abstract void ReplyOfDiscuss();
    }
}
