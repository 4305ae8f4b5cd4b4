package app.statistics.chartlistener;

import androidx.lifecycle.MutableLiveData;

/**
 * {@link ChartDataLoader.ChartDataListener} implementation which put the loaded data
 * into the {@link MutableLiveData}
 */
class ChartLoadAdapter implements ChartDataLoader.ChartDataListener {
    /**
     * This is the view model's statisticsData. ChartDataLoader.onPostExecute writes it on the main
     * thread.
     */
    public final MutableLiveData<StatisticsData> chartData;

    ChartLoadAdapter(MutableLiveData<StatisticsData> liveData) {
        this.chartData = liveData;
    }


}
