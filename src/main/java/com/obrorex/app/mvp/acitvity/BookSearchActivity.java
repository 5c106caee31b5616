/*
 * Searches books by the text typed into a field and lists the results, letting a row open a book
 * detail screen or toggle collection. A tap on the search area sends the text to the presenter's
 * bookList, and the answer arrives in the bookList callback, which replaces the list contents. A
 * collect toggle from the adapter goes to the presenter's collect, and its callback repeats the
 * search so the rows reflect the new state. The remaining view callbacks are empty.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.mvp.adapter.LibBooksListAdapter;
import com.obrorex.app.mvp.presenter.LibBooksPersenter;
import com.obrorex.app.mvp.view.LibBooksView;
import com.obrorex.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BookSearchActivity extends BaseActivity<LibBooksView, LibBooksPersenter> implements LibBooksView {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rlyt_seach)
    RelativeLayout rlytSeach;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    LibBooksListAdapter adapter;
    /**
     * Paging arguments for bookList; both stay 0 until a search or a collect result sets them to 0
     * and 100.
     */
    int pageNum, pageSize;

    /**
     * Handed to the adapter in initViews and refilled in place by bookList.
     */
    List<bookListResponse.bookListItem> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_booksearch_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager1);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new LibBooksListAdapter(BookSearchActivity.this, list);
        contentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BookSearchActivity.this, LibBookDetailsActivity.class);
                // Only the book id goes to the detail screen, as the "id" extra.
                intent.putExtra("id", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });

        adapter.setOnCollectCallBack(new LibBooksListAdapter.OnRCollectCallBack() {
            @Override
            public void OnCollect(int bId, boolean option) {
                getPresenter().collect(bId, option);
            }
        });
        rlytSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text shows a toast and sends no request.
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    ToastUtils.showToast("搜索内容不能为空");
                } else {
                    // Each search passes pageNum 0 and pageSize 100; nothing in this class
                    // advances pageNum, so each search makes that single request.
                    pageNum = 0;
                    pageSize = 100;
                    getPresenter().bookList(pageNum, pageSize, edContent.getText().toString());

                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public LibBooksPersenter createPresenter() {
        return new LibBooksPersenter(getApp());
    }

    @Override
    public void bookType(bookTypeResponse.bookTypeResult data) {

    }

    @Override
    public void bookList(bookListResponse.bookListResult data) {
        // Replaces rather than appends, so each response shows only that search's rows.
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
        // Reruns the search with the field's current text after any collect result, whatever its
        // value; unlike the search button, this path does not check the text for being empty.
        pageNum = 0;
        pageSize = 100;
        getPresenter().bookList(pageNum, pageSize, edContent.getText().toString());

    }


}
