package com.galvavia.school.data;

/**
 * 服务器统一返回：resultCode 0 成功，999 为服务器拒绝（result 中带 message）
 */
public class ResponseBody<T> {
    private int resultCode;
    private T result;

    public int getResultCode() {
        return resultCode;
    }

    public T getResult() {
        return result;
    }
}
