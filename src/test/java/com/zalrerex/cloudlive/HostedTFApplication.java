package com.zalrerex.cloudlive;

/**
 * TFApplication as Robolectric hosts it. Robolectric calls Application.onTerminate when each test
 * ends, which Android never does on a device; TFApplication's onTerminate would end the JVM there,
 * so this subclass leaves out only that call. Everything else is TFApplication's own.
 */
public class HostedTFApplication extends TFApplication {
    @Override
    public void onTerminate() {
    }
}
