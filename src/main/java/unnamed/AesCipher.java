/*
 * Encrypts and decrypts strings with a key that padKey first extends to a multiple of 16
 * characters. Plaintext bytes go through CryptoUtils.AesCrypto, and the result is carried as
 * URL-safe Base64. decrypt reverses those steps, so it needs the same key string that encrypt
 * used.
 */
package unnamed;

import android.util.Base64;

public class AesCipher {

    public static String encrypt(String secretKey, String text) {
        String inputKey = padKey(secretKey);

        byte[] blob = CryptoUtils.AesCrypto.encrypt(text.getBytes(), inputKey.getBytes(), true);
        return Base64.encodeToString(blob, Base64.URL_SAFE);
    }

    public static String decrypt(String secretKey, String text) {
        String inputKey = padKey(secretKey);

        byte[] blob = Base64.decode(text, Base64.URL_SAFE);
        return CryptoUtils.AesCrypto.decryptToString(blob, inputKey.getBytes(), true);
    }

    private static String padKey(String input) {
        //填0至16的倍數
        if (!StringUtils.isEmpty(input)) {
            // Appends '0' until the length is a multiple of 16. For example, a 5-character key
            // gets 11 zeros to reach 16, a 20-character key gets 12 to reach 32, and a
            // 16-character key is kept as is.
            if (input.length() % 16 != 0) {
                int count = 16 - input.length() % 16;
                for (int i = 0; i < count; i++) {
                    input += "0";
                }
            }
        }
        return input;
    }

}
