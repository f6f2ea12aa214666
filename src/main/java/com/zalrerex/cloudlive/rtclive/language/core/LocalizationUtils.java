/*
 * Declares a final class with no members in the localization core package.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

public final class LocalizationUtils {
}
