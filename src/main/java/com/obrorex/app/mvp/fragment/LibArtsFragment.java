/*
 * Shows a pull-to-refresh list of exhibition items and lets the user open one or post a comment on
 * it. Both initData and each swipe refresh ask the presenter for exhibitions with the arguments 0
 * and 100. The presenter answers through exhibitionList, which refills the list that the adapter
 * shares and tells the adapter to redraw. Tapping a row starts ArtGalleryDetailActivity with that
 * row's id. The adapter's evaluate callback opens a reply dialog, its submitted text goes to
 * exhibitionComment, and the Commnet callback then closes the dialog. The remaining view callbacks
 * are empty here.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obrorex.app.mvp.acitvity.ArtGalleryDetailActivity;
import com.obrorex.app.mvp.adapter.LibArtsAdapter;
import com.obrorex.app.mvp.presenter.LibArtsPersenter;
import com.obrorex.app.mvp.view.LibArtsView;
import com.obrorex.app.widget.XiaoJiangReplyDialog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class LibArtsFragment extends BaseFragment<LibArtsView, LibArtsPersenter> implements LibArtsView {
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    Unbinder unbinder;
    /**
     * The adapter built in initUI holds this same list, so it is changed in place with clear and
     * addAll. Assigning a new list would leave the adapter drawing the old one.
     */
    List<exhibitionListResponse.exhibitionListItem> list = new ArrayList<>();
    LibArtsAdapter adapter;
    /**
     * Points to the most recently opened reply dialog. Commnet dismisses whichever dialog this
     * points to.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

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
        return R.layout.fragment_lib_arts;
    }

    @Override
    public void initUI() {
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        contentRecycler.setLayoutManager(mLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the shared list, so later updates only need a notify call.
        adapter = new LibArtsAdapter(getActivity(), list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ArtGalleryDetailActivity.class);
                // The id comes from the adapter's data at the tapped position and is passed under
                // the extra key "id".
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnEvaluateItemCallBack(new LibArtsAdapter.OnEvaluateItemCallBack() {
            @Override
            public void OnEvaluate(int id) {
                // Each evaluate tap builds a new dialog and overwrites the field. The id captured
                // in this listener belongs to this dialog only.
                xiaoJiangReplyDialog = new XiaoJiangReplyDialog(getActivity());
                xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss(String content) {
                        getPresenter().exhibitionComment(id, content);
                    }
                });
                xiaoJiangReplyDialog.show();
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the same request as initData. The spinner is stopped later in
                // exhibitionList, when the result arrives.
                getPresenter().exhibitionList(0, 100);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().exhibitionList(0, 100);
    }

    @Override
    public void CommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void exhibitionList(exhibitionListResponse.exhibitionListResult data) {
        // Stops the spinner whether the load came from initData or from a swipe. The old rows are
        // dropped rather than appended to.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OpusList(OpusListResponse.OpusListResult data) {

    }

    @Override
    public void CommentGiveGood(boolean data) {

    }

    @Override
    public void Commnet(boolean data) {
        // Closes the dialog from the last evaluate tap once the presenter reports back, whether
        // data is true or false.
        xiaoJiangReplyDialog.dismiss();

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the inflated root. The returned Unbinder is
        // kept so that onDestroyView can clear those fields.
        unbinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the view is torn down. The generated binding throws if
        // unbind is called a second time.
        unbinder.unbind();
    }
}
