package game;

// The player's account behind Game.account and Game.session: its name (the login name; "" until known). The files
// reach it as `user` and `profile`, both the account itself.
public final class Account {
    public String name = "";
    public Account user;
    public Account profile;

    public Account() {
        this.user = this.profile = this;
    }

    public String getName() {
        return this.name;
    }
}
