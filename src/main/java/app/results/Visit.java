/*
 * Room entity for one visit in a game, with its target label, hit count and timestamp; deleting
 * the parent GameResult cascades to its visits, and gameId is indexed for lookups.
 */
package app.results;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.time.Instant;

import lombok.Data;

@Data
@Entity(foreignKeys = {
    @ForeignKey(entity = GameResult.class,
        parentColumns = "id",
        childColumns = "gameId",
        onDelete = ForeignKey.CASCADE)},
    indices = {@Index(value = {"gameId"})})
public class Visit {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long gameId;
    @NonNull public String target;
    public int hits;
    public Instant timestamp;

    // id stays 0 until Room assigns a key on insert, as autoGenerate is set.
    public Visit(long gameId, @NonNull String target, int hits, Instant timestamp) {
        this.gameId = gameId;
        this.target = target;
        this.hits = hits;
        this.timestamp = timestamp;
    }
}
