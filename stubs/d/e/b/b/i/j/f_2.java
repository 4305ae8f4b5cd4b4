// Stand-in under the short name the code calls: Play Games' getLeaderboardIntent call.
package d.e.b.b.i.j;

import java.util.function.Function;

public class f_2 implements Function<e_2, Object> {
    private final String leaderboardId;

    public f_2(String leaderboardId, int timeSpan, int collection) {
        // timeSpan and collection are ignored here.
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Object apply(e_2 client) {
        return client.leaderboardIntent(leaderboardId);
    }
}
