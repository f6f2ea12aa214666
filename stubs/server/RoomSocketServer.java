package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Stands in for the class platform's socket.io servers (the live/init.php answer's "websocket" host): a
 * netty-socketio server on a loopback port of this machine, which the app's socket.io client
 * 1.0.1 reaches through LiveServer (the socket host's CONNECT is answered there, TLS ended with
 * the replacement's certificate, and the bytes relayed here). A connection names its login in
 * the handshake's access_token; the app's "income" commands {cmd, args[]} are answered through
 * their ack; the room's events go out as "_broadcast" {cmd, args} and "member:join:me" (see
 * LiveRooms).
 */
final class RoomSocketServer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String CONNECTION_KEY = "connection";

    private final SocketIOServer server;
    private final int port;

    RoomSocketServer(LiveRooms live) {
        port = freePort();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        config.setAuthorizationListener(data -> live.platform.session(data.getSingleUrlParam("access_token")) != null);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            Connection connection = new Connection(client);
            connection.member = live.join(client.getHandshakeData().getSingleUrlParam("access_token"), connection);
            if (connection.member == null) {
                client.disconnect();
            } else {
                client.set(CONNECTION_KEY, connection);
            }
        });
        server.addDisconnectListener(client -> {
            Connection connection = client.get(CONNECTION_KEY);
            if (connection != null) {
                live.leave(connection.member, connection);
            }
        });
        server.addEventListener("income", JsonNode.class, (client, data, ack) -> {
            Connection connection = client.get(CONNECTION_KEY);
            LiveRooms.Member member = connection == null ? null : connection.member;
            JsonObject command = JsonParser.parseString(data.toString()).getAsJsonObject();
            JsonArray args = command.has("args") && command.get("args").isJsonArray() ? command.getAsJsonArray("args") : new JsonArray();
            JsonElement answer = member == null ? Platform.error(LiveRooms.ERR_KICKED, "不在直播间")
                    : live.income(member, command.has("cmd") ? command.get("cmd").getAsString() : "", args);
            if (ack.isAckRequested()) {
                ack.sendAckData(toJackson(answer));
            }
        });
        server.start();
    }

    int port() {
        return port;
    }

    void stop() {
        server.stop();
    }

    /**
     * A port of the loopback that nothing listens on now (netty-socketio binds the port it is
     * given and does not tell which one it took).
     */
    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonNode toJackson(JsonElement json) {
        try {
            return JSON.readTree(json.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * One app's socket.
     */
    private static final class Connection implements LiveRooms.Connection {
        final SocketIOClient client;
        LiveRooms.Member member;

        Connection(SocketIOClient client) {
            this.client = client;
        }

        @Override
        public void send(String event, JsonElement data) {
            client.sendEvent(event, toJackson(data));
        }

        @Override
        public void close() {
            client.disconnect();
        }
    }
}
