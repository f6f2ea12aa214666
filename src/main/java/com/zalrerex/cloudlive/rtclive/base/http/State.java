/*
 * The three phases of a request, held by RequestState.
 */
package com.zalrerex.cloudlive.rtclive.base.http;

public enum State {
    LOADING,
    SUCCESS,
    ERROR
}
