/*
 * Callback with no arguments, run by a command's parameterless execute.
 */
package com.zalrerex.cloudlive.rtclive.base.binding.command;

public interface BindingAction {
    void call();
}
