/*
 * Room type converters that map Instant to epoch milliseconds and back, so Instant fields can be
 * stored as nullable longs; null maps to null both ways.
 */
package app.results;

import androidx.room.TypeConverter;

import java.time.Instant;

public class InstantLongConverter {
    @TypeConverter
    public Instant fromEpochMillis(Long timestamp) {
        if (timestamp == null) return null;

        return Instant.ofEpochMilli(timestamp);
    }

    @TypeConverter
    public Long toEpochMillis(Instant instant) {
        if (instant == null) return null;

        return instant.toEpochMilli();
    }
}
