/*
 * Room relation holder for one training sheet with its game results and their visits; it finds the
 * single result of a given game type or lists the bare results.
 */
package app.results;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Relation;

import app.billing.GameType;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrainingSheet {
    @Embedded public TrainingSheetInformation sheetInformation;

    @Relation(parentColumn = "sheetId",
        entityColumn = "parentSheetId",
        entity = GameResult.class)
    public List<GameResultAndVisits> gameResults;

    public GameResultAndVisits findGameResult(@NonNull GameType gameType) {
        List<GameResultAndVisits> entriesForType = gameResults.stream()
            .filter(new GameResultAndVisitsOfTypeFilter(gameType))
            .collect(Collectors.toList());

        // More than one match for a type is an error instead of a choice, so callers can count on
        // at most one result per type.
        if (entriesForType.size() > 1) {
            throw new RuntimeException("More than one GameResult for GameType "
                + gameType.displayNameId
                + " found in TrainingSheet");
        }
        // Zero matches throw through GameResultNotFoundSupplier; a single match is returned.
        return entriesForType.stream()
            .findFirst()
            .orElseThrow(new GameResultNotFoundSupplier(gameType));
    }

    public List<GameResult> listGameResults() {
        return gameResults.stream()
            .map(GameResultMapper.instance)
            .collect(Collectors.toList());
    }
}
