// Stand-in under the short name the code calls: Play Games' submitScore call.
package d.e.b.b.i.j;

import java.util.function.Function;

public class g_2 implements Function<e_2, Object> {
    private final String leaderboardId;
    private final long score;

    public g_2(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public Object apply(e_2 client) {
        client.submitScore(leaderboardId, score);
        return null;
    }
}
