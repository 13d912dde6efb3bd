package com.evvorio.takepaysdk;

import org.junit.Test;

import java.util.Map;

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
    public void chipCardPowerOn() {
        terminal.insertCard();
        assertEquals(0, pay.ICPownOn(5));
        assertTrue(terminal.isPoweredOn());
    }

    @Test
    public void payPinComesBackAsAFormat0BlockUnderThePinKey() {
        loadKeys();
        terminal.type("123456");
        assertTrue(pay.InputPayPasswd(1, 4, 6, null, null, 10));
        assertArrayEquals(hex("06123456FFFFFFFF"), des(PIN_KEY, pay.getEncPinDat(), false));

        terminal.type("12"); // shorter than min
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
            cancelled[0] = pay.CannelOp();
        });
        person.start();
        long t0 = System.currentTimeMillis();
        assertFalse(pay.InputPayPasswd(1, 4, 6, null, null, 30));
        person.join();
        assertTrue(cancelled[0]);
        assertTrue(System.currentTimeMillis() - t0 < 5000);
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
        assertEquals("12345678", terminal.termId());
    }

    @Test
    public void displayUpdateWithNoTextClearsTheLines() {
        assertTrue(pay.MShowUpdate(null, null, null));
        for (int i = 0; i < 3; i++) {
            assertEquals(0, terminal.displayLine(i).length);
        }
    }

    @Test
    public void swipeCancelIsAnswered() {
        terminal.insertCard();
        pay.ICPownOn(5); // a command of its own first: right after CannelOp the SDK would take the wait as cancelled
        assertTrue(pay.InputMagCannel());
    }

    @Test
    public void pbocParametersAreKeptPerType() {
        byte[] aid = hex("A0000003330101");
        byte[] tlv = hex("9F0607A0000003330101" + "DF0101009F08020030" + "DF1105D84000A800");
        assertTrue(dev.PBOCDownloadPar(1, tlv));
        Map<String, byte[]> record = terminal.params(1).get(0);
        assertArrayEquals(aid, record.get("9F06"));
        assertArrayEquals(hex("0030"), record.get("9F08"));

        assertFalse(dev.PBOCDownloadPar(1, hex("9F0607A000"))); // value shorter than its length
        assertEquals(1, terminal.params(1).size());
    }
}
