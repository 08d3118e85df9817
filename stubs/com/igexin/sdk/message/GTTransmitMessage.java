package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's pass-through message (push service, not rebuilt here): the
 * payload the app's server pushed.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
