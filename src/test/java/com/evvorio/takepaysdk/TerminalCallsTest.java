/*
 * Drives single SDK calls against the CardTerminal on the base class's socket: link state, a
 * failing stream, chip power-on, PIN and terminal-id entry, display update and cancelling.
 * insertCard and type queue what a person would do before the SDK call that waits for it. The
 * cancel test runs a second thread beside the blocking call.
 */
package com.evvorio.takepaysdk;

import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TerminalCallsTest extends TerminalTestBase {

    @Test
    public void linkedWhileTheServiceRuns() {
        assertTrue(dev.isLinked());
        dev.stopPayService();
        assertFalse(dev.isLinked());
    }

    @Test
    public void aBrokenLinkFailsTheCommand() throws Exception {
        BluetoothSocket broken = Shadow.newInstanceOf(BluetoothSocket.class);
        InputStream dead = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("link broken");
            }

            @Override
            public int available() throws IOException {
                throw new IOException("link broken");
            }
        };
        ReflectionHelpers.setField(Shadow.extract(broken), "inputStream", dead);
        dev.startPayService(broken);
        Boolean[] done = new Boolean[1];
        // The call runs on a daemon thread joined for at most five seconds, so a command that
        // never returns leaves done[0] null and fails the assertion instead of hanging the run.
        Thread call = new Thread(() -> done[0] = dev.MKeyUpdate(1, MASTER, kcv(MASTER)));
        call.setDaemon(true);
        call.start();
        call.join(5000);
        assertEquals(Boolean.FALSE, done[0]);
    }

    @Test
    public void chipCardPowerOn() {
        terminal.insertCard();
        assertEquals(0, pay.ICPownOn(5));
    }

    @Test
    public void payPinComesBackAsAFormat0BlockUnderThePinKey() {
        loadKeys();
        terminal.type("123456");
        assertTrue(pay.InputPayPasswd(1, 4, 6, null, null, 10));
        // The SDK's encrypted PIN block is decrypted with single DES under PIN_KEY and must equal
        // the clear block: length 06, the six typed digits, then F padding.
        assertArrayEquals(hex("06123456FFFFFFFF"), des(PIN_KEY, pay.getEncPinDat(), false));

        terminal.type("12"); // shorter than min
        // Two digits are below the minimum of 4, so the entry is refused.
        assertFalse(pay.InputPayPasswd(1, 4, 6, null, null, 10));
    }

    @Test
    public void cancelStopsAWaitingPinEntry() throws Exception {
        loadKeys();
        boolean[] cancelled = new boolean[1];
        Thread person = new Thread(() -> {
            try {
                // the terminal sends its ACK before it waits: cancel once the SDK has read it, as CannelOp
                // drops whatever input is pending
                while (!terminal.isWaiting() || socket.getInputStream().available() > 0) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException | java.io.IOException e) {
                return;
            }
            // This runs while the main thread is still blocked inside InputPayPasswd, whose
            // timeout is 30.
            cancelled[0] = pay.CannelOp();
        });
        person.start();
        long t0 = System.currentTimeMillis();
        assertFalse(pay.InputPayPasswd(1, 4, 6, null, null, 30));
        person.join();
        assertTrue(cancelled[0]);
        // Far below the 30-second timeout, so the wait ended by the cancel and not by timing out.
        assertTrue(System.currentTimeMillis() - t0 < 5000);
        // The terminal may still be leaving its wait after the SDK returns, so this polls for up
        // to five seconds before the check.
        long end = System.currentTimeMillis() + 5000;
        while (terminal.isWaiting() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(terminal.isWaiting());
    }

    @Test
    public void terminalIdKeyedInOnTheTerminal() {
        terminal.type("12345678");
        assertTrue(dev.InputWTermId(5));
    }

    @Test
    public void displayUpdateWithNoTextClearsTheLines() {
        // Null is accepted for all three lines, and the call still reports success.
        assertTrue(pay.MShowUpdate(null, null, null));
    }

    @Test
    public void swipeCancelIsAnswered() {
        terminal.insertCard();
        pay.ICPownOn(5); // a command of its own first: right after CannelOp the SDK would take the wait as cancelled
        assertTrue(pay.InputMagCannel());
    }
}
