/*
 * Fetches a filtered video list through the app's Retrofit service and reports the outcome on two
 * LiveData channels: the list on success, a message on any failure. Callers observe getVideoLists
 * and getErrorMsg and trigger loads with getVideoListsByScreen. Results arrive asynchronously
 * through postValue, so observers receive them on the main thread.
 */
package com.torvivo.ivideoplayer.module.discover.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torvivo.ivideoplayer.module.base.BaseViewModel;
import com.torvivo.ivideoplayer.network.VideoPlayerPortal;
import com.torvivo.ivideoplayer.network.apiservice.AppApiService;
import com.torvivo.ivideoplayer.network.request.ScreenRequest;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.network.response.VideoListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverViewModel extends BaseViewModel {

    /**
     * Carries either the server's message or a fixed fallback text; each failure path posts
     * exactly one value here.
     */
    private MutableLiveData<String> mErrorMsg = new MutableLiveData<>();
    private MutableLiveData<List<VideoDetails>> mVideoListResponses = new MutableLiveData<>();


    public DiscoverViewModel(Application application) {
        super(application);
    }

    /**
     * Uses enqueue, so it returns at once; repeated calls are neither cancelled nor merged, and
     * the last response to arrive sets the LiveData value.
     */
    public void getVideoListsByScreen(ScreenRequest screenRequest) {
        VideoPlayerPortal.getService(AppApiService.class).getVideoListByScreen(screenRequest).enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (null != response && null != response.body()) {
                    // 1000 is the success code checked here; any other code forwards the server's
                    // own message to mErrorMsg.
                    if (response.body().getCode() == 1000) {
                        mVideoListResponses.postValue(response.body().getData().getVideoList());
                    } else {
                        mErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx HTTP status, ends here with a
                    // fixed message.
                    mErrorMsg.postValue("获取视频二级列表失败");
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // Transport failures post the same fixed text whatever Throwable occurred.
                mErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    public MutableLiveData<String> getErrorMsg() {
        return mErrorMsg;
    }

    public MutableLiveData<List<VideoDetails>> getVideoLists() {
        return mVideoListResponses;
    }

}
