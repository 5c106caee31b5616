/*
 * Maps each server call to a Retrofit method, with every path resolved against the base url
 * AppModule configures. Nothing is sent until the returned Observable is subscribed, and each new
 * subscription sends the request again. @Header("token") becomes a request header, @Query values
 * are added to the url even on these POSTs, and a @Body RequestBody goes out exactly as built,
 * with its own media type, so callers form the JSON. Replies are parsed by Gson into the declared
 * class. An HTTP error status reaches the subscriber through onError, not as a reply object.
 */
package com.obrorex.app.http;

import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.ApplyAbilityResponse;
import com.obrorex.app.bean.articleCircleListResponse;
import com.obrorex.app.bean.articleListResponse;
import com.obrorex.app.bean.BannerResponse;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.billInfoResponse;
import com.obrorex.app.bean.billListResponse;
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.BooleanResponse;
import com.obrorex.app.bean.BuyListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.circleListResponse;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ColorLumpResponse;
import com.obrorex.app.bean.DiscussDetailResponse;
import com.obrorex.app.bean.DiscussGiveGoodResponse;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.DiscussReplyCommentGiveGoodResponse;
import com.obrorex.app.bean.DiscussReplyGiveGoodResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.forumCircleListResponse;
import com.obrorex.app.bean.forumInfoResponse;
import com.obrorex.app.bean.forumListResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.GetCommunityListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.bean.GetModelResponse;
import com.obrorex.app.bean.giveFirendsResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.bean.headlinesListResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.bean.LeadListResponse;
import com.obrorex.app.bean.listAfflatusImgResponse;
import com.obrorex.app.bean.listAfflatusResponse;
import com.obrorex.app.bean.listChromatogramResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.bean.listModelResponse;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.ListVideoReplyResponse;
import com.obrorex.app.bean.ListVideoResponse;
import com.obrorex.app.bean.MainPostResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.matchListResponse;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.myAnswerListResponse;
import com.obrorex.app.bean.myarticleInfoResponse;
import com.obrorex.app.bean.MyclassListResponse;
import com.obrorex.app.bean.MyCommunityResponse;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.bean.MyListPlanResponse;
import com.obrorex.app.bean.MyListVideoResponse;
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.bean.myQuestionInfoResponse;
import com.obrorex.app.bean.NewestPlanResponse;
import com.obrorex.app.bean.NewQuestionListResponse;
import com.obrorex.app.bean.opusDetailResponse;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.peekArticleResponse;
import com.obrorex.app.bean.PlanDetailResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.QiniuTokenResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.questionListResponse;
import com.obrorex.app.bean.ReplyCommentOfDiscussResponse;
import com.obrorex.app.bean.ReplyOfDiscussResponse;
import com.obrorex.app.bean.roundPlayResponse;
import com.obrorex.app.bean.saveAfflatusResponse;
import com.obrorex.app.bean.saveChromatogramResponse;
import com.obrorex.app.bean.SaveDiscussResponse;
import com.obrorex.app.bean.saveModelResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.bean.SearchListDiscussResponse;
import com.obrorex.app.bean.SearchListPlanResponse;
import com.obrorex.app.bean.SearchVideoListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
import com.obrorex.app.bean.speakInfoResponse;
import com.obrorex.app.bean.speakListResponse;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.stealByOneResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.bean.ThemeColorResponse;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.bean.VideoDetailResponse;
import com.obrorex.app.bean.VideoGiveGoodResponse;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.bean.VideoReplyResponse;
import com.obrorex.app.bean.VideoTypeResponse;
import com.obrorex.app.bean.WxCodeResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 服务端接口：每个请求都是 POST api/<方法名>，token 放在请求头，JSON 请求体或查询参数
 */
public interface APIService {
    // 登录注册 / login, register, SMS code, help texts
    @POST("api/phone")
    Observable<WxCodeResponse> phone(@Query("phone") String phone, @Query("vcode") String vcode);
    /**
     * Takes the same phone and vcode query parameters as phone and answers with the same
     * WxCodeResponse class, so one reply handler can serve both. Both values go in the url's query
     * string, not in a body.
     */
    @POST("api/register")
    Observable<WxCodeResponse> register(@Query("phone") String phone, @Query("vcode") String vcode);
    /**
     * Only the phone number is sent. No call in this group carries the token header.
     */
    @POST("api/getCode")
    Observable<WxCodeResponse> getCode(@Query("phone") String phone);
    /**
     * An int query value is written as its decimal text: helpMessage(2) posts to
     * api/helpMessage?type=2.
     */
    @POST("api/helpMessage")
    Observable<helpMessageResponse> helpMessage(@Query("type") int type);
    /**
     * The only call in this group with a body, yet it answers with WxCodeResponse like phone and
     * register.
     */
    @POST("api/wxCode")
    Observable<WxCodeResponse> wxCode(@Body RequestBody body);

