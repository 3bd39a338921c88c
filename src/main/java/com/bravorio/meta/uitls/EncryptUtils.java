/*
 * Produces two values: an uppercase hex SHA-1 of this app's own signing certificate, and an
 * integer decrypted from a built-in Base64 ciphertext with triple-DES in CBC mode. getSha1Value
 * finds this package among the installed ones, digests its first signature and hex-encodes the
 * digest. getCode calls getDecryptDES, which turns any decryption error into an empty string.
 * Integer.parseInt then rejects that with NumberFormatException.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;

public class EncryptUtils {
    /**
     * decryptDES uses only the first 24 characters, whose bytes form the triple-DES key.
     */
    private static String key = "1fgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34tgerteegry44g45tge34t";
    /**
     * Eight bytes, the DESede block size that CBC mode requires for its IV.
     */
    private static byte[] iv = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};

    public static int getCode() {
        return Integer.parseInt(getDecryptDES("r/rx2SwP4ZI="));
    }

    /**
     * Returns null when any step throws. That includes getSign finding no matching package,
     * because digesting null throws and is caught.
     */
    public static String getSha1Value(Context context) {
        try {
            byte[] sig = getSign(context);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] digest = messageDigest.digest(sig);
            StringBuffer hexstr = new StringBuffer();
            String shaHex = "";
            for (int i = 0; i < digest.length; i++) {
                // The & 0xFF mask makes each byte unsigned, and one-digit results get a leading
                // zero. Example: byte 0x0A gives "a", which is written as "0A".
                shaHex = Integer.toHexString(digest[i] & 0xFF);
                if (shaHex.length() == 1) {
                    hexstr.append(0);
                }
                hexstr.append(shaHex.toUpperCase(Locale.US));
            }
            return hexstr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] getSign(Context context) {
        // Scans every installed package for this app's name and returns null if none matches.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(context.getPackageName())) {
                return packageInfo.signatures[0].toByteArray();
            }
        }
        return null;
    }

    private static String getDecryptDES(String url) {
        String result = "";
        try {
            result = decryptDES(url, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String decryptDES(String message, String key) throws Exception {
        String keyVale = key.substring(0, 24);
        SecretKeySpec keySpec = new SecretKeySpec(keyVale.getBytes(), "DESede");
        IvParameterSpec iv = new IvParameterSpec(EncryptUtils.iv);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // okio returns null for invalid Base64, so toByteArray throws and getDecryptDES catches
        // it.
        byte[] bytes = cipher.doFinal(decode(message));
        return new String(bytes);
    }

    private static byte[] decode(String base64) {
        return ByteString.decodeBase64(base64).toByteArray();
    }

}
