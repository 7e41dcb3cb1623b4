package com.m104.presentation.start;

import backend.BackendStandIn;
import com.e04.cac.accesstoken.TokenHolder;
import com.m104.helper.AuthenticationHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Base64;
import org.robolectric.RuntimeEnvironment;

/**
 * The backend stand-in for the start command and the tests: started once on 127.0.0.1, and the app pointed
 * at its https address through its own environment setting (the m104env preferences, written before the
 * application is created). The sources keep their signing keys as placeholders; for the local stand-in, which
 * checks no signature, the app's token holder gets a random key made for this run.
 */
public final class LocalBackend {

    private static final String PACKAGE = "com.m104.presentation";
    private static BackendStandIn server;

    private LocalBackend() {
    }

    /** Starts the stand-in if no base URL is given, and returns the base URL the app is pointed at. */
    public static synchronized String start(String baseUrl) throws Exception {
        if (baseUrl == null || baseUrl.isEmpty()) {
            if (server == null) {
                server = new BackendStandIn(new File("stubs/backend/data"));
                server.start(0);
                // The device's part: it trusts the stand-in's certificate as an installed authority.
                trust(server.getCertificate());
            }
            // The service bulletin is fetched from a fixed http host outside the API setting and the chat socket
            // from its https host: the machine's proxy settings lead them to the stand-in, as a device's network
            // setting would (local addresses go direct).
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getHttpProxyPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.getHttpsProxyPort()));
            baseUrl = server.getBaseUrl();
        }
        writeEnvPreferences(baseUrl);
        useRunKey();
        return baseUrl;
    }

    /** Makes the certificate the JVM's only trusted authority (its trust store, which later TLS clients read). */
    private static void trust(Certificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("backend-stand-in", certificate);
        File file = File.createTempFile("m104-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, PACKAGE.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PACKAGE);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static void writeEnvPreferences(String baseUrl) throws Exception {
        File dir = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs").toFile();
        dir.mkdirs();
        String json = "{\"apiBasePath\":\"" + baseUrl + "\",\"CUSTOM_SERVER_CONFIGURATION_ENV\":\"3\"}";
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"server_env\">alpha</string>\n"
                + "    <string name=\"CUSTOM_SERVER_CONFIGURATION\">" + json.replace("\"", "&quot;") + "</string>\n"
                + "</map>\n";
        Files.write(new File(dir, "m104env.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void useRunKey() throws Exception {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        String encoded = Base64.getEncoder().encodeToString(key);
        for (String name : new String[] {"labToken", "stgToken", "prodToken"}) {
            Field field = TokenHolder.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AuthenticationHelper.INSTANCE.getSdk(), encoded);
        }
    }
}
