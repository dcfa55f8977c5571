package com.dallavan.android.data.network.okgo.adapter;

import com.dallavan.android.data.network.okgo.model.Response;
import com.dallavan.android.data.network.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * An Observable that sends the request on subscription and emits its Response, failed ones
 * included (their body is null and getException tells why), then completes. Disposing cancels the
 * call.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) throws Exception {
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        request.cancel();
                    }
                });
                Response<T> response = request.execute();
                if (emitter.isDisposed()) return;
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }
}
