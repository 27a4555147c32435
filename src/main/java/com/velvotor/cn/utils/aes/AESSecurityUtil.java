package com.velvotor.cn.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encryption of the rule file (urlAddRule / urlAddRuleNoLogin replies). AES-128 in
 * CBC mode with PKCS5 padding; the text on the wire is standard Base64 of a random 16-byte IV
 * followed by the cipher bytes, and the plain text is UTF-8. The server encrypts with the same
 * {@link #KEY} (see stubs/server/PROTOCOL.md).
 */
public class AESSecurityUtil {

    /**
     * The protocol key: 16 ASCII characters, used as the AES-128 key bytes (UTF-8).
     */
    public static final String KEY = "velvotor-aes-128";

    static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    static final int IV_LENGTH = 16;

    private static AESSecurityUtil instance;

    private final SecretKeySpec keySpec;

    protected AESSecurityUtil(String key) {
        keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static synchronized AESSecurityUtil getInstance() {
        if (instance == null) {
            instance = new AESSecurityUtil(KEY);
        }
        return instance;
    }

    /**
     * Base64(IV || cipher) to plain text. Throws on text that is not Base64, too short, or made
     * with another key (bad padding).
     */
    public String decrypt(String cipherText) throws GeneralSecurityException {
        if (cipherText == null) {
            throw new GeneralSecurityException("密文为空");
        }
        byte[] all;
        try {
            all = Base64.decode(cipherText.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("密文不是Base64", e);
        }
        if (all.length < IV_LENGTH * 2 || (all.length - IV_LENGTH) % IV_LENGTH != 0) {
            throw new GeneralSecurityException("密文长度不对: " + all.length);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(Arrays.copyOf(all, IV_LENGTH)));
        byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Plain text to Base64(IV || cipher) with a fresh random IV, so the same text encrypts
     * differently each time.
     */
    public String encrypt(String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, all, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, all, IV_LENGTH, sealed.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }
}
