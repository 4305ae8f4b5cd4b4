/*
 * Carries the MutableLiveData into which ChartDataTask.onPostExecute writes its StatisticsData
 * result.
 */
package app.chart.tasks;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataCallback implements ChartDataTask.Callback {

    public final MutableLiveData liveData;

    public LiveDataCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }
}
