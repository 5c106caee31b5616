/*
 * Fragment that shows fragment_art_vr with a LibArtsPersenter presenter. initUI, initData and
 * every LibArtsView callback have empty bodies. It therefore starts no request, and any result
 * delivered to it changes nothing on screen.
 */
package com.obrorex.app.mvp.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.mvp.presenter.LibArtsPersenter;
import com.obrorex.app.mvp.view.LibArtsView;
import com.trello.rxlifecycle.LifecycleTransformer;

public class ArtVRDetailFragment extends BaseFragment<LibArtsView, LibArtsPersenter> implements LibArtsView {

    @BindView(R.id.llyt_no_vr)
    LinearLayout llytNoVr;

    @Override
    public LibArtsPersenter createPresenter() {
        // Each fragment instance builds its own presenter from the object getApp returns.
        return new LibArtsPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        // The displayed content comes entirely from this layout, since neither initUI nor any
        // callback touches a view.
        return R.layout.fragment_art_vr;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    /**
     * This and the callbacks below satisfy LibArtsView; each ignores the result it receives.
     */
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

    }

    @Override
    public void opusDetail(opusDetailResponse.opusDetailResult data) {

    }

    @Override
    public void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }
}
