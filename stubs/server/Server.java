package server;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the game's server, which is not rebuilt. It listens on 127.0.0.1:<port>, sends the client that
 * connects the small world of a data file (world.txt beside this file: the player, its items, the maps with their
 * exits, characters and mobs, the mob types), answers what the client needs to go on (the next map on a map change,
 * a mob template, a chat line back), and prints every request it receives with its fields. Commands typed on its
 * standard input make it send a message (see console()).
 * Run: java -cp target/classes server.Server <port> <datafile>
 * Wire format (both ways): byte command, int length, payload written with DataOutputStream. Requests have negative
 * ids (/work/dev/protocol.md), the server's messages positive ones (/work/dev/report-net.md).
 */
public class Server {
    // The client's requests: id, method, then each field as type:name (bytes = a byte count, then that many bytes)
    static final String[] REQUESTS = {
        "-1 load int:typeIndex", "-2 close", "-3 reconnect", "-4 open", "-5 process", "-6 sendSelection int:row",
        "-7 select int:row", "-8 requestList int:kind int:id", "-9 sendCommand int:command",
        "-10 sendSlotOption byte:action byte:row", "-11 requestInfo", "-12 sendFriend byte:action int:charId",
        "-13 sendRelation byte:action int:charId", "-14 sendSlot byte:move byte:index",
        "-15 sendTransfer byte:type byte:where byte:index short:count", "-16 sendItem byte:type int:id",
        "-17 sendSlotAt byte:action byte:where short:index", "-18 sendCombine bytes:indexes",
        "-19 sendCount int:row int:times", "-20 sendStatRequest",
        "-21 sendTrade byte:action int:target byte:index int:amount", "-22 sendSelect int:charId",
        "-23 sendPrivateMessage String:text int:charId", "-24 sendClanCommand byte:action byte:id String:text",
        "-25 sendClanInvite String:name", "-26 sendChannelMessage int:action String:text int:clanId",
        "-27 requestClanMembers", "-28 sendMenuSelect int:clanId", "-29 requestJoin int:messageId",
        "-30 answerRequest int:messageId byte:answer", "-31 sendTask int:memberId byte:action",
        "-32 sendRemove int:rowId", "-33 sendRowRequest String:title byte:row", "-34 cancel int:id",
        "-35 claimReward int:row", "-36 selectView byte:row",
        "-37 sendEquip byte:action int:entryId byte:currency int:price int:quantity", "-38 requestEmblem int:id",
        "-71 textRequest String:text", "-104 code int:code",
    };

    // One map of the data file: its map line, tile rows, exits, characters and mobs
    static class Place {
        String[] head;
        List<String> rows = new ArrayList<>();
        List<String[]> exits = new ArrayList<>(), chars = new ArrayList<>(), mobs = new ArrayList<>();
    }

    static List<String[]> options = new ArrayList<>(), looks = new ArrayList<>(), items = new ArrayList<>();
    static int[] tileTypes = new int[0];
    static String[] player;
    static Map<Integer, Place> places = new LinkedHashMap<>();
    static Map<Integer, String[]> mobTypes = new HashMap<>(), frameTables = new HashMap<>();
    // The map the player is on, and the client's stream (null while none is connected)
    static Place here;
    static DataOutputStream out;

