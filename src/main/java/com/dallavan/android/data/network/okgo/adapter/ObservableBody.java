package com.dallavan.android.data.network.okgo.adapter;

import com.dallavan.android.data.network.okgo.model.Response;
import com.dallavan.android.data.network.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * An Observable that sends the request on subscription and emits the converted body, or signals
 * onError with the exception that ended the request. Disposing cancels the call.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        request.cancel();
                    }
                });
                Response<T> response = request.execute();
                if (response.isSuccessful()) {
                    if (emitter.isDisposed()) return;
                    emitter.onNext(response.body());
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(response.getException());
                }
            }
        });
    }
}
