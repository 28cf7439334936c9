/*
 * Routes a Retrofit Call's asynchronous result to one shared listener. addQueue enqueues the call
 * and hands the response or failure, plus the caller's tag, to the CoustomCallBack stored by
 * setCallBack. That field is read only when the reply arrives, so it must be set first.
 */
package com.cyroren.xiaorong.www.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter {

    CoustomCallBack callBack;

    public void addQueue(Call call, final int tag) {
        call.enqueue(new Callback() {


            @Override
            public void onResponse(Call call, Response response) {
                callBack.response(call, response, tag);
            }


            @Override
            public void onFailure(Call call, Throwable t) {
                callBack.failure(call, t, tag);
            }
        });
    }

    public void setCallBack(CoustomCallBack callBack) {
        this.callBack = callBack;
    }


    public interface CoustomCallBack<BaseBean> {
        void failure(Call<BaseBean> call, Throwable t, int tag);

        void response(Call<BaseBean> call, Response<BaseBean> response, int tag);
    }
}
