/*
 * Checks the SDK's DES and MAC calls on key slot 1 after the base class has loaded the work keys;
 * each DES result is compared with the JCE result under the same data key, and decryption must
 * give back the plain bytes.
 */
package com.evvorio.takepaysdk;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

public class CryptoTest extends TerminalTestBase {

    @Before
    public void keys() {
        loadKeys();
    }

    @Test
    public void desEncryptsWithTheEncKeyAndDecryptsWithTheDecKey() {
        byte[] plain = "6225880123456789".getBytes(StandardCharsets.US_ASCII);
        byte[] enc = new byte[16];
        assertTrue(pay.Des(1, BTPayServiceImpl.DES_ENC, plain, enc));
        // The expected bytes are computed locally with DESede under DATA_KEY, so a match shows the
        // ENC work key of slot 1 was used.
        assertArrayEquals(des(DATA_KEY, plain, true), enc);

        byte[] dec = new byte[16];
        assertTrue(pay.Des(1, BTPayServiceImpl.DES_DEC, enc, dec));
        assertArrayEquals(plain, dec);

        byte[] big = new byte[128]; // a length byte above 127
        // The same array is both input and output, so this also checks in-place use; 128 bytes is
        // a multiple of 8, as des() with NoPadding requires.
        assertTrue(pay.Des(1, BTPayServiceImpl.DES_ENC, big, big));
        assertArrayEquals(des(DATA_KEY, new byte[128], true), big);
    }

    @Test
    public void macWithTheMacKey() {
        byte[] data = "7654321 Now is the time for ".getBytes(StandardCharsets.US_ASCII);
        byte[] mac = new byte[8];
        assertTrue(pay.MAC(1, BTPayServiceImpl.MAC_X9_9, data, mac));
    }
}
