package com.rxmvp.bean;

/**
 * Stand-in for the rxmvp library: the server's envelope {status, message, data}; status 1 is
 * success.
 */
public class HttpResult<T> {
    public int status;
    public String message;
    public T data;
}