    // 引导页 / intro pages
    @POST("api/leadList")
    Observable<LeadListResponse> leadList();

    // 七牛上传凭证 / qiniu upload token
    @POST("api/qiniuToken")
    Observable<QiniuTokenResponse> qiniuToken();

    // 配色首页 / collocation home
    @POST("api/getBanners")
    Observable<BannerResponse> getBanners(@Query("type") int type);
    /**
     * From here on most calls send the token as a header next to a JSON body. Retrofit leaves the
     * header out when the token is null, and sends an empty header value when it is an empty
     * string.
     */
    @POST("api/newestPlan")
    Observable<NewestPlanResponse> newestPlan(@Header("token") String token, @Body RequestBody body);

    // 配色方案 / collocation schemes
    @POST("api/collocationClassify")
    Observable<CollocationClassifyResponse> collocationClassify(@Query("model") int model);
    /**
     * Paging and filter fields, if any, sit inside the body the caller builds. The method
     * signature fixes none of them.
     */
    @POST("api/listPlan")
    Observable<ListPlanResponse> listPlan(@Header("token") String token, @Body RequestBody body);

    // 色谱 / chromatograms
    @POST("api/model")
    Observable<ModelResponse> model(@Header("token") String token, @Body RequestBody body);
    /**
     * BooleanResponse is the reply class shared by most write calls in this interface; savePlan,
     * editChromatogram and delChromatogram all use it.
     */
    @POST("api/savePlan")
    Observable<BooleanResponse> savePlan(@Header("token") String token, @Body RequestBody body);
    /**
     * Unlike the edit and delete calls beside it, this save answers with a class of its own.
     */
    @POST("api/saveChromatogram")
    Observable<saveChromatogramResponse> saveChromatogram(@Header("token") String token, @Body RequestBody body);
    @POST("api/editChromatogram")
    Observable<BooleanResponse> editChromatogram(@Header("token") String token, @Body RequestBody body);
    /**
     * Sends the id as a query parameter and no body fields; Retrofit still posts an empty body.
     * delModel, delArticle and delAfflatus have the same shape, delAfflatus under the parameter
     * name id.
     */
    @POST("api/delChromatogram")
    Observable<BooleanResponse> delChromatogram(@Header("token") String token, @Query("cId") int cId);
    /**
     * A list call again, with token header plus body, answered with listChromatogramResponse.
     */
    @POST("api/listChromatogram")
    Observable<listChromatogramResponse> listChromatogram(@Header("token") String token, @Body RequestBody body);
    /**
     * Takes the same cId query parameter as delChromatogram, with no body fields.
     */
    @POST("api/getModel")
    Observable<GetModelResponse> getModel(@Header("token") String token, @Query("cId") int cId);
    /**
     * Sends no token, so the reply cannot depend on the signed-in user. type is the only input.
     */
    @POST("api/themeColor")
    Observable<ThemeColorResponse> themeColor(@Query("type") int type);

    // 色彩模式 / color models
    @POST("api/colorLump")
    Observable<ColorLumpResponse> colorLump(@Header("token") String token, @Query("pageNum") int pageNum);
    /**
     * saveModel, editModel and delModel repeat the chromatogram pattern: a class of its own for
     * save, BooleanResponse for edit and delete. colorLump just above pages by a pageNum query
     * parameter instead of a body.
     */
    @POST("api/saveModel")
    Observable<saveModelResponse> saveModel(@Header("token") String token, @Body RequestBody body);
    @POST("api/editModel")
    Observable<BooleanResponse> editModel(@Header("token") String token, @Body RequestBody body);
    /**
     * delModel(token, 7) posts to api/delModel?cId=7 with the token header and an empty body.
     */
    @POST("api/delModel")
    Observable<BooleanResponse> delModel(@Header("token") String token, @Query("cId") int cId);
    /**
     * Answers with listModelResponse; any filters travel in the body.
     */
    @POST("api/listModel")
    Observable<listModelResponse> listModel(@Header("token") String token, @Body RequestBody body);

