/*
 * Loads the videos of a second-level category over Retrofit and publishes either the list or a
 * message text through two LiveData fields the screen observes. The request is enqueued
 * asynchronously, and both callbacks use postValue, so observers get the result on the main
 * thread. Each call to getSecondVideoList issues a fresh request, and the latest posted value
 * replaces the previous one for observers.
 */
package com.torvivo.ivideoplayer.module.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvivo.ivideoplayer.module.base.BaseViewModel;
import com.torvivo.ivideoplayer.network.VideoPlayerPortal;
import com.torvivo.ivideoplayer.network.apiservice.AppApiService;
import com.torvivo.ivideoplayer.network.request.SecondCategoryRequest;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.network.response.VideoListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频二级列表
 *
 */

public class MoreVideoViewModel extends BaseViewModel {

    private MutableLiveData<String> mErrorMsg = new MediatorLiveData<>();
    private MutableLiveData<List<VideoDetails>> mSecondVideoListResponse = new MutableLiveData<>();

    public MoreVideoViewModel(Application application) {
        super(application);
    }

    public void getSecondVideoList(SecondCategoryRequest request) {
        Call<VideoListResponse> call = VideoPlayerPortal.getService(AppApiService.class).getVideoListBySecondCategory(request);
        call.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // A response without a body, as Retrofit gives for an HTTP error status, becomes a
                // fixed failure message.
                if (response == null || response.body() == null) {
                    mErrorMsg.postValue("获取视频二级列表失败");
                    return;
                }
                // Code 1000 is the server's success code; only the inner video list is posted, not
                // the wrapping data object, while other codes pass the server message through.
                if (response.body().getCode() == 1000) {
                    mSecondVideoListResponse.postValue(response.body().getData().getVideoList());
                } else {
                    mErrorMsg.postValue(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // Every transport-level failure, such as no network or a timeout, produces the
                // same no-network message.
                mErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    public MutableLiveData<String> getVideoListErrorMsgCallBack() {
        return mErrorMsg;
    }

    /**
     * Observers receive each newly loaded list as a whole replacement, not appended pages.
     */
    public MutableLiveData<List<VideoDetails>> getSecondVideoListCallBack() {
        return mSecondVideoListResponse;
    }
}
