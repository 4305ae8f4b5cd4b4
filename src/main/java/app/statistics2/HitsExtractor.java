/*
 * Stateless function, shared through INSTANCE, that reads the hit count from a map entry's Tally
 * value and boxes it as an Integer.
 */
package app.statistics2;

import java.util.Map;
import java.util.function.Function;

public final class HitsExtractor implements Function<Map.Entry<String, Tally>, Integer> {
    public static final HitsExtractor INSTANCE = new HitsExtractor();

    @Override
    public final Integer apply(Map.Entry<String, Tally> obj) {
        return Integer.valueOf(((Tally) ((Map.Entry) obj).getValue()).hits);
    }
}
