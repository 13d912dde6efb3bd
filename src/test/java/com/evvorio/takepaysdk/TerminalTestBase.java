/*
 * Shared fixture: before each test a fresh Robolectric Bluetooth socket has its sink and feeder
 * wired to a CardTerminal, and the pay service is started on it; after the test the service is
 * stopped and the terminal closed. JUnit runs this @Before ahead of a subclass's, so loadKeys() in
 * a subclass @Before already has a live link. The static helpers compute expected values locally
 * with JCE: des() for single or triple DES in ECB, kcv() for check values, hex() for parsing.
 */
package com.evvorio.takepaysdk;

import android.bluetooth.BluetoothSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.takepay.CardTerminal;

/** The SDK on a Robolectric Bluetooth socket whose other end is the card-terminal stand-in; the host's key set-up. */
@RunWith(RobolectricTestRunner.class)
public abstract class TerminalTestBase {

    protected static final byte[] MASTER = hex("0123456789ABCDEFFEDCBA9876543210");
    protected static final byte[] PIN_KEY = hex("1111111111111111");
    protected static final byte[] MAC_KEY = hex("0123456789ABCDEF");
    protected static final byte[] DATA_KEY = hex("89ABCDEF0123456701234567890ABCDE");

    protected final IBTPayService pay = BTPayService.getPayService();
    protected final IBTDevManage dev = BTPayService.getDevManage();
    protected BluetoothSocket socket;
    protected CardTerminal terminal;

    @Before
    public void connect() throws Exception {
        socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket end = Shadow.extract(socket);
        // The terminal reads what the SDK writes from the output sink and answers through the
        // input feeder, closing the loop.
        terminal = new CardTerminal(end.getOutputStreamSink(), end.getInputStreamFeeder());
        dev.startPayService(socket);
    }

    @After
    public void disconnect() {
        dev.stopPayService();
        terminal.close();
    }

    /** Master key 1 in clear, then the PIN, MAC, ENC and DEC work keys of slot 1 encrypted under it. */
    protected void loadKeys() {
        // The master key goes first because each work key is sent encrypted under MASTER; the ||
        // chain stops at the first failure and reports the SDK's last error.
        if (!dev.MKeyUpdate(1, MASTER, kcv(MASTER))
                || !dev.WorkKeyUpdate(1, CardTerminal.KEY_PIN, des(MASTER, PIN_KEY, true), kcv(PIN_KEY))
                || !dev.WorkKeyUpdate(1, CardTerminal.KEY_MAC, des(MASTER, MAC_KEY, true), kcv(MAC_KEY))
                || !dev.WorkKeyUpdate(1, CardTerminal.KEY_ENC, des(MASTER, DATA_KEY, true), kcv(DATA_KEY))
                || !dev.WorkKeyUpdate(1, CardTerminal.KEY_DEC, des(MASTER, DATA_KEY, true), kcv(DATA_KEY))) {
            throw new AssertionError("key loading failed: " + dev.getLastErrorMsg());
        }
    }

    protected static byte[] des(byte[] key, byte[] data, boolean encrypt) {
        try {
            // A 16-byte key becomes 24 bytes as K1 K2 K1, the form DESede takes, by copying its
            // first 8 bytes to positions 16 to 23; an 8-byte key stays as it is for plain DES.
            byte[] k = key.length == 8 ? key : Arrays.copyOf(key, 24);
            if (key.length == 16) {
                System.arraycopy(key, 0, k, 16, 8);
            }
            String alg = key.length == 8 ? "DES" : "DESede";
            // NoPadding needs data whose length is a multiple of 8, or doFinal throws and the test
            // fails with an AssertionError.
            Cipher c = Cipher.getInstance(alg + "/ECB/NoPadding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k, alg));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static byte[] kcv(byte[] key) {
        // The check value is the first 4 bytes of eight zero bytes encrypted under the key.
        return Arrays.copyOf(des(key, new byte[8], true), 4);
    }

    protected static byte[] hex(String s) {
        // Two hex digits make each byte; length/2 rounds down, so an odd last digit is ignored.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
