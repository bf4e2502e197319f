/*
 * Decrypts Base64 text with AES in CBC mode using a key derived from a passphrase. setKey hashes
 * the passphrase into the shared static key that the one-argument decrypt uses, so it must run
 * first; the two-argument decrypt takes the key explicitly and lets cipher exceptions propagate.
 */
package com.dravilia.helper;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    /**
     * Shared by all callers; stays as it was if setKey hits NoSuchAlgorithmException.
     */
    private static SecretKeySpec secretKey;

    public static void setKey(final String myKey) {
        try {
            secretKey = keyFor(myKey);
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    static SecretKeySpec keyFor(final String myKey) throws NoSuchAlgorithmException {
        final byte[] key = myKey.getBytes(StandardCharsets.UTF_8);

        MessageDigest sha = MessageDigest.getInstance("SHA-1");

        // The SHA-1 digest is zero-padded to a 256-bit key.
        final byte[] digest = sha.digest(key);
        // Copying the 20-byte SHA-1 digest into 32 bytes appends 12 zero bytes.
        final byte[] paddedKey = Arrays.copyOf(digest, 32);

        return new SecretKeySpec(paddedKey, "AES");
    }

    /**
     * Any failure, such as invalid Base64, a wrong key or bad padding, returns null instead of
     * throwing, so callers must check for null.
     */
    public static String decrypt(final String strToDecrypt) {

        try {
            return decrypt(secretKey, strToDecrypt);
        } catch (final Exception e) {
            return null;
        }
    }

    // Throws the checked exceptions of the JDK cipher calls (AESHelper passes them on).
    static String decrypt(final SecretKeySpec secretKey, final String strToDecrypt) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {

        // A new Cipher per call means no cipher state is shared between calls.
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // All-zero IV, one block long.
        byte[] ivBytes = new byte[cipher.getBlockSize()];
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        // Base64 text is ASCII, so the default charset used by getBytes leaves it unchanged.
        final byte[] temp = strToDecrypt.getBytes();
        final byte[] cipherText = Base64.decode(temp, Base64.DEFAULT);

        // doFinal strips the PKCS5 padding; the remaining plaintext bytes are read as UTF-8.
        return new String(cipher.doFinal(cipherText), "UTF-8");
    }

}
