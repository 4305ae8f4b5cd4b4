package app.chart.tasks;

import b.q.q;

/**
 * ChartDataTask.onPostExecute casts its callback to this class; the raw liveData accepts any
 * value.
 */
public final class LiveDataCallback implements ChartDataTask.Callback {

    public final q liveData;

    public LiveDataCallback(q liveData) {
        this.liveData = liveData;
    }
}
