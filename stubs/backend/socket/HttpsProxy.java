/*
 * Stand-in for the https side of the network between the app and its servers: the stand-in's key and
 * certificate, made for each run with the JDK's keytool (self-signed, for 127.0.0.1, the chat socket host and
 * the pda host), which the stand-in's https server presents, and an https proxy on 127.0.0.1 (what a device's
 * proxy setting, the JVM's https.proxyHost/https.proxyPort, names). The app's chat client reaches the socket host
 * of its lab configuration (Configuration.socketBasePath, https://notification.jobsite-dev.example/) through it: a
 * CONNECT to that host's port 443 is answered, its TLS ended with the stand-in's key, and the stream led on to the
 * chat socket server (ChatArea.socketUrl()). The pda host (Configuration.pcPdaBasePath,
 * https://pda.jobsite-dev.example/, where the chat's attachments are uploaded) is led the same way to the
 * stand-in's plain http end. A CONNECT to any other host is refused (502), as no other host is reached here.
 */
package backend.socket;

import backend.ChatArea;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class HttpsProxy {

    /** The chat socket host of the app's lab configuration, led to the chat socket server. */
    public static final String SOCKET_HOST = "notification.jobsite-dev.example";
    /** The pda host of the app's lab configuration, led to the stand-in's plain http end. */
    public static final String PDA_HOST = "pda.jobsite-dev.example";

    private final SSLContext tls;
    private final X509Certificate certificate;
    private ServerSocket listener;
    private int backendPort;

    /** Makes the run's key and certificate. */
    public HttpsProxy() throws IOException {
        File dir = Files.createTempDirectory("standin-tls").toFile();
        File store = new File(dir, "key.p12");
        char[] password = UUID.randomUUID().toString().toCharArray();
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(password),
                    "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                    "-dname", "CN=BackendStandIn", "-ext", "san=ip:127.0.0.1,dns:" + SOCKET_HOST + ",dns:" + PDA_HOST)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + output);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            certificate = (X509Certificate) keys.getCertificate("standin");
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            store.delete();
            dir.delete();
        }
    }

    /** The TLS context with the run's key, for the stand-in's https server. */
    public SSLContext tls() {
        return tls;
    }

    /** The run's certificate: the authority a device trusts to reach the stand-in. */
    public X509Certificate certificate() {
        return certificate;
    }

    /** Starts the proxy on a free port of 127.0.0.1, the pda host led to backendPort, and returns the port. */
    public synchronized int start(int backendPort) throws IOException {
        this.backendPort = backendPort;
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    daemon(() -> open(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return listener.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        if (listener != null) {
            listener.close();
        }
    }

    private void open(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String[] request = head(in).split(" ");
            String host = request.length < 2 || !request[0].equals("CONNECT") ? "" : request[1].toLowerCase(Locale.ROOT);
            String socketUrl = ChatArea.socketUrl();
            int port = host.equals(SOCKET_HOST + ":443") && socketUrl != null ? URI.create(socketUrl).getPort()
                    : host.equals(PDA_HOST + ":443") ? backendPort : -1;
            if (port < 0) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket ended = (SSLSocket) tls.getSocketFactory().createSocket(client, host.substring(0, host.indexOf(':')), 443, true);
            ended.setUseClientMode(false);
            Socket target = new Socket(InetAddress.getLoopbackAddress(), port);
            daemon(() -> pipe(target, ended));
            pipe(ended, target);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The request head up to its empty line, read byte by byte (the client sends nothing more before the answer). */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; !head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n") && (b = in.read()) != -1; ) {
            head.write(b);
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // either side closed: both are closed
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "HttpsProxy");
        thread.setDaemon(true);
        thread.start();
    }
}
