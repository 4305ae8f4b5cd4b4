package app.billing;

public final class DismissCallback implements d.h.a.c_2.a_2 {
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public final void a(d.h.a.f.a_2 dialogInterface, int i) {
        ((d.h.a.c_2) dialogInterface).a();
    }
}
