package app.statistics.ui;

public final class NoOpDialogCallback implements d.h.a.c_2.a_2
{
    public static final NoOpDialogCallback INSTANCE;

    @Override
    public final void a(final d.h.a.f.a_2 dialog, final int which) {
        final int defaultValue = StatisticsFragment.DEFAULT_VALUE;
        ((d.h.a.c_2)dialog).a();
    }

    static {
        INSTANCE = new NoOpDialogCallback();
    }
}
