package request;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the Disposables of the requests in flight so they can be disposed together.
 * HttpRequests holds one shared instance; BaseObserver adds each subscription through add and
 * drops it through remove when the request ends or is disposed.
 */
public class RequestManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Removes the Disposable and disposes it.
     */
    public void remove(Disposable disposable) {
        if (disposable == null) return;
        disposables.delete(disposable);
        disposable.dispose();
    }

    /**
     * Keeps the Disposable until remove or release is called. After release it is disposed at once.
     */
    public void add(Disposable disposable) {
        if (disposable == null) return;
        disposables.add(disposable);
    }

    /**
     * Disposes every request still held.
     */
    public void release() {
        disposables.dispose();
    }
}
