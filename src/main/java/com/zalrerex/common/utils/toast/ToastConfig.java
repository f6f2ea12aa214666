/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalrerex.common.utils.toast;

public final class ToastConfig {
}
