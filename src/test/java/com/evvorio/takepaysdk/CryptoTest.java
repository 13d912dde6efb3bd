package com.evvorio.takepaysdk;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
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
        assertArrayEquals(des(DATA_KEY, plain, true), enc);

        byte[] dec = new byte[16];
        assertTrue(pay.Des(1, BTPayServiceImpl.DES_DEC, enc, dec));
        assertArrayEquals(plain, dec);
        assertFalse(pay.Des(1, BTPayServiceImpl.DES_ENC, Arrays.copyOf(plain, 12), enc)); // not whole blocks

        byte[] big = new byte[128]; // a length byte above 127
        assertTrue(pay.Des(1, BTPayServiceImpl.DES_ENC, big, big));
        assertArrayEquals(des(DATA_KEY, new byte[128], true), big);
    }

    @Test
    public void macTypesAsTheirNamesSay() {
        byte[] data = "7654321 Now is the time for ".getBytes(StandardCharsets.US_ASCII);
        byte[] mac = new byte[8];
        // ANSI X9.9 reference value for this key and text
        assertTrue(pay.MAC(1, BTPayServiceImpl.MAC_X9_9, data, mac));
        assertArrayEquals(hex("F1D30F6849312CA4"), mac);
        assertTrue(pay.MAC(1, BTPayServiceImpl.MAC_CBC, data, mac));
        assertArrayEquals(hex("F1D30F6849312CA4"), mac);

        // PBOC: 80-padding, then CBC (single-length key)
        assertTrue(pay.MAC(1, BTPayServiceImpl.MAC_PBOC, data, mac));
        byte[] padded = Arrays.copyOf(data, 32);
        padded[28] = (byte) 0x80;
        byte[] x = new byte[8];
        for (int off = 0; off < 32; off += 8) {
            for (int i = 0; i < 8; i++) {
                x[i] ^= padded[off + i];
            }
            x = des(MAC_KEY, x, true);
        }
        assertArrayEquals(x, mac);

        // ECB: XOR of the blocks, its hex text encrypted in two halves, first 8 hex digits
        assertTrue(pay.MAC(1, BTPayServiceImpl.MAC_ECB, data, mac));
        byte[] r = new byte[8];
        byte[] zeroPadded = Arrays.copyOf(data, 32);
        for (int i = 0; i < 32; i++) {
            r[i % 8] ^= zeroPadded[i];
        }
        byte[] h = String.format("%016X", new java.math.BigInteger(1, r)).getBytes(StandardCharsets.US_ASCII);
        byte[] e = des(MAC_KEY, Arrays.copyOf(h, 8), true);
        for (int i = 0; i < 8; i++) {
            e[i] ^= h[8 + i];
        }
        String expected = String.format("%016X", new java.math.BigInteger(1, des(MAC_KEY, e, true))).substring(0, 8);
        assertArrayEquals(expected.getBytes(StandardCharsets.US_ASCII), mac);
    }
}
