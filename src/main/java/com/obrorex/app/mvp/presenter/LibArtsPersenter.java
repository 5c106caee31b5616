/*
 * Serves the art library screens through a LibArtsView: exhibition lists and details, the works in
 * an exhibition, work details, and threaded comments on both exhibitions and works, with replies
 * and likes at each level. Every method posts a JSON body with the login token to the personal API
 * service, runs it on the IO scheduler and calls back on the main thread. Any response that
 * arrives with no view attached is dropped. Several requests share one view callback, so the
 * callback name alone does not show which request answered. For example, pages of exhibition
 * comments and of replies on both kinds arrive in exhibitionCommentList. Every unsuccessful answer
 * goes to navToLogin.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.mvp.view.LibArtsView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Art library: exhibitions, works, their comments, replies and likes.
 * Writes answer through Commnet, likes through CommentGiveGood.
 */
public class LibArtsPersenter extends BasePresenter<LibArtsView> {
    /**
     * Passes the App to the base class, which provides the view, its attachment check and the API
     * component that every method here uses.
     */
    public LibArtsPersenter(App app) {
        super(app);
    }

    // 展览列表
    public void exhibitionList(int pageNum, int pageSize){
        // Progress is shown before the body is built; the end is reported by onCompleted or
        // onError, each only while a view is attached.
        getView().showProgress();
        JSONObject params = new JSONObject();
        // A JSONException is printed and the body goes out with the keys that were set before it.
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pageNum 1 and pageSize 10 become a JSON object with those two keys, sent as
        // application/json alongside the token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // subscribeOn runs the network call on the IO scheduler; observeOn returns every callback
        // to the main thread, where the view can be updated.
        getAppComponent().getUserPersonalAPIService().exhibitionList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<exhibitionListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed even when no view is attached; only the call
                        // to the view is guarded.
                        e.printStackTrace();
                        if (isViewAttached()) getView().onError(e);
                    }

