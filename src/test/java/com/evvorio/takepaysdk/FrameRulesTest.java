package com.evvorio.takepaysdk;

import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;

import stubs.takepay.CardTerminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C2 30 12 34 56 tt LEN(2) payload BCC: both ends drop a frame whose length or BCC is wrong. */
public class FrameRulesTest extends TerminalTestBase {

    private static final byte[] POWER_ON = {0x04, 0x01, 0x00, 0x05};

    @Test
    public void terminalDropsAFrameWithABadBcc() throws Exception {
        terminal.insertCard();
        byte[] f = CardTerminal.frame(POWER_ON, 5);
        f[f.length - 1]++;
        socket.getOutputStream().write(f);
        Thread.sleep(300);
        assertEquals(1, terminal.refused());
        assertFalse(terminal.isPoweredOn());
        assertEquals(0, socket.getInputStream().available());

        assertEquals(0, pay.ICPownOn(5)); // the SDK's own frame for the same command
        assertTrue(terminal.isPoweredOn());
    }

    @Test
    public void terminalDropsFramesWithABadLength() throws Exception {
        terminal.insertCard();
        OutputStream toTerminal = socket.getOutputStream();
        byte[] f = CardTerminal.frame(POWER_ON, 5);
        f[6] = 0x05; // 0x0505 > 1024
        toTerminal.write(f);
        Thread.sleep(300);
        f = CardTerminal.frame(POWER_ON, 5);
        f[7] = 0x02; // shorter than cmd, sub and BCC
        toTerminal.write(f);
        Thread.sleep(300);
        assertEquals(2, terminal.refused());
        assertFalse(terminal.isPoweredOn());
    }

    @Test
    public void sdkRefusesAnAnswerWithABadBccOrLength() throws Exception {
        terminal.close();
        BluetoothSocket raw = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket end = Shadow.extract(raw);
        dev.startPayService(raw);

        byte[] good = CardTerminal.frame(new byte[] {0x04, 0x01, 0x00}, 5);
        byte[] badBcc = good.clone();
        badBcc[badBcc.length - 1]++;
        byte[] badLen = good.clone();
        badLen[7]--;

        answerRequests(end.getOutputStreamSink(), end.getInputStreamFeeder(), badBcc, badLen, good);
        assertEquals(-3, pay.ICPownOn(1));
        assertEquals(-3, pay.ICPownOn(1));
        assertEquals(0, pay.ICPownOn(1));
    }

    /** A device of the test's own that answers each next request with the next of the given frames. */
    private static void answerRequests(InputStream requests, OutputStream answers, byte[]... frames) {
        new Thread(() -> {
            try {
                for (byte[] f : frames) {
                    while (requests.available() == 0) {
                        Thread.sleep(5);
                    }
                    requests.read(new byte[64]);
                    answers.write(f);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }
}
