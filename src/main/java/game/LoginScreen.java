package game;

import game.main.Game;

// The login form behind Game.loginScreen, shown again after a logout (command 10019 clears it). Typed keys go into
// the chosen field and up/down choose the field; on a touch screen a tap on a field opens the device's editor for
// it. Fire, the left soft key or confirming the password logs in: the name and the password are saved ("acc",
// "pass", the keys the logout clears) and the client connects to the server again.
public final class LoginScreen extends ModeScreen {
    public TextInput username = new TextInput();
    public TextInput password = new TextInput();
    public boolean submitting;

    public LoginScreen() {
        username.title = Strings.titleState20;
        username.width = password.width = 160;
        username.enabled = true;
    }

    public void update() {
        if (Game.pointerReleased) {
            username.enabled = Game.isInsideRect(username.x, username.y, username.width, username.height);
            password.enabled = !username.enabled;
            (username.enabled ? username : password).openNativeEditor();
        } else if (Game.keyPressed[2] || Game.keyPressed[8]) {
            username.enabled = !username.enabled;
            password.enabled = !username.enabled;
        } else if (Game.pendingKey != 0) {
            (username.enabled ? username : password).keyPressed(Game.pendingKey);
        }
        username.update();
        password.update();
        if ((Game.keyPressed[5] || Game.keyPressed[12] || password.submitted) && !submitting) {
            password.submitted = false;
            submitting = true;
            Settings.setValue("acc", username.getText());
            Settings.setValue("pass", password.getText());
            Game.account.name = username.getText();
            hide();
            TravelPoint.connectServer();
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        username.x = password.x = Game.screenWidth / 2 - 80;
        username.y = Game.screenHeight / 2 - 30;
        password.y = Game.screenHeight / 2 + 10;
        Font.caption.drawString(g, username.title, username.x, username.y - 14, 0);
        username.paint(g);
        password.paint(g);
    }
}
