/*
 * Shows book categories in one list and the books of the chosen category in another, with
 * collecting and a search entry. initData requests the categories and the free books. bookType
 * puts the server categories behind a first entry with id 0, and bookList replaces the book rows.
 * Selecting position 0 calls freeBook(1, 100); any other position calls bookList with page 0, size
 * 100 and the category id kept in cmt. After a collect result, collect repeats whichever request
 * matches the adapter's selected index. Tapping a book opens LibBookDetailsActivity, and the
 * search icon opens BookSearchActivity.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.mvp.acitvity.BookSearchActivity;
import com.obrorex.app.mvp.acitvity.LibBookDetailsActivity;
import com.obrorex.app.mvp.adapter.LibBookSubAdapter;
import com.obrorex.app.mvp.adapter.LibBooksListAdapter;
import com.obrorex.app.mvp.presenter.LibBooksPersenter;
import com.obrorex.app.mvp.view.LibBooksView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class LibBookslFragment extends BaseFragment<LibBooksView, LibBooksPersenter> implements LibBooksView {
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Shared by reference with the book adapter, so it is refilled in place and never reassigned.
     */
    List<bookListResponse.bookListItem> list = new ArrayList<>();
    LibBooksListAdapter adapter;
    @BindView(R.id.sub_recycler)
    RecyclerView subRecycler;
    LibBookSubAdapter mAdapter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Shared with the category adapter. Index 0 is always the entry built in bookType, and the
     * server categories start at index 1.
     */
    List<bookTypeResponse.bookTypeItem> subList = new ArrayList<>();
    /**
     * Category id of the last selection other than position 0. collect reuses it to reload the
     * same category.
     */
    int cmt;
    /**
     * Set to 0 and 100 immediately before each bookList call, which are the only places they are
     * read.
     */
    int pageNum, pageSize;

    @Override
    public LibBooksPersenter createPresenter() {
        return new LibBooksPersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_lib_books;
    }

    @Override
    public void initUI() {
        subRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        subRecycler.setLayoutManager(mLayoutManager);
        subRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new LibBookSubAdapter(getActivity(),subList);
        subRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // The selected index is stored on the adapter before loading, so collect can tell
                // later which list is showing. notifyDataSetChanged redraws every row to reflect
                // the new selection.
                mAdapter.setSelindex(position);
                mAdapter.notifyDataSetChanged();
                // Position 0 is the entry added in bookType and has no real category, so it maps
                // to freeBook. For example, tapping position 2 copies the id of subList item 2
                // into cmt and requests page 0 of size 100 for that category.
                if (position==0){
                    getPresenter().freeBook(1,100);
                }else {
                    cmt = mAdapter.getData().get(position).id;
                    pageNum = 0;
                    pageSize = 100;
                    getPresenter().bookList(pageNum, pageSize, cmt);
                }

            }
        });

        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        contentRecycler.setLayoutManager(mLayoutManager2);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new LibBooksListAdapter(getActivity(), list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), LibBookDetailsActivity.class);
                // The book id is passed under the extra key "id".
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnCollectCallBack(new LibBooksListAdapter.OnRCollectCallBack() {
            @Override
            public void OnCollect(int bId, boolean option) {
                // Sends the book id and the option flag straight to the presenter. The visible
                // list is reloaded in collect once the presenter replies.
                getPresenter().collect(bId, option);
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
               public void onClick(View v) {
                startActivity(new Intent(getActivity(), BookSearchActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().bookType();
        getPresenter().freeBook(1,100);
    }

    @Override
    public void bookType(bookTypeResponse.bookTypeResult data) {
        subList.clear();
        // A local item with id 0 and a fixed label goes first so that position 0 always stands for
        // the free list. The categories in data follow it.
        bookTypeResponse.bookTypeItem bookTypeItem = new bookTypeResponse.bookTypeItem();
        bookTypeItem.id=0;
        bookTypeItem.name="免费";
        subList.add(bookTypeItem);
        subList.addAll(data);
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void bookList(bookListResponse.bookListResult data) {
        // Replaces the book rows with the latest result, whichever request produced it.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void chapterList(chapterListResponse.chapterListResult data) {

    }

    @Override
    public void bookCommnet(Boolean data) {

    }

    @Override
    public void chapterCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookDetail(bookDetailResponse.bookDetailResult data) {

    }

    @Override
    public void scoreInfo(scoreInfoResponse.scoreInfoResult data) {

    }

    @Override
    public void chapterContent(chapterContentResponse.chapterContentResult data) {

    }

    @Override
    public void bookCommentGiveGood(boolean data) {

    }

    @Override
    public void collect(Boolean collect) {
        // Works like the category tap handler. Index 0 reloads the free list, and any other index
        // reloads category cmt with page 0 and size 100.
        if (mAdapter.getSelindex()==0){
            getPresenter().freeBook(1,100);
        }else {
            pageNum = 0;
            pageSize = 100;
            getPresenter().bookList(pageNum, pageSize, cmt);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three @BindView views. This Unbinder is the one released in onDestroyView.
        unbinder1= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is gone. A second call would throw inside the
        // generated binding.
        unbinder1.unbind();
    }
}
