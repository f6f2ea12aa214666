/*
 * Supplier of a value with no input, used as a command's gate.
 */
package com.zalrerex.cloudlive.rtclive.base.binding.command;

public interface BindingFunction<T> {
    T call();
}