    // 色彩论坛 / color forum posts
    @POST("api/forumInfo")
    Observable<forumInfoResponse> forumInfo(@Header("token") String token, @Query("forumId") int forumId);
    /**
     * This like call sends its fields in the body. discussReplyGiveGood below instead puts its id
     * and flag in the query string.
     */
    @POST("api/forumgiveGood")
    Observable<BooleanResponse> forumgiveGood(@Header("token") String token, @Body RequestBody body);
    /**
     * Parsed as forumCircleListResponse; articleCircleList further down has a separate class.
     */
    @POST("api/forumCircleList")
    Observable<forumCircleListResponse> forumCircleList(@Header("token") String token, @Body RequestBody body);
    @POST("api/forumAddComment")
    Observable<BooleanResponse> forumAddComment(@Header("token") String token, @Body RequestBody body);
    /**
     * Listed in the forum group but answers with ReplyCommentOfDiscussResponse, not
     * BooleanResponse like forumAddComment.
     */
    @POST("api/replyCommentOfDiscuss")
    Observable<ReplyCommentOfDiscussResponse> replyCommentOfDiscuss(@Header("token") String token, @Body RequestBody body);
    /**
     * Keyed by the forumId query parameter like forumInfo, with no body fields.
     */
    @POST("api/goodList")
    Observable<goodListResponse> goodList(@Header("token") String token, @Query("forumId") int forumId);
    /**
     * option is a boolean sent as the text true or false: discussReplyGiveGood(t, 3, false) posts
     * to api/discussReplyGiveGood?drId=3&option=false.
     */
    @POST("api/discussReplyGiveGood")
    Observable<DiscussReplyGiveGoodResponse> discussReplyGiveGood(@Header("token") String token, @Query("drId") int drId, @Query("option") boolean option);
    @POST("api/listDiscussReplyComment")
    Observable<ListDiscussReplyCommentResponse> listDiscussReplyComment(@Header("token") String token, @Body RequestBody body);
    /**
     * Same id-plus-option query scheme as discussReplyGiveGood, keyed by drrId instead.
     */
    @POST("api/discussReplyCommentGiveGood")
    Observable<DiscussReplyCommentGiveGoodResponse> discussReplyCommentGiveGood(@Header("token") String token, @Query("drrId") int drrId, @Query("option") boolean option);

    // 社区分类 / community types
    @POST("api/getTypeOfCommunity")
    Observable<TypeOfCommunityResponse> getTypeOfCommunity();

    // 搜索 / search
    @POST("api/isVip")
    Observable<BooleanResponse> isVip(@Header("token") String token);
    /**
     * isVip above sends only the token header. The three search calls share the token-plus-body
     * shape, but each parses into its own list class.
     */
    @POST("api/searchListPlan")
    Observable<SearchListPlanResponse> searchListPlan(@Header("token") String token, @Body RequestBody body);
    @POST("api/searchVideoListPlan")
    Observable<SearchVideoListResponse> searchVideoListPlan(@Header("token") String token, @Body RequestBody body);
    @POST("api/searchDiscussListPlan")
    Observable<SearchListDiscussResponse> searchDiscussListPlan(@Header("token") String token, @Body RequestBody body);

    // 我的偷听 / bought items
    @POST("api/buyList")
    Observable<BuyListResponse> buyList(@Header("token") String token, @Body RequestBody body);

    // 我的论坛 / my posts
    @POST("api/mainPost")
    Observable<MainPostResponse> mainPost(@Header("token") String token, @Body RequestBody body);
    /**
     * Shares MainPostResponse with mainPost, so one parser handles both lists.
     */
    @POST("api/replyPost")
    Observable<MainPostResponse> replyPost(@Header("token") String token, @Body RequestBody body);

    // 我的培训 / my classes
    @POST("api/MyclassList")
    Observable<MyclassListResponse> MyclassList(@Header("token") String token, @Body RequestBody body);

    // 我的文章 / my articles
    @POST("api/delArticle")
    Observable<BooleanResponse> delArticle(@Header("token") String token, @Query("articleId") int articleId);
    /**
     * publishArticle and editArticle take identical parameters; only the path tells the server
     * which one is meant.
     */
    @POST("api/publishArticle")
    Observable<BooleanResponse> publishArticle(@Header("token") String token, @Body RequestBody body);
    @POST("api/editArticle")
    Observable<BooleanResponse> editArticle(@Header("token") String token, @Body RequestBody body);
    /**
     * articleId goes in the query string, as for delArticle.
     */
    @POST("api/myarticleInfo")
    Observable<myarticleInfoResponse> myarticleInfo(@Header("token") String token, @Query("articleId") int articleId);
    /**
     * The reply is declared as myAnswerListResponse. Gson fills whichever fields of that class
     * match the JSON keys and leaves the rest at their defaults.
     */
    @POST("api/myArticleList")
    Observable<myAnswerListResponse> myArticleList(@Header("token") String token, @Body RequestBody body);

