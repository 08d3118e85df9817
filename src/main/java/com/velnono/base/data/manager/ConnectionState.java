/*
 * Network connection states; the manager shown sets only NO_CONNECT and CONNECT.
 */
package com.velnono.base.data.manager;

/**
 * 网络连接状态
 */
public enum ConnectionState {
    NO_CONNECT,
    CONNECT_WIFI,
    CONNECT_CELLULAR,
    CONNECT_OTHER,
    CONNECT
}
