package game;

// One part of a look: the icon drawn (one value under five names) and its offset.
public final class SpritePart {
    public short imageId;
    public short image;
    public short imageName;
    public short tile;
    public short iconId;
    public byte offsetX;
    public byte dx;
    public byte offsetY;
    public byte dy;

    public SpritePart(short icon, byte dx, byte dy) {
        this.imageId = this.image = this.imageName = this.tile = this.iconId = icon;
        this.offsetX = this.dx = dx;
        this.offsetY = this.dy = dy;
    }
}
