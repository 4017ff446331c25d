/*
 * AndroidViewModel base that reports UI status through LiveData. statusLoading and toastMessage
 * post a StatusModel to mObservableStatus for observers to show or hide loading and display
 * messages. A separate String LiveData carries errors. mContext holds the application's base
 * context for subclasses.
 */
package com.torvivo.ivideoplayer.module.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel  extends AndroidViewModel {


    /**
     * Status event: the two-argument constructor describes loading and a message, and the
     * single-argument one sets only loginSuccess, leaving the other fields at their defaults.
     */
    public static class  StatusModel{
        public boolean loginSuccess;
        public boolean showLoading;
        public String  toastMessage;

        public StatusModel(boolean showLoading, String toastMessage) {
            this.showLoading = showLoading;
            this.toastMessage = toastMessage;
        }


        public StatusModel(boolean loginSuccess){
            this.loginSuccess = loginSuccess;
        }
    }


    protected MutableLiveData<StatusModel> mObservableStatus = new MutableLiveData<>();
    protected MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    protected Context mContext;

    public BaseViewModel(@NonNull Application application) {
        super(application);
         mContext = application.getBaseContext();
    }


    protected void  statusLoading(boolean show,String loadingMsg){
        // postValue lets subclasses report status from background threads. Observers receive it on
        // the main thread.
        mObservableStatus.postValue(new StatusModel(show,loadingMsg));
    }

    // 发送不带加载状态的提示信息
    protected void toastMessage(String toastMessage){
        // showLoading is always false here, so observers show the message without a loading state.
        mObservableStatus.postValue(new StatusModel(false,toastMessage));
    }




    public MutableLiveData<StatusModel> getObservableStatus() {
        return mObservableStatus;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }


}
