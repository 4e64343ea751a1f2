package game;

// The object behind Game.mapView: opened right before a request whose answer must be waited for (the panel's command 3001), it
// puts up the wait indicator.
public final class MapView {
    public void open() {
        // This only raises the flag. The server's answer, or the panel's next showing, takes it
        // down.
        LoadingIndicator.show();
    }
}