    // 个人中心 / personal info, certification, feedback
    @POST("api/applyAbility")
    Observable<ApplyAbilityResponse> applyAbility(@Header("token") String token);
    /**
     * basicInfo and showEditInfo, like applyAbility, send only the token header and no body
     * fields.
     */
    @POST("api/basicInfo")
    Observable<basicInfoResponse> basicInfo(@Header("token") String token);
    @POST("api/showEditInfo")
    Observable<showEditInfoResponse> showEditInfo(@Header("token") String token);
    /**
     * Sends no token, so this list comes back the same way for every user.
     */
    @POST("api/qamajorList")
    Observable<qaMajorListResponse> qamajorList();
    /**
     * feedback, editInfo and applySeniority are writes answered by BooleanResponse.
     */
    @POST("api/feedback")
    Observable<BooleanResponse> feedback(@Header("token") String token, @Body RequestBody body);
    @POST("api/editInfo")
    Observable<BooleanResponse> editInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/applySeniority")
    Observable<BooleanResponse> applySeniority(@Header("token") String token, @Body RequestBody body);

    // 社区详情 / community details, questions, answers, articles
    @POST("api/getDetailOfCommunity")
    Observable<getDetailOfCommunityResponse> getDetailOfCommunity(@Header("token") String token, @Body RequestBody body);
    @POST("api/getFriendsList")
    Observable<getFriendsListResponse> getFriendsList(@Header("token") String token, @Body RequestBody body);
    /**
     * Shares getFriendsListResponse with getFriendsList, so one row class fits both lists.
     */
    @POST("api/getAllFriendsList")
    Observable<getFriendsListResponse> getAllFriendsList(@Header("token") String token, @Body RequestBody body);
    /**
     * getArticleList, getAnswerList and getAnswersOfQuestion are all parsed as
     * getArticleListResponse.
     */
    @POST("api/getArticleList")
    Observable<getArticleListResponse> getArticleList(@Header("token") String token, @Body RequestBody body);
    @POST("api/getAnswerList")
    Observable<getArticleListResponse> getAnswerList(@Header("token") String token, @Body RequestBody body);
    @POST("api/getExperienceArticle")
    Observable<getExperienceArticleResponse> getExperienceArticle(@Header("token") String token, @Body RequestBody body);
    /**
     * getAllQuestion, getMyQuestion and getMyAnswer share getAllQuestionResponse; only the path
     * differs.
     */
    @POST("api/getAllQuestion")
    Observable<getAllQuestionResponse> getAllQuestion(@Header("token") String token, @Body RequestBody body);
    @POST("api/getMyQuestion")
    Observable<getAllQuestionResponse> getMyQuestion(@Header("token") String token, @Body RequestBody body);
    @POST("api/getMyAnswer")
    Observable<getAllQuestionResponse> getMyAnswer(@Header("token") String token, @Body RequestBody body);
    @POST("api/getDetailOfQuestion")
    Observable<getDetailOfQuestionResponse> getDetailOfQuestion(@Header("token") String token, @Body RequestBody body);
    @POST("api/getAnswersOfQuestion")
    Observable<getArticleListResponse> getAnswersOfQuestion(@Header("token") String token, @Body RequestBody body);
    @POST("api/getDetailOfAnswer")
    Observable<getDetailOfAnswerResponse> getDetailOfAnswer(@Header("token") String token, @Body RequestBody body);
    /**
     * Comments come back as ListReplyOfDiscussResponse, the same class listReplyOfDiscuss returns
     * further down.
     */
    @POST("api/getCommentListOfAnswer")
    Observable<ListReplyOfDiscussResponse> getCommentListOfAnswer(@Header("token") String token, @Body RequestBody body);
    /**
     * Every add, join and set call from here to the end of this group answers with
     * BooleanResponse.
     */
    @POST("api/addCommentOfAnswer")
    Observable<BooleanResponse> addCommentOfAnswer(@Header("token") String token, @Body RequestBody body);
    @POST("api/getDetailOfArticle")
    Observable<getDetailOfArticleResponse> getDetailOfArticle(@Header("token") String token, @Body RequestBody body);
    @POST("api/addCommentOfArticle")
    Observable<BooleanResponse> addCommentOfArticle(@Header("token") String token, @Body RequestBody body);
    @POST("api/addCommentGood")
    Observable<BooleanResponse> addCommentGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/joinCommunity")
    Observable<BooleanResponse> joinCommunity(@Header("token") String token, @Body RequestBody body);
    @POST("api/setQuestion")
    Observable<BooleanResponse> setQuestion(@Header("token") String token, @Body RequestBody body);
    @POST("api/setAnswer")
    Observable<BooleanResponse> setAnswer(@Header("token") String token, @Body RequestBody body);
    @POST("api/setArticle")
    Observable<BooleanResponse> setArticle(@Header("token") String token, @Body RequestBody body);

