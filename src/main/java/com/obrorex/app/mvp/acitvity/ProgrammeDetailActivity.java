/*
 * Shows one plan's detail: its title, read count, like count and creation date, a vertical list of
 * image-plus-caption rows, and a like toggle. initViews prepares an SVG-capable Glide request and
 * asks the presenter for the detail of the id passed in the launching intent. The presenter
 * answers through PlanDetail, which fills the views, builds the rows and wires the like button.
 * goodNum and isGiveGood hold the displayed like state between taps. Each tap sends the toggled
 * state to the presenter and updates the display at once.
 */
package com.obrorex.app.mvp.acitvity;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.PlanDetailResponse;
import com.obrorex.app.mvp.presenter.ProgrammeDetailPresenter;
import com.obrorex.app.mvp.view.ProgrammeDetailView;
import com.obrorex.app.util.ScreenUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProgrammeDetailActivity extends BaseActivity<ProgrammeDetailView, ProgrammeDetailPresenter> implements ProgrammeDetailView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.llyt_content)
    LinearLayout llytContent;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.llyt_zan_btn)
    LinearLayout llytZanBtn;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.tv_zanNum)
    TextView tvZanNum;

    /**
     * Shared by every SVG row and built once in initViews, so PlanDetail must not run before
     * initViews.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;
    /**
     * Keeps only the date part, so the time of day in createTime is not shown.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Local copy of the like count and of whether the current user has liked. Both are seeded from
     * the response and changed by each tap.
     */
    int goodNum;
    boolean isGiveGood;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_programme_detail;
    }

    protected void initViews() {
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        // A missing "id" extra falls back to 0, and that id is still requested.
        getPresenter().planDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public ProgrammeDetailPresenter createPresenter() {
        return new ProgrammeDetailPresenter(getApp());
    }

    @Override
    public void PlanDetail(PlanDetailResponse.PlanDetailResult data) {
        goodNum = data.goodNum;
        isGiveGood = data.isGiveGood;
        tvDetailTitle.setText(data.title);
        tvReadNum.setText("阅读 " + data.lookNum);
        tvZanNum.setText(data.goodNum + "");
        tvCreateTime.setText(format.format(new Date(data.createTime)));
        ivZan.setImageResource(data.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
        // Clears rows from any earlier response so a repeated callback does not stack duplicate
        // rows.
        llytContent.removeAllViews();
        // Rows are paired by index, so extra entries in the longer list are dropped: 3 images with
        // 2 captions give 2 rows.
        int min = Math.min(data.img.size(), data.explain.size());
        for (int i = 0; i < min; i++) {
            // Inflated with a null parent, so the layout params on the row's root in XML are not
            // applied relative to llytContent.
            View rootView = LayoutInflater.from(this).inflate(R.layout.include_programme, null);
            TextView textView = rootView.findViewById(R.id.tv_title);
            ImageView iv_img = rootView.findViewById(R.id.iv_img);
            textView.setText("" + data.explain.get(i));
            // URLs ending in svg go through the Glide request set up for PictureDrawable. Every
            // other image loads through Picasso, scaled and center-cropped to the screen width by
            // 250 dp.
            if (data.img.get(i).endsWith("svg")) {
                requestBuilder.load(Uri.parse(data.img.get(i))).into(iv_img);
            } else {
                Picasso.with(this)
                        .load(data.img.get(i))
                        .resize(ScreenUtil.screenWidth, ScreenUtil.dip2px(250))
                        .centerCrop()
                        .into(iv_img);
            }
            llytContent.addView(rootView);
        }
        // Set anew on every response, replacing the earlier listener. It reads the fields rather
        // than data, so it works on the latest like state.
        llytZanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the target state, the opposite of the current one, and updates the screen
                // without waiting for a reply.
                getPresenter().planGiveGood(getIntent().getIntExtra("id", 0), !isGiveGood);
                // Count and icon are computed from the old flag before it is flipped below; moving
                // the flip up would invert both. Example: with 5 likes and already liked, the
                // request carries false, the count becomes 4, the plain icon is shown and the flag
                // becomes false.
                goodNum += (isGiveGood ? -1 : 1);
                tvZanNum.setText("" + goodNum);
                ivZan.setImageResource(!isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
                isGiveGood = !isGiveGood;
            }
        });
    }

    @Override
    public void planGiveGood() {

    }
}
