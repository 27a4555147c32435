package com.velvotor.cn.utils.aes;

import java.security.GeneralSecurityException;

/**
 * The protocol's encryption of the media site's category pages (dramaNoOneInfo replies). Same
 * cipher, text form and key as {@link AESSecurityUtil} (see stubs/server/PROTOCOL.md).
 */
public class AESSecurityUtil2 {

    private static AESSecurityUtil2 instance;

    private final AESSecurityUtil aes = new AESSecurityUtil(AESSecurityUtil.KEY);

    private AESSecurityUtil2() {
    }

    public static synchronized AESSecurityUtil2 getInstance() {
        if (instance == null) {
            instance = new AESSecurityUtil2();
        }
        return instance;
    }

    public String decrypt(String cipherText) throws GeneralSecurityException {
        return aes.decrypt(cipherText);
    }

    public String encrypt(String plainText) throws GeneralSecurityException {
        return aes.encrypt(plainText);
    }
}
