package app.billing;

public final class CancelCallback implements d.h.a.c_2.a_2 {
    public static final CancelCallback INSTANCE = new CancelCallback();

    @Override
    public final void a(d.h.a.f.a_2 dialogInterface, int i) {
        ((d.h.a.c_2) dialogInterface).a();
    }
}
