package com.dravilia.helper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Decrypts the backend's encrypted video URLs and offline key with the scheme of {@link AES}, but
 * with the given key and passing the cipher's exceptions on to the caller.
 */
public class AESHelper {

    public static String decrypt(String key, String cipherText) throws UnsupportedEncodingException,
            IllegalBlockSizeException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException {
        return AES.decrypt(AES.keyFor(key), cipherText);
    }
}
