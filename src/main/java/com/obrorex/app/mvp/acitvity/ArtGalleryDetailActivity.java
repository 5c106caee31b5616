/*
 * Exhibition detail screen: a header filled from the getExhibition response, and a FrameLayout
 * below it that holds one of two fragments. The "id" intent extra, defaulting to 0, drives both
 * the header request and the works-list fragment. Two text tabs switch the content: tvFangan
 * always shows ArtWorksListFragment. tvShipin opens WebViewActivity when the response carried a
 * url and otherwise shows ArtVRDetailFragment. Each switch uses one transaction that hides every
 * fragment, adds the chosen one if it is new, then shows and commits it. Both fragments are tagged
 * with their class names so that they can be found again.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.mvp.fragment.ArtVRDetailFragment;
import com.obrorex.app.mvp.fragment.ArtWorksListFragment;
import com.obrorex.app.mvp.presenter.LibArtsPersenter;
import com.obrorex.app.mvp.view.LibArtsView;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArtGalleryDetailActivity extends BaseActivity<LibArtsView, LibArtsPersenter> implements LibArtsView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_fangan)
    TextView tvFangan;
    @BindView(R.id.tv_shipin)
    TextView tvShipin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    /**
     * Cached fragment instances; null until created or recovered by tag in initViews.
     */
    ArtWorksListFragment artWorksListFragment;

    /**
     * Formats the header dates using the device's default locale and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    ArtVRDetailFragment artVRDetailFragment;

    /**
     * Stays null until getExhibition arrives. A tvShipin click before then, or after a response
     * without a url, takes the fragment branch.
     */
    String url;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_art_gallery_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        tvFangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab colours mark the selected tab in white and the other in black.
                tvFangan.setTextColor(getResources().getColor(R.color.white));
                tvShipin.setTextColor(getResources().getColor(R.color.black));

                showArtWorksListFragment();
            }
        });

        tvShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and a zero-length string, so either one
                // leads to the VR fragment.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(ArtGalleryDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "动态展览");
                    startActivity(intent);
                } else {
                    tvShipin.setTextColor(getResources().getColor(R.color.white));
                    tvFangan.setTextColor(getResources().getColor(R.color.black));
                    showArtVRDetailFragment();
                }
            }
        });
        // Looking up by tag recovers fragments the FragmentManager restored after recreation.
        // Without this the null checks below would add a second copy of each fragment under the
        // same tag.
        artWorksListFragment = (ArtWorksListFragment) getSupportFragmentManager().findFragmentByTag(ArtWorksListFragment.class.getName());
        artVRDetailFragment = (ArtVRDetailFragment) getSupportFragmentManager().findFragmentByTag(ArtVRDetailFragment.class.getName());
        // The works list is the default content, shown before the exhibition data arrives.
        showArtWorksListFragment();
        getPresenter().getExhibition(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public void showArtWorksListFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (null == artWorksListFragment) {
            // Created lazily with the same "id" extra used for the header request.
            artWorksListFragment = ArtWorksListFragment.getIntance(getIntent().getIntExtra("id", 0));
            fragmentTransaction.add(R.id.fragmentContent, artWorksListFragment, ArtWorksListFragment.class.getName());
        }
        commitShowFragment(fragmentTransaction, artWorksListFragment);
    }

    public void showArtVRDetailFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (null == artVRDetailFragment) {
            artVRDetailFragment = new ArtVRDetailFragment();
            // The tag matches the lookup in initViews, so a restored instance is found there next
            // time.
            fragmentTransaction.add(R.id.fragmentContent, artVRDetailFragment, ArtVRDetailFragment.class.getName());
        }
        commitShowFragment(fragmentTransaction, artVRDetailFragment);
    }

    public void commitShowFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.show(fragment);
        // commit schedules the transaction on the main thread rather than applying it immediately.
        fragmentTransaction.commit();
    }

    /**
     * hideFragment skips null fields, so this works on the first call, when neither fragment
     * exists yet.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        hideFragment(fragmentTransaction, artWorksListFragment);
        hideFragment(fragmentTransaction, artVRDetailFragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (null != fragment) {
            fragmentTransaction.hide(fragment);
        }
    }

    @NonNull
    @Override
    public LibArtsPersenter createPresenter() {
        return new LibArtsPersenter(getApp());
    }

    @Override
    public void CommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void exhibitionList(exhibitionListResponse.exhibitionListResult data) {

    }

    @Override
    public void OpusList(OpusListResponse.OpusListResult data) {

    }

    @Override
    public void CommentGiveGood(boolean data) {

    }

    @Override
    public void Commnet(boolean data) {

    }

    @Override
    public void getExhibition(getExhibitionResponse.getExhibitionResult data) {
        // Stored so that tvShipin clicks can choose between the web page and the VR fragment.
        url = data.url;
        // The 80 by 100 dp target size is converted to pixels for the current screen density
        // before loading data.img.
        LoadingImg(ivHeadImg, ScreenUtil.dip2px(80.0F), ScreenUtil.dip2px(100.0F), data.img);
        // Concatenating with "" shows a null name as the text "null".
        tvName.setText("" + data.name);
        tvAddress.setText("地址" + ":" + data.address);
        // startTime and endTime are treated as epoch milliseconds, and both dates are formatted
        // with the same pattern and joined by a dash.
        tvTime.setText("时间:" + dateFormat.format(new Date(data.startTime)) + "-" + dateFormat.format(new Date(data.endTime)));
    }

    @Override
    public void opusDetail(opusDetailResponse.opusDetailResult data) {

    }

    @Override
    public void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    /**
     * 生命周期
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window after the base class's onCreate
        // has run.
        ButterKnife.bind(ArtGalleryDetailActivity.this);
    }
}
