/*
 * Room relation holder that pairs a game result with each Visit whose gameId equals the result's
 * id.
 */
package app.results;

import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

import lombok.Data;

@Data
public class GameResultAndVisits {
    @Embedded public GameResult gameResult;

    @Relation(parentColumn = "id",
        entityColumn = "gameId",
        entity = Visit.class)
    @Nullable public List<Visit> visits;
}