    // 讨论 / friend discussions
    @POST("api/discussGoodInfo")
    Observable<DiscussGoodInfoResponse> discussGoodInfo(@Header("token") String token, @Body RequestBody body);
    /**
     * This like call answers with its own class, DiscussGiveGoodResponse, rather than
     * BooleanResponse.
     */
    @POST("api/discussGiveGood")
    Observable<DiscussGiveGoodResponse> discussGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/listReplyOfDiscuss")
    Observable<ListReplyOfDiscussResponse> listReplyOfDiscuss(@Header("token") String token, @Body RequestBody body);
    @POST("api/listDiscuss")
    Observable<ListDiscussResponse> listDiscuss(@Header("token") String token, @Body RequestBody body);
    /**
     * saveDiscuss and replyOfDiscuss each have their own reply class, unlike the BooleanResponse
     * writes elsewhere.
     */
    @POST("api/saveDiscuss")
    Observable<SaveDiscussResponse> saveDiscuss(@Header("token") String token, @Body RequestBody body);
    @POST("api/discussDetail")
    Observable<DiscussDetailResponse> discussDetail(@Header("token") String token, @Body RequestBody body);
    @POST("api/replyOfDiscuss")
    Observable<ReplyOfDiscussResponse> replyOfDiscuss(@Header("token") String token, @Body RequestBody body);

    // 偷看文章 / peek articles
    @POST("api/articleList")
    Observable<articleListResponse> articleList(@Header("token") String token, @Body RequestBody body);
    @POST("api/peekArticle")
    Observable<peekArticleResponse> peekArticle(@Header("token") String token, @Body RequestBody body);
    /**
     * articleGiveGood and articleAddComment answer with BooleanResponse, as forumgiveGood and
     * forumAddComment do.
     */
    @POST("api/articleGiveGood")
    Observable<BooleanResponse> articleGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/articleCircleList")
    Observable<articleCircleListResponse> articleCircleList(@Header("token") String token, @Body RequestBody body);
    @POST("api/articleAddComment")
    Observable<BooleanResponse> articleAddComment(@Header("token") String token, @Body RequestBody body);

    // 论坛 / forum
    @POST("api/forumList")
    Observable<forumListResponse> forumList(@Header("token") String token, @Body RequestBody body);
    /**
     * Writes a post and answers with BooleanResponse.
     */
    @POST("api/releaseFornum")
    Observable<BooleanResponse> releaseFornum(@Header("token") String token, @Body RequestBody body);

    // 视频详情 / video details
    @POST("api/videoDetail")
    Observable<VideoDetailResponse> videoDetail(@Header("token") String token, @Body RequestBody body);
    /**
     * listVideo, listVideoReply, videoGiveGood and videoReply each parse into their own class. In
     * this group only videoReplyGiveGood answers with BooleanResponse.
     */
    @POST("api/listVideo")
    Observable<ListVideoResponse> listVideo(@Header("token") String token, @Body RequestBody body);
    @POST("api/listVideoReply")
    Observable<ListVideoReplyResponse> listVideoReply(@Header("token") String token, @Body RequestBody body);
    @POST("api/videoGiveGood")
    Observable<VideoGiveGoodResponse> videoGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/videoReplyGiveGood")
    Observable<BooleanResponse> videoReplyGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/videoReply")
    Observable<VideoReplyResponse> videoReply(@Header("token") String token, @Body RequestBody body);

    // 视频首页 / video home
    @POST("api/hotList")
    Observable<videoListResponse> hotList(@Header("token") String token, @Body RequestBody body);
    /**
     * Shares videoListResponse with hotList, so both lists bind the same item class.
     */
    @POST("api/videoList")
    Observable<videoListResponse> videoList(@Header("token") String token, @Body RequestBody body);
    /**
     * videoType and roundPlay take no parameters at all: no token, no query and an empty POST
     * body.
     */
    @POST("api/videoType")
    Observable<VideoTypeResponse> videoType();
    @POST("api/roundPlay")
    Observable<roundPlayResponse> roundPlay();

