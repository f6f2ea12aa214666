/*
 * Holds one request outcome: a state plus either payload data or an error message, read through
 * the is- checks and getters.
 */
package com.zalrerex.cloudlive.rtclive.base.http;

public class RequestState {
    private State state;
    private Object data;
    private String errorMessage;

    public RequestState(State state){
        this.state = state;
    }

    public RequestState(State state,Object data){
        this.state = state;
        this.data = data;
    }

    /**
     * With SUCCESS the string is stored as data, so getErrorMessage stays null. Any other state
     * keeps it as the error message.
     */
    public RequestState(State state,String errorMessage){
        this.state = state;
        if (state == State.SUCCESS) {
            this.data = errorMessage;
        } else {
            this.errorMessage = errorMessage;
        }
    }

    /**
     *  获取宽泛类型数据
     */
    public <T>T getData() {
        // Unchecked cast: a wrong T only fails where the caller uses the result.
        return (T)data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }



    /**
     * Each is- check returns false when the state is null.
     */
    public boolean isError() {
        return this.state != null && this.state == State.ERROR;
    }

    public boolean isLoading() {
        return this.state != null && this.state == State.LOADING;
    }

    public boolean isSuccess() {
        return this.state != null && this.state == State.SUCCESS;
    }
}
