package game;

import javax.microedition.media.Manager;

// Click feedback for a tab change or a tap: a short tone at the sound volume.
public final class SoundSystem {
    public static void playClick() {
        int volume = SettingsStore.getSound().volume;
        if (volume > 0) {
            try {
                // playTone takes a duration in milliseconds and a volume from 0 to 100.
                Manager.playTone(76, 20, volume);
            } catch (Exception e) {
                // no audio device: the click is silent
            }
        }
    }
}
