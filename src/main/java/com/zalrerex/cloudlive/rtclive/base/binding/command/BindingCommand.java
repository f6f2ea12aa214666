/*
 * Wraps either a no-argument action or a one-argument consumer, optionally gated by a Boolean
 * check. Each execute overload runs only its own callback, and only when the check passes.
 */
package com.zalrerex.cloudlive.rtclive.base.binding.command;

public class BindingCommand<T> {

    private BindingAction execute;

    private BindingFunction<Boolean> canExecute0;

    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute0) {
        this.execute = execute;
        this.canExecute0 = canExecute0;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute0) {
        this.consumer = consumer;
        this.canExecute0 = canExecute0;
    }

    /**
     * A command built without a check always counts as allowed.
     */
    private boolean canExecute0() {
        if (canExecute0 == null) return true;
        return canExecute0.call();
    }

    public void execute() {
        if (execute != null && canExecute0()) execute.call();
    }

    /**
     * A command built with an action ignores this call even when the check passes, because its
     * consumer is null.
     */
    public void execute(T parameter) {
        if (consumer != null && canExecute0())
            consumer.call(parameter);
    }
}
