/*
 * Posted by StatisticsViewModel with a delay. Setting leaderboardBalloonShown to true makes
 * LeaderboardBalloonObserver open the balloon.
 */
package app.statistics.ui;

public final class ShowLeaderboardBalloonRunnable implements Runnable
{
    public final StatisticsViewModel viewModel;

    public ShowLeaderboardBalloonRunnable(final StatisticsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.leaderboardBalloonShown.setValue(true);
    }
}
