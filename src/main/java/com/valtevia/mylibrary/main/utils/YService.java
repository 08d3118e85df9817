/*
 * Retrofit interface for the community server: every call is a form-encoded or multipart POST
 * whose reply is parsed into a bean and delivered as an RxJava Observable, so nothing is sent
 * until something subscribes. List calls page by an offset string plus a pageSize count and return
 * list beans. Actions such as praise, follow, delete and publish return a PublicBean that the
 * caller inspects.
 */
package com.valtevia.mylibrary.main.utils;

import com.valtevia.mylibrary.main.home.bean.CommentOnJson;
import com.valtevia.mylibrary.main.home.bean.GetCareJson;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.home.bean.PublicBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 社区服务端接口
 */
public interface YService {

    /** 推荐、资讯、经验等列表，forward 为栏目 */
    @FormUrlEncoded
    @POST("/feed/recommend")
    Observable<GetRecommendJson> getRecommend(@Field("forward") String forward, @Field("offset") String offset,
                                              @Field("pageSize") int pageSize);

    /** 此刻（话题）列表 */
    @FormUrlEncoded
    @POST("/topic/list")
    Observable<GetNowJson> getNowList(@Field("offset") String offset, @Field("pageSize") int pageSize);

    /** 某个用户发布的此刻 */
    @FormUrlEncoded
    @POST("/topic/user/list")
    Observable<GetNowJson> userPublishList(@Field("uid") int uid, @Field("offset") String offset,
                                           @Field("pageSize") int pageSize);

    /** 点赞：推荐页的此刻 type 传 0、资讯传 1，话题列表传话题自己的 type */
    @FormUrlEncoded
    @POST("/praise/add")
    Observable<PublicBean> addPraises(@Field("relateid") int relateid, @Field("type") int type);

    /**
     * Takes the same relateid and type pair as addPraises, so the type rule above applies here
     * too.
     */
    @FormUrlEncoded
    @POST("/praise/cancel")
    Observable<PublicBean> cancelPraises(@Field("relateid") int relateid, @Field("type") int type);

    /**
     * Follows the user with this uid; cancelFollow takes the same uid to undo it.
     */
    @FormUrlEncoded
    @POST("/follow/add")
    Observable<PublicBean> addFollow(@Field("uid") int uid);

    @FormUrlEncoded
    @POST("/follow/cancel")
    Observable<PublicBean> cancelFollow(@Field("uid") int uid);

    /** 删除自己发布的话题 */
    @FormUrlEncoded
    @POST("/topic/delete")
    Observable<PublicBean> deleteTopic(@Field("tid") int tid);

    /**
     * Paged like the other lists, but it sends no uid, unlike userPublishList.
     */
    @FormUrlEncoded
    @POST("/fans/list")
    Observable<GetCareJson> getFansList(@Field("offset") String offset, @Field("pageSize") int pageSize);

    /**
     * Comments belonging to the item relateid, paged by offset and pageSize.
     */
    @FormUrlEncoded
    @POST("/comment/list")
    Observable<CommentOnJson> getCommentList(@Field("relateid") int relateid, @Field("offset") String offset,
                                            @Field("pageSize") int pageSize);

    /** 发布此刻：文字、地点和图片 */
    @Multipart
    @POST("/topic/publish")
    Observable<PublicBean> publishTopic(@Part("content") RequestBody content, @Part("location") RequestBody location,
                                        @Part List<MultipartBody.Part> images);
}