                    @Override
                    public void onNext(exhibitionListResponse response) {
                        // The attachment check comes before the success test, so a detached screen
                        // gets neither data nor navToLogin.
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().exhibitionList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 展览详情
    public void getExhibition(int id){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // The exhibition is keyed as id here, while the works list and the comment calls name
            // it exhibitionId.
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().getExhibition(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getExhibitionResponse>() {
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
                    public void onNext(getExhibitionResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // On success the detail data passes through unchanged; any other
                            // answer routes to login.
                            getView().getExhibition(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 展览作品列表
    public void OpusList(int exhibitionId, int pageNum, int pageSize){
        // The argument order is exhibitionId first, then the page. The comment list methods take
        // the page first and the id last, so swapping the arguments still compiles but requests a
        // different exhibition and page.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("exhibitionId", exhibitionId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().OpusList(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpusListResponse>() {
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
                    public void onNext(OpusListResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            // The whole page data goes to OpusList; nothing here merges it with
                            // earlier pages.
                            getView().OpusList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 作品详情
    public void opusDetail(int opusId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // The work is keyed as opusId; the like calls below key their target as id.
            params.put("opusId", opusId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusDetail(App.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<opusDetailResponse>() {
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
                    public void onNext(opusDetailResponse response) {
                        if (!isViewAttached()) return;
                        if (response.isSuccess()) {
                            getView().opusDetail(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论展览
    public void exhibitionComment(int exhibitionId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("exhibitionId", exhibitionId);
            // content is sent exactly as given; no trimming or length check happens here.
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().exhibitionComment(App.getToken(), body)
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
                            // The same Commnet callback answers exhibition comments, exhibition
                            // replies, work comments and work replies, so a screen that starts
                            // more than one of these writes has to keep track of which one
                            // answered.
                            getView().Commnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 展览评论点赞
    public void exhibitionCommentGiveGood(int commentId, boolean option){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // This is the only like call that keys its target as commentId; the reply like and
            // work like calls use id.
            params.put("commentId", commentId);
            // option is sent as a JSON boolean exactly as passed; nothing here flips it or
            // remembers the current like state.
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().exhibitionCommentGiveGood(App.getToken(), body)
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
                            // All four like calls report through CommentGiveGood with the server's
                            // boolean data.
                            getView().CommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 展览评论列表
    public void exhibitionCommentList(int pageNum, int pageSize, int exhibitionId){
        // The page arguments come first and the exhibition id last, the reverse of OpusList.
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("exhibitionId", exhibitionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().exhibitionCommentList(App.getToken(), body)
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
                            // Top-level exhibition comments arrive through the same callback as
                            // reply pages, so loading comments and replies together gives the view
                            // two pages in one callback.
                            getView().exhibitionCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回复展览评论
    public void exhibitionSubreview(int commentId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // A reply targets a comment by commentId rather than the exhibition; its answer shares
            // Commnet with the other writes.
            params.put("commentId", commentId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().exhibitionSubreview(App.getToken(), body)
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
                            getView().Commnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 展览评论回复点赞
    public void exhibitionSubreviewGiveGood(int id, boolean option){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // The reply being liked is keyed as id, unlike the top-level exhibition comment like,
            // which uses commentId.
            params.put("id", id);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().exhibitionSubreviewGiveGood(App.getToken(), body)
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
                            getView().CommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 展览评论回复列表
    public void exhibitionSubreviewList(int pageNum, int pageSize, int commentId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // Reply pages are selected by commentId together with the page, for example pageNum 1,
            // pageSize 10, commentId 7.
            params.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().exhibitionSubreviewList(App.getToken(), body)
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
                            // Reply pages reuse exhibitionCommentList, the same callback as
                            // top-level exhibition comments.
                            getView().exhibitionCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 评论作品
    public void opusComment(int opusId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Comments on a work key their target as opusId; the answer comes back through
            // Commnet.
            params.put("opusId", opusId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusComment(App.getToken(), body)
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
                            getView().Commnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 作品评论点赞
    public void opusCommentGiveGood(int id, boolean option){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // A work comment is liked by id, with option passed through as a boolean.
            params.put("id", id);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusCommentGiveGood(App.getToken(), body)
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
                            // The boolean data goes to CommentGiveGood just as it does for the
                            // exhibition likes.
                            getView().CommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 作品评论列表
    public void opusCommentList(int pageNum, int pageSize, int opusId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // This uses the same page-first order as the exhibition comment list, with opusId
            // last.
            params.put("opusId", opusId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusCommentList(App.getToken(), body)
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
                            // This is the only method here that answers through CommentList;
                            // replies to work comments come back through a different callback.
                            getView().CommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 回复作品评论
    public void opusSubreview(int commentId, String content){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Replies to a work comment name that comment as commentId; nothing about the work
            // itself is sent.
            params.put("commentId", commentId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusSubreview(App.getToken(), body)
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
                            // Like the other three writes, a reply to a work answers through
                            // Commnet.
                            getView().Commnet(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 作品评论回复点赞
    public void opusSubreviewGiveGood(int id, boolean option){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            // Reply likes on works are keyed by id, the same as work comment likes.
            params.put("id", id);
            params.put("option", option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusSubreviewGiveGood(App.getToken(), body)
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
                            getView().CommentGiveGood(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }

    // 作品评论回复列表 (its screen fills its list in exhibitionCommentList)
    public void opusSubreviewList(int pageNum, int pageSize, int commentId){
        getView().showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // The paging matches exhibitionSubreviewList, but the request is sent to the opus
            // reply endpoint.
            params.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        getAppComponent().getUserPersonalAPIService().opusSubreviewList(App.getToken(), body)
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
                            // Work reply pages therefore share a callback with exhibition comment
                            // and reply pages, and nothing passed with the data marks which
                            // request it answered.
                            getView().exhibitionCommentList(response.getData());
                        } else {
                            getView().navToLogin();
                        }
                    }
                });
    }
}
