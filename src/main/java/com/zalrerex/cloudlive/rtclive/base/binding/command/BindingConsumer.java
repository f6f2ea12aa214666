/*
 * Callback receiving one value, run by a command's parameterised execute.
 */
package com.zalrerex.cloudlive.rtclive.base.binding.command;

public interface BindingConsumer<T> {
    void call(T parameter);
}
