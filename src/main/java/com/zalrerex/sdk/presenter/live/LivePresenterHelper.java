/*
 * Empty final class with no members, so it has no behavior.
 */
package com.zalrerex.sdk.presenter.live;

public final class LivePresenterHelper {
}
