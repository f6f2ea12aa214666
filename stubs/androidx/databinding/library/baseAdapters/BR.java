// Stand-in for the BR class that the data-binding compiler generates for
// androidx.databinding:databinding-adapters (not served): the library declares no bindable
// property, so it holds only _all.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
