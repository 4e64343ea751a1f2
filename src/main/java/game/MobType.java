package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

// One mob type (Command.types): its animation, null until the server's template has been loaded, and its speed.
public final class MobType {
    public Animation animation;
    public byte speed;

    // The template of a mob type from the server (the answer to Connection.load): the type index, the speed, the
    // image, the frame data (Animation's text) and the frame table (its rows, each its length then the frames),
    // which PlayerSprite.update reads from RandomSource.frameTables once the animation is there
    public static void read(DataInputStream in) throws IOException {
        int t = in.readUnsignedByte();
        // The index must fall within Command.types and name a slot that already holds a MobType.
        MobType type = Command.types[t];
        type.speed = in.readByte();
        Animation animation = new Animation();
        animation.image = ImageLoader.loadImage(in.readUTF());
        animation.read(new ByteArrayInputStream(in.readUTF().getBytes()));
        // The counts are signed bytes; a negative one throws NegativeArraySizeException.
        int[][] table = new int[in.readByte()][];
        for (int i = 0; i < table.length; i++) {
            table[i] = new int[in.readByte()];
            for (int k = 0; k < table[i].length; k++) {
                table[i][k] = in.readShort();
            }
        }
        // The frame table is stored before the animation is set, so once animation is non-null,
        // its table is already there.
        RandomSource.frameTables.put(String.valueOf(t), table);
        type.animation = animation;
    }
}
