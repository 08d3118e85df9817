package com.dalribex.mebikeapp.util.ble;

/**
 * Lock commands for the two lock protocols; action 1 unlocks, 2 locks. The replies are read by
 * BleUnlockController: type 1 puts the status byte right after the length-counted bytes, type 2
 * echoes the 0x4D header and the action and puts the status at index 6.
 */
public class LockCommands {

    private static final byte CHECK_HEADER = (byte) 0xA5;
    private static final byte FRAME_HEADER = (byte) 0x4D;

    /**
     * Type 1: header, length of the bytes that follow, action, checksum (low byte of the sum of
     * the bytes before it). Unlock gives A5 02 01 A8.
     */
    public static byte[] buildCheckPacket(int action) {
        byte[] packet = new byte[]{CHECK_HEADER, 0x02, (byte) action, 0};
        packet[3] = (byte) (packet[0] + packet[1] + packet[2]);
        return packet;
    }

    /**
     * Type 2: eight bytes, 0x4D header, action, five zero bytes and an XOR checksum of the first
     * seven. Unlock gives 4D 01 00 00 00 00 00 4C.
     */
    public static byte[] buildHeaderPacket(int action) {
        byte[] packet = new byte[8];
        packet[0] = FRAME_HEADER;
        packet[1] = (byte) action;
        byte check = 0;
        for (int i = 0; i < 7; i++) {
            check ^= packet[i];
        }
        packet[7] = check;
        return packet;
    }
}
