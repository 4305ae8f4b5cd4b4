/*
 * Builds a label-to-Integer map from DataPoints on a background thread, then hands it to the
 * callback on the main thread. With no flag or false, each value goes through PercentRounder. With
 * true, each value is scaled against the largest through PercentOfMaxFunction. LabelCleaner forms
 * the keys in both cases.
 */
package app.ui.statistics;

import android.os.AsyncTask;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MapBuildTask extends AsyncTask {
    public interface MapResultCallback {
        void onResult(Map<String, Integer> result);
    }

    public final List<DataPoint> entries;
    public final MapResultCallback callback;

    public MapBuildTask(List<DataPoint> entries, MapResultCallback callback) {
        super();
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Object[] flags = params;
        Object result;
        // The optional first flag selects values relative to the largest one
        Boolean relative = flags.length == 0 ? false : (Boolean) flags[0];
        Stream<DataPoint> stream = this.entries.stream();
        if(relative.booleanValue()) {
            // An empty list has no maximum, so 100 is used instead.
            Float maximum = (Float) stream.map(FloatValueGetter.INSTANCE).reduce(MaxFloatOperator.INSTANCE).orElse(100f);
            // A second stream is opened because the reduce consumed the first one.
            result = this.entries.stream().collect(Collectors.toMap(new LabelCleaner(this), new PercentOfMaxFunction(this, maximum)));
        }
        else {
            // Two points whose cleaned labels match make toMap throw IllegalStateException.
            result = stream.collect(Collectors.toMap(new LabelCleaner(this), new PercentRounder(this)));
        }

        return (Map) result;
    }

    @Override
    public void onPostExecute(Object value) {
        Map result = (Map) value;
        super.onPostExecute(result);
        this.callback.onResult(result);
    }
}
