/*
 * Decrypts RSA PKCS#1 ciphertext with the keystore private key, returning null when RsaKeyManager
 * yields no key entry.
 */
package com.garrorix.garrorix.security;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;

public class RsaDecryptor {

    public static String decrypt(Context context, byte[] encryptedData) throws GeneralSecurityException {
        String decryptedStirng = null;
        Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyStore.PrivateKeyEntry privateKeyEntry = RsaKeyManager.getPrivateKeyEntry(context);
        if (privateKeyEntry != null) {
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            // The plaintext bytes are decoded with the platform default charset, so the encrypting
            // side must use a compatible encoding.
            decryptedStirng = new String(output.doFinal(encryptedData));
        }
        return decryptedStirng;
    }
}
