/*
 * Runs five independent network requests for the launcher screen through a Retrofit service from
 * VideoPlayerPortal and exposes each outcome as LiveData. Every request takes the same path: it is
 * enqueued asynchronously, then the body or a part of it goes to a data LiveData when its code
 * equals 1000, and otherwise a message goes to the matching error LiveData. Callers observe
 * through the getters and then trigger a request. The requests need no fixed order and share no
 * state beyond their own pair of LiveData, so calling one again simply posts over the earlier
 * value.
 */
package com.torvivo.ivideoplayer.module.login.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torvivo.ivideoplayer.module.base.BaseViewModel;
import com.torvivo.ivideoplayer.network.VideoPlayerPortal;
import com.torvivo.ivideoplayer.network.apiservice.AppApiService;
import com.torvivo.ivideoplayer.network.response.ChannelStateBean;
import com.torvivo.ivideoplayer.network.response.HotWordsResponse;
import com.torvivo.ivideoplayer.network.response.NoticeInfoResponse;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 启动页面ViewModel
 */
public class LauncherViewModel extends BaseViewModel {
    /**
     * Error and result holders come in pairs, one pair per request, and each request writes only
     * into its own pair, so observers of one request never see another's outcome.
     */
    private MutableLiveData<String> mVersionErrorMsg = new MutableLiveData<>();
    private MutableLiveData<String> mNoticeErrorMsg = new MutableLiveData<>();


    private MutableLiveData<VideoCategoryResponse> mNaviBarInfo = new MutableLiveData<>();
    private MutableLiveData<VersionInfoResponse> mVersionInfo = new MutableLiveData<>();
    private MutableLiveData<NoticeInfoResponse> mNoticeInfo = new MutableLiveData<>();
    private MutableLiveData<String> mNaviInfoErrorMsg = new MutableLiveData<>();

    private MutableLiveData<String> mHotWordErrorMsg = new MutableLiveData<>();
    private MutableLiveData<List<String>> mHotWords = new MutableLiveData<>();


    private MutableLiveData<String> mChannelErrorMsg = new MutableLiveData<>();
    private MutableLiveData<ChannelStateBean.DataBean> mChannelState = new MutableLiveData<>();

    /**
     * The Application is passed on to BaseViewModel and no request starts here, so nothing is
     * posted until one of the get methods is called.
     */
    public LauncherViewModel(Application application) {
        super(application);
    }


