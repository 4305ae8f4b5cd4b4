/*
 * Statistics screen that shows a line chart of finished sheets and details of the selected one.
 * onCreateView inflates the layout and obtains the view models. onActivityCreated then wires the
 * chart listener and registers the observers that render the chart, header, tiles, expandable
 * statistics and balloon, all tied to the view lifecycle. Each chart point carries a sheet id as
 * its data: tapping a point loads that sheet, and getPointValue maps an id back to its x position
 * for programmatic selection. The screen may also launch a pending in-app review flow.
 */
package app.statistics.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;

import app.billing.GameException;
import app.billing.GameType;
import app.billing.ReviewFlowCompleteListener;
import app.statistics.SheetDetailBaseBinding;
import app.statistics.StatisticTileBinding;
import app.statistics2.LabelPair;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import de.lanreno.darttraining.MainActivity;

import java.util.List;
import java.util.Map;

public class StatisticsFragment extends Fragment {
    public MainActivity activity;
    public SheetDetailBaseBinding binding;
    public StatisticsViewModel viewModel;
    public SelectionViewModel selectionViewModel;
    /**
     * Activity-scoped and shared with other users of the activity: its count value drives
     * SelectedSheetObserver, while selectedType and sum are written before the pager opens.
     */
    public StatsHolderViewModel chartViewModel;

    public StatisticsFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activity.getSupportActionBar().setTitle(getString(de.lanreno.darttraining.R.string.title_statistics));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Uses binding, viewModel and chartViewModel created in onCreateView, so onCreateView must
        // have run before observers are registered here.
        super.onActivityCreated(savedInstanceState);

        // The listener keeps the last highlight, so a tap on empty chart space restores it instead
        // of clearing the selection.
        binding.chart.setOnChartValueSelectedListener(new ChartSelectionListener(this, binding.chart));
        viewModel.sheets.observe(getViewLifecycleOwner(), new SheetListObserver(this));
        viewModel.selectedSheet.observe(getViewLifecycleOwner(), new SheetResultObserver(this));
        viewModel.resultsBySheet.observe(getViewLifecycleOwner(), new ResultsObserver(this));
        viewModel.leaderboardBalloonShown.observe(getViewLifecycleOwner(), new LeaderboardBalloonObserver(this));
        viewModel.statisticsData.observe(getViewLifecycleOwner(), new StatisticsObserver(this));
        // count is the shared request for a sheet to select in the chart, and Long.MAX_VALUE means
        // there is none.
        chartViewModel.count.observe(getViewLifecycleOwner(), new SelectedSheetObserver(this));
        // Launch the in-app review flow when a review was requested beforehand
        // The review flow runs only when both a review manager and a ReviewInfo are stored in
        // UiUtils.
        d.e.b.d.a.e.f_2 reviewManager = balloon.UiUtils.reviewManager;
        if (reviewManager != null) {
            ReviewInfo reviewInfo = balloon.UiUtils.reviewInfo;
            if (reviewInfo != null) {
                d.e.b.d.a.g.r reviewTask;
                if (reviewInfo.i()) {
                    reviewTask = new d.e.b.d.a.g.r();
                    reviewTask.e(null);
                } else {
                    // Otherwise the confirmation intent and the window flags are passed to
                    // PlayCoreDialogWrapperActivity together with a result receiver linked to
                    // taskSource, whose task the listener then attaches to.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    d.e.b.d.a.g.n taskSource = new d.e.b.d.a.g.n<>();
                    intent.putExtra("result_receiver", new d.e.b.d.a.e.e_2(reviewManager.b, taskSource));
                    activity.startActivity(intent);
                    reviewTask = taskSource.a;
                }
                // ReviewFlowCompleteListener is attached in either branch.
                reviewTask.addOnCompleteListener(new ReviewFlowCompleteListener(activity));
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        activity = (MainActivity)this.getActivity();
        // The binding is inflated without attaching it to container, because onCreateView returns
        // the root for the fragment manager to attach.
        binding = (SheetDetailBaseBinding) DataBindingUtil.inflate(inflater, de.lanreno.darttraining.R.layout.fragment_statistics, container, false);
        // This view model belongs to this fragment. The selection and chart view models come from
        // a provider on getActivity(), so other users of that owner share them.
        viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);
        binding.setViewModel(viewModel);
        final ViewModelProvider provider = new ViewModelProvider(this.getActivity());
        selectionViewModel = provider.get(SelectionViewModel.class);
        chartViewModel = provider.get(StatsHolderViewModel.class);
        // Using the view lifecycle owner lets data binding stop observing when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Returns getX() of the first chart entry whose payload equals sheetId. Throws GameException
     * when the list is null or no entry matches.
     */
    public final float getPointValue(long sheetId) throws GameException {
        List<Entry> sheets = this.viewModel.sheets.getValue();
        if (sheets == null) {
            throw new GameException();
        }
        // loadSheets gives entries the x values 0, 1, 2 and so on, so the third finished sheet
        // returns 2.0.
        return sheets.stream().filter(new SheetIdPredicate(sheetId)).findFirst().orElseThrow(GameException::new).getX();

    }

    /**
     * Fills one tile from the map entry for its game type: the label goes into valueText, the
     * value into percentageText, the headline is set and labelText is made visible. A missing
     * entry leaves the tile unchanged.
     */
    public final void bindResultValues(Map<GameType, LabelPair> map, StatisticTileBinding tile, GameType gameType) {
        LabelPair result = map.get(gameType);
        if (result != null) {
            tile.valueText.setText(result.label);
            tile.percentageText.setText(result.value);
            tile.labelText.setVisibility(View.VISIBLE);
            tile.headlineText.setText(gameType.displayNameId);
        }
    }
}
