/*
 * Stand-in for the app's chat notification server (Configuration.socketBasePath), which the app's
 * SocketIOClientService reaches with the socket.io client: a socket.io server on 127.0.0.1 built on the
 * served netty-socketio library (com.corundumstudio.socketio:netty-socketio). A connection is let in only
 * when its handshake auth carries a token that the chat stand-in (backend.ChatArea) handed out, as
 * {"token": "bearer <token>"}; other connections are refused with {"message": "authentication failed"},
 * the reply on which the app fetches a new token. Each socket joins its caller's room, and ChatArea pushes
 * new messages to it.
 */
package backend.socket;

import backend.ChatArea;
import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.namespace.Namespace;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

public final class ChatSocketServer implements ChatArea.SocketChannel {

    private static final String BEARER = "bearer ";
    private SocketIOServer server;

    @Override
    public synchronized int start(Function<String, String> callerOfToken) throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.getNamespace(Namespace.DEFAULT_NAME).addAuthTokenListener((auth, client) -> {
            Object value = auth instanceof Map ? ((Map<?, ?>) auth).get("token") : null;
            String token = value instanceof String && ((String) value).startsWith(BEARER)
                    ? ((String) value).substring(BEARER.length()) : null;
            String caller = token != null ? callerOfToken.apply(token) : null;
            if (caller == null) {
                return new AuthTokenResult(false, Collections.singletonMap("message", "authentication failed"));
            }
            client.joinRoom(caller);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        server.start();
        return port;
    }

    @Override
    public synchronized void push(String caller, String event, String json) {
        if (server != null) {
            server.getRoomOperations(caller).sendEvent(event, json);
        }
    }

    @Override
    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
