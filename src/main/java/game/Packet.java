package game;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * A message to the server: its command id and the payload written through getOutput().
 * Channel.send writes it out; release() drops the buffer.
 */
public final class Packet {
    public byte command;
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DataOutputStream output = new DataOutputStream(buffer);

    public Packet(byte command) {
        this.command = command;
    }

    public DataOutputStream getOutput() {
        return output;
    }

    public void release() {
        buffer = null;
        output = null;
    }
}