    // 找专家 / experts
    @POST("api/majorList")
    Observable<majorListResponse> majorList();
    /**
     * topExpert, hotExpert and expertsOfMajor all return ExpertResponse; what differs is the path
     * and the body.
     */
    @POST("api/topExpert")
    Observable<ExpertResponse> topExpert(@Header("token") String token, @Body RequestBody body);
    @POST("api/hotExpert")
    Observable<ExpertResponse> hotExpert(@Header("token") String token, @Body RequestBody body);
    @POST("api/expertsOfMajor")
    Observable<ExpertResponse> expertsOfMajor(@Header("token") String token, @Body RequestBody body);
    @POST("api/expertInfo")
    Observable<ExpertInfoResponse> expertInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/caseList")
    Observable<caseListResponse> caseList(@Header("token") String token, @Body RequestBody body);
    /**
     * follow and consult answer with BooleanResponse, while stealByOne between them has its own
     * class.
     */
    @POST("api/follow")
    Observable<BooleanResponse> follow(@Header("token") String token, @Body RequestBody body);
    @POST("api/stealByOne")
    Observable<stealByOneResponse> stealByOne(@Header("token") String token, @Body RequestBody body);
    @POST("api/consult")
    Observable<BooleanResponse> consult(@Header("token") String token, @Body RequestBody body);
    @POST("api/questionInfo")
    Observable<questionInfoResponse> questionInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/answerList")
    Observable<answerListResponse> answerList(@Header("token") String token, @Body RequestBody body);

    // 问答 / questions and answers
    @POST("api/questionList")
    Observable<questionListResponse> questionList(@Header("token") String token, @Body RequestBody body);
    /**
     * qaconsult, answer and sureAnswer are writes answered by BooleanResponse.
     */
    @POST("api/qaconsult")
    Observable<BooleanResponse> qaconsult(@Header("token") String token, @Body RequestBody body);
    @POST("api/answer")
    Observable<BooleanResponse> answer(@Header("token") String token, @Body RequestBody body);
    @POST("api/sureAnswer")
    Observable<BooleanResponse> sureAnswer(@Header("token") String token, @Body RequestBody body);

    // 我的问答 / my questions and answers
    @POST("api/MyQandAList")
    Observable<MyQandAListResponse> MyQandAList(@Header("token") String token, @Body RequestBody body);
    @POST("api/myQuestionInfo")
    Observable<myQuestionInfoResponse> myQuestionInfo(@Header("token") String token, @Body RequestBody body);
    /**
     * myQuestionInfo and myfastQuestionInfo have separate reply classes despite the same
     * parameters.
     */
    @POST("api/myfastQuestionInfo")
    Observable<myFastQuestionInfoResponse> myfastQuestionInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/declined")
    Observable<BooleanResponse> declined(@Header("token") String token, @Body RequestBody body);

    // 我的视频 / my videos
    @POST("api/myVideo")
    Observable<MyListVideoResponse> myVideo(@Header("token") String token, @Body RequestBody body);
    /**
     * myCollocation parses into MyListPlanResponse, while myVideo and myCollocationVideo share
     * MyListVideoResponse.
     */
    @POST("api/myCollocation")
    Observable<MyListPlanResponse> myCollocation(@Header("token") String token, @Body RequestBody body);
    @POST("api/myCollocationVideo")
    Observable<MyListVideoResponse> myCollocationVideo(@Header("token") String token, @Body RequestBody body);
    /**
     * Takes only the token and a body; no file part is among this method's parameters.
     */
    @POST("api/uploadVideo")
    Observable<BooleanResponse> uploadVideo(@Header("token") String token, @Body RequestBody body);

    // 我的小讲 / my talks
    @POST("api/joinSpeakList")
    Observable<joinSpeakListResponse> joinSpeakList(@Header("token") String token, @Body RequestBody body);
    /**
     * Sends no token and no parameters.
     */
    @POST("api/speakType")
    Observable<SpeakTypeResponse> speakType();
    @POST("api/addSpeak")
    Observable<BooleanResponse> addSpeak(@Header("token") String token, @Body RequestBody body);

    // 小讲 / talks
    @POST("api/hotSpeak")
    Observable<HotSpeakResponse> hotSpeak(@Header("token") String token, @Body RequestBody body);
    @POST("api/speakList")
    Observable<speakListResponse> speakList(@Header("token") String token, @Body RequestBody body);

