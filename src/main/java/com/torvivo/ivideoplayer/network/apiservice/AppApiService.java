/*
 * Retrofit declaration of the video server's endpoints; each method returns a Call that has not
 * started, and the caller must execute or enqueue it. Paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates the service. GET methods carry at most one
 * query value, POST methods send a request object as the body, and every response type extends
 * ServerResponse, so success is read from its code.
 */
package com.torvivo.ivideoplayer.network.apiservice;

import com.torvivo.ivideoplayer.network.request.AnalysisUrlRequest;
import com.torvivo.ivideoplayer.network.request.FirstCategoryRequest;
import com.torvivo.ivideoplayer.network.request.ScreenRequest;
import com.torvivo.ivideoplayer.network.request.SearchRequest;
import com.torvivo.ivideoplayer.network.request.SecondCategoryRequest;
import com.torvivo.ivideoplayer.network.response.AnalysisUrlResponse;
import com.torvivo.ivideoplayer.network.response.ChannelStateBean;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;
import com.torvivo.ivideoplayer.network.response.HotWordsResponse;
import com.torvivo.ivideoplayer.network.response.NoticeInfoResponse;
import com.torvivo.ivideoplayer.network.response.SimilarVideoResponse;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;
import com.torvivo.ivideoplayer.network.response.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 视频服务器接口
 */
public interface AppApiService {

    @GET("api/version")
    Call<VersionInfoResponse> getVersionInfo();

    @GET("api/notice")
    Call<NoticeInfoResponse> getNoticeInfo();

    @GET("api/navibar")
    Call<VideoCategoryResponse> getNaviBarInfo();

    @GET("api/hotwords")
    Call<HotWordsResponse> getHotWords();

    /**
     * The channel string is sent as the ?channel= query value, URL-encoded by Retrofit.
     */
    @GET("api/channel")
    Call<ChannelStateBean> getChannelState(@Query("channel") String channel);

    /**
     * Unlike the other list calls, this one returns groups per second category rather than a flat
     * list.
     */
    @POST("api/video/first")
    Call<GradeVideoListResponse> getVideoListByFirstCategory(@Body FirstCategoryRequest request);

    @POST("api/video/second")
    Call<VideoListResponse> getVideoListBySecondCategory(@Body SecondCategoryRequest request);

    /**
     * The screen, search and second-category calls share VideoListResponse, so one list handler
     * can serve all three.
     */
    @POST("api/video/screen")
    Call<VideoListResponse> getVideoListByScreen(@Body ScreenRequest request);

    @POST("api/video/search")
    Call<VideoListResponse> searchVideoList(@Body SearchRequest request);

    /**
     * 相似视频：同一分类（typeId）的视频
     */
    @GET("api/video/similar")
    Call<SimilarVideoResponse> getSimilarVideo(@Query("typeId") int typeId);

    @POST("api/video/analysis")
    Call<AnalysisUrlResponse> analysisVideoUrl(@Body AnalysisUrlRequest request);
}
