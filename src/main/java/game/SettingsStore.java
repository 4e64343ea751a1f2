package game;

// The sound settings (Static id 45): getSound() and getMusic() are the two settings (`volume`, `enabled`);
// getInstance() is the store, whose save() keeps them in the record store. The store's own `enabled` is
// Game.settings' switch for the last tools row (Portal), off until the server turns it on.
public final class SettingsStore {
    public int volume;
    public boolean enabled;
    private static SettingsStore instance;
    private static SettingsStore sound;
    private static SettingsStore music;

    public static SettingsStore getInstance() {
        return instance;
    }

    public static SettingsStore getSound() {
        return sound;
    }

    public static SettingsStore getMusic() {
        return music;
    }

    public void save() {
        Settings.save("sound", sound.volume);
        Settings.save("music", music.volume);
        Settings.save("musicOn", music.enabled ? 1 : 0);
    }

    public static void cinitclone() {
        instance = new SettingsStore();
        sound = new SettingsStore();
        music = new SettingsStore();
        sound.enabled = music.enabled = true;
    }

    public static void clears() {
        instance = sound = music = null;
    }

    static {
        Static.regClass(45);
        cinitclone();
    }
}
