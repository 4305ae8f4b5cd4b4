/*
 * Lists the possible publishing outcomes of a result, each with an id and a message string
 * resource. fromId finds a value by id or throws NotFoundException.
 */
package app.billing;

import de.lanreno.darttraining.R;

import java.util.Arrays;

public enum LeaderboardStatus {
    NOT_PUBLISHED(0, R.string.result_not_published),
    NOT_PUBLISHED_FAKE(1, R.string.result_not_published_fake),
    NOT_PUBLISHED_NO_LOGIN(2, R.string.result_not_published_no_login),
    NOT_PUBLISHED_MISSING_PERMISSION(3, R.string.result_not_published_no_permission),
    /**
     * PUBLISHED uses id 100, so the ids have a gap. For example, fromId(4) throws.
     */
    PUBLISHED(100, R.string.result_published);

    public int id;
    public int displayNameId;

    LeaderboardStatus(int id, int displayNameId) {
        this.id = id;
        this.displayNameId = displayNameId;
    }

    public static LeaderboardStatus fromId(int id) {
        return Arrays.stream(LeaderboardStatus.values())
                .filter(new LeaderboardStatusIdPredicate(id))
                .findFirst()
                .orElseThrow(new LeaderboardStatusNotFoundSupplier(id));
    }
}
