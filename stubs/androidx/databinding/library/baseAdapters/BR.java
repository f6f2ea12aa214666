// Stand-in for the BR class that the data-binding compiler generates for
// androidx.databinding:databinding-adapters (not served): the library declares no bindable
// property; in an app build its BR takes the ids of the app's variables, of which the RTC
// fragments use fullscreen (the id the app's modules give it).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int fullscreen = 13;
}
