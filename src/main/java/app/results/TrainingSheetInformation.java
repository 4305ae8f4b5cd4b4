/*
 * Room entity for a training sheet's own data: start and optional end time, optional final score,
 * points per single and leaderboard status, which starts as NOT_PUBLISHED.
 */
package app.results;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.billing.LeaderboardStatus;

import java.time.Instant;

import lombok.Data;

@Data
@Entity
public class TrainingSheetInformation {
    @PrimaryKey(autoGenerate = true)
    public long sheetId;

    @NonNull public Instant startDate;
    @Nullable public Instant endDate;

    @Nullable public Integer finalScore;
    @NonNull public Integer configPointsPerSingle;

    @NonNull public LeaderboardStatus leaderboardStatus = LeaderboardStatus.NOT_PUBLISHED;

    public TrainingSheetInformation(@NonNull Instant startDate, @NonNull Integer configPointsPerSingle) {
        this.startDate = startDate;
        this.configPointsPerSingle = configPointsPerSingle;
    }

    /**
     * Returns 0 while endDate is null; otherwise end minus start, e.g. a start at 1000 ms and an
     * end at 61000 ms give 60000.
     */
    public long getDurationMillis() {
        if (endDate == null) return 0L;
        return endDate.toEpochMilli() - startDate.toEpochMilli();
    }
}
