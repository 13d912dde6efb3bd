/*
 * Encrypts and decrypts text with DES in ECB mode and zero-byte padding, encoding strings as GBK
 * and ciphertext as hex through StringUtil. Public methods use either the class's fixed key or a
 * hex key passed in, and most return null after printing the stack trace when a step inside their
 * try fails.
 */
package cn.com.lorsatia.core.tools;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncrypter {

    // 默认DES密钥
    private static byte desKey[] = { 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * DESKeySpec uses the first 8 key bytes and throws if fewer are given.
     */
    private static byte[] encrypt(byte[] plainText, byte dynamicKey[]) throws Exception {
        SecureRandom sr = new SecureRandom();
        byte rawKeyData[] = dynamicKey;
        DESKeySpec dks = new DESKeySpec(rawKeyData);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding");
        // Mode 1 is Cipher.ENCRYPT_MODE. ECB takes no IV, so the output depends only on key and
        // input; for example, a 10-byte input comes out as two 8-byte blocks.
        cipher.init(1, key, sr);
        byte encryptedData[] = cipher.doFinal(plainText);
        return encryptedData;
    }

    private static byte[] decrypt(byte[] encryptText, byte dynamicKey[]) throws Exception {
        SecureRandom sr = new SecureRandom();
        byte rawKeyData[] = dynamicKey;
        DESKeySpec dks = new DESKeySpec(rawKeyData);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding");
        // Mode 2 is Cipher.DECRYPT_MODE. Removing zero-byte padding also strips any zero bytes
        // that the plaintext itself ended with.
        cipher.init(2, key, sr);
        byte decryptedData[] = cipher.doFinal(encryptText);
        return decryptedData;
    }

    /**
     * 加密，传入交易密钥
     * @param input 加密字符串
     * @param key 加密key
     * @return
     */
    public static String encryptByDynamicKey(String input, String key) {
        String s;
        try {
            // Input is encoded as GBK, so only a decryption that decodes GBK recovers it; a null
            // input is caught here and yields null.
            s = StringUtil.Bytes2HexString(encrypt(input.getBytes("gbk"), StringUtil.HexString2Bytes(key)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return s;

    }

    public static String encrypt(String input) {
        String s;
        try {
            s = StringUtil.Bytes2HexString(encrypt(input.getBytes("gbk"), desKey));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return s;
    }

    public static String decryptByDynamicKey(String input, String dynamicKey) {
        // The hex conversion runs before the try, so anything it throws reaches the caller instead
        // of becoming null.
        byte[] result = StringUtil.HexString2Bytes(input);
        String s;
        try {
            s = new String(decrypt(result, StringUtil.HexString2Bytes(dynamicKey)), "gbk");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return s;
    }

    public static String decrypt(String input) {
        // Blank input returns "" while a failed decryption returns null, so callers see two
        // distinct empty results.
        if (StringUtil.isBlank(input)) {
            return "";
        }
        byte[] result = StringUtil.HexString2Bytes(input);
        String s;
        try {
            s = new String(decrypt(result, desKey), "gbk");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return s;
    }
}
