package game;

import game.main.Game;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The way to the server (Connection.channel): writes a message as its command byte, the payload length (int) and
 * the payload to the socket stream that Game.connect opened. Without a connection the message is dropped.
 */
public final class Channel {
    public synchronized void send(Packet packet) throws IOException {
        DataOutputStream out = Game.output;
        if (out == null) {
            return;
        }
        byte[] payload = packet.buffer.toByteArray();
        out.writeByte(packet.command);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }
}
