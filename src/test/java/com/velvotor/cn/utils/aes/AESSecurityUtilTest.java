package com.velvotor.cn.utils.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.security.GeneralSecurityException;

/**
 * The wire form of the protocol's AES (stubs/server/PROTOCOL.md): Base64 of IV || AES-128-CBC
 * (PKCS5) with AESSecurityUtil.KEY.
 */
public class AESSecurityUtilTest {

    /**
     * Made outside Java: openssl enc -aes-128-cbc -K hex("velvotor-aes-128")
     * -iv 000102030405060708090a0b0c0d0e0f, IV prepended, then base64.
     */
    private static final String OPENSSL_TEXT =
            "AAECAwQFBgcICQoLDA0ODxh5E0O7Jwospy6/qeMAjomxgSS7XTP3/V4c8JmKVoWK7TNKr9smfX+ctjJgakHoHA==";

    @Test
    public void decryptsTextMadeByOpenssl() throws Exception {
        assertEquals("{\"name\":\"默认规则\",\"versionCode\":3}", AESSecurityUtil.getInstance().decrypt(OPENSSL_TEXT));
        assertEquals("{\"name\":\"默认规则\",\"versionCode\":3}", AESSecurityUtil2.getInstance().decrypt(OPENSSL_TEXT));
    }

    @Test
    public void encryptUsesAFreshIvAndRoundTrips() throws Exception {
        String plain = "{\"list\":[{\"vod_name\":\"剧名\"}]}";
        String a = AESSecurityUtil.getInstance().encrypt(plain);
        String b = AESSecurityUtil2.getInstance().encrypt(plain);
        assertNotEquals(a, b);
        assertEquals(plain, AESSecurityUtil2.getInstance().decrypt(a));
        assertEquals(plain, AESSecurityUtil.getInstance().decrypt(b));
    }

    @Test
    public void plainJsonIsRefused() {
        try {
            AESSecurityUtil.getInstance().decrypt("{\"data\":[]}");
            fail("plain JSON decrypted");
        } catch (GeneralSecurityException expected) {
            // a reply that is not cipher text must not pass as a rule file
        }
    }
}
