// A plain stand-in for the Bluetooth card terminal that com.evvorio.takepaysdk talks to, not a rebuilt terminal.
// It sits on the device end of the socket's two streams and takes each request frame as the SDK builds it:
//   C2 30 12 34 56 tt LEN_hi LEN_lo payload BCC   (LEN = payload + 1, payload + BCC = 0 mod 256)
// A frame with a wrong length or BCC is dropped unanswered. Good frames are answered in the
// same form from the stand-in's own small state: master and work keys, a chip card in the slot, the digits typed on
// its keypad (a PIN or a terminal id), the terminal id, the display lines and the downloaded PBOC parameters.
// ACK frames go out where the SDK waits for them, each answer as its own burst. Only the commands the SDK can send
// as written are known; any other gets return code 07 (no such command).
package stubs.takepay;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CardTerminal {

    static final int OK = 0, ERR = 1, TIMEOUT = 3, NOCMD = 7, NOTYPE = 8, ACK = 0xFA;
    /** Work key types as the SDK names them (WORK_KEY_PIN, _TRK, _MAC, _ENC, _DEC). */
    public static final int KEY_PIN = 0x41, KEY_TRK = 0x42, KEY_MAC = 0x43, KEY_ENC = 0x71, KEY_DEC = 0x72;
    /** Pause between two bursts, so the host reads an ACK and the answer after it separately. */
    private static final long GAP_MS = 100;

    private final InputStream in;
    private final OutputStream out;
    private volatile boolean running = true;
    private long lastSend;

    private final Map<Integer, byte[]> masterKeys = new HashMap<>();
    private final Map<Integer, byte[]> workKeys = new HashMap<>();
    private boolean cardInSlot;
    private boolean poweredOn;
    private String keypad;
    private String termId = "";
    private final byte[][] display = new byte[3][];
    private final Map<Integer, List<Map<String, byte[]>>> params = new HashMap<>();

    /** A command waiting on the person (card, keypad) until its deadline. */
    private byte[] waiting;
    private long deadline;
    private int waitingTt;

    public CardTerminal(InputStream fromHost, OutputStream toHost) {
        in = fromHost;
        out = toHost;
        Thread t = new Thread(this::run, "card-terminal");
        t.setDaemon(true);
        t.start();
    }

    public void close() {
        running = false;
    }

    // ---- the person at the terminal

    public synchronized void insertCard() {
        cardInSlot = true;
    }

    /** Digits typed on the keypad; the next entry the terminal asks for (PIN or terminal id) takes them. */
    public synchronized void type(String digits) {
        keypad = digits;
    }

    // ---- what can be seen on the device

    public synchronized boolean isPoweredOn() {
        return poweredOn;
    }

    public synchronized String termId() {
        return termId;
    }

    /** The parameter records downloaded for a type, each as tag (hex) to value. */
    public synchronized List<Map<String, byte[]>> params(int type) {
        return params.getOrDefault(type, new ArrayList<>());
    }

    public synchronized boolean isWaiting() {
        return waiting != null;
    }

    // ---- framing

    public static byte[] frame(byte[] payload, int tt) {
        byte[] f = new byte[payload.length + 9];
        f[0] = (byte) 0xC2;
        f[1] = 0x30;
        f[2] = 0x12;
        f[3] = 0x34;
        f[4] = 0x56;
        f[5] = (byte) tt;
        f[6] = (byte) ((payload.length + 1) >> 8);
        f[7] = (byte) (payload.length + 1);
        System.arraycopy(payload, 0, f, 8, payload.length);
        f[f.length - 1] = bcc(payload);
        return f;
    }

    static byte bcc(byte[] payload) {
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xff;
        }
        return (byte) -sum;
    }

    private void run() {
        byte[] buf = new byte[4096];
        int n = 0;
        long lastByte = 0;
        try {
            while (running) {
                int avail = in.available();
                if (avail > 0) {
                    n += in.read(buf, n, Math.min(avail, buf.length - n));
                    lastByte = System.currentTimeMillis();
                }
                synchronized (this) {
                    n = takeFrames(buf, n);
                    if (n > 0 && System.currentTimeMillis() - lastByte > 1000) {
                        n = 0;
                    }
                    if (waiting != null) {
                        step();
                    }
                }
                Thread.sleep(5);
            }
        } catch (IOException | InterruptedException e) {
            running = false;
        }
    }

    /** Handles every whole frame at the front of buf; returns how many bytes are left (moved to the front). */
    private int takeFrames(byte[] buf, int n) throws IOException, InterruptedException {
        int start = 0;
        while (true) {
            int head = start;
            while (head < n && (buf[head] & 0xff) != 0xC2) {
                head++;
            }
            start = head;
            if (n - start < 8) {
                break;
            }
            int len = (buf[start + 6] & 0xff) << 8 | buf[start + 7] & 0xff;
            if (len < 3 || len > 1024) {
                start = n;
                break;
            }
            if (n - start < 8 + len) {
                break;
            }
            byte[] payload = Arrays.copyOfRange(buf, start + 8, start + 7 + len);
            int tt = buf[start + 5] & 0xff;
            byte check = buf[start + 7 + len];
            start += 8 + len;
            if (check != bcc(payload)) {
                continue;
            }
            handle(payload, tt);
        }
        System.arraycopy(buf, start, buf, 0, n - start);
        return n - start;
    }

    private void send(int cmd, int sub, int ret, byte[] data, int tt) throws IOException, InterruptedException {
        byte[] p = new byte[3 + data.length];
        p[0] = (byte) cmd;
        p[1] = (byte) sub;
        p[2] = (byte) ret;
        System.arraycopy(data, 0, p, 3, data.length);
        long wait = lastSend + GAP_MS - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        out.write(frame(p, tt));
        out.flush();
        lastSend = System.currentTimeMillis();
    }

    private void answer(byte[] p, int ret, int tt) throws IOException, InterruptedException {
        send(p[0], p[1], ret, new byte[0], tt);
    }

    // ---- commands

    private void handle(byte[] p, int tt) throws IOException, InterruptedException {
        int cmd = p[0] & 0xff, sub = p[1] & 0xff;
        if (sub == 0) { // cancel of the last command; the swipe cancel is answered
            if (waiting != null && waiting[0] == p[0]) {
                waiting = null;
            }
            if (cmd == 0x03) {
                answer(p, OK, tt);
            }
            return;
        }
        switch (cmd << 8 | sub) {
            case 0x0001: masterKey(p, tt); break;
            case 0x3901: workKey(p, tt); break;
            case 0x4001: case 0x4002: des(p, tt); break;
            case 0x0D01: case 0x0D02: case 0x0D03: case 0x0D04: mac(p, tt); break;
            case 0x0401: // chip card power-on: at once if a card is in the slot, else wait for one
                if (p.length != 4) {
                    answer(p, ERR, tt);
                } else {
                    await(p, p[3] & 0xff);
                }
                break;
            case 0x0502: // PIN for a payment: ACK, then wait for the keypad
                send(0x05, 0x02, ACK, new byte[0], tt);
                if (p.length != 21 || !workKeys.containsKey(slot(p[2], KEY_PIN))) {
                    answer(p, ERR, tt);
                } else {
                    await(p, tt);
                }
                break;
            case 0x0003: // terminal id keyed in on the terminal: ACK, then wait for the keypad
                send(0x00, 0x03, ACK, new byte[0], tt);
                await(p, tt);
                break;
            case 0x2204: showUpdate(p, tt); break;
            case 0x2401: downloadPar(p, tt); break;
            default: answer(p, NOCMD, tt);
        }
    }

    private void await(byte[] p, int timeoutS) throws IOException, InterruptedException {
        waiting = p;
        waitingTt = timeoutS;
        deadline = System.currentTimeMillis() + timeoutS * 1000L;
        step();
    }

    /** Finishes the waiting command if what it waits for is there, or answers TIMEOUT past its deadline. */
    private void step() throws IOException, InterruptedException {
        byte[] p = waiting;
        boolean late = System.currentTimeMillis() > deadline;
        if (p[0] == 0x04) {
            if (cardInSlot || late) {
                waiting = null;
                poweredOn = cardInSlot;
                answer(p, cardInSlot ? OK : TIMEOUT, waitingTt);
            }
        } else if (keypad != null || late) {
            String keys = keypad;
            keypad = null;
            waiting = null;
            if (p[0] == 0x05) {
                pinEntered(p, keys);
            } else {
                boolean ok = keys != null && keys.matches("[0-9]{8,16}");
                if (ok) {
                    termId = keys;
                }
                answer(p, keys == null ? TIMEOUT : ok ? OK : ERR, waitingTt);
            }
        }
    }

    /** 05 02 keyInd min max PAN8 AMT8: ISO 9564 format-0 PIN block (PAN8 is already the PAN field), under the PIN key. */
    private void pinEntered(byte[] p, String pin) throws IOException, InterruptedException {
        int min = p[3] & 0xff, max = p[4] & 0xff;
        if (pin == null) {
            answer(p, TIMEOUT, waitingTt);
            return;
        }
        if (!pin.matches("[0-9]*") || pin.length() < min || pin.length() > max || pin.length() > 12) {
            answer(p, ERR, waitingTt);
            return;
        }
        byte[] block = fromHex(("0" + Integer.toHexString(pin.length()) + pin + "FFFFFFFFFFFFFF").substring(0, 16));
        for (int i = 0; i < 8; i++) {
            block[i] ^= p[5 + i];
        }
        byte[] enc = cipher(workKeys.get(slot(p[2], KEY_PIN)), block, true);
        send(0x05, 0x02, OK, prefixLen(enc), waitingTt);
    }

    /** 00 01 T keyInd klen key chk4: a master key in clear, checked against its check value. */
    private void masterKey(byte[] p, int tt) throws IOException, InterruptedException {
        int klen = p.length > 4 ? p[4] & 0xff : 0;
        if ((klen != 8 && klen != 16) || p.length != 3 + (p[2] & 0xff) || p.length != 9 + klen) {
            answer(p, ERR, tt);
            return;
        }
        byte[] key = Arrays.copyOfRange(p, 5, 5 + klen);
        if (!Arrays.equals(checkValue(key), Arrays.copyOfRange(p, 5 + klen, 9 + klen))) {
            answer(p, ERR, tt);
            return;
        }
        masterKeys.put(p[3] & 0xff, key);
        answer(p, OK, tt);
    }

    /** 39 01 T keyInd keyType klen key chk4: a work key encrypted under master key keyInd; chk4 is the clear key's. */
    private void workKey(byte[] p, int tt) throws IOException, InterruptedException {
        int klen = p.length > 5 ? p[5] & 0xff : 0;
        if ((klen != 8 && klen != 16) || p.length != 3 + (p[2] & 0xff) || p.length != 10 + klen) {
            answer(p, ERR, tt);
            return;
        }
        int type = p[4] & 0xff;
        if (type != KEY_PIN && type != KEY_TRK && type != KEY_MAC && type != KEY_ENC && type != KEY_DEC) {
            answer(p, NOTYPE, tt);
            return;
        }
        byte[] master = masterKeys.get(p[3] & 0xff);
        if (master == null) {
            answer(p, ERR, tt);
            return;
        }
        byte[] key = cipher(master, Arrays.copyOfRange(p, 6, 6 + klen), false);
        if (!Arrays.equals(checkValue(key), Arrays.copyOfRange(p, 6 + klen, 10 + klen))) {
            answer(p, ERR, tt);
            return;
        }
        workKeys.put(slot(p[3], type), key);
        answer(p, OK, tt);
    }

    /** 40 e keyInd L data: e 1 encrypts with the ENC work key, 2 decrypts with the DEC work key. */
    private void des(byte[] p, int tt) throws IOException, InterruptedException {
        byte[] key = workKeys.get(slot(p[2], p[1] == 1 ? KEY_ENC : KEY_DEC));
        int len = p.length > 3 ? p[3] & 0xff : -1;
        if (key == null || len != p.length - 4 || len == 0 || len % 8 != 0) {
            answer(p, ERR, tt);
            return;
        }
        byte[] result = cipher(key, Arrays.copyOfRange(p, 4, p.length), p[1] == 1);
        send(0x40, p[1], OK, prefixLen(result), tt);
    }

    /** 0D t keyInd L data with the MAC work key; t 1 PBOC, 2 X9.9, 3 ECB, 4 CBC. */
    private void mac(byte[] p, int tt) throws IOException, InterruptedException {
        byte[] key = workKeys.get(slot(p[2], KEY_MAC));
        int len = p.length > 3 ? p[3] & 0xff : -1;
        if (key == null || len != p.length - 4) {
            answer(p, ERR, tt);
            return;
        }
        send(0x0D, p[1], OK, prefixLen(mac(p[1], key, Arrays.copyOfRange(p, 4, p.length))), tt);
    }

    /** 22 04 T L1 m1 L2 m2 L3 m3: the three display lines (an empty one clears it). */
    private void showUpdate(byte[] p, int tt) throws IOException, InterruptedException {
        byte[][] lines = new byte[3][];
        int off = 3;
        for (int i = 0; i < 3 && off < p.length; i++) {
            int l = p[off] & 0xff;
            if (off + 1 + l > p.length) {
                break;
            }
            lines[i] = Arrays.copyOfRange(p, off + 1, off + 1 + l);
            off += 1 + l;
        }
        if (p.length < 3 || (p[2] & 0xff) != p.length - 3 || off != p.length || lines[2] == null) {
            answer(p, ERR, tt);
            return;
        }
        System.arraycopy(lines, 0, display, 0, 3);
        answer(p, OK, tt);
    }

    /** 24 01 TL(2) type L(2) tlv: one record of PBOC parameters as BER-TLV, kept per type. */
    private void downloadPar(byte[] p, int tt) throws IOException, InterruptedException {
        Map<String, byte[]> record = p.length < 7 ? null : parseTlv(Arrays.copyOfRange(p, 7, p.length));
        if (record == null || ((p[2] & 0xff) << 8 | p[3] & 0xff) != p.length - 4
                || ((p[5] & 0xff) << 8 | p[6] & 0xff) != p.length - 7) {
            answer(p, ERR, tt);
            return;
        }
        params.computeIfAbsent(p[4] & 0xff, k -> new ArrayList<>()).add(record);
        answer(p, OK, tt);
    }

    static Map<String, byte[]> parseTlv(byte[] d) {
        Map<String, byte[]> tags = new LinkedHashMap<>();
        int i = 0;
        while (i < d.length) {
            int tagStart = i;
            if ((d[i++] & 0x1F) == 0x1F) {
                while (i < d.length && (d[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= d.length) {
                return null;
            }
            String tag = hex(Arrays.copyOfRange(d, tagStart, i));
            int len = d[i++] & 0xff;
            if (len > 0x80) {
                int nb = len & 0x7F;
                if (nb > 2 || i + nb > d.length) {
                    return null;
                }
                len = 0;
                for (int k = 0; k < nb; k++) {
                    len = len << 8 | d[i++] & 0xff;
                }
            } else if (len == 0x80) {
                return null;
            }
            if (i + len > d.length) {
                return null;
            }
            tags.put(tag, Arrays.copyOfRange(d, i, i + len));
            i += len;
        }
        return tags;
    }

    // ---- crypto: DES for an 8-byte key, two-key 3DES for a 16-byte key

    static byte[] cipher(byte[] key, byte[] data, boolean encrypt) {
        try {
            boolean single = key.length == 8;
            byte[] k = single ? key : Arrays.copyOf(key, 24);
            if (!single) {
                System.arraycopy(key, 0, k, 16, 8);
            }
            Cipher c = Cipher.getInstance(single ? "DES/ECB/NoPadding" : "DESede/ECB/NoPadding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k, single ? "DES" : "DESede"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The usual key check value: the first 4 bytes of 8 zero bytes encrypted with the key. */
    static byte[] checkValue(byte[] key) {
        return Arrays.copyOf(cipher(key, new byte[8], true), 4);
    }

    static byte[] mac(int type, byte[] key, byte[] data) {
        byte[] left = Arrays.copyOf(key, 8);
        switch (type) {
            case 1: { // PBOC: pad 80 00.., CBC with the left half, the last step with the whole key (ISO 9797-1 alg. 3)
                byte[] x = cbc(left, pad(data, true));
                return key.length == 8 ? x : cipher(left, cipher(Arrays.copyOfRange(key, 8, 16), x, false), true);
            }
            case 2: // ANSI X9.9: single-DES CBC-MAC over the zero-padded data
                return cbc(left, pad(data, false));
            case 3: { // UnionPay POS ECB: XOR of the blocks, then two encryptions over its hex text
                byte[] d = pad(data, false), r = new byte[8];
                for (int i = 0; i < d.length; i++) {
                    r[i % 8] ^= d[i];
                }
                byte[] h = hex(r).getBytes(StandardCharsets.US_ASCII);
                byte[] e = cipher(key, Arrays.copyOf(h, 8), true);
                for (int i = 0; i < 8; i++) {
                    e[i] ^= h[8 + i];
                }
                return hex(cipher(key, e, true)).substring(0, 8).getBytes(StandardCharsets.US_ASCII);
            }
            default: // CBC: CBC-MAC over the zero-padded data with the whole key
                return cbc(key, pad(data, false));
        }
    }

    private static byte[] cbc(byte[] key, byte[] d) {
        byte[] x = new byte[8];
        for (int off = 0; off < d.length; off += 8) {
            for (int i = 0; i < 8; i++) {
                x[i] ^= d[off + i];
            }
            x = cipher(key, x, true);
        }
        return x;
    }

    private static byte[] pad(byte[] data, boolean iso) {
        int len = iso ? (data.length / 8 + 1) * 8 : Math.max(8, (data.length + 7) / 8 * 8);
        byte[] d = Arrays.copyOf(data, len);
        if (iso) {
            d[data.length] = (byte) 0x80;
        }
        return d;
    }

    private static int slot(byte keyInd, int type) {
        return (keyInd & 0xff) << 8 | type;
    }

    private static byte[] prefixLen(byte[] data) {
        byte[] r = new byte[data.length + 1];
        r[0] = (byte) data.length;
        System.arraycopy(data, 0, r, 1, data.length);
        return r;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }

    static byte[] fromHex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
