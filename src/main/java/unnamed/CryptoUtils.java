/*
 * AES helpers over byte arrays that use the raw password bytes as the key. encrypt and
 * decryptToString both pass their input through padToBlockSize and pick a transformation from the
 * flag. Both then go through cipherWithTransform to cipherWithKey, which builds the key,
 * initialises the Cipher and returns an empty array on bad input or any exception.
 */
package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * Zero-extends the data to the next multiple of blockSize only when encrypt is false; e.g.
     * blockSize 16 and 20 bytes give 20 + (16 - 4) = 32 bytes, with the last 12 zero. Data already
     * at a multiple, and any data when encrypt is true, is returned as the same array.
     */
    private static byte[] padToBlockSize(final int blockSize, final byte[] srcData, final boolean
            encrypt) {
        if (!encrypt && (srcData.length % blockSize != 0)) {
            byte[] t = new byte[srcData.length + (blockSize - (srcData.length % blockSize))];
            System.arraycopy(srcData, 0, t, 0, srcData.length);
            return t;
        }
        return srcData;
    }

    public static class AesCrypto {
        /**
         * With PKCS5Padding the cipher adds padding itself; NoPadding needs input whose length is
         * a multiple of the AES block size, which the callers get by padding to a multiple of the
         * key length.
         */
        private static String getCipherTransformation(boolean encrypt) {
            if (encrypt) {
                return "AES/ECB/PKCS5Padding";
            }
            return "AES/ECB/NoPadding";
        }

        /**
         * The flag selects padding and transformation only; the cipher always runs in encrypt
         * mode. The password is used directly as the key, so its length must be one that AES
         * accepts.
         */
        public static byte[] encrypt(final byte[] srcData, final byte[] password,
                                          final boolean encrypt) {

            return cipherWithTransform(padToBlockSize(password.length, srcData, encrypt),
                    password, null, getCipherTransformation(encrypt), true);
        }

        /**
         * Always runs the cipher in decrypt mode, with the flag choosing only the padding
         * handling. Bytes are decoded with the default charset, and trim removes leading and
         * trailing characters up to U+0020, such as zero bytes left in padded plaintext. A failed
         * decryption yields an empty string.
         */
        public static String decryptToString(final byte[] srcData, final byte[] passwordData,
                                             final boolean encrypt) {
            return StringUtils
                    .emptyIfNull(new String(cipherWithTransform(padToBlockSize(passwordData
                            .length, srcData, encrypt), passwordData, null,
                            getCipherTransformation(encrypt), false)))
                    .trim();
        }

        /**
         * Passes no salt, so cipherWithKey uses the password bytes directly as the key.
         */
        private static byte[] cipherWithTransform(final byte[] srcData, final byte[] passwordData,
                                                  final byte[] iv,
                                                  final String cipherTransformation,
                                                  boolean encrypt) {
            return cipherWithKey(srcData, passwordData, iv, null, cipherTransformation,
                    encrypt);
        }

        private static byte[] cipherWithKey(byte[] srcData, byte[] passwordData, byte[] iv,
                                            byte[] salt, String cipherTransformation, boolean
                                                    encrypt) {
            // The empty array is the result both for null or empty input and for any failure
            // below.
            byte[] resultData = new byte[0];
            if (srcData == null || passwordData == null || srcData.length == 0 || passwordData
                    .length == 0) {
                return resultData;
            }
            try {
                SecureRandom random = new SecureRandom();
                final SecretKeySpec skey;
                // With a non-empty salt, a 128-bit key is derived by PBKDF2 with HMAC-SHA1 over
                // 10000 iterations from the password bytes, which are decoded with the default
                // charset first.
                if (salt != null && salt.length != 0) {
                    PBEKeySpec keySpec = new PBEKeySpec(new String(passwordData).toCharArray(),
                            salt, 10000, 128);
                    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance
                            ("PBKDF2WithHmacSHA1");
                    final byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
                    skey = new SecretKeySpec(keyBytes, "AES");
                } else {
                    skey = new SecretKeySpec(passwordData, "AES");
                }


                Cipher cipher = Cipher.getInstance(cipherTransformation);

                // A null iv uses the init form without parameters, as ECB transformations take
                // none.
                if (iv == null) {
                    cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, skey, random);
                } else {
                    cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, skey, new
                            IvParameterSpec(iv), random);
                }

                resultData = cipher.doFinal(srcData);
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }


            return resultData;
        }
    }
}
