/*
 * Fetches the video list for one first-level category over Retrofit and reports the outcome
 * through two LiveData fields that the UI observes: one carries the data payload, the other a
 * message text. The request is enqueued asynchronously, and the callbacks use postValue, so values
 * reach observers on the main thread whatever thread Retrofit uses. Each call starts a new
 * request, and results of overlapping requests are posted in the order they arrive.
 */
package com.torvivo.ivideoplayer.module.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvivo.ivideoplayer.module.base.BaseViewModel;
import com.torvivo.ivideoplayer.network.VideoPlayerPortal;
import com.torvivo.ivideoplayer.network.apiservice.AppApiService;
import com.torvivo.ivideoplayer.network.request.FirstCategoryRequest;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页视频
 *
 */

public class HomeViewModel extends BaseViewModel {

    private MutableLiveData<String> mVideoListErrorMsg = new MutableLiveData<>();
    private MutableLiveData<GradeVideoListResponse.DataBean> mVideoLists = new MediatorLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * 按一级分类获取视频列表
     */
    public void getVideoSecondCateLists(FirstCategoryRequest request) {
        Call<GradeVideoListResponse> call = VideoPlayerPortal.getService(AppApiService.class).getVideoListByFirstCategory(request);
        call.enqueue(new Callback<GradeVideoListResponse>() {
            @Override
            public void onResponse(Call<GradeVideoListResponse> call, Response<GradeVideoListResponse> response) {
                // A response without a body, as Retrofit gives for an HTTP error status, is
                // reported as a fixed failure message.
                if (response == null || response.body() == null) {
                    mVideoListErrorMsg.postValue("获取视频二级列表失败");
                    return;
                }
                // Server code 1000 marks success; any other code forwards the server's own message
                // to the error LiveData.
                if (response.body().getCode() == 1000) {
                    mVideoLists.postValue(response.body().getData());
                } else {
                    mVideoListErrorMsg.postValue(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GradeVideoListResponse> call, Throwable t) {
                // Transport failures such as no connectivity or a timeout all show the same
                // no-network message.
                mVideoListErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * Returns the mutable instance itself, so anything holding it can also set values that
     * observers will receive.
     */
    public MutableLiveData<String> getVideoListErrorMsgCallBack() {
        return mVideoListErrorMsg;
    }

    public MutableLiveData<GradeVideoListResponse.DataBean> getVideoListsCallBack() {
        return mVideoLists;
    }
}
