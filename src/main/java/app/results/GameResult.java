/*
 * Room entity for one game's result inside a training sheet, linked by parentSheetId; deleting the
 * sheet cascades to its game results, and parentSheetId is indexed for lookups.
 */
package app.results;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.billing.GameType;

import java.time.Instant;

import lombok.Data;

@Data
@Entity(foreignKeys = {
    @ForeignKey(entity = TrainingSheetInformation.class,
        parentColumns = "sheetId",
        childColumns = "parentSheetId",
        onDelete = ForeignKey.CASCADE)},
    indices = {@Index(value = {"parentSheetId"})})
public class GameResult {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long parentSheetId;

    @NonNull public GameType gameType;

    // Null until a score is set.
    @Nullable public Integer score;

    public boolean isFinished;

    public Instant timestamp;

    // id, score, isFinished and timestamp keep the defaults 0, null, false and null until set;
    // with autoGenerate, id 0 lets Room assign the key on insert.
    public GameResult(long parentSheetId, @NonNull GameType gameType) {
        this.parentSheetId = parentSheetId;
        this.gameType = gameType;
    }
}
