// Stand-in under the short name the code calls: Play Games' RemoteCall adapter (library internal; runs a
// leaderboard call on the client).
package d.e.b.b.i.j;

import com.google.android.gms.common.api.GoogleApi;

import java.util.function.Function;

public class c_2 implements Function<GoogleApi, Object> {
    private final Function<e_2, Object> call;

    public c_2(Function<e_2, Object> call) {
        this.call = call;
    }

    @Override
    public Object apply(GoogleApi api) {
        return call.apply((e_2) api);
    }
}
