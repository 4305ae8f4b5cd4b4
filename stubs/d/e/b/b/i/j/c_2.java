// Stand-in under the short name the code calls: Play Games' RemoteCall adapter (runs a leaderboard call on the client).
package d.e.b.b.i.j;

import java.util.function.Function;

public class c_2 implements Function<d.e.b.b.d.m.c_2, Object> {
    private final Function<e_2, Object> call;

    public c_2(Function<e_2, Object> call) {
        this.call = call;
    }

    @Override
    public Object apply(d.e.b.b.d.m.c_2 api) {
        return call.apply((e_2) api);
    }
}
