/*
 * Encrypts text with a fixed RSA public key and decrypts server answers with the same key, both in
 * PKCS#1 v1.5 mode, Base64 on the outside. Each public method builds and initialises its own
 * Cipher, then doBlocks cuts the bytes into chunks that RSA can take one at a time and joins the
 * results.
 */
package com.belsavex.groupbuy.Util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密：请求的 sign 用公钥加密，服务端用私钥解开；服务端用私钥加密的响应用公钥解开。
 * 长文本按块处理，结果为 Base64。
 */
public class RsaUtils {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZvHfwx8iw/vnTJUbpbOL3LeNsUeHp522jkieM9eaOihzdgaRLp2mD8iYQV2F0Ee/0QlYifvUT8b6IG5Q/neVt0sMtIyDNgx1KrE6cm18W6haCjZ+qSQvl6UjzP9jwKtZe8T3M1OzhDn6qsSxb5pvDRxFbniPBX+JGGI5N+AEGZQIDAQAB";
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * Must equal the key's modulus length in bytes; encryption chunks are 11 bytes shorter for
     * PKCS#1 padding.
     */
    private static final int KEY_BYTES = 128;

    private static PublicKey publicKey() throws Exception {
        byte[] key = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
    }

    public static String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey());
        // Example: 200 UTF-8 bytes become chunks of 117 and 83, giving two 128-byte blocks, 256
        // bytes before Base64.
        return Base64.encodeToString(doBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), KEY_BYTES - 11), Base64.NO_WRAP);
    }

    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, publicKey());
        return new String(doBlocks(cipher, Base64.decode(data, Base64.NO_WRAP), KEY_BYTES), StandardCharsets.UTF_8);
    }

    private static byte[] doBlocks(Cipher cipher, byte[] input, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < input.length; i += block) {
            // doFinal resets the cipher after each chunk, so one initialised cipher serves every
            // block; empty input gives empty output.
            out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
        }
        return out.toByteArray();
    }
}
