/*
 * Shows one exhibition's works in a two-column grid and its comments in a vertical list, and lets
 * the user like, open and post comments. A host creates it through getIntance, which stores the id
 * in the fragment arguments. initData asks the presenter for the works by that argument id, and
 * for the comments by the "id" extra read through getIntent(). The presenter answers through the
 * LibArtsView callbacks, which refill the two backing lists in place and notify their adapters.
 * Like and post results each trigger a fresh comment-list request, so the list on screen is always
 * reloaded rather than patched.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.mvp.acitvity.ArtGallerySubreviewActivity;
import com.obrorex.app.mvp.acitvity.WorksDetailsActivity;
import com.obrorex.app.mvp.adapter.ArtWorksAdapter;
import com.obrorex.app.mvp.adapter.ChapterCommentListAdapter;
import com.obrorex.app.mvp.presenter.LibArtsPersenter;
import com.obrorex.app.mvp.view.LibArtsView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.XiaoJiangReplyDialog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 展览/作品列表页面
 */
public class ArtWorksListFragment extends BaseFragment<LibArtsView, LibArtsPersenter> implements LibArtsView {

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.pinlun_recycler)
    RecyclerView pinlunRecycler;
    /**
     * Created in initUI over list, so OpusList and the grid click handler rely on initUI having
     * run first.
     */
    ArtWorksAdapter adapter;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    /**
     * Assigned only inside the publish button's click handler, with a new dialog on each tap;
     * Commnet dismisses it, so that callback relies on a publish having opened one.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    Unbinder unbinder;

    /**
     * Backing list for chapterCommentListAdapter; exhibitionCommentList clears and refills this
     * same object instead of assigning a new list.
     */
    List<chapterCommentListResponse.chapterCommentListItem> chapterCommentListItems = new ArrayList<>();

    ChapterCommentListAdapter chapterCommentListAdapter;

    /**
     * Backing list handed to ArtWorksAdapter; OpusList refills this same object in place.
     */
    List<OpusListResponse.OpusListItem> list = new ArrayList<>();

    /**
     * Puts the id into the arguments under "id"; initData reads it back under the same key,
     * falling back to 0 if the bundle lacks it.
     */
    public static ArtWorksListFragment getIntance(int id) {
        ArtWorksListFragment sf = new ArtWorksListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public LibArtsPersenter createPresenter() {
        return new LibArtsPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_art_works;
    }

    @Override
    public void initUI() {

        // Fixed size lets the RecyclerView skip re-measuring itself when item contents change;
        // nested scrolling is turned off below so the grid does not take part in nested scrolling
        // with an enclosing scrolling parent.
        viewRecycler.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        viewRecycler.setNestedScrollingEnabled(false);
        adapter = new ArtWorksAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {

                Intent i = new Intent(getActivity(), WorksDetailsActivity.class);
                i.putExtra("id", adapter.getData().get(position).id);
                startActivity(i);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        pinlunRecycler.setLayoutManager(linearLayoutManager);
        pinlunRecycler.setItemAnimator(new DefaultItemAnimator());
        pinlunRecycler.setNestedScrollingEnabled(false);

        chapterCommentListAdapter = new ChapterCommentListAdapter(getActivity(), chapterCommentListItems);
        pinlunRecycler.setAdapter(chapterCommentListAdapter);

        // A like toggle passes the comment id and opt straight to the presenter; nothing on screen
        // changes until a result callback reloads the list.
        chapterCommentListAdapter.setOnReplayItemCallBack(new ChapterCommentListAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean opt) {
                getPresenter().exhibitionCommentGiveGood(id, opt);
            }
        });

        chapterCommentListAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getActivity(), ArtGallerySubreviewActivity.class);
                Bundle b = new Bundle();
                // The item travels as "data", and its id also goes separately as "id".
                b.putSerializable("data", chapterCommentListAdapter.getData().get(position));
                i.putExtra("id", chapterCommentListAdapter.getData().get(position).id);
                i.putExtras(b);
                startActivity(i);
            }
        });

        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each tap and stored in the field, replacing any
                // earlier one; submitted text is posted against the "id" extra from getIntent(),
                // defaulting to 0.
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(getActivity());
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String innerContent) {
                        getPresenter().exhibitionComment(getIntent().getIntExtra("id", 0), innerContent);
                    }

                });
                xiaoJiangReplyDialog.show();

            }
        });

    }

    @Override
    public void initData() {
        // The works request takes its id from the fragment arguments, while the comment request
        // takes the "id" extra from getIntent(); each passes the fixed numbers shown alongside.
        getPresenter().OpusList(getArguments().getInt("id", 0), 1, 1000);
        getPresenter().exhibitionCommentList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    /**
     * Left empty: LibArtsView declares it, but this screen takes its comments from
     * exhibitionCommentList, and the other empty callbacks below are likewise unused here.
     */
    @Override
    public void CommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void exhibitionList(exhibitionListResponse.exhibitionListResult data) {

    }

    @Override
    public void OpusList(OpusListResponse.OpusListResult data) {
        // Clearing before adding replaces the grid contents on every response; an empty data.data
        // leaves the grid empty.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void CommentGiveGood(boolean data) {
        // Any like result, true or false, reloads the whole comment list with the same arguments
        // initData used.
        getPresenter().exhibitionCommentList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void Commnet(boolean data) {
        // Dismisses before looking at the result, so the dialog also closes on failure; the toast
        // shows only when data is true, and the list reloads in both cases.
        xiaoJiangReplyDialog.dismiss();
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().exhibitionCommentList(0, 1000, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void getExhibition(getExhibitionResponse.getExhibitionResult data) {

    }

    @Override
    public void opusDetail(opusDetailResponse.opusDetailResult data) {

    }

    @Override
    public void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult data) {
        // Same clear-then-refill pattern as OpusList, applied to the comment list and its adapter.
        chapterCommentListItems.clear();
        chapterCommentListItems.addAll(data.data);
        chapterCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that super.onCreateView returns, because the @BindView
        // lookups search inside it; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone; unbinder is set in onCreateView,
        // which the fragment lifecycle runs before this.
        unbinder.unbind();
    }
}
