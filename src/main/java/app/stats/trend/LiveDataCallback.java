package app.stats.trend;

import app.statistics.chartlistener.StatisticsData;

import b.q.q;

/**
 * TrendLoader casts its callback to this type when it delivers results.
 */
public final class LiveDataCallback implements TrendLoader.Callback {
    public final q<StatisticsData> liveData;
    public LiveDataCallback(q<StatisticsData> liveData) {
        this.liveData = liveData;
    }
}
