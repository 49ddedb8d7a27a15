/*
 * Encrypts and decrypts using a Key and a transformation name ("verfahren") set in the constructor
 * or through the setters. It handles byte arrays directly, strings through Base64 of the cipher
 * output, and streams by wrapping them in cipher streams. Each call first checks both settings
 * with valid(), then creates and initializes a new Cipher, so no cipher state carries over between
 * calls.
 */
package de.rentanor.handler;

import android.util.Base64;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * Class for handling the Encryption.
 */
public class CryptHandler {
    private Key key = null;
    private String verfahren = null;

    /**
     * Nothing is checked here; null values only fail on the first encrypt or decrypt call.
     */
    public CryptHandler(Key key, String verfahren) throws Exception {
        this.key = key;
        this.verfahren = verfahren;
    }

    /**
     * Verschlüsseln auf stream basis
     *
     * @param os
     * @return
     */
    public OutputStream encryptOutputStream(OutputStream os) throws Exception {
        valid();

        Cipher cipher = Cipher.getInstance(verfahren);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // Encryption completes only when the returned stream is closed, which writes the final
        // block.
        return new CipherOutputStream(os, cipher);
    }

    /**
     * Entschlüsseln auf stream basis
     *
     * @param is
     * @return
     */
    public InputStream decryptInputStream(InputStream is) throws Exception {
        valid();

        Cipher cipher = Cipher.getInstance(verfahren);
        cipher.init(Cipher.DECRYPT_MODE, key);

        return new CipherInputStream(is, cipher);
    }

    public String encrypt(String rawValue) throws Exception {
        valid();

        final Cipher cipher = Cipher.getInstance(verfahren);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // getBytes uses the platform default charset. Base64.DEFAULT adds line breaks, which
        // decrypt(String) accepts because it decodes with the same flag.
        return (Base64.encodeToString(cipher.doFinal(rawValue.getBytes()),
                Base64.DEFAULT));
    }

    public byte[] encrypt(byte[] rawValue) throws Exception {
        valid();

        final Cipher cipher = Cipher.getInstance(verfahren);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return (cipher.doFinal(rawValue));
    }

    public String decrypt(String encryptedValue) throws Exception {
        valid();

        byte[] enc = Base64.decode(encryptedValue, Base64.DEFAULT);

        final Cipher cipher = Cipher.getInstance(verfahren);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decValue = cipher.doFinal(enc);
        // Uses the default charset, so it mirrors encrypt(String) when both run with the same
        // platform charset.
        String decryptedValue = new String(decValue);
        return decryptedValue;
    }

    public byte[] decrypt(byte[] encryptedValue) throws Exception {
        valid();

        final Cipher cipher = Cipher.getInstance(verfahren);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decryptedValue = cipher.doFinal(encryptedValue);
        return decryptedValue;
    }

    /**
     * A null key, or a null or empty transformation, throws NullPointerException with a message;
     * otherwise the result is true.
     */
    private boolean valid() throws Exception {
        if (verfahren == null) {
            throw new NullPointerException("Kein Verfahren angegeben!");
        }

        if (key == null) {
            throw new NullPointerException("Keinen Key angegeben!");
        }

        if (verfahren.isEmpty()) {
            throw new NullPointerException("Kein Verfahren angegeben!");
        }

        return true;
    }

    public Key getKey() {
        return key;
    }

    public void setKey(Key key) {
        this.key = key;
    }

    public String getVerfahren() {
        return verfahren;
    }

    public void setVerfahren(String verfahren) {
        this.verfahren = verfahren;
    }
}
