package com.clj.fastble.exception;

/**
 * Stand-in for the FastBle library's BleException (Bluetooth LE device access, not rebuilt here):
 * why a scan, connection, notify or write failed.
 */
public class BleException {
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
