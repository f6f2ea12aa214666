/*
 * Turns a raw update-check response of type T into UpdateInfo.
 */
package com.zalrerex.appupdater;

public abstract class ResponseParser<T> {

    public abstract UpdateInfo parse(T t);
}
