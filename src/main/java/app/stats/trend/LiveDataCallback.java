/*
 * Holds the LiveData that TrendLoader.onPostExecute casts its callback to and sets with the loaded
 * chart data.
 */
package app.stats.trend;

import app.statistics.chartlistener.StatisticsData;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataCallback implements TrendLoader.Callback {
    public final MutableLiveData<StatisticsData> liveData;
    public LiveDataCallback(MutableLiveData<StatisticsData> liveData) {
        this.liveData = liveData;
    }
}
