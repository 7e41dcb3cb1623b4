/*
 * Serves two read-only queries to other apps and gates one of them on the calling app's signing
 * certificate. query maps the caller's UID to a package name and asks getFingerprint for SHA-256
 * digests of that package's certificates, each formatted by byte2HexFormatted. The fingerprint
 * path returns those digests to any caller. The user path returns one row of the logged-in user's
 * identifiers only when a digest matches WHITE_LIST_FINGERPRINT and UserManager reports a login.
 * Insert, update, delete and getType change nothing.
 */
package com.m104.presentation.feature.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import com.m104.presentation.data.DeviceHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.User;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class M104Provider extends ContentProvider {

    /**
     * Both matcher paths are registered under this authority; a query URI with another authority
     * or path matches nothing, and query returns null.
     */
    private static final String AUTHORITY = "com.m104v2.provider.m104provider";
    private static final int CODE_FINGERPRINT = 1;
    private static final int CODE_USER = 2;
    /**
     * Accepted caller fingerprints, compared case-insensitively with byte2HexFormatted output, so
     * entries must keep the same form of two-digit groups joined by colons.
     */
    private static final String[] WHITE_LIST_FINGERPRINT = {
            "77:85:16:06:F1:53:AF:0C:07:67:8C:A7:DA:6D:2C:07:62:93:F3:9E:C3:72:AF:FF:EC:5E:B3:61" +
                    ":78:EA:D2:DF",
            "B3:63:68:A1:E2:81:C9:DE:71:D0:FE:EC:AD:6C:6C:20:B6:D8:A4:70:FC:E3:4B:7C:63:E4:F1:50:D7" +
                    ":F6:FD:F5",
    };
    private final static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, "fingerprint", CODE_FINGERPRINT);
        uriMatcher.addURI(AUTHORITY, "user", CODE_USER);
    }

    /**
     * Renders each byte as two uppercase hex digits joined by colons, and an empty array gives an
     * empty result; a 32-byte SHA-256 digest yields 32*2 + 31 = 95 characters.
     */
    public static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Bytes are signed, so toHexString sign-extends negatives: for -1 it returns
            // "ffffffff", l is 8 and the last two digits give "ff"; for 10 it returns "a", l is 1
            // and the zero pad gives "0a". Both tests use l as measured before padding.
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1)
                h = "0" + h;
            if (l > 2)
                h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1))
                str.append(':');
        }
        return str.toString();
    }

    /**
     * Returns one hex fingerprint per signature of packageName, in the order PackageManager
     * reports them. A null context, a missing PackageManager, null signatures or any exception
     * from the lookup yields an empty list, never null. A null hashMethod falls back to SHA256.
     */
    public static List<String> getFingerprint(Context context, String packageName, String hashMethod) {
        if (context == null) {
            return Collections.emptyList();
        }
        if (context.getPackageManager() == null) {
            return Collections.emptyList();
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            List<String> fingerprints = new ArrayList<>();
            if (packageInfo == null || packageInfo.signatures == null) {
                return Collections.emptyList();
            }
            // A signature that fails to parse or hash is logged and skipped, so the list can be
            // shorter than the signature array.
            for (Signature signature : packageInfo.signatures) {
                byte[] cert = signature.toByteArray();
                InputStream input = new ByteArrayInputStream(cert);
                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X509");
                    if (cf == null) {
                        continue;
                    }
                    try {
                        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
                        if (c == null) {
                            continue;
                        }
                        try {
                            MessageDigest sha = MessageDigest.getInstance(hashMethod == null ? "SHA256" : hashMethod);
                            // The digest covers the whole encoded certificate returned by
                            // getEncoded, not only its key.
                            byte[] publicKey = sha.digest(c.getEncoded());
                            String hexString = byte2HexFormatted(publicKey);
                            fingerprints.add(hexString);
                        } catch (NoSuchAlgorithmException e) {
                            Timber.e(e, "No %s algorithm found", hashMethod);
                        }
                    } catch (CertificateException e) {
                        Timber.e(e, "Failed to generate certificate for '%s'", input.toString());
                    }
                } catch (CertificateException e) {
                    Timber.e(e, "Failed to create certificated factory");
                }
            }
            return fingerprints;
        } catch (Exception e) {
            Timber.e(e, "Failed to retrieve fingerprints");
        }
        return Collections.emptyList();
    }

    @Override
    public boolean onCreate() {
        // No setup is needed here because the matcher is filled in the static initializer when the
        // class loads.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (uriMatcher.match(uri)) {
            case CODE_FINGERPRINT: {
                if (getContext() == null) {
                    return null;
                }
                if (getContext().getPackageManager() == null) {
                    return null;
                }
                // Binder.getCallingUid identifies the app issuing this query, so the fingerprints
                // looked up belong to the caller.
                String packageName = getContext().getPackageManager().getNameForUid(Binder.getCallingUid());
                List<String> fingerPrints = getFingerprint(getContext(), packageName, "SHA256");
                // One column named "data" with one row per fingerprint. This path returns the
                // caller's own fingerprints without consulting the whitelist, and a failed lookup
                // gives an empty cursor.
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{"data"}, fingerPrints.size());
                for (String fingerprint : fingerPrints) {
                    matrixCursor.addRow(new String[]{fingerprint});
                }
                return matrixCursor;
            }
            case CODE_USER: {
                if (getContext() == null) {
                    return null;
                }
                if (getContext().getPackageManager() == null) {
                    return null;
                }
                String packageName = getContext().getPackageManager().getNameForUid(Binder.getCallingUid());
                List<String> fingerPrints = getFingerprint(getContext(), packageName, "SHA256");
                // A single matching fingerprint is enough: the inner break leaves the whitelist
                // loop, and the isValid check below then stops the outer scan.
                boolean isValid = false;
                for (String fingerprint : fingerPrints) {
                    for (String whiteList : WHITE_LIST_FINGERPRINT) {
                        if (whiteList.equalsIgnoreCase(fingerprint)) {
                            isValid = true;
                            break;
                        }
                    }
                    if (isValid) {
                        break;
                    }
                }
                // An empty fingerprint list also ends here, so a caller whose package cannot be
                // resolved gets SecurityException rather than an empty cursor.
                if (!isValid) {
                    throw new SecurityException("No permission to read user data");
                }
                UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
                // userEvent is dereferenced without a null check, so getLastUserEvent is expected
                // to return an event. A logged-out event throws instead of returning zero rows.
                if (!userEvent.isLogin) {
                    throw new IllegalStateException("User is not login");
                }
                User user = userEvent.user;
                // Ten columns in fixed order with room for one row; the values in addRow must stay
                // aligned with these names whenever either list changes.
                MatrixCursor matrixCursor = new MatrixCursor(
                        new String[]{"id_no", "id_ck_n", "switch_status", "violation", "role", "pid",
                                "resume_clinic_role", "resume_clinic_status",
                                "device_id", "hash_device_id"},
                        1);
                // violation, role and pid are always the literal "N/A", and the two resume-clinic
                // columns are always null; only the first three and the two device-id columns
                // carry user data.
                matrixCursor.addRow(new String[]{user.getIdNo(), user.getIdCkN(), user.getSwitchStatus(),
                        "N/A",
                        "N/A",
                        "N/A",
                        null,
                        null,
                        DeviceHelper.getDeviceId(getContext()),
                        DeviceHelper.getHashDeviceId(getContext(), user)});
                return matrixCursor;
            }
        }
        // Reached on NO_MATCH, that is, for any URI other than the two registered paths.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported, and insert, delete and update below change nothing, returning
        // null or 0 rows.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
