/*
 * Fetches similar videos and resolves a player URL through the shared Retrofit service from
 * VideoPlayerPortal, then publishes each outcome to LiveData for the UI to observe. Each request
 * is enqueued asynchronously, and for a given response its callback posts either the payload or an
 * error message, never both. Similar-video errors and URL-analysis errors go to separate channels,
 * so an observer can tell which request failed. Callers subscribe through the getters and may
 * trigger the two request methods in any order.
 */
package com.torvivo.ivideoplayer.module.videoplayer.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvivo.ivideoplayer.module.base.BaseViewModel;
import com.torvivo.ivideoplayer.network.VideoPlayerPortal;
import com.torvivo.ivideoplayer.network.apiservice.AppApiService;
import com.torvivo.ivideoplayer.network.request.AnalysisUrlRequest;
import com.torvivo.ivideoplayer.network.response.AnalysisUrlResponse;
import com.torvivo.ivideoplayer.network.response.SimilarVideoResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerViewModel extends BaseViewModel {
    private MutableLiveData<String> mErrorMsg = new MutableLiveData<>();

    /**
     * Declared as MediatorLiveData, but no sources are added here, so it behaves as a plain
     * MutableLiveData fed only by postValue.
     */
    private MutableLiveData<List<VideoDetails>> mSimilarVideos = new MediatorLiveData<>();

    private MutableLiveData<AnalysisUrlResponse.DataBean> mVideoUrlDetail = new MediatorLiveData<>();

    private MutableLiveData<String> mAnalysisErrorMsg = new MediatorLiveData<>();

    public VideoPlayerViewModel(Application application) {
        super(application);
    }

    /**
     * On a body whose code is 1000 the list goes to mSimilarVideos; otherwise a message goes to
     * mErrorMsg. postValue works from any thread, and if several values are posted before the main
     * thread dispatches them, observers see only the last one.
     */
    public void getSimilarVideoList(int typeId) {
        VideoPlayerPortal.getService(AppApiService.class).getSimilarVideo(typeId).enqueue(new Callback<SimilarVideoResponse>() {
            @Override
            public void onResponse(Call<SimilarVideoResponse> call, Response<SimilarVideoResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 1000) {
                        mSimilarVideos.postValue(response.body().getData().getSimilar_list());
                    } else {
                        mErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    // Retrofit leaves the body null for a non-2xx HTTP status, so that case gets
                    // this fixed message instead of a server-supplied one.
                    mErrorMsg.postValue("获取相似视频失败");
                }
            }

            @Override
            public void onFailure(Call<SimilarVideoResponse> call, Throwable t) {
                mErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * Wraps the URL in an AnalysisUrlRequest. On code 1000 the response's DataBean is posted to
     * mVideoUrlDetail; every other outcome posts text to mAnalysisErrorMsg.
     */
    public void analysisVideoUrl(String playerUrl) {
        AnalysisUrlRequest request = new AnalysisUrlRequest();
        request.setPlayerUrl(playerUrl);
        VideoPlayerPortal.getService(AppApiService.class).analysisVideoUrl(request).enqueue(new Callback<AnalysisUrlResponse>() {
            @Override
            public void onResponse(Call<AnalysisUrlResponse> call, Response<AnalysisUrlResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 1000) {
                        mVideoUrlDetail.postValue(response.body().getData());
                    } else {
                        mAnalysisErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    mAnalysisErrorMsg.postValue("解析视频地址失败！");
                }
            }

            @Override
            public void onFailure(Call<AnalysisUrlResponse> call, Throwable t) {
                mAnalysisErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    public MutableLiveData<String> getErrorMsgCallBack() {
        return mErrorMsg;
    }

    public MutableLiveData<List<VideoDetails>> getSimilarVideos() {
        return mSimilarVideos;
    }

    public MutableLiveData<String> getAnalysisErrorMsgCallBack() {
        return mAnalysisErrorMsg;
    }

    public MutableLiveData<AnalysisUrlResponse.DataBean> getVideoUrlDetailCallBack() {
        return mVideoUrlDetail;
    }
}
