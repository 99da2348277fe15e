/*
 * Supplies the RSA private key entry stored under a fixed alias in the Android keystore,
 * generating the key pair on the first request. Any failure while loading, generating or reading
 * is logged and turns into a null result, which makes RsaDecryptor return null.
 */
package com.garrorix.garrorix.security;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

public class RsaKeyManager {
    private static void createKey(Context context) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Timber.d("createKey");
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        // On API 18 and above, the spec names the alias and a self-signed certificate valid for
        // one year from now. The provider stores the generated pair under that alias.
        if (Build.VERSION.SDK_INT >= 18) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);
            kpg.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias("USER_CYPHER_KEY_ALIAS")
                    .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build());
        } else {
            kpg.initialize(2048);
        }
        kpg.generateKeyPair();
    }

    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded, with a null parameter, before aliases can be
            // queried.
            keyStore.load(null);
            if (!keyStore.containsAlias("USER_CYPHER_KEY_ALIAS")) {
                createKey(context);
            }
            return (KeyStore.PrivateKeyEntry) keyStore.getEntry("USER_CYPHER_KEY_ALIAS", null);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