    public static void main(String[] args) throws IOException {
        read(args[1]);
        ServerSocket listener = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getByName("127.0.0.1"));
        System.out.println("server: listening on 127.0.0.1:" + args[0]);
        Thread console = new Thread(Server::console);
        console.setDaemon(true);
        console.start();
        while (true) {
            try (Socket client = listener.accept()) {
                System.out.println("server: client connected");
                DataInputStream in = new DataInputStream(client.getInputStream());
                out = new DataOutputStream(client.getOutputStream());
                sendWorld();
                while (true) {
                    byte command = in.readByte();
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(payload);
                    request(command, new DataInputStream(new ByteArrayInputStream(payload)));
                }
            } catch (EOFException e) {
                System.out.println("server: client left");
            } catch (IOException e) {
                System.out.println("server: " + e);
            }
            out = null;
        }
    }

    // Reads the data file: one record a line, its fields separated by spaces, the last one text (see world.txt)
    static void read(String file) throws IOException {
        Place place = null;
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.trim().split(" +");
            switch (f[0]) {
                case "option": options.add(fields(line, 3)); break;
                case "look": looks.add(f); break;
                case "tiletype":
                    int id = Integer.parseInt(f[1]);
                    if (id >= tileTypes.length) {
                        tileTypes = java.util.Arrays.copyOf(tileTypes, id + 1);
                    }
                    tileTypes[id] = Integer.parseInt(f[2]);
                    break;
                case "player": player = fields(line, 23); break;
                case "item": items.add(fields(line, 16)); break;
                case "mobtype": mobTypes.put(Integer.valueOf(f[1]), fields(line, 5)); break;
                case "frames": frameTables.put(Integer.valueOf(f[1]), fields(line, 3)); break;
                case "map":
                    place = new Place();
                    place.head = fields(line, 8);
                    places.put(Integer.valueOf(f[1]), place);
                    break;
                case "tiles": place.rows.add(f[1]); break;
                case "exit": place.exits.add(fields(line, 11)); break;
                case "char": place.chars.add(fields(line, 9)); break;
                case "mob": place.mobs.add(f); break;
                default: System.out.println("server: unknown line " + line);
            }
        }
        here = places.get(Integer.valueOf(player[21]));
    }

    // The line split into n fields, the last one the rest of the line
    static String[] fields(String line, int n) {
        return line.trim().split(" +", n);
    }

    static int num(String s) {
        return Integer.parseInt(s);
    }

    // Prints a request with its fields decoded from the table, then answers it where the client waits for something
    static void request(byte command, DataInputStream in) throws IOException {
        String[] spec = null;
        for (String r : REQUESTS) {
            if (r.startsWith(command + " ")) {
                spec = r.split(" ");
            }
        }
        if (spec == null) {
            System.out.println("request unknown command=" + command + " length=" + in.available());
            return;
        }
        StringBuilder line = new StringBuilder("request " + spec[1]);
        List<Object> values = new ArrayList<>();
        for (int i = 2; i < spec.length; i++) {
            String[] field = spec[i].split(":");
            Object value;
            switch (field[0]) {
                case "byte": value = in.readByte(); break;
                case "short": value = in.readShort(); break;
                case "int": value = in.readInt(); break;
                case "String": value = "\"" + in.readUTF() + "\""; break;
                default:
                    StringBuilder list = new StringBuilder("[");
                    for (int n = in.readByte(); n > 0; n--) {
                        list.append(in.readByte()).append(n > 1 ? "," : "");
                    }
                    value = list.append("]");
            }
            values.add(value);
            line.append(' ').append(field[1]).append('=').append(value);
        }
        System.out.println(line);
        switch (command) {
            case -1: // a mob template
                sendMobType((Integer) values.get(0));
                break;
            case -3: // the map change through the ordinary exit (the map's first one), or the active one
            case -4:
                for (String[] exit : here.exits) {
                    if (exit[6].equals(command == -3 ? "0" : "1")) {
                        enter(places.get(Integer.valueOf(exit[7])), num(exit[8]), num(exit[9]));
                        return;
                    }
                }
                System.out.println("server: no such exit on map " + here.head[1]);
                break;
            case -23: // chat: the line comes back as the player's
            case -71:
                chat(num(player[1]), unquote(values.get(0)));
                break;
            case -24:
                if ((Byte) values.get(0) == 4) {
                    chat(num(player[1]), unquote(values.get(2)));
                }
                break;
        }
    }

    static String unquote(Object text) {
        String s = text.toString();
        return s.substring(1, s.length() - 1);
    }

    // Writes one message to the client: its command, the payload length, the payload
    static synchronized void send(int command, ByteArrayOutputStream payload) throws IOException {
        if (out == null) {
            System.out.println("server: no client");
            return;
        }
        out.writeByte(command);
        out.writeInt(payload.size());
        payload.writeTo(out);
        out.flush();
    }

    // 1: option templates, looks, the player, its worn list, bag and box; then the player's map
    static void sendWorld() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        int size = 0;
        for (String[] o : options) {
            size = Math.max(size, num(o[1]) + 1);
        }
        d.writeShort(size);
        d.writeShort(options.size());
        for (String[] o : options) {
            d.writeShort(num(o[1]));
            d.writeUTF(o[2]);
        }
        d.writeShort(looks.size());
        for (String[] look : looks) {
            d.writeByte(look.length / 3);
            for (int i = 1; i + 2 < look.length; i += 3) {
                d.writeShort(num(look[i]));
                d.writeByte(num(look[i + 1]));
                d.writeByte(num(look[i + 2]));
            }
        }
        writeLook(d, player, 22);
        for (int i = 6; i <= 20; i++) {
            if (i == 16 || i == 19 || i == 20) {
                d.writeLong(Long.parseLong(player[i]));
            } else {
                d.writeInt(num(player[i]));
            }
        }
        for (String list : new String[] {"worn", "bag", "box"}) {
            List<String[]> chosen = new ArrayList<>();
            for (String[] item : items) {
                if (item[1].equals(list)) {
                    chosen.add(item);
                }
            }
            d.writeByte(chosen.size());
            for (String[] item : chosen) {
                String[] text = item[15].split("\\|", 2);
                d.writeShort(num(item[2]));
                d.writeUTF(text[0]);
                d.writeByte(num(item[3]));
                d.writeShort(num(item[4]));
                d.writeByte(num(item[5]));
                d.writeShort(num(item[6]));
                d.writeInt(num(item[7]));
                d.writeBoolean(item[8].equals("1"));
                d.writeUTF(text.length > 1 ? text[1] : "");
                d.writeInt(num(item[9]));
                for (int i = 10; i <= 13; i++) {
                    d.writeShort(num(item[i]));
                }
                String[] opts = item[14].equals("-") ? new String[0] : item[14].split(",");
                d.writeByte(opts.length);
                for (String o : opts) {
                    d.writeShort(num(o.split(":")[0]));
                    d.writeInt(num(o.split(":")[1]));
                }
            }
        }
        send(1, buffer);
        enter(here, num(here.head[5]), num(here.head[6]));
    }

    // A character's id, name, class and looks (head, body, legs): fields 1..5 of its line and its name field
    static void writeLook(DataOutputStream d, String[] f, int name) throws IOException {
        d.writeInt(num(f[1]));
        d.writeUTF(f[name]);
        d.writeByte(num(f[2]));
        for (int i = 3; i <= 5; i++) {
            d.writeShort(num(f[i]));
        }
    }

    // The player enters a map at (x, y): 2 the map, then 3 each character and 6 each mob on it
    static void enter(Place place, int x, int y) throws IOException {
        here = place;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        String[] h = place.head;
        d.writeShort(num(h[1]));
        d.writeUTF(h[7]);
        for (int i = 2; i <= 4; i++) {
            d.writeByte(num(h[i]));
        }
        d.writeShort(place.rows.get(0).length());
        d.writeShort(place.rows.size());
        for (String row : place.rows) {
            for (char c : row.toCharArray()) {
                d.writeByte(c == '.' ? 0 : c - '0');
            }
        }
        d.writeByte(tileTypes.length);
        for (int type : tileTypes) {
            d.writeByte(type);
        }
        d.writeByte(place.exits.size());
        for (String[] exit : place.exits) {
            for (int i = 1; i <= 4; i++) {
                d.writeShort(num(exit[i]));
            }
            d.writeBoolean(exit[5].equals("1"));
            d.writeBoolean(exit[6].equals("1"));
            d.writeUTF(exit[10]);
        }
        d.writeShort(x);
        d.writeShort(y);
        send(2, buffer);
        for (String[] c : place.chars) {
            buffer = new ByteArrayOutputStream();
            d = new DataOutputStream(buffer);
            writeLook(d, c, 8);
            d.writeShort(num(c[6]));
            d.writeShort(num(c[7]));
            send(3, buffer);
        }
        for (String[] m : place.mobs) {
            buffer = new ByteArrayOutputStream();
            d = new DataOutputStream(buffer);
            d.writeInt(num(m[1]));
            d.writeShort(num(m[2]));
            d.writeShort(num(m[3]));
            d.writeByte(num(m[4]));
            d.writeInt(num(m[5]));
            d.writeInt(num(m[6]));
            send(6, buffer);
        }
    }

    // 7: a mob type's speed, image, frame data (x y w h dx dy ticks a frame) and frame table (rows split by ';')
    static void sendMobType(int type) throws IOException {
        String[] t = mobTypes.get(type);
        if (t == null) {
            System.out.println("server: no mob type " + type);
            return;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeByte(type);
        d.writeByte(num(t[2]));
        d.writeUTF(t[3]);
        d.writeUTF(t[4]);
        String[] rows = frameTables.get(type)[2].split(";");
        d.writeByte(rows.length);
        for (String row : rows) {
            String[] frames = row.trim().isEmpty() ? new String[0] : row.trim().split(" +");
            d.writeByte(frames.length);
            for (String frame : frames) {
                d.writeShort(num(frame));
            }
        }
        send(7, buffer);
    }

    // 8: a chat line of a character
    static void chat(int id, String text) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeInt(id);
        d.writeUTF(text);
        send(8, buffer);
    }

    // A message of one text (9 info line) or of a text and the speaker's icon (10 paged, 11 big)
    static void text(int command, String text) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeUTF(text);
        if (command != 9) {
            d.writeShort(0);
        }
        send(command, buffer);
    }

    // The tester's commands, one a line on standard input:
    //   say <text>             an info line in the bubble (9)
    //   chat <charId> <text>   a chat line of that character (8; the player's id for its own)
    //   page <text>            a paged message (10); '|' starts a new page
    //   big <text>             a big message with a scroll bar (11)
    //   move <charId> <x> <y>  a character walks to a point (4)
    //   leave <charId>         a character leaves the map (5)
    //   map <id>               the player is moved to that map, at its start point (2, 3, 6)
    static void console() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] f = line.trim().split(" +", 2);
                String rest = f.length > 1 ? f[1] : "";
                String[] a = rest.split(" +");
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(buffer);
                switch (f[0]) {
                    case "say": text(9, rest); break;
                    case "chat": chat(num(a[0]), rest.substring(a[0].length()).trim()); break;
                    case "page": text(10, rest.replace('|', '\n')); break;
                    case "big": text(11, rest); break;
                    case "move":
                        d.writeInt(num(a[0]));
                        d.writeShort(num(a[1]));
                        d.writeShort(num(a[2]));
                        send(4, buffer);
                        break;
                    case "leave":
                        d.writeInt(num(a[0]));
                        send(5, buffer);
                        break;
                    case "map":
                        Place place = places.get(Integer.valueOf(a[0]));
                        enter(place, num(place.head[5]), num(place.head[6]));
                        break;
                    case "": break;
                    default: System.out.println("server: unknown command " + f[0]);
                }
            }
        } catch (Exception e) {
            System.out.println("server: " + e);
        }
    }
}
