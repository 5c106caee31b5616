/*
 * Sends each library request to the personal API service as a JSON body, or with no body for
 * categories, and hands the reply to the attached LibBooksView. Each public call shows progress at
 * once. It then runs the network call on the io scheduler and delivers the result on the Android
 * main thread. Most failed replies call navToLogin. Chapter content and score saving instead toast
 * the server message. Lists, searches and collect results share view callbacks with other
 * requests, so a callback alone does not say which request produced it.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.mvp.view.LibBooksView;
import com.obrorex.app.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Library books: categories, lists, details, chapters, scores, comments, replies and likes.
 * Writes answer through bookCommnet, likes through bookCommentGiveGood.
 */
public class LibBooksPersenter extends BasePresenter<LibBooksView> {
    /**
     * The App goes to BasePresenter, which supplies the getAppComponent() and isViewAttached()
     * calls that every request below relies on.
     */
    public LibBooksPersenter(App app) {
        super(app);
    }

    // 书籍分类
    public void bookType(){
        // Progress is shown synchronously on the caller's thread before the request starts. This
        // line reads getView() with no attach check, unlike the callbacks, which run later and may
        // find the view gone.
        getView().showProgress();
        // Categories are the one request sent with neither the token nor a body. subscribeOn moves
        // the call off the caller's thread, and observeOn brings every callback back to the main
        // thread so the view can touch widgets. The Subscription returned by subscribe is not
        // kept, so the request runs to its end even if the screen closes.
        getAppComponent().getUserPersonalAPIService().bookType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<bookTypeResponse>() {
                    // RxJava ends a stream with either onCompleted or onError, never both, so the
                    // view gets exactly one of them per request. On success it gets onNext first
                    // and then onCompleted.
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The trace is printed before the attach check, so a failure that arrives
                        // after the screen has gone still reaches the log.
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(bookTypeResponse response) {
                        // The view can detach while the request is in flight. Returning here drops
                        // the reply, and onCompleted above skips the view in the same way.
                        if (!isViewAttached()) return;
                        // isSuccess alone picks the branch. For example, a reply whose success
                        // flag is false calls navToLogin with no error text, and onCompleted still
                        // follows.
                        if (response.isSuccess()) {
                            getView().bookType(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 按关键字搜索书籍
    public void bookList(int pageNum, int pageSize, String keyword){
        // Both public bookList overloads show progress themselves because the shared private
        // sender below does not.
        getView().showProgress();
        // Builds a keyword search body. For example, page 1 of 20 for "java" gives
        // {"pageNum":1,"pageSize":20,"keyword":"java"}.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Hands the body to the private sender. This overload and the category one hit the same
        // endpoint and differ only in the filter key.
        bookList(params);
    }

    // 按分类查询书籍
    public void bookList(int pageNum, int pageSize, int cmt){
        // Overload resolution picks this method for an int third argument and the keyword one for
        // a String. A category passed as text therefore becomes a keyword search.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // cmt goes out as a JSON number. For example, category 3, page 2 of 10 gives
            // {"pageNum":2,"pageSize":10,"cmt":3}.
            params.put("cmt", cmt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookList(params);
    }

    /**
     * Shared sender for both search overloads. It calls no showProgress, so a new caller has to
     * show progress first to behave like the rest of the class.
     */
    private void bookList(JSONObject params) {
        // The JSON text becomes the request body. Because the media type names no charset, OkHttp
        // encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // App.getToken() is evaluated each time a request is built, so every call sends the token
        // current at that moment, not one captured when the presenter was made.
        getAppComponent().getUserPersonalAPIService().bookList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<bookListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the raw Throwable and decides how to show it; nothing
                        // here maps it to a message.
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(bookListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Both search kinds and freeBook deliver into this one view callback,
                            // which receives only the data, not which filter produced it.
                            getView().bookList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 免费书籍 (shown in the book list)
    public void freeBook(int pageNum, int pageSize){
        // Free books are paged by pageNum and pageSize only, with no filter key. For example, page
        // 1 of 10 sends {"pageNum":1,"pageSize":10}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // This endpoint is separate from search, but it returns the same bookListResponse type,
        // and that is what lets its reply reuse the bookList callback below.
        getAppComponent().getUserPersonalAPIService().freeBook(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<bookListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(bookListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().bookList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 收藏/取消收藏
    public void collect(int bookId, boolean option){
        // option carries the add-or-remove choice as a JSON boolean. For example, bookId 7 with
        // true sends {"bookId":7,"option":true}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("bookId", bookId);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().collect(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The server's boolean is forwarded as is. A success reply whose data
                            // is false reaches collect as false and is not treated as a failure.
                            getView().collect(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 书籍详情
    public void bookDetail(int bookId){
        // Detail needs only the book id, sent as {"bookId":id}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("bookId", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookDetail(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<bookDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(bookDetailResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Only a successful reply reaches bookDetail. A failed one never calls
                            // it and goes to navToLogin instead.
                            getView().bookDetail(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 章节列表
    public void chapterList(int pageNum, int pageSize, int bookId){
        // Chapters are paged per book. pageNum and pageSize go out unchanged, so whether pages
        // count from 0 or 1 is settled by the server, not here.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("bookId", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<chapterListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(chapterListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The chapter page goes to the view as received. Merging it with
                            // earlier pages is left to the view.
                            getView().chapterList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 书籍评论列表
    public void bookCommentList(int pageNum, int pageSize, int bookId){
        // Book comments use chapterCommentListResponse, the same response type as chapter comments
        // and both reply lists. That shared type is why their replies can share view callbacks.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("bookId", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookCommentList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<chapterCommentListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(chapterCommentListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // bookSubreviewList and chapterSubreviewList also deliver here, so a
                            // screen that loads more than one of these lists has to track which
                            // request it sent last.
                            getView().bookCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论书籍
    public void bookCommnet(int bookId, String content){
        // content is sent exactly as given. Nothing here checks for empty text or trims it.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("bookId", bookId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookCommnet(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Only the success path forwards the server's boolean. A failed post
                            // never reaches bookCommnet and calls navToLogin instead.
                            getView().bookCommnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 书籍评论点赞
    public void bookCommentGiveGood(int commentId, boolean option){
        // A book comment like is keyed by commentId. The other three like requests use id, caId
        // and csId.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("commentId", commentId);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookCommentGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // As with the other likes, the boolean in data goes to the view
                            // unchanged, whether it is true or false.
                            getView().bookCommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评分信息
    public void scoreInfo(int bookId){
        // Score info is fetched per book, with a body of {"bookId":id}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("bookId", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().scoreInfo(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<scoreInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(scoreInfoResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().scoreInfo(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评分; the score screen takes the result through collect
    public void saveBookScore(int score, int bookId){
        // score is sent without any range check. For example, 5 for book 12 sends
        // {"score":5,"bookId":12}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("score", score);
            params.put("bookId", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The reply type is BooleanResponse, the same as collect's, which lets the success path
        // hand its data to collect.
        getAppComponent().getUserPersonalAPIService().saveBookScore(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        // A successful save reaches the view only through collect. The view cannot
                        // tell it apart from a collect reply by the callback alone.
                        if (response.isSuccess()) {
                            getView().collect(response.getData());
                        } else {
                            // Unlike most requests here, a failed save shows the server's errMsg
                            // as a toast and does not call navToLogin. The attach check above
                            // still suppresses the toast once the view is gone.
                            ToastUtils.showToast(response.getErrMsg());
                        }
                    }
                });
    }

    // 回复书籍评论
    public void bookSubreview(int commentId, String content){
        // A reply to a book comment is keyed by commentId, the same key the book comment like
        // uses.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("commentId", commentId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookSubreview(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Success lands in bookCommnet, the same callback a new top-level book
                            // comment uses.
                            getView().bookCommnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 书籍评论回复点赞
    public void bookSubreviewGiveGood(int id, boolean option){
        // The reply is named by a plain id key. For example, id 31 with false sends
        // {"id":31,"option":false}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookSubreviewGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The reply like shares bookCommentGiveGood with the top-level like,
                            // so the view gets only the boolean, not which kind of item it was.
                            getView().bookCommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 书籍评论回复列表
    public void bookSubreviewList(int pageNum, int pageSize, int commentId){
        // Replies under one book comment are paged in the same way as the other lists, keyed by
        // commentId.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().bookSubreviewList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<chapterCommentListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(chapterCommentListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Delivered through bookCommentList, the same callback as the
                            // top-level book comments.
                            getView().bookCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 章节内容
    public void chapterContent(int bcId){
        // The chapter is named by bcId, the same key the chapter comment list and chapter comment
        // posts use.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("bcId", bcId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // This is the only request here whose reply type is chapterContentResponse, and its data
        // goes only to the chapterContent callback.
        getAppComponent().getUserPersonalAPIService().chapterContent(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<chapterContentResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(chapterContentResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().chapterContent(response.getData());
                        } else {
                            // A failed content reply toasts errMsg and does not call navToLogin,
                            // the same failure path as saveBookScore.
                            ToastUtils.showToast(response.getErrMsg());
                        }
                    }
                });
    }

    // 章节评论列表
    public void chapterCommentList(int pageNum, int pageSize, int bcId){
        // Chapter comments are the one list with a callback of their own, chapterCommentList. No
        // other request in this class delivers there.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("bcId", bcId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterCommentList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<chapterCommentListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(chapterCommentListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Only this request calls chapterCommentList, so data arriving there
                            // always comes from a chapter comment page.
                            getView().chapterCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论章节
    public void chapterCommnet(int bcId, String content){
        // Posts a comment on a chapter by bcId. For example, bcId 9 with "ok" sends
        // {"bcId":9,"content":"ok"}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("bcId", bcId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterCommnet(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Success goes to bookCommnet, even though the target is a chapter
                            // rather than a book.
                            getView().bookCommnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 章节评论点赞
    public void chapterCommentGiveGood(int caId, boolean option){
        // A chapter comment like is keyed by caId. For example, {"caId":4,"option":true}.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("caId", caId);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterCommentGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The chapter like reports through bookCommentGiveGood, the same view
                            // method as all the book likes.
                            getView().bookCommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回复章节评论
    public void chapterSubreview(int commentId, String content){
        // Uses the commentId key, like bookSubreview, but posts to the chapter reply endpoint. The
        // body alone therefore does not show which kind of comment is being answered.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("commentId", commentId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterSubreview(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Success goes to bookCommnet, alongside book comments, book replies
                            // and chapter comments.
                            getView().bookCommnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 章节评论回复点赞
    public void chapterSubreviewGiveGood(int csId, boolean option){
        // Chapter reply likes are keyed by csId. All four like requests use different id keys but
        // end in one view callback.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("csId", csId);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterSubreviewGiveGood(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // As with the other likes, failure calls navToLogin, and success
                            // forwards only the boolean.
                            getView().bookCommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 章节评论回复列表 (shown in the book comment list)
    public void chapterSubreviewList(int pageNum, int pageSize, int commentId){
        // Paged by commentId like bookSubreviewList, but sent to the chapter reply endpoint.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().chapterSubreviewList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<chapterCommentListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(chapterCommentListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // Reply pages from here and from bookSubreviewList both arrive in
                            // bookCommentList, mixed in with the top-level book comments.
                            getView().bookCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
