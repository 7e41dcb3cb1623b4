/*
 * Turns the result of a Retrofit call into events on one listener. An HTTP success whose body
 * reports isSuccess goes to onApiSuccessEvent. An HTTP success whose body reports failure goes to
 * handleErrorEvent with that body, then to onApiFailEvent. A non-2xx status or a thrown failure
 * goes to handleErrorEvent with an E104RemoteException and a null body. With no listener attached,
 * every event is dropped.
 */
package com.e104.apis.callback;

import com.e104.apis.model.BaseResult;
import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.entity.error.ErrorModel;
import com.e104.exception.E104RemoteException;
import com.e104.exception.E104ResponseCodeException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that dispatches API results to an {@link EventOperatorListener}.
 */
public class BaseRetrofitCallBack<T extends BaseResult<? extends ErrorModel>> implements Callback<T> {

    private EventOperatorListener<T> mEventOperatorListener;

    /**
     * Replaces any earlier listener and returns this for chaining, typed as the raw class.
     */
    public BaseRetrofitCallBack addEventOperatorListener(EventOperatorListener<T> eventOperatorListener){
        this.mEventOperatorListener = eventOperatorListener;
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(response.isSuccessful()){
            T baseResult = response.body();
            // A 2xx reply can still be an API failure, because the body's own flag decides; the
            // body must be non-null for this call to succeed.
            if(baseResult.isSuccess()){
                onApiSuccess(baseResult);
            }else{
                handleError(null,baseResult);
                onApiFail(baseResult);
            }
        }else{
            // The message is the text from paserApiErrorCode(call) followed by the status, so a
            // 404 appends "(E404)".
            E104RemoteException e104RemoteException = new E104RemoteException(new E104ResponseCodeException(APIErrorCodeUtils.paserApiErrorCode(call)+"(E"+response.code()+")"));
            handleError(e104RemoteException,null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // a cancelled call failing with an IOException is not reported
        if (call != null && call.isCanceled() && t instanceof IOException) {
            // Only a cancelled call with an IOException is silent; any other throwable on a
            // cancelled call is still reported.
            return;
        }
        E104RemoteException e104RemoteException = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
        handleError(e104RemoteException,null);
    }

    /**
     * Executes the call synchronously and dispatches the result.
     */
    public void callExecute(Call<T> call){
        try {
            Response<T> response = call.execute();
            onResponse(call,response);
        } catch (Exception e) {
            // Exceptions thrown by a listener inside onResponse also land here, so they are
            // reported again through handleErrorEvent.
            onFailure(call,e);
        }
    }

    private void onApiSuccess(T baseResult){
        if(mEventOperatorListener!=null){
            mEventOperatorListener.onApiSuccessEvent(baseResult);
        }
    }

    private void onApiFail(T baseResult){
        if(mEventOperatorListener!=null){
            mEventOperatorListener.onApiFailEvent(baseResult);
        }
    }

    private void handleError(Exception e,T errorInfo){
        if(mEventOperatorListener!=null){
            mEventOperatorListener.handleErrorEvent(e,errorInfo);
        }
    }

    /**
     * event listener
     * @param <E>
     */
    public interface EventOperatorListener<E> {
        void onApiSuccessEvent(E baseResult);
        void onApiFailEvent(E baseResult);
        /**
         * Exactly one argument is non-null: the body for API failures, or the exception for status
         * and transport errors.
         */
        void handleErrorEvent(Exception e,E baseResult);
    }

    public interface ProgressOperatorListener{
        void actionProgressOperator(boolean startShow);
    }
}
