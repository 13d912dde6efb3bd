/*
 * Checks key loading: a master key is accepted only with a matching four-byte check value, and a
 * work key sent encrypted under it can then be used for DES.
 */
package com.evvorio.takepaysdk;

import org.junit.Test;

import stubs.takepay.CardTerminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class KeyLoadingTest extends TerminalTestBase {

    @Test
    public void masterKeyIsTakenWithItsCheckValueAndRefusedWithAWrongOne() {
        assertTrue(dev.MKeyUpdate(1, MASTER, kcv(MASTER)));
        // A wrong check value makes the update fail, and the error text then mentions the return
        // code.
        assertFalse(dev.MKeyUpdate(2, MASTER, new byte[4]));
        assertTrue(dev.getLastErrorMsg().contains("retcode"));
    }

    @Test
    public void workKeyIsDecryptedUnderTheMasterKeyAndChecked() {
        assertTrue(dev.MKeyUpdate(1, MASTER, kcv(MASTER)));
        assertTrue(dev.WorkKeyUpdate(1, CardTerminal.KEY_ENC, des(MASTER, DATA_KEY, true), kcv(DATA_KEY)));

        byte[] out = new byte[8];
        assertTrue(pay.Des(1, BTPayServiceImpl.DES_ENC, new byte[8], out));
        assertArrayEquals(des(DATA_KEY, new byte[8], true), out);
    }
}
