/*
 * Makes a fresh 1024-bit RSA pair, Base64-encoded the way RsaSign expects. It checks that a
 * signature verifies only against the content and key it was made with, and that bad input yields
 * false or null instead of throwing. A second test covers ResultOrder's getters and its fallback
 * on non-JSON text.
 */
package com.pelmetia.sdk.third.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * RsaSign's rules, with a key pair made in memory.
 */
@RunWith(RobolectricTestRunner.class)
public class RsaSignTest {
    @Test
    public void signatureVerifiesOnlyItsOwnContentAndKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Base64.DEFAULT inserts line breaks, so a passing round trip shows that RsaSign's
        // decoding accepts them.
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT);
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        String sign = RsaSign.sign("{\"amount\":\"10000\"}", privateKey);
        assertTrue(RsaSign.doCheck("{\"amount\":\"10000\"}", sign, publicKey));
        assertFalse(RsaSign.doCheck("{\"amount\":\"1\"}", sign, publicKey));
        // Text that does not decode to a valid X.509 key fails inside the try, so doCheck returns
        // false.
        assertFalse(RsaSign.doCheck("{\"amount\":\"10000\"}", sign, "YOUR_JOLO_PUBLIC_KEY"));
        // A null signature fails inside the try too, so doCheck returns false instead of throwing.
        assertFalse(RsaSign.doCheck("{\"amount\":\"10000\"}", null, publicKey));
        assertNull(RsaSign.sign("{\"amount\":\"10000\"}", "YOUR_RSA_PRIVATE_KEY"));
    }

    @Test
    public void resultOrderReadsKeysAndToleratesBrokenText() {
        ResultOrder order = new ResultOrder("{\"joloOrderID\":\"j1\",\"realAmount\":\"100\",\"resultCode\":200,\"resultMsg\":\"ok\"}");
        assertEquals("j1", order.getJoloOrderID());
        assertEquals("100", order.getRealAmount());
        assertEquals(200, order.getResultCode());
        assertEquals("ok", order.getResultMsg());
        // Non-JSON text leaves the empty object, so optInt falls back to 0.
        assertEquals(0, new ResultOrder("not json").getResultCode());
    }
}
