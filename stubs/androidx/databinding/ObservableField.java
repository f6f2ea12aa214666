// Stand-in for androidx.databinding:databinding-runtime (not served): a value holder whose
// set() notifies the observers (a binding registered through updateRegistration rebinds).
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
