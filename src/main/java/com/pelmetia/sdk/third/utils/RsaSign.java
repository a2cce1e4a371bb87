package com.pelmetia.sdk.third.utils;

import android.util.Base64;

import com.pelmetia.sdk.core.utils.LogUtils;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * SHA1withRSA signatures in Base64, with keys in Base64 (PKCS#8 private, X.509 public).
 */
public class RsaSign {
    private static final String TAG = "RsaSign";
    private static final String ALGORITHM = "SHA1withRSA";

    /**
     * @return the signature, or null when the key can't be read
     */
    public static String sign(String content, String privateKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.d(TAG, "签名出错:" + e);
            return null;
        }
    }

    /**
     * @return true only when the public key verifies the signature of content
     */
    public static boolean doCheck(String content, String sign, String publicKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            signature.update(content.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtils.d(TAG, "验签出错:" + e);
            return false;
        }
    }
}