    /**
     * Fetches version info; postValue is used because it may be called from any thread, and if
     * several posts land before the main thread runs, observers receive only the last one.
     */
    public void getVersion() {
        VideoPlayerPortal.getService(AppApiService.class).getVersionInfo().enqueue(new Callback<VersionInfoResponse>() {
            @Override
            public void onResponse(Call<VersionInfoResponse> call, Response<VersionInfoResponse> response) {
                // In Retrofit a non-2xx HTTP status leaves body() null, so server errors end in
                // the fixed fallback message below rather than in a message from the server.
                if (response != null && response.body() != null) {
                    // Only code 1000 counts as success; any other code forwards getMessage() from
                    // the same body.
                    if (response.body().getCode() == 1000) {
                        mVersionInfo.postValue(response.body());
                    } else {
                        mVersionErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    mVersionErrorMsg.postValue("获取版本信息失败");
                }
            }

            // Retrofit calls this for transport failures such as no connection or a body that
            // cannot be converted, and every such failure maps to the same fixed message.
            @Override
            public void onFailure(Call<VersionInfoResponse> call, Throwable t) {
                mVersionErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * A notice is posted to mNoticeInfo. Its errors go to mNoticeErrorMsg.
     */
    public void getNoticeInfo() {
        // Follows the same three-way outcome as getVersion: code 1000, any other code, or no body
        // or a failure.
        VideoPlayerPortal.getService(AppApiService.class).getNoticeInfo().enqueue(new Callback<NoticeInfoResponse>() {
            @Override
            public void onResponse(Call<NoticeInfoResponse> call, Response<NoticeInfoResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 1000) {
                        mNoticeInfo.postValue(response.body());
                    } else {
                        mNoticeErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    mNoticeErrorMsg.postValue("获取公告失败");
                }
            }

            @Override
            public void onFailure(Call<NoticeInfoResponse> call, Throwable t) {
                mNoticeErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * On success the whole VideoCategoryResponse is posted, so observers read the categories out
     * of it themselves.
     */
    public void getNaviBarInfo() {
        VideoPlayerPortal.getService(AppApiService.class).getNaviBarInfo().enqueue(new Callback<VideoCategoryResponse>() {
            @Override
            public void onResponse(Call<VideoCategoryResponse> call, Response<VideoCategoryResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 1000) {
                        mNaviBarInfo.postValue(response.body());
                    } else {
                        mNaviInfoErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    mNaviInfoErrorMsg.postValue("获取导航栏失败");
                }
            }

            @Override
            public void onFailure(Call<VideoCategoryResponse> call, Throwable t) {
                mNaviInfoErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * Unlike the requests above, success here posts only the hot-word list taken from getData(),
     * not the whole response.
     */
    public void getHotWords() {
        VideoPlayerPortal.getService(AppApiService.class).getHotWords().enqueue(new Callback<HotWordsResponse>() {
            @Override
            public void onResponse(Call<HotWordsResponse> call, Response<HotWordsResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 1000) {
                        mHotWords.postValue(response.body().getData().getHotWords());
                    } else {
                        mHotWordErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    mHotWordErrorMsg.postValue("获取导航栏失败");
                }
            }

            @Override
            public void onFailure(Call<HotWordsResponse> call, Throwable t) {
                mHotWordErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * The channel string goes straight into the service call, and success posts only getData();
     * the result is read through the no-argument getChannelState overload.
     */
    public void getChannelState(String channel) {
        VideoPlayerPortal.getService(AppApiService.class).getChannelState(channel).enqueue(new Callback<ChannelStateBean>() {
            @Override
            public void onResponse(Call<ChannelStateBean> call, Response<ChannelStateBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 1000) {
                        mChannelState.postValue(response.body().getData());
                    } else {
                        mChannelErrorMsg.postValue(response.body().getMessage());
                    }
                } else {
                    mChannelErrorMsg.postValue("获取channel状态失败");
                }
            }

            @Override
            public void onFailure(Call<ChannelStateBean> call, Throwable t) {
                mChannelErrorMsg.postValue("无网络连接，请稍后再试");
            }
        });
    }

    /**
     * Each getter hands out the MutableLiveData itself, the same instance for the ViewModel's
     * whole life, so an observer holding it could also set values on it.
     */
    public MutableLiveData<String> getVersionErrorMsg() {
        return mVersionErrorMsg;
    }

    public MutableLiveData<String> getNoticeErrorMsg() {
        return mNoticeErrorMsg;
    }

    public MutableLiveData<VersionInfoResponse> getVersionInfoCallBack() {
        return mVersionInfo;
    }

    public MutableLiveData<NoticeInfoResponse> getNoticeInfoCallBack() {
        return mNoticeInfo;
    }

    public MutableLiveData<String> getNaviInfoErrorMsg() {
        return mNaviInfoErrorMsg;
    }


    public MutableLiveData<VideoCategoryResponse> getNaviBarInfoCallBack() {
        return mNaviBarInfo;
    }

    public MutableLiveData<String> getHotWordErrorMsg() {
        return mHotWordErrorMsg;
    }

    public MutableLiveData<List<String>> getHotWordsCallBack() {
        return mHotWords;
    }

    public MutableLiveData<String> getChannelErrorMsgCallBack() {
        return mChannelErrorMsg;
    }

    /**
     * Shares its name with getChannelState(String) but only returns the holder and never starts a
     * request.
     */
    public MutableLiveData<ChannelStateBean.DataBean> getChannelState() {
        return mChannelState;
    }
}
