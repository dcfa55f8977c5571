/*
 * Base presenter that holds a Context, an ApiGateway and the attached view, and sends every
 * network call through one Rx pipeline. The protected and public request helpers all delegate to
 * doRequest, passing null for the arguments they do not use. doRequest runs the gateway call on
 * the io scheduler and delivers results on the main thread. It drives the view's loading, content
 * and error states according to DialogMode and forwards outcomes to a ResultListener.
 * Subscriptions are collected so that detachView can dispose them, and requests made while no view
 * is attached are dropped.
 */
package com.dallavan.android.ui.base;

import android.content.Context;

import com.dallavan.android.R;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.api.ResultListener;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private final ApiGateway apiService;
    private final Context context;
    /**
     * Null while no view is attached; doRequest checks it before starting any call.
     */
    private V view;
    /**
     * Created lazily by addDisposable and holds the subscription of every request started through
     * doRequest.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    public BasePresenter(Context context, ApiGateway apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Clearing the view and disposing the subscriptions stops pending requests from reporting to a
     * view that has gone away.
     */
    @Override
    public void detachView() {
        this.view = null;
        clearDisposables();
    }

    public Context getContext() {
        return context;
    }

    public ApiGateway getApiService() {
        return apiService;
    }

    /**
     * @return true if the view is attached, otherwise false
     */
    public boolean isViewAttached() {
        return view != null;
    }

    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private void clearDisposables() {
        if (compositeDisposable != null) {
            // clear rather than dispose, so the same container still accepts new subscriptions
            // after a later attachView.
            compositeDisposable.clear();
        }
    }

    public V getView() {
        return view;
    }

    /**
     * Sends the files together with params, with no JSON body and no extra headers.
     */
    protected <T> void postWithFiles(String url, ArrayList<File> files, HttpParams params, final DialogMode dialogMode, Type type, ResultListener<T> listener) {
        doRequest(HttpMethod.POST, url, files, null, params, null, type, dialogMode, listener);
    }

    /**
     * POST with a JSON body and extra headers, but no params or files.
     */
    protected <T> void postWithHeaders(String url, String json, HttpHeaders headers, final DialogMode dialogMode, Type type, ResultListener<T> listener) {
        doRequest(HttpMethod.POST, url, null, json, null, headers, type, dialogMode, listener);
    }

    protected <T> void post(String url, String json, final DialogMode dialogMode, Type type, ResultListener<T> listener) {
        doRequest(HttpMethod.POST, url, null, json, null, null, type, dialogMode, listener);
    }

    /**
     * Any HTTP method with params and headers but no body or files.
     */
    protected <T> void requestWithHeaders(HttpMethod method, String url, HttpParams params, HttpHeaders headers, final DialogMode dialogMode, Type type, ResultListener<T> listener) {
        doRequest(method, url, null, null, params, headers, type, dialogMode, listener);
    }

    /**
     * The only public entry point; it behaves like requestWithHeaders without headers.
     */
    public <T> void request(HttpMethod method, String url, HttpParams params, final DialogMode dialogMode, Type type, ResultListener<T> listener) {
        doRequest(method, url, null, null, params, null, type, dialogMode, listener);
    }

    /**
     * Runs the request in the background and reports loading state, errors and results
     * to the attached view and the listener on the main thread.
     */
    private <T> void doRequest(HttpMethod method, String url, ArrayList<File> files, String json, HttpParams params, HttpHeaders headers, Type type, final DialogMode dialogMode, ResultListener<T> listener) {
        // Without a gateway or an attached view the call returns silently: no loading UI is shown
        // and the listener receives none of its callbacks.
        if (apiService == null || view == null) return;
        apiService.<T>request(method, type, url, files, json, params, headers)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Any other DialogMode shows no indicator, but onStart is still called.
                        if (dialogMode == DialogMode.FULLSCREEN) {
                            view.showFullScreenLoading();
                        } else if (dialogMode == DialogMode.SMALL) {
                            view.showLoading();
                        }
                        listener.onStart();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets detachView dispose an in-flight
                        // request.
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener hears about the error before the view's loading state
                        // changes.
                        listener.onError(e);

                        if (dialogMode == DialogMode.FULLSCREEN) {
                            view.showLoadingFail();
                        } else if (dialogMode == DialogMode.SMALL) {
                            view.hideLoading();
                        }

                        // Connectivity is checked before the exception type, so a
                        // SocketTimeoutException while offline shows the network message rather
                        // than the timeout one.
                        if (!NetworkUtils.isNetworkConnected(context)) {
                            view.onToast(R.string.error_please_check_network);
                        } else if (e instanceof SocketTimeoutException) {
                            view.onToast(R.string.error_timeout);
                        } else if (e instanceof UnknownHostException) {
                            view.onToast(R.string.error_not_found_server);
                        } else if (e instanceof MalformedURLException) {
                            view.onToast(R.string.error_url_error);
                        } else if (e instanceof SSLHandshakeException) {
                            view.onToast(R.string.error_time);
                        } else {
                            view.onToast(R.string.error_unknow);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Only the small indicator is hidden here; the full-screen state is
                        // settled in onNext or onError. A SMALL request whose response is not a
                        // success also ends here, and this is where its indicator goes away.
                        if (dialogMode == DialogMode.SMALL) {
                            view.hideLoading();
                        }
                        listener.onComplete();
                    }

                    @Override
                    public void onNext(T value) {
                        // Only BaseResponse and String values are handled; a value of any other
                        // type reaches neither the listener nor the view, though onComplete may
                        // still follow.
                        if (value instanceof BaseResponse) {
                            BaseResponse baseResponse = (BaseResponse) value;
                            if (baseResponse.isSuccess()) {
                                if (dialogMode == DialogMode.FULLSCREEN) view.showContentScreen();
                                listener.onSuccess(value);
                            } else {
                                // A response that is not a success goes to onResponse first, and
                                // then its message is shown. FULLSCREEN shows it on the error
                                // screen. SMALL passes it to ResponseCallback.onFailure when the
                                // listener implements it, or shows a toast otherwise. Other modes
                                // show nothing.
                                listener.onResponse(baseResponse);

                                if (dialogMode == DialogMode.FULLSCREEN) {
                                    view.showLoadingFail(baseResponse.getMessage());
                                } else if (dialogMode == DialogMode.SMALL) {
                                    if (listener instanceof ResponseCallback) {
                                        ((ResponseCallback) listener).onFailure(baseResponse.getMessage());
                                    } else {
                                        view.onToast(baseResponse.getMessage());
                                    }
                                }

                                // Checked whatever the dialog mode; the stored token is cleared
                                // before openFreePasswordAcitvity is called on the view.
                                if (baseResponse.isTokenGun()) {
                                    // 过期
                                    apiService.clearUserToken();
                                    view.openFreePasswordAcitvity();
                                }

                                if (baseResponse.isNeedVerify()) {
                                    // Only ResponseCallback listeners get onFinish; other
                                    // listeners receive nothing extra when isNeedVerify is true.
                                    if (listener instanceof ResponseCallback) {
                                        ((ResponseCallback) listener).onFinish();
                                    }
                                }
                            }
                        } else if (value instanceof String) {
                            // A String value counts as success without any status check.
                            if (dialogMode == DialogMode.FULLSCREEN) view.showContentScreen();
                            listener.onSuccess(value);
                        }
                    }
                });
    }
}
