// Stand-in for the private SDK's server envelope {code, data}, read by Gson.
package com.android.business.net.model;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