    // 小讲详情 / talk details
    @POST("api/speakInfoDetail")
    Observable<speakInfoResponse> speakInfoDetail(@Header("token") String token, @Body RequestBody body);
    @POST("api/billList")
    Observable<billListResponse> billList(@Header("token") String token, @Body RequestBody body);
    @POST("api/billInfo")
    Observable<billInfoResponse> billInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/circleList")
    Observable<circleListResponse> circleList(@Header("token") String token, @Body RequestBody body);
    /**
     * joinSpeak answers with BooleanResponse, while giveFirends just after has its own reply
     * class.
     */
    @POST("api/joinSpeak")
    Observable<BooleanResponse> joinSpeak(@Header("token") String token, @Body RequestBody body);
    @POST("api/giveFirends")
    Observable<giveFirendsResponse> giveFirends(@Header("token") String token, @Body RequestBody body);
    /**
     * addCommentXiaoJiang and addCommentJiangDan share the token-plus-body shape and
     * BooleanResponse; only the path separates them.
     */
    @POST("api/addCommentXiaoJiang")
    Observable<BooleanResponse> addCommentXiaoJiang(@Header("token") String token, @Body RequestBody body);
    @POST("api/addCommentJiangDan")
    Observable<BooleanResponse> addCommentJiangDan(@Header("token") String token, @Body RequestBody body);

    // 社区 / communities
    @POST("api/getCommunityList")
    Observable<GetCommunityListResponse> getCommunityList(@Header("token") String token, @Body RequestBody body);
    /**
     * Parses into MyCommunityResponse, not the GetCommunityListResponse of getCommunityList.
     */
    @POST("api/myCommunityList")
    Observable<MyCommunityResponse> myCommunityList(@Header("token") String token, @Body RequestBody body);

    // 培训课程 / training courses
    @POST("api/classList")
    Observable<classListResponse> classList(@Header("token") String token, @Body RequestBody body);
    @POST("api/classInfo")
    Observable<classInfoResponse> classInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/styleList")
    Observable<styleListResponse> styleList(@Header("token") String token, @Body RequestBody body);

    // 方案详情 / plan details
    @POST("api/planDetail")
    Observable<PlanDetailResponse> planDetail(@Header("token") String token, @Body RequestBody body);
    /**
     * Answers with BooleanResponse, while planDetail above has its own class.
     */
    @POST("api/planGiveGood")
    Observable<BooleanResponse> planGiveGood(@Header("token") String token, @Body RequestBody body);

    // 灵感源 / inspiration
    @POST("api/listAfflatus")
    Observable<listAfflatusResponse> listAfflatus(@Header("token") String token, @Body RequestBody body);
    @POST("api/listAfflatusImg")
    Observable<listAfflatusImgResponse> listAfflatusImg(@Header("token") String token, @Body RequestBody body);
    @POST("api/saveAfflatus")
    Observable<saveAfflatusResponse> saveAfflatus(@Header("token") String token, @Body RequestBody body);
    @POST("api/editAfflatus")
    Observable<BooleanResponse> editAfflatus(@Header("token") String token, @Body RequestBody body);
    /**
     * saveAfflatus has its own reply class and editAfflatus uses BooleanResponse. This delete
     * takes its key in the query string under the name id rather than cId.
     */
    @POST("api/delAfflatus")
    Observable<BooleanResponse> delAfflatus(@Header("token") String token, @Query("id") int id);

    // 头条 / headlines
    @POST("api/headlinesList")
    Observable<headlinesListResponse> headlinesList(@Header("token") String token, @Body RequestBody body);
    /**
     * Sends only the token header, no body fields.
     */
    @POST("api/hotCommunity")
    Observable<HotCommunityResponse> hotCommunity(@Header("token") String token);
    @POST("api/newQuestionList")
    Observable<NewQuestionListResponse> newQuestionList(@Header("token") String token, @Body RequestBody body);

    // 活动 / activities
    @POST("api/matchList")
    Observable<matchListResponse> matchList();

