// Stand-in for the private SDK's Rx subscriber: onNext goes to onSuccess, completion, errors and empty loads end in onFinish.
package com.android.business.subscriber;

import android.util.Log;

import rx.Subscriber;

public class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("ApiSubscriber", e);
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    public void onSuccess(T t) {
    }

    public void onEmpty() {
        onFinish();
    }

    public void onFinish() {
    }
}
