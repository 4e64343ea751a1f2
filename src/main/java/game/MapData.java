package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

// The map data: the current map (its id, its tiles and their types), the map names, the
// world-map chart and zone of the current map, and its exits (TravelPoint) and their labels.
public final class MapData {
    /**
     * The pixel size of a square tile. isBlocked divides by it, so after clears, which sets 0, it
     * throws.
     */
    public static byte tileSize;
    // Map names by map id
    public static String[] mapNames;
    // The current map id
    public static int mapId;
    // The world-map chart (0..2) the current map is on
    public static int mapIndex;
    // The chart whose image the side panel has loaded, -1 none
    public static int loadedMap;
    public static int selection;
    // The zone number and the place name of the current map
    public static int zoneNumber;
    public static String placeName;
    // 1: a special map (exit labels at the bottom of the exit), 2: exit labels at the exit's corner
    public static int kind;
    public static int columns;
    public static int rows;
    // Tile ids, row by row (0: empty), and the type bits of each tile id: 2 solid, 4 and 8 the right and left edges
    public static int[] tiles;
    public static int[] tileTypes;
    // The exits of the map and their labels
    public static Vector entries;
    public static Vector labels;

    // A new map from the server: its data replaces the old map, whose exits, labels, characters, mobs, NPCs and
    // effects are dropped (the server sends the new ones after this). The map change is over.
    public static void load(int mapId, String name, int chart, int zone, int kind, int columns, int rows,
            int[] tiles, int[] tileTypes) {
        MapData.mapId = mapId;
        placeName = name;
        mapIndex = chart;
        zoneNumber = zone;
        MapData.kind = kind;
        MapData.columns = columns;
        MapData.rows = rows;
        MapData.tiles = tiles;
        MapData.tileTypes = tileTypes;
        // The vectors are emptied in place, not replaced, so references held elsewhere see the
        // emptied lists.
        entries.removeAllElements();
        labels.removeAllElements();
        GameScreen.characters.removeAllElements();
        GameScreen.mobs.removeAllElements();
        GameScreen.actors.removeAllElements();
        EffectManager.effects.removeAllElements();
        // The walk target and the queued action are dropped, so the player neither walks toward a
        // point nor runs an action from the old map.
        GameState.getPlayer().moveTarget = null;
        GameState.getPlayer().pendingAction = null;
        GameState.started = false;
    }

    // A map from the server: id, place name, chart, zone, kind, columns, rows, the tiles (a byte each), the tile
    // types (their count, a byte each), then the exits (their count, then TravelPoint's seven fields each), which
    // are built once the map is loaded
    public static void read(DataInputStream in) throws IOException {
        int mapId = in.readShort();
        String name = in.readUTF();
        int chart = in.readByte();
        int zone = in.readByte();
        int mapKind = in.readByte();
        int width = in.readShort();
        int height = in.readShort();
        // The map is width times height tiles, row by row, each an unsigned byte (0..255).
        int[] map = new int[width * height];
        for (int i = 0; i < map.length; i++) {
            map[i] = in.readUnsignedByte();
        }
        // The type count is an unsigned byte. Every tile id in the map must be below it, or
        // isBlocked indexes past tileTypes.
        int[] types = new int[in.readUnsignedByte()];
        for (int i = 0; i < types.length; i++) {
            types[i] = in.readByte();
        }
        // The exits are built only after load, because load empties the exit and label lists.
        load(mapId, name, chart, zone, mapKind, width, height, map, types);
        // The count is a signed byte; 0 or less reads no exits.
        for (int n = in.readByte(); n > 0; n--) {
            new TravelPoint(in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readBoolean(),
                    in.readBoolean(), in.readUTF());
        }
    }

    public static void setNames(String[] list) {
        mapNames = list;
    }

    // The tile id at tile column tx, row ty; -1 outside the map
    public static int tileAt(int tx, int ty) {
        if (tx < 0 || ty < 0 || tx >= columns || ty >= rows) {
            return -1;
        }
        return tiles[ty * columns + tx];
    }

    // Does the tile at pixel (px, py) have one of the type bits of `mask`? Outside the map is blocked.
    public static boolean isBlocked(int px, int py, int mask) {
        // Negatives are rejected before dividing, since integer division rounds toward zero: px
        // -10 / 24 gives column 0, a tile inside the map.
        if (px < 0 || py < 0) {
            return true;
        }
        int tile = tileAt(px / tileSize, py / tileSize);
        // A tile of type 6 (2|4) is blocked for mask 2 and not for mask 8.
        return tile < 0 || (tileTypes[tile] & mask) != 0;
    }

    public static boolean isSpecial() {
        return kind == 1;
    }

    public static boolean isCompact() {
        return kind == 2;
    }

    public static void cinitclone() {
        tileSize = 24;
        // -1 means no chart image has been loaded yet.
        loadedMap = -1;
        setNames(new String[0]);
        placeName = "";
        tiles = new int[0];
        tileTypes = new int[1];
        entries = new Vector();
        labels = new Vector();
    }

    public static void clears() {
        tileSize = 0;
        mapNames = null;
        mapId = 0;
        mapIndex = 0;
        loadedMap = 0;
        selection = 0;
        zoneNumber = 0;
        placeName = null;
        kind = 0;
        columns = rows = 0;
        tiles = null;
        tileTypes = null;
        entries = null;
        labels = null;
    }

    static {
        Static.regClass(48);
        cinitclone();
    }
}
