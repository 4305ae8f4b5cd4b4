package app.billing;

public final class EmptyListener implements d.b.a.a.b_2 {
    public static final EmptyListener instance = new EmptyListener();
}
