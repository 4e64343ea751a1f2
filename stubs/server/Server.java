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
 * ids (REQUESTS below), the server's messages positive ones (the message switch in game.Connection).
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
    // The seven map-id lists the client's list panel shows (TravelPoint.loadList -7..-1)
    static String[][] travel = new String[7][0];
    // The side panel's data: the player's item lists (by the index the client sends), shop tabs, goods, skills,
    // the stat raises, the companion and its skills, zones, map transport, the box and the combine
    static final String[] LISTS = {"worn", "bag", "box"};
    static List<String[]> shopTabs = new ArrayList<>(), goods = new ArrayList<>(), skills = new ArrayList<>(),
            learned = new ArrayList<>(), petSkills = new ArrayList<>(), zones = new ArrayList<>(),
            transports = new ArrayList<>();
    static String[] upgrade, pet, box, combine;
    // The trade: the bag indexes and money the player offers, the partner's money
    static List<Integer> offered = new ArrayList<>();
    static int offeredMoney, partnerMoney;
    // The panel's social side: clans, their members and board messages, emblems, friends and enemies (both "people"),
    // achievements, the ranking's rows, news, the info table, tasks, the game servers; the player's clan and role
    static List<String[]> clans = new ArrayList<>(), members = new ArrayList<>(), clanMessages = new ArrayList<>(),
            emblems = new ArrayList<>(), people = new ArrayList<>(), rewards = new ArrayList<>(),
            rows = new ArrayList<>(), news = new ArrayList<>(), infos = new ArrayList<>(), tasks = new ArrayList<>(),
            servers = new ArrayList<>();
    static String[] myClan, top;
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
                case "shoptab": shopTabs.add(fields(line, 5)); break;
                case "goods": goods.add(fields(line, 20)); break;
                case "skill": skills.add(fields(line, 5)); break;
                case "learned": learned.add(f); break;
                case "upgrade": upgrade = f; break;
                case "pet": pet = fields(line, 23); break;
                case "petskill": petSkills.add(fields(line, 4)); break;
                case "zone": zones.add(fields(line, 8)); break;
                case "transport": transports.add(fields(line, 3)); break;
                case "box": box = f; break;
                case "combine": combine = fields(line, 5); break;
                case "travel": travel[num(f[1])] = java.util.Arrays.copyOfRange(f, 2, f.length); break;
                case "clan": clans.add(fields(line, 9)); break;
                case "member": members.add(fields(line, 14)); break;
                case "clanmsg": clanMessages.add(fields(line, 10)); break;
                case "myclan": myClan = f; break;
                case "emblem": emblems.add(f); break;
                case "friend": case "enemy": people.add(fields(line, 9)); break;
                case "reward": rewards.add(fields(line, 5)); break;
                case "top": top = fields(line, 3); break;
                case "row": rows.add(fields(line, 8)); break;
                case "news": news.add(fields(line, 3)); break;
                case "info": infos.add(fields(line, 2)); break;
                case "task": tasks.add(fields(line, 2)); break;
                case "server": servers.add(fields(line, 2)); break;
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
                clanCommand(at(values, 0), at(values, 1), unquote(values.get(2)));
                break;
            case -6: // a zone of the map: the player comes into the map again
                enter(here, num(here.head[5]), num(here.head[6]));
                break;
            case -7: // a destination of the transport list
                Place to = places.get(Integer.valueOf(transports.get(at(values, 0))[1]));
                enter(to, num(to.head[5]), num(to.head[6]));
                break;
            case -14: // an item moves: 0 box to bag, 1 bag to box, 3 worn to box, 4 bag to worn (put on), 5 worn to
                      // bag, 6 bag to the companion, 7 the companion's to the bag
                String[][] moves = {{"box", "bag"}, {"bag", "box"}, null, {"worn", "box"}, {"bag", "worn"},
                    {"worn", "bag"}, {"bag", "pet"}, {"pet", "bag"}};
                int move = at(values, 0);
                if (moves[move] != null && at(values, 1) < list(moves[move][0]).size()) {
                    moveItem(moves[move][0], at(values, 1), moves[move][1]);
                }
                sendItems();
                if (move >= 6) {
                    sendPet();
                }
                break;
            case -15: // type 0 uses one of an item of the worn list, bag or box (it is gone at none), 1 drops it
                if (at(values, 0) <= 1 && at(values, 2) < list(LISTS[at(values, 1)]).size()) {
                    String[] item = list(LISTS[at(values, 1)]).get(at(values, 2));
                    item[9] = String.valueOf(at(values, 0) == 0 ? num(item[9]) - 1 : 0);
                    if (num(item[9]) <= 0) {
                        items.remove(item);
                    }
                }
                sendItems();
                break;
            case -16: // buys goods by template id for its gold (type 0) or gem (1) price: one goes into the bag
                for (String[] g : goods) {
                    if (!g[1].equals("sale") && num(g[6]) == at(values, 1)) {
                        add(at(values, 0) == 0 ? 16 : 18, -num(g[at(values, 0) == 0 ? 4 : 5]));
                        String[] bought = java.util.Arrays.copyOfRange(g, 4, 20);
                        bought[0] = "item";
                        bought[1] = "bag";
                        bought[9] = "1";
                        items.add(bought);
                        break;
                    }
                }
                sendItems();
                sendStats();
                break;
            case -17: // action 0 sells an item of the worn list (where 0) or bag (1) for its price
                if (at(values, 0) == 0 && at(values, 2) < list(LISTS[at(values, 1)]).size()) {
                    String[] item = list(LISTS[at(values, 1)]).get(at(values, 2));
                    items.remove(item);
                    add(16, num(item[7]));
                }
                sendItems();
                sendStats();
                break;
            case -18: // the combine always works (28: result 1, effect 0); the lists come again
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                result.write(1);
                result.write(0);
                send(28, result);
                sendItems();
                break;
            case -19: // raises a base stat (row 0 hp, 1 mp, 2 attack, 3 defense, 4 speed) that many times
                int row = at(values, 0);
                int times = at(values, 1);
                upgrade[1 + row * 2] = String.valueOf(num(upgrade[1 + row * 2]) + times);
                add(new int[] {8, 10, 11, 12, 15}[row], (long) num(upgrade[2 + row * 2]) * times);
                add(16, -1000L * times);
                sendStats();
                sendSkills();
                break;
            case -21: // the trade: 2 offers a bag item (money: index -1), 4 takes one back, 7 accepts (the offers
                      // change hands), 3 cancels; at its end the lists and numbers come again
                int action = at(values, 0);
                if (action == 2 && at(values, 2) == -1) {
                    offeredMoney = at(values, 3);
                } else if (action == 2) {
                    offered.add(at(values, 2));
                } else if (action == 4) {
                    offered.remove(Integer.valueOf(at(values, 2)));
                } else if (action == 7) {
                    List<String[]> bag = list("bag");
                    for (int index : offered) {
                        items.remove(bag.get(index));
                    }
                    for (String[] item : list("partner")) {
                        String[] copy = item.clone();
                        copy[1] = "bag";
                        items.add(copy);
                    }
                    add(16, partnerMoney - offeredMoney);
                }
                if (action == 3 || action == 7) {
                    offered.clear();
                    offeredMoney = partnerMoney = 0;
                    sendItems();
                    sendStats();
                }
                break;
            case -36: // the companion's status row: its job
                pet[21] = String.valueOf(at(values, 0));
                sendPet();
                break;
            case -37: // sale listings: 0 puts one on sale at a price (currency 0 gold, 1 gems), 1 takes it off sale,
                      // 2 takes the money of a sold one; the listings come again
                for (String[] g : select(goods, 1, "sale")) {
                    if (num(g[2]) == at(values, 1)) {
                        if (at(values, 0) == 0) {
                            g[3] = "1";
                            g[4] = at(values, 2) == 0 ? String.valueOf(at(values, 3)) : "-1";
                            g[5] = at(values, 2) == 1 ? String.valueOf(at(values, 3)) : "-1";
                        } else if (at(values, 0) == 1) {
                            g[3] = "0";
                        } else if (at(values, 0) == 2) {
                            goods.remove(g);
                            add(16, num(g[4]));
                        }
                    }
                }
                sendSale();
                break;
            case -8: // the task list
                sendTexts(53, tasks);
                break;
            case -10: // action 0: the items of the list of command 10030
                if (at(values, 0) == 0) {
                    sendFlags();
                }
                break;
            case -11: // the info table
                sendTexts(52, infos);
                break;
            case -12: // friends: 0 the list, 1 the character becomes one, 2 is one no more (the list comes again)
            case -13: // enemies: 0 the list, 2 one is dropped (the list comes again)
                String kind = command == -12 ? "friend" : "enemy";
                String[] person = person(kind, at(values, 1));
                if (at(values, 0) == 1 && command == -12 && person == null) {
                    befriend(at(values, 1));
                } else if (at(values, 0) == 2 && person != null) {
                    people.remove(person);
                }
                if (at(values, 0) != 1) {
                    sendPeople(command == -12 ? 46 : 47, kind);
                }
                break;
            case -25: // clans whose name holds the text ("" all)
                sendClans(unquote(values.get(0)));
                break;
            case -26: // the clan board: 0 the player writes a message (the board comes again), 1 the board,
                      // 2 the player joins the clan with that id
                if (at(values, 0) == 0) {
                    clanMessages.add(new String[] {"clanmsg", myClan[1], String.valueOf(clanMessages.size() + 1), "0",
                        player[1], myClan[2], "0", "0", "-", player[22] + "|" + unquote(values.get(1))});
                }
                if (at(values, 0) == 2) {
                    join(at(values, 2), 2);
                } else {
                    sendBoard();
                }
                break;
            case -27: // the members of the player's clan
            case -28: // the members of a clan
                sendMembers(command == -27 ? num(myClan[1]) : at(values, 0));
                break;
            case -30: // a question of the board is answered: its answers go (the board comes again)
                for (String[] m : clanMessages) {
                    if (num(m[2]) == at(values, 0)) {
                        m[8] = "-";
                    }
                }
                sendBoard();
                break;
            case -31: // a member of the player's clan: -1 expelled, 1 made deputy, 2 made member, 0 made leader (the
                      // player becomes deputy); the members come again
                String[] m = member(at(values, 0));
                if (at(values, 1) == -1) {
                    members.remove(m);
                } else {
                    m[2] = String.valueOf(at(values, 1));
                }
                if (at(values, 1) == 0) {
                    member(num(player[1]))[2] = myClan[2] = "1";
                    sendMyClan();
                } else {
                    sendMembers(num(myClan[1]));
                }
                break;
            case -35: // an achievement is claimed (the list comes again)
                rewards.get(at(values, 0))[3] = "1";
                sendRewards();
                break;
            case -38: // an emblem's icons
                for (String[] e : emblems) {
                    if (num(e[1]) == at(values, 0)) {
                        ByteArrayOutputStream emblem = new ByteArrayOutputStream();
                        DataOutputStream d = new DataOutputStream(emblem);
                        d.writeShort(num(e[1]));
                        String[] icons = e[2].split(",");
                        d.writeByte(icons.length);
                        for (String icon : icons) {
                            d.writeShort(num(icon));
                        }
                        send(45, emblem);
                    }
                }
                break;
        }
    }

    static int at(List<Object> values, int i) {
        return ((Number) values.get(i)).intValue();
    }

    static String unquote(Object text) {
        String s = text.toString();
        return s.substring(1, s.length() - 1);
    }

    // The text's '|' parts (missing ones are "")
    static String part(String text, int i) {
        String[] parts = text.split("\\|", -1);
        return i < parts.length ? parts[i] : "";
    }

    // A message of a byte count, then each line's text parts ('|' splits them)
    static void sendTexts(int command, List<String[]> lines) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeByte(lines.size());
        for (String[] line : lines) {
            for (String text : line[line.length - 1].split("\\|")) {
                d.writeUTF(text);
            }
        }
        send(command, buffer);
    }

    // Clan actions: 1 the emblems a new clan may take (44), 2 the player makes a clan of that emblem and name,
    // 3 the player leaves its clan, 4 the clan's slogan; the player's clan comes again
    static void clanCommand(int action, int emblem, String text) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        if (action == 1) {
            d.writeByte(emblems.size());
            for (String[] e : emblems) {
                d.writeShort(num(e[1]));
            }
            send(44, buffer);
            return;
        }
        if (action == 2) {
            int id = 1;
            for (String[] c : clans) {
                id = Math.max(id, num(c[1]) + 1);
            }
            clans.add(new String[] {"clan", String.valueOf(id), String.valueOf(emblem), "20", "1", "0", "0", "0",
                text + "|"});
            join(id, 0);
            return;
        }
        if (action == 3 && myClan != null) {
            members.remove(member(num(player[1])));
            myClan = null;
        }
        if (action == 4 && myClan != null) {
            String[] c = clan(num(myClan[1]));
            c[8] = part(c[8], 0) + "|" + text;
        }
        sendMyClan();
    }

    // The player joins a clan with a role (0 leader, 2 member); its clan comes
    static void join(int clanId, int role) throws IOException {
        members.add(new String[] {"member", String.valueOf(clanId), String.valueOf(role), player[6], "1", "0", "0",
            "0", player[16], player[1], player[3], player[4], player[5], player[22] + "||" + here.head[7]});
        myClan = new String[] {"myclan", String.valueOf(clanId), String.valueOf(role)};
        sendMyClan();
    }

    static String[] clan(int id) {
        for (String[] c : clans) {
            if (num(c[1]) == id) {
                return c;
            }
        }
        return null;
    }

    static String[] member(int id) {
        for (String[] m : members) {
            if (num(m[9]) == id) {
                return m;
            }
        }
        return null;
    }

    // A clan: id, emblem, name, slogan, members, most members, level, points, fund, extra points
    static void writeClan(DataOutputStream d, String[] c) throws IOException {
        d.writeInt(num(c[1]));
        d.writeShort(num(c[2]));
        d.writeUTF(part(c[8], 0));
        d.writeUTF(part(c[8], 1));
        d.writeShort(select(members, 1, c[1]).size());
        for (int i = 3; i <= 7; i++) {
            if (i == 3) {
                d.writeShort(num(c[i]));
            } else {
                d.writeInt(num(c[i]));
            }
        }
    }

    // A clan's members: byte n, then each one's id, name, looks, role, level, rank, attack, defense, points, money,
    // info and place
    static void writeMembers(DataOutputStream d, int clanId) throws IOException {
        List<String[]> list = select(members, 1, String.valueOf(clanId));
        d.writeByte(list.size());
        for (String[] m : list) {
            d.writeInt(num(m[9]));
            d.writeUTF(part(m[13], 0));
            for (int i = 10; i <= 12; i++) {
                d.writeShort(num(m[i]));
            }
            d.writeByte(num(m[2]));
            for (int i = 3; i <= 7; i++) {
                d.writeInt(num(m[i]));
            }
            d.writeLong(Long.parseLong(m[8]));
            d.writeUTF(part(m[13], 1));
            d.writeUTF(part(m[13], 2));
        }
    }

    // 40: the player's clan (or none), its role and the members; then its board (43)
    static void sendMyClan() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeBoolean(myClan != null);
        if (myClan != null) {
            writeClan(d, clan(num(myClan[1])));
        }
        d.writeByte(myClan == null ? 0 : num(myClan[2]));
        writeMembers(d, myClan == null ? -1 : num(myClan[1]));
        send(40, buffer);
        sendBoard();
    }

    // 41: the clans whose name holds the text, and the text shown when there is none
    static void sendClans(String name) throws IOException {
        List<String[]> found = new ArrayList<>();
        for (String[] c : clans) {
            if (part(c[8], 0).toLowerCase().contains(name.toLowerCase())) {
                found.add(c);
            }
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeUTF(found.isEmpty() ? "Không tìm thấy bang hội" : "");
        d.writeByte(found.size());
        for (String[] c : found) {
            writeClan(d, c);
        }
        send(41, buffer);
    }

    // 42: a clan's members
    static void sendMembers(int clanId) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeInt(clanId);
        writeMembers(d, clanId);
        send(42, buffer);
    }

    // 43: the board of the player's clan: each message's id, kind, author's id, name and role, text lines, progress,
    // goal and answers
    static void sendBoard() throws IOException {
        List<String[]> board = myClan == null ? new ArrayList<>() : select(clanMessages, 1, myClan[1]);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeByte(board.size());
        for (String[] m : board) {
            String[] text = m[9].split("\\|");
            d.writeInt(num(m[2]));
            d.writeByte(num(m[3]));
            d.writeInt(num(m[4]));
            d.writeUTF(text[0]);
            d.writeByte(num(m[5]));
            d.writeByte(text.length - 1);
            for (int i = 1; i < text.length; i++) {
                d.writeUTF(text[i]);
            }
            d.writeInt(num(m[6]));
            d.writeInt(num(m[7]));
            String[] answers = m[8].equals("-") ? new String[0] : m[8].split(",");
            d.writeByte(answers.length);
            for (String answer : answers) {
                d.writeUTF(answer);
            }
        }
        send(43, buffer);
    }

    // The friend (or enemy) line of a character
    static String[] person(String kind, int id) {
        for (String[] p : people) {
            if (p[0].equals(kind) && num(p[3]) == id) {
                return p;
            }
        }
        return null;
    }

    // A character of the player's map becomes a friend
    static void befriend(int id) throws IOException {
        for (String[] c : here.chars) {
            if (num(c[1]) == id) {
                people.add(new String[] {"friend", "1", "1", c[1], c[2], c[3], c[4], c[5], c[8] + "|" + here.head[7]});
                text(9, "Đã kết bạn với " + c[8]);
            }
        }
    }

    // 46 friends, 47 enemies: each one's look, level, online and second line
    static void sendPeople(int command, String kind) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        List<String[]> chosen = select(people, 0, kind);
        d.writeByte(chosen.size());
        for (String[] p : chosen) {
            d.writeInt(num(p[3]));
            d.writeUTF(part(p[8], 0));
            d.writeByte(num(p[4]));
            for (int i = 5; i <= 7; i++) {
                d.writeShort(num(p[i]));
            }
            d.writeInt(num(p[2]));
            d.writeBoolean(p[1].equals("1"));
            d.writeUTF(part(p[8], 1));
        }
        send(command, buffer);
    }

    // 48: the items of the list of command 10030 (item lines of the list "flag")
    static void sendFlags() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeItems(new DataOutputStream(buffer), list("flag"), 2);
        send(48, buffer);
    }

    // 49: the achievements: title, description, amount, completed, claimed
    static void sendRewards() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeByte(rewards.size());
        for (String[] r : rewards) {
            d.writeUTF(part(r[4], 0));
            d.writeUTF(part(r[4], 1));
            d.writeInt(num(r[1]));
            d.writeBoolean(r[2].equals("1"));
            d.writeBoolean(r[3].equals("1"));
        }
        send(49, buffer);
    }

    // 50: the ranking: its title, whether a row is asked about, the rows (id, name, looks, place, value, detail,
    // note, status)
    static void sendTop() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeUTF(top[2]);
        d.writeBoolean(top[1].equals("1"));
        d.writeByte(rows.size());
        for (String[] r : rows) {
            d.writeInt(num(r[1]));
            d.writeUTF(part(r[7], 0));
            for (int i = 2; i <= 4; i++) {
                d.writeShort(num(r[i]));
            }
            d.writeInt(num(r[5]));
            d.writeInt(num(r[6]));
            for (int i = 1; i <= 3; i++) {
                d.writeUTF(part(r[7], i));
            }
        }
        send(50, buffer);
    }

    // 51: the news: id, title, text
    static void sendNews() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeByte(news.size());
        for (String[] n : news) {
            d.writeInt(num(n[1]));
            d.writeUTF(part(n[2], 0));
            d.writeUTF(part(n[2], 1));
        }
        send(51, buffer);
    }

    // 54: the game servers, the first the one played on
    static void sendServers() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        d.writeByte(0);
        d.writeByte(servers.size());
        for (String[] server : servers) {
            d.writeUTF(server[1]);
        }
        send(54, buffer);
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
        writeStats(d, player);
        for (String list : LISTS) {
            writeItems(d, list(list), 2);
        }
        send(1, buffer);
        sendNames();
        sendStats();
        sendSkills();
        sendMyClan();
        sendNews();
        sendServers();
        enter(here, num(here.head[5]), num(here.head[6]));
    }

    // 12: the map names by id (from the map lines), then the seven travel lists
    static void sendNames() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        int size = 0;
        for (int id : places.keySet()) {
            size = Math.max(size, id + 1);
        }
        d.writeShort(size);
        for (int id = 0; id < size; id++) {
            d.writeUTF(places.containsKey(id) ? places.get(id).head[7] : "");
        }
        for (String[] list : travel) {
            d.writeByte(list.length);
            for (String id : list) {
                d.writeShort(num(id));
            }
        }
        send(12, buffer);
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

    // The numbers of the player's (or the companion's) line: level, hp, maxHp, mp, maxMp, damage, defense, crit,
    // attack, speed (ints), money (long), coins, gems (ints), exp, nextExp (longs)
    static void writeStats(DataOutputStream d, String[] f) throws IOException {
        for (int i = 6; i <= 20; i++) {
            if (i == 16 || i == 19 || i == 20) {
                d.writeLong(Long.parseLong(f[i]));
            } else {
                d.writeInt(num(f[i]));
            }
        }
    }

    // The item lines of a list (worn, bag, box, partner, pet) in their order
    static List<String[]> list(String name) {
        return select(items, 1, name);
    }

    // The lines whose field i is the value (the goods of a shop tab or "sale", a clan's members ...)
    static List<String[]> select(List<String[]> lines, int i, String value) {
        List<String[]> chosen = new ArrayList<>();
        for (String[] line : lines) {
            if (line[i].equals(value)) {
                chosen.add(line);
            }
        }
        return chosen;
    }

    // An item list: byte n, then each item, whose fields start at index `at` of its line (templateId, category,
    // icon, class, level, price, wearable, count, attack, defense, hp, mp, options, name|description)
    static void writeItems(DataOutputStream d, List<String[]> list, int at) throws IOException {
        d.writeByte(list.size());
        for (String[] line : list) {
            String[] item = java.util.Arrays.copyOfRange(line, at - 2, line.length);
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

    // Goods: the items, then each one's entry id, sale state, gold and gem price (fields 2..5 of its goods line)
    static void writeGoods(DataOutputStream d, List<String[]> list) throws IOException {
        writeItems(d, list, 6);
        for (String[] g : list) {
            d.writeInt(num(g[2]));
            d.writeByte(num(g[3]));
            d.writeInt(num(g[4]));
            d.writeInt(num(g[5]));
        }
    }

    // 20: the player's worn list, bag and box
    static void sendItems() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        for (String list : LISTS) {
            writeItems(d, list(list), 2);
        }
        send(20, buffer);
    }

    // 21: the player's numbers, then onlineState 1 (it may change zone and map by the lists)
    static void sendStats() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        writeStats(d, player);
        d.writeByte(1);
        send(21, buffer);
    }

    // 22: the stat raises (count and gain of hp, mp, attack, defense, speed; the attack cost), the skills (icon,
    // value type, levels value:bonus:duration:cost,..., then name|format|lines...), the levels learned
    static void sendSkills() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        for (int i = 1; i <= 11; i++) {
            d.writeInt(num(upgrade[i]));
        }
        d.writeByte(skills.size());
        for (String[] skill : skills) {
            String[] text = skill[4].split("\\|");
            d.writeUTF(text[0]);
            d.writeShort(num(skill[1]));
            d.writeByte(num(skill[2]));
            d.writeUTF(text[1]);
            d.writeByte(text.length - 2);
            for (int i = 2; i < text.length; i++) {
                d.writeUTF(text[i]);
            }
            String[] levels = skill[3].split(",");
            d.writeByte(levels.length);
            for (String level : levels) {
                for (String value : level.split(":")) {
                    d.writeInt(num(value));
                }
            }
        }
        d.writeByte(learned.size());
        for (String[] l : learned) {
            d.writeByte(num(l[1]));
            d.writeByte(num(l[2]));
        }
        send(22, buffer);
    }

    // 30: the player's sale listings (goods of the "sale" tab)
    static void sendSale() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        writeGoods(d, select(goods, 1, "sale"));
        send(30, buffer);
    }

    // 31: the companion: its look, numbers, job, title, worn items (item lines "pet") and skills
    static void sendPet() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buffer);
        String[] text = pet[22].split("\\|", 2);
        d.writeInt(num(pet[1]));
        d.writeUTF(text[0]);
        d.writeByte(num(pet[2]));
        for (int i = 3; i <= 5; i++) {
            d.writeShort(num(pet[i]));
        }
        writeStats(d, pet);
        d.writeByte(num(pet[21]));
        d.writeUTF(text.length > 1 ? text[1] : "");
        writeItems(d, list("pet"), 2);
        d.writeByte(petSkills.size());
        for (String[] skill : petSkills) {
            d.writeUTF(skill[3]);
            d.writeShort(num(skill[1]));
            d.writeByte(num(skill[2]));
        }
        send(31, buffer);
    }

    // Moves the item at an index of one list to the end of another
    static void moveItem(String from, int index, String to) {
        String[] item = list(from).get(index);
        items.remove(item);
        item[1] = to;
        items.add(item);
    }

    // Adds to a number of the player's line (money 16, gems 18, ...)
    static void add(int field, long amount) {
        player[field] = String.valueOf(Long.parseLong(player[field]) + amount);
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

    // Hits "<charId>:<damage>,...": byte n, then n × (int character id, int damage)
    static void hits(DataOutputStream d, String list) throws IOException {
        String[] hits = list.split(",");
        d.writeByte(hits.length);
        for (String hit : hits) {
            d.writeInt(num(hit.split(":")[0]));
            d.writeInt(num(hit.split(":")[1]));
        }
    }

    // The tester's commands, one a line on standard input:
    //   say <text>             an info line in the bubble (9)
    //   chat <charId> <text>   a chat line of that character (8; the player's id for its own)
    //   page <text>            a paged message (10); \n (typed as two characters) starts a new page
    //   big <text>             a big message with a scroll bar (11); \n starts a new line
    //   move <charId> <x> <y>  a character walks to a point (4)
    //   leave <charId>         a character leaves the map (5)
    //   map <id>               the player is moved to that map, at its start point (2, 3, 6)
    //   trade <charId>         that character's trade with the player opens (23)
    //   offer <money>, lock    the trade partner offers money and its items (24), locks its offer (25)
    //   box, combine, consign, pet   the box (26), the combine (27), the sale listings (30), the companion (31)
    //   shop <kind> <text>     a shop with the shop tabs and their goods (29)
    //   zones, transport       the map's zones (32), the map transport list (33)
    //   confirm <kind> <index1> <index2> <text>, prompt <kind> <index> <text>   a yes/no question on an item (34, 35)
    //   mobmove <id> <x> <y>   a big mob walks to a point (70; y -1: along x only)
    //   mobattack <id> <wave> <dir> <charId>:<damage>,...   a big mob attacks those characters (71)
    //   mobhp <id> <hp>, mobdie <id>   a big mob's health (72; 0: it dies)
    //   mobfly <id> <y>        a big mob flies up to y and falls back (73)
    //   boss <id> <x> <y> <name>   the boss comes into the map (74)
    //   chase <bossId> <state> <x> <y> <charId>:<damage>,...   the boss's chase: 0 the wave to (x, y), 1 the dash (75)
    //   grab <bossId> <charId>, release <bossId>   the boss grabs a character (76), lets it go (77)
    //   captcha <text>, solve  the captcha is set (78), answered (78 with no text)
    //   hop <x> <y>            the captcha mascot hops to a point (79)
    //   clan [<id> <role>]     the player's clan again (40, 43), or the player joins that clan with a role (-1: none)
    //   friend, enemy          the friend list (46), the enemy list (47)
    //   flags, reward, top     the list of command 10030 (48), the achievements (49), the ranking (50)
    //   news, info             the news (51), the info table (52)
    //   logout <text>          the server asks the player to log out (55)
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
                    case "page": text(10, rest.replace("\\n", "\n")); break;
                    case "big": text(11, rest.replace("\\n", "\n")); break;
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
                    case "mobmove":
                        d.writeInt(num(a[0]));
                        d.writeShort(num(a[1]));
                        d.writeShort(num(a[2]));
                        send(70, buffer);
                        break;
                    case "mobattack":
                        d.writeInt(num(a[0]));
                        d.writeByte(num(a[1]));
                        d.writeByte(num(a[2]));
                        hits(d, a[3]);
                        send(71, buffer);
                        break;
                    case "mobhp":
                    case "mobdie":
                        d.writeInt(num(a[0]));
                        d.writeInt(f[0].equals("mobdie") ? 0 : num(a[1]));
                        send(72, buffer);
                        break;
                    case "mobfly":
                        d.writeInt(num(a[0]));
                        d.writeShort(num(a[1]));
                        send(73, buffer);
                        break;
                    case "boss":
                        d.writeInt(num(a[0]));
                        d.writeUTF(rest.split(" +", 4)[3]);
                        d.writeShort(num(a[1]));
                        d.writeShort(num(a[2]));
                        send(74, buffer);
                        break;
                    case "chase":
                        d.writeInt(num(a[0]));
                        d.writeByte(num(a[1]));
                        d.writeShort(num(a[2]));
                        d.writeShort(num(a[3]));
                        hits(d, a[4]);
                        send(75, buffer);
                        break;
                    case "grab":
                    case "release":
                        d.writeInt(num(a[0]));
                        if (f[0].equals("grab")) {
                            d.writeInt(num(a[1]));
                        }
                        send(f[0].equals("grab") ? 76 : 77, buffer);
                        break;
                    case "captcha":
                    case "solve":
                        d.writeUTF(f[0].equals("solve") ? "" : rest);
                        send(78, buffer);
                        break;
                    case "hop":
                        d.writeShort(num(a[0]));
                        d.writeShort(num(a[1]));
                        send(79, buffer);
                        break;
                    case "trade": // trade <charId>: that character's trade with the player opens
                        d.writeInt(num(a[0]));
                        send(23, buffer);
                        break;
                    case "offer": // offer <money>: the trade partner offers that money and its items (item lines "partner")
                        partnerMoney = num(a[0]);
                        d.writeInt(partnerMoney);
                        writeItems(d, list("partner"), 2);
                        send(24, buffer);
                        break;
                    case "lock":
                        send(25, buffer);
                        break;
                    case "box":
                        d.writeShort(num(box[1]));
                        send(26, buffer);
                        break;
                    case "combine":
                        d.writeInt(num(combine[1]));
                        d.writeShort(num(combine[2]));
                        d.writeShort(num(combine[3]));
                        String[] help = combine[4].split("\\|");
                        d.writeByte(help.length);
                        for (String text : help) {
                            d.writeUTF(text);
                        }
                        send(27, buffer);
                        break;
                    case "shop": // shop <kind> <text>: the shop tabs with their goods
                        d.writeByte(num(a[0]));
                        d.writeUTF(rest.substring(a[0].length()).trim());
                        d.writeByte(shopTabs.size());
                        for (String[] tab : shopTabs) {
                            d.writeUTF(tab[4].split("\\|")[0]);
                            d.writeUTF(tab[4].split("\\|")[1]);
                            d.writeByte(num(tab[2]));
                            d.writeByte(num(tab[3]));
                            writeGoods(d, select(goods, 1, tab[1]));
                        }
                        send(29, buffer);
                        break;
                    case "confirm": // confirm <kind> <index1> <index2> <text>: a yes/no question about an item
                    case "prompt": // prompt <kind> <index> <text>: a yes/no question about a slot
                        boolean confirm = f[0].equals("confirm");
                        d.writeByte(num(a[0]));
                        d.writeUTF(rest.split(" +", confirm ? 4 : 3)[confirm ? 3 : 2]);
                        if (confirm) {
                            d.writeByte(num(a[1]));
                            d.writeByte(num(a[2]));
                        } else {
                            d.writeShort(num(a[1]));
                        }
                        send(confirm ? 34 : 35, buffer);
                        break;
                    case "consign":
                        sendSale();
                        break;
                    case "pet":
                        sendPet();
                        break;
                    case "zones":
                        d.writeByte(zones.size());
                        for (String[] zone : zones) {
                            for (int i = 1; i <= 4; i++) {
                                d.writeInt(num(zone[i]));
                            }
                            for (int i = 5; i <= 6; i++) {
                                d.writeUTF(zone[i].split(":")[0].equals("-") ? "" : zone[i].split(":")[0]);
                                d.writeInt(num(zone[i].split(":")[1]));
                            }
                        }
                        send(32, buffer);
                        break;
                    case "transport":
                        d.writeByte(transports.size());
                        for (String[] t : transports) {
                            d.writeUTF(places.get(Integer.valueOf(t[1])).head[7]);
                            d.writeUTF(t[2]);
                        }
                        send(33, buffer);
                        break;
                    case "clan": // clan [<id> <role>]: the player's clan again, or the player joins that clan
                        if (a.length < 2) {
                            sendMyClan();
                            break;
                        }
                        members.remove(member(num(player[1])));
                        myClan = null;
                        if (num(a[0]) < 0) {
                            sendMyClan();
                        } else {
                            join(num(a[0]), num(a[1]));
                        }
                        break;
                    case "friend": sendPeople(46, "friend"); break;
                    case "enemy": sendPeople(47, "enemy"); break;
                    case "flags": sendFlags(); break;
                    case "reward": sendRewards(); break;
                    case "top": sendTop(); break;
                    case "news": sendNews(); break;
                    case "info": sendTexts(52, infos); break;
                    case "logout":
                        d.writeUTF(rest);
                        send(55, buffer);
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
