/*
 * Exposes two public static final string constants, one holding a PKCS#8 private key value and one
 * holding a public key value.
 */
package com.pelmetia.sdk.third.utils;

public class PartnerConfig {
    public static final String CP_PRIVATE_KEY_PKCS8 = "YOUR_CP_PRIVATE_KEY_PKCS8";
    public static final String CP_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCm7UVs6wsw9lhEjUzT2tUmju4jYD8aDyd2pe8rTy81Dt5gdFyoxNQvayF8sCz0cI8iN9PqS7yE8p+mhT2fm4kcV/ZObmy5CFkw4s7vB8tVO9KVQjz38j3xUIu8V3alPzGgfUqI2/Z7avjhCngE0oyxwjAM2YfzdU9jpUD49CngKwIDAQAB";

}
