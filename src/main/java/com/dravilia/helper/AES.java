package com.dravilia.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private static SecretKeySpec secretKey;

    public static void setKey(final String myKey) {
        MessageDigest sha = null;
        try {
            final byte[] key = myKey.getBytes(StandardCharsets.UTF_8);

            sha = MessageDigest.getInstance("SHA-1");

            // The SHA-1 digest is zero-padded to a 256-bit key.
            final byte[] digest = sha.digest(key);
            final byte[] truncatedKey = Arrays.copyOf(digest, 32);

            secretKey = new SecretKeySpec(truncatedKey, "AES");
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    public static String decrypt(final String strToDecrypt) {

        try {

            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // All-zero IV, one block long.
            byte[] key = new byte[cipher.getBlockSize()];
            IvParameterSpec iv = new IvParameterSpec(key);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            final byte[] temp = strToDecrypt.getBytes();
            final byte[] cipherText = Base64.decode(temp, Base64.DEFAULT);

            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            return null;
        }
    }

}
