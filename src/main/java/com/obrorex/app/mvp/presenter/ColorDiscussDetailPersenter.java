/*
 * Backs a discussion or forum detail screen by sending each user action to the personal-API
 * service and handing the reply to a ColorDiscussDetailView. Every public method follows one
 * pattern: it builds either a JSON body or plain arguments with App.getToken() first, subscribes
 * on the io scheduler and delivers results on the Android main thread. Successful responses pass
 * their data to a view callback, and most unsuccessful ones call navToLogin. The presenter keeps
 * no fields of its own, so calls are independent and may overlap, with each reply reaching the
 * view in whatever order the network returns it.
 */
package com.obrorex.app.mvp.presenter;

import com.obrorex.app.App;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.DiscussReplyCommentGiveGoodResponse;
import com.obrorex.app.bean.DiscussReplyGiveGoodResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.ReplyCommentOfDiscussResponse;
import com.obrorex.app.bean.forumCircleListResponse;
import com.obrorex.app.bean.forumInfoResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.mvp.view.ColorDiscussDetailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColorDiscussDetailPersenter extends BasePresenter<ColorDiscussDetailView>{

    /**
     * Only forwards app to the BasePresenter constructor; no other setup happens here.
     */
    public ColorDiscussDetailPersenter(App app) {
        super(app);
    }

    //查询论坛信息
    public void forumInfo(int forumId){
        // Progress is shown before the request starts, and nothing in this class hides it, so the
        // view must end it in its onCompleted or onError callbacks.
        getView().showProgress();
        // forumId goes as a direct argument rather than a JSON body. subscribeOn(io) runs the
        // network call off the UI thread, and observeOn(mainThread) makes every callback below
        // safe to touch views from.
        getAppComponent().getUserPersonalAPIService().forumInfo(App.getToken(),forumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<forumInfoResponse>() {
                @Override
                public void onCompleted() {
                    // The view may have been detached while the request was in flight, so
                    // completion is reported only if it is still attached.
                    if (isViewAttached()) getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // The stack trace is printed first, so the error is logged even when no view
                    // is attached to receive it.
                    if (isViewAttached()) getView().onError(e);
                }

                @Override
                public void onNext(forumInfoResponse response) {
                    // Any response with isSuccess() false is treated as a login problem and sends
                    // the user to login, whatever the server's actual reason was.
                    if (response.isSuccess()){
                        getView().forumInfo(response.getData());
                    }else{
                        getView().navToLogin();
                    }
                }
            });
    }


    //获取七牛云上传token
    public void getUploadToken(){
        getView().showProgress();
        // Unlike the other requests, qiniuToken() takes no token or arguments.
        getAppComponent()
            .getUserPersonalAPIService()
            .qiniuToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<QiniuTokenResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(QiniuTokenResponse response) {
                    if (response.isSuccess()){
                        // The token data is only handed to the view; this presenter does not keep
                        // it for later calls.
                        getView().QiniuToken(response.getData());
                    }else
                        getView().navToLogin();
                }
            });
    }

    //论坛点赞(type:1 论坛类型)
    public void forumgiveGood(int targetId){
        getView().showProgress();
        // For targetId 42 the body becomes {"targetId":42,"type":1}; the value 1 is fixed here, so
        // callers cannot choose another type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetId",targetId);
            jsonObject.put("type",1);
        } catch (JSONException e) {
            // The exception is only printed, and the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        // OkHttp encodes the string as UTF-8 because the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        getAppComponent().
            getUserPersonalAPIService()
            .forumgiveGood(App.getToken(),body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BooleanResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(BooleanResponse response) {
                    if (response.isSuccess()){
                        // The Boolean payload is passed on unchanged; interpreting it is left to
                        // the view.
                        getView().DiscussGiveGood(response.getData());
                    }else  getView().navToLogin();
                }
            });


    }

    //论坛详情 论坛回复列表
    public void forumCircleList(int forumId){
        // No showProgress call here, yet onCompleted is still forwarded, so the view must handle a
        // completion that had no matching progress start.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("forumId",forumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        getAppComponent().getUserPersonalAPIService().forumCircleList(App.getToken(),body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<forumCircleListResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(forumCircleListResponse response) {
                    if (response.isSuccess()){
                        // The circle list is passed on as the server returned it, with no paging
                        // or filtering here.
                        getView().forumCircleList(response.getData());
                    } else getView().navToLogin();
                }
            });
    }


    //论坛回复(type:1,回复论坛,forumId:论坛id
    // sourceUrl:资源地址,
    // content 内容):
    public void forumAddComment(int forumId,String sourceUrl,String content){
        JSONObject jsonObject = new JSONObject();
        try {
            // type is fixed at 1 for every reply sent through this method.
            jsonObject.put("type",1);
            jsonObject.put("forumId",forumId);
            // With org.json, putting a null value removes the key, so a null sourceUrl or content
            // is left out of the body entirely rather than sent as null.
            jsonObject.put("sourceUrl",sourceUrl);
            jsonObject.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        getAppComponent()
            .getUserPersonalAPIService()
            .forumAddComment(App.getToken(),body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BooleanResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(BooleanResponse response) {
                    if (response.isSuccess()){
                        // The view receives only the server's Boolean result, not the new reply,
                        // so it must reload the list itself if it wants to show the reply.
                        getView().ReplyOfDiscuss(response.getData());
                    }
                    else getView().navToLogin();
                }
            });
    }

    //交友回复
    public void replyCommentOfDiscuss(int drId,String img,String content){
        JSONObject jsonObject = new JSONObject();
        try {
            // As with forumAddComment, a null img or content is dropped from the JSON rather than
            // sent as null.
            jsonObject.put("drId",drId);
            jsonObject.put("img",img);
            jsonObject.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        getAppComponent()
            .getUserPersonalAPIService()
            .replyCommentOfDiscuss(App.getToken(),body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ReplyCommentOfDiscussResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(ReplyCommentOfDiscussResponse response) {
                    // There is no else branch here, so an unsuccessful response is silently
                    // ignored: neither navToLogin nor any error callback reaches the view.
                    if (response.isSuccess()){
                        getView().ReplyCommentOfDiscuss(response.getData());
                    }
                }
            });
    }

    //获取帖子赞赏列表
    public void goodList(int forumId){
        // No progress is shown for this request, and the token and forumId go as direct arguments.
        getAppComponent()
            .getUserPersonalAPIService()
            .goodList(App.getToken(),forumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<goodListResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(goodListResponse response) {
                    // Like replyCommentOfDiscuss, a failed response is dropped without telling the
                    // view.
                    if (response.isSuccess())
                        getView().goodList(response.getData());
                }
            });
    }

    //点赞交友评论
    public void discussReplyGiveGood(int drId, boolean option){
        // drId and option are passed as separate call arguments, not in a JSON body, and option is
        // forwarded without change.
        getView().showProgress();
        getAppComponent()
            .getUserPersonalAPIService()
            .discussReplyGiveGood(App.getToken(),drId,option)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DiscussReplyGiveGoodResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(DiscussReplyGiveGoodResponse response) {
                    if (response.isSuccess()){
                        // The response data, rather than the option sent, is what the view should
                        // trust as the resulting state.
                        getView().discussReplyGiveGood(response.getData());
                    }else getView().navToLogin();
                }
            });
    }


    //查询交友评论列表
    public void listDiscussReplyComment(int drId, int pageNum, int pageSize, String content){
        // pageNum and pageSize are sent without checks, so the server decides how zero, negative
        // or out-of-range pages are handled.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("drId",drId);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            // The explicit null check keeps content out of the body when absent. An empty string
            // is still non-null, so it is sent as "content":"".
            if (content != null){
                jsonObject.put("content",content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For drId 7, page 1 and size 20 with null content, the body is built from exactly those
        // three keys: drId 7, pageNum 1 and pageSize 20.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        getAppComponent()
            .getUserPersonalAPIService()
            .listDiscussReplyComment(App.getToken(),body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ListDiscussReplyCommentResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(ListDiscussReplyCommentResponse response) {
                    if (response.isSuccess()){
                        getView().ListDiscussReplyComment(response.getData());
                    }else getView().navToLogin();
                }
            });
    }

    //点赞交友回复
    public void discussReplyCommentGiveGood(int drrId, boolean option){
        // This request shows no progress, unlike discussReplyGiveGood, although both pass an id
        // and a boolean option as direct arguments.
        getAppComponent().
            getUserPersonalAPIService()
            .discussReplyCommentGiveGood(App.getToken(),drrId,option)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DiscussReplyCommentGiveGoodResponse>() {
                @Override
                public void onCompleted() {
                    if (isViewAttached())
                        getView().onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (isViewAttached())
                        getView().onError(e);
                }

                @Override
                public void onNext(DiscussReplyCommentGiveGoodResponse response) {
                    if (response.isSuccess()){
                        // As in the other like actions, an unsuccessful response leads to
                        // navToLogin rather than an error message.
                        getView().DiscussReplyCommentGiveGood(response.getData());
                    }else getView().navToLogin();
                }
            });
    }

}
