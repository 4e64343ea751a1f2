package game;

/** Another name of the clan emblem cache GameModule62 (IS3 reads get(byte).frames). */
public final class IconSet extends GameModule62 {
}
