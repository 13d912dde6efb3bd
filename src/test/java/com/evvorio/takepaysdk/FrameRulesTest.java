package com.evvorio.takepaysdk;

import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;

import stubs.takepay.CardTerminal;

import static org.junit.Assert.assertEquals;

/** C2 30 12 34 56 tt LEN(2) payload BCC: the SDK drops an answer whose length or BCC is wrong. */
public class FrameRulesTest extends TerminalTestBase {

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
