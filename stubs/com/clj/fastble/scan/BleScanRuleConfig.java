package com.clj.fastble.scan;

/**
 * Stand-in for the FastBle library's BleScanRuleConfig (Bluetooth LE device access, not rebuilt
 * here): which MAC a scan looks for (any when unset) and how long it runs (10 s by default).
 */
public class BleScanRuleConfig {
    private final String deviceMac;
    private final long scanTimeOut;

    private BleScanRuleConfig(String deviceMac, long scanTimeOut) {
        this.deviceMac = deviceMac;
        this.scanTimeOut = scanTimeOut;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private String deviceMac;
        private long scanTimeOut = 10000;

        public Builder setDeviceMac(String mac) {
            this.deviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(deviceMac, scanTimeOut);
        }
    }
}
