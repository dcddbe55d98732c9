/*
 * Encrypts and decrypts request strings with a symmetric key derived from the key string on every
 * call.
 */
package add.Native.com.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's cipher, used both ways: AES/CBC/PKCS5Padding under the SHA-256 of the key string,
 * a random IV in front of the cipher text, all of it as Base64 text. Text that is not such a cipher
 * text (the empty string included) decrypts to "".
 */
public class Security {
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_SIZE = 16;

    /**
     * Each call draws a fresh IV, so the same text and key give a different result every time.
     * Failures to set up the cipher are rethrown unchecked, not turned into empty text.
     */
    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is 16 IV bytes, then the cipher text. Example: a 5-byte text pads to one
            // 16-byte block, giving 32 bytes and 44 Base64 characters.
            byte[] all = new byte[IV_SIZE + body.length];
            System.arraycopy(iv, 0, all, 0, IV_SIZE);
            System.arraycopy(body, 0, all, IV_SIZE, body.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) {
        try {
            // Input shorter than the IV, a wrong key and bad padding all throw and end in the
            // catch below.
            byte[] all = Base64.decode(text, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(all, 0, IV_SIZE));
            return new String(cipher.doFinal(all, IV_SIZE, all.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so a key string of any length becomes an AES-256 key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