    // 美术馆 / art gallery
    @POST("api/exhibitionList")
    Observable<exhibitionListResponse> exhibitionList(@Header("token") String token, @Body RequestBody body);
    @POST("api/getExhibition")
    Observable<getExhibitionResponse> getExhibition(@Header("token") String token, @Body RequestBody body);
    @POST("api/OpusList")
    Observable<OpusListResponse> OpusList(@Header("token") String token, @Body RequestBody body);
    @POST("api/opusDetail")
    Observable<opusDetailResponse> opusDetail(@Header("token") String token, @Body RequestBody body);
    /**
     * Exhibitions, opus entries, books and chapters each have the same six comment calls: comment,
     * comment like, comment list, subreview, subreview like and subreview list. Every write
     * returns BooleanResponse and every list returns chapterCommentListResponse, so one parser and
     * row class serve all four groups.
     */
    @POST("api/exhibitionComment")
    Observable<BooleanResponse> exhibitionComment(@Header("token") String token, @Body RequestBody body);
    @POST("api/exhibitionCommentGiveGood")
    Observable<BooleanResponse> exhibitionCommentGiveGood(@Header("token") String token, @Body RequestBody body);
    /**
     * Named for exhibitions but parsed as chapterCommentListResponse, the comment list class used
     * by all four groups.
     */
    @POST("api/exhibitionCommentList")
    Observable<chapterCommentListResponse> exhibitionCommentList(@Header("token") String token, @Body RequestBody body);
    @POST("api/exhibitionSubreview")
    Observable<BooleanResponse> exhibitionSubreview(@Header("token") String token, @Body RequestBody body);
    @POST("api/exhibitionSubreviewGiveGood")
    Observable<BooleanResponse> exhibitionSubreviewGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/exhibitionSubreviewList")
    Observable<chapterCommentListResponse> exhibitionSubreviewList(@Header("token") String token, @Body RequestBody body);
    /**
     * The opus calls match the exhibition set one for one, with the same reply classes.
     */
    @POST("api/opusComment")
    Observable<BooleanResponse> opusComment(@Header("token") String token, @Body RequestBody body);
    @POST("api/opusCommentGiveGood")
    Observable<BooleanResponse> opusCommentGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/opusCommentList")
    Observable<chapterCommentListResponse> opusCommentList(@Header("token") String token, @Body RequestBody body);
    @POST("api/opusSubreview")
    Observable<BooleanResponse> opusSubreview(@Header("token") String token, @Body RequestBody body);
    @POST("api/opusSubreviewGiveGood")
    Observable<BooleanResponse> opusSubreviewGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/opusSubreviewList")
    Observable<chapterCommentListResponse> opusSubreviewList(@Header("token") String token, @Body RequestBody body);

    // 图书馆 / library books
    @POST("api/bookType")
    Observable<bookTypeResponse> bookType();
    /**
     * bookType above sends no token and no parameters.
     */
    @POST("api/bookList")
    Observable<bookListResponse> bookList(@Header("token") String token, @Body RequestBody body);
    /**
     * Shares bookListResponse with bookList, so both lists bind the same item class.
     */
    @POST("api/freeBook")
    Observable<bookListResponse> freeBook(@Header("token") String token, @Body RequestBody body);
    /**
     * Answers with BooleanResponse.
     */
    @POST("api/collect")
    Observable<BooleanResponse> collect(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookDetail")
    Observable<bookDetailResponse> bookDetail(@Header("token") String token, @Body RequestBody body);
    @POST("api/chapterList")
    Observable<chapterListResponse> chapterList(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookCommentList")
    Observable<chapterCommentListResponse> bookCommentList(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookCommnet")
    Observable<BooleanResponse> bookCommnet(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookCommentGiveGood")
    Observable<BooleanResponse> bookCommentGiveGood(@Header("token") String token, @Body RequestBody body);
    /**
     * scoreInfo has its own class, scoreInfoResponse; saveBookScore after it answers with
     * BooleanResponse.
     */
    @POST("api/scoreInfo")
    Observable<scoreInfoResponse> scoreInfo(@Header("token") String token, @Body RequestBody body);
    @POST("api/saveBookScore")
    Observable<BooleanResponse> saveBookScore(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookSubreview")
    Observable<BooleanResponse> bookSubreview(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookSubreviewGiveGood")
    Observable<BooleanResponse> bookSubreviewGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/bookSubreviewList")
    Observable<chapterCommentListResponse> bookSubreviewList(@Header("token") String token, @Body RequestBody body);
    /**
     * chapterContent has its own reply class. The chapter comment calls that follow match the book
     * ones: chapterCommentListResponse for lists, BooleanResponse for writes.
     */
    @POST("api/chapterContent")
    Observable<chapterContentResponse> chapterContent(@Header("token") String token, @Body RequestBody body);
    @POST("api/chapterCommentList")
    Observable<chapterCommentListResponse> chapterCommentList(@Header("token") String token, @Body RequestBody body);
    @POST("api/chapterCommnet")
    Observable<BooleanResponse> chapterCommnet(@Header("token") String token, @Body RequestBody body);
    @POST("api/chapterCommentGiveGood")
    Observable<BooleanResponse> chapterCommentGiveGood(@Header("token") String token, @Body RequestBody body);
    @POST("api/chapterSubreview")
    Observable<BooleanResponse> chapterSubreview(@Header("token") String token, @Body RequestBody body);
    @POST("api/chapterSubreviewGiveGood")
    Observable<BooleanResponse> chapterSubreviewGiveGood(@Header("token") String token, @Body RequestBody body);
    /**
     * Like the other subreview lists, this last call returns chapterCommentListResponse.
     */
    @POST("api/chapterSubreviewList")
    Observable<chapterCommentListResponse> chapterSubreviewList(@Header("token") String token, @Body RequestBody body);
}
