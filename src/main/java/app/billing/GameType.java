/*
 * Lists the training games, each with a numeric id and string resources for its name and
 * explanation. fromId scans all values with GameTypeIdPredicate and throws NotFoundException
 * through GameTypeNotFoundSupplier when nothing matches. toString prints the name with all three
 * numbers.
 */
package app.billing;

import de.lanreno.darttraining.R;

import java.util.Arrays;

public enum GameType {
    /**
     * Ids run from 0 to 7 in declaration order. They must stay unique, because fromId returns the
     * first match.
     */
    GAME_SINGLES(0, R.string.game_name_single, R.string.explanation_game_hit_one_target_single),
    GAME_SCORING_18(1, R.string.game_name_scoring_18, R.string.explanation_game_scoring_18),
    GAME_SCORING_19(2, R.string.game_name_scoring_19, R.string.explanation_game_scoring_19),
    GAME_SCORING_20(3, R.string.game_name_scoring_20, R.string.explanation_game_scoring_20),
    GAME_SCORING_MIX(4, R.string.game_name_scoring_mix, R.string.explanation_game_scoring_mix),
    GAME_TRIPLES(5, R.string.game_name_triple, R.string.explanation_game_hit_one_target_triple),
    GAME_DOUBLES(6, R.string.game_name_double, R.string.explanation_game_hit_one_target_double),
    GAME_FINISHING(7, R.string.game_name_finishing, R.string.explanation_game_finishing);

    public final int displayNameId;
    public final int descriptionId;
    public final int id;

    GameType(int id, int displayNameId, int descriptionId) {
        this.id = id;
        this.displayNameId = displayNameId;
        this.descriptionId = descriptionId;
    }

    /**
     * A linear scan over all values. For example, fromId(3) returns GAME_SCORING_20 and fromId(8)
     * throws NotFoundException.
     */
    public static GameType fromId(int id) {
        return Arrays.stream(GameType.values())
                .filter(new GameTypeIdPredicate(id))
                .findFirst()
                .orElseThrow(new GameTypeNotFoundSupplier(id));
    }

    @Override
    public String toString() {
        return "GameType." + name() + "(id=" + id + ", displayNameId=" + displayNameId + ", descriptionId=" + descriptionId + ")";
    }
}
