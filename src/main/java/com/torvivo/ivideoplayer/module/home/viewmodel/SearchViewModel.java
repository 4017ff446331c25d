/*
 * Runs a video search over Retrofit and publishes either the resulting video list or a message
 * text through two LiveData fields the search screen observes. searchVideoList enqueues the
 * request asynchronously, and the callbacks use postValue, so values reach observers on the main
 * thread. A new search replaces the previously posted list instead of adding to it.
 */
package com.torvivo.ivideoplayer.module.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torvivo.ivideoplayer.module.base.BaseViewModel;
import com.torvivo.ivideoplayer.network.VideoPlayerPortal;
import com.torvivo.ivideoplayer.network.apiservice.AppApiService;
import com.torvivo.ivideoplayer.network.request.SearchRequest;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.network.response.VideoListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends BaseViewModel {

    private MutableLiveData<String> mErrorMsg = new MutableLiveData<>();
    private MutableLiveData<List<VideoDetails>> mVideoListResponses = new MutableLiveData<>();

    public SearchViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getErrorMsg() {
        return mErrorMsg;
    }


    public MutableLiveData<List<VideoDetails>> getVideoLists(){
        return mVideoListResponses;
    }

    public void searchVideoList(SearchRequest request) {
        Call<VideoListResponse> call = VideoPlayerPortal.getService(AppApiService.class).searchVideoList(request);
        call.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // A response without a body, as Retrofit gives for an HTTP error status, is
                // reported with a fixed failure text.
                if (response == null || response.body() == null) {
                    mErrorMsg.postValue("获取视频二级列表失败");
                    return;
                }
                // Code 1000 means success and only the inner video list is posted; any other code
                // forwards the server's message.
                if (response.body().getCode() == 1000) {
                    mVideoListResponses.postValue(response.body().getData().getVideoList());
                } else {
                    mErrorMsg.postValue(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // Any transport failure, such as missing connectivity or a timeout, shows the
                // no-network message.
                mErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }
}
