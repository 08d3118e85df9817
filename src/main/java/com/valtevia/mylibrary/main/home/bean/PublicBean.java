/*
 * Base of every response bean here; the fragments read errno before touching data and show errmsg
 * when it is non-empty.
 */
package com.valtevia.mylibrary.main.home.bean;

/**
 * 社区接口的通用应答：errno 0 为成功，1101 为登录失效
 */
public class PublicBean {

    private int errno;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
