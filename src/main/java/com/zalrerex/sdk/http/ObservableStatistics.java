/*
 * Wraps an RxJava Observable so failed HTTP calls are reported while every event still reaches the
 * original observer. subscribeActual places a StatisticsObserver between the source and the
 * downstream observer. It forwards each signal, gives itself to downstream as the Disposable so
 * disposal reaches upstream, and after forwarding an error that is a retrofit HttpException it
 * sends a resource error report with the request URL and HTTP status.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.utils.UrlUtil;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.HttpException;

public class ObservableStatistics<T> extends Observable<T> {

    protected final ObservableSource<T> source;

    public ObservableStatistics(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new StatisticsObserver<>(observer));
    }

    static final class StatisticsObserver<T> implements Observer<T>, Disposable {

        protected final Observer<? super T> downstream;
        protected Disposable upstream;

        StatisticsObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        /**
         * Reports with the current session identifiers from StatisticalConfig; the type argument
         * depends on whether MtConfig.playType is 1, and the suffix is parsed from the URL.
         */
        private void reportError(String url, String code) {
            ResourceErrorReporter.reportResourceError(url, UrlUtil.parseSuffix(url), code, StatisticalConfig.cid, MtConfig.playType == 1 ? "4" : "5", StatisticalConfig.pid, StatisticalConfig.rid, StatisticalConfig.xid, MtConfig.hostGroup, "");
        }

        private static final String observerClassName = "com.zalrerex.sdk.http.ObservableStatistics$StatisticsObserver";

        @Override
        public void dispose() {
            if (upstream != null)
                upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            if (upstream != null)
                return upstream.isDisposed();
            // Before onSubscribe there is nothing to cancel, so it reads as disposed.
            return true;
        }

        @Override
        public void onComplete() {
            try {
                downstream.onComplete();
            } catch (Throwable e) {
                // An exception thrown by downstream goes to the global RxJava error handler
                // instead of back into the source.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                downstream.onError(e);
                //接口请求失败上报
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    // The report is sent after downstream has handled the error; if anything here
                    // throws, both exceptions reach RxJavaPlugins together.
                    reportError(httpException.response().raw().request().url().url().toString(), String.valueOf(httpException.code()));
                }
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once rather than wrapped.
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        }

        @Override
        public void onNext(T body) {
            try {
                downstream.onNext(body);
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }
}
