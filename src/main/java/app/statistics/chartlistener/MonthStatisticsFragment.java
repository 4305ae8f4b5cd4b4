/*
 * Shows score statistics for one statistic type: a line chart of averages, a header for the
 * selected point, a sheet count and the game tiles. The statistic_type argument picks which
 * StatisticsProvider view model backs the screen. Each observer in this package watches one of
 * that provider's LiveData and updates the binding. A change of the activity-scoped selected sheet
 * id triggers a reload.
 */
package app.statistics.chartlistener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.billing.GameType;
import app.statistics.SheetInfoBaseBinding;
import app.statistics.StatisticTileBinding;
import app.statistics.ui.SelectionViewModel;
import app.statistics.ui.StatsHolderViewModel;
import app.statistics2.GameTileBinder;
import app.statistics2.LabelPair;
import balloon.UiUtils;

import de.lanreno.darttraining.R;

import java.util.Map;
import java.util.Objects;

public class MonthStatisticsFragment extends Fragment {
    /**
     * This value of statistic_type selects this package's StatisticsViewModel with month-labelled
     * chart and header; any other value uses app.chart.tasks.StatisticsViewModel.
     */
    public static final int DEFAULT_STATISTIC_TYPE = 0;
    public StatisticsProvider viewModel;
    public SheetInfoBaseBinding binding;
    public SelectionViewModel selectionViewModel;
    public StatsHolderViewModel detailViewModel;
    /**
     * Read from the arguments in onCreate and left at 0 when there are none. onCreateView and the
     * observers branch on it.
     */
    public int statisticType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            statisticType = bundle.getInt("statistic_type", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ((SheetInfoBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_month_statistics, container, false));
        if (statisticType == DEFAULT_STATISTIC_TYPE) {
            // Scoped to this fragment, so each fragment instance keeps its own chart and month
            // state.
            viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);
        } else {
            viewModel = new ViewModelProvider(this).get(app.chart.tasks.StatisticsViewModel.class);
        }
        binding.setViewModel(viewModel);
        // Scoped to the activity, so selection and detail state are shared with other fragments
        // there, including the pager opened by GameSelectedConsumer. requireNonNull throws if the
        // fragment is not attached.
        ViewModelProvider fragmentScoped = new ViewModelProvider((ViewModelStoreOwner) Objects.requireNonNull(getActivity()));
        selectionViewModel = fragmentScoped.get(SelectionViewModel.class);
        detailViewModel = fragmentScoped.get(StatsHolderViewModel.class);
        // Lets the layout's binding expressions observe LiveData for as long as the view exists.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tile selections go to GameSelectedConsumer, and the tile binding given to postGameStats
        // is forwarded to the view model, where ScrollObserver picks it up.
        new GameTileBinder(getContext(), new GameSelectedConsumer(this), this.viewModel::postGameStats)
                .bindGameTypes(this.binding.statisticTiles);
        binding.chart.setOnChartValueSelectedListener(new ChartValueListener(this));
        binding.chart.setNestedScrollingEnabled(true);
        // Every observer uses the view lifecycle, so it stops receiving updates once the view is
        // destroyed and never writes to a stale binding.
        this.viewModel.getStatistics().observe(this.getViewLifecycleOwner(), new ChartObserver(this));
        this.viewModel.getSelectedMonth().observe(this.getViewLifecycleOwner(), new HeaderObserver(this));
        this.viewModel.getSheetCount().observe(this.getViewLifecycleOwner(), new SheetCountObserver(this));
        this.viewModel.getGameStats().observe(this.getViewLifecycleOwner(), new ScrollObserver(this));
        this.viewModel.getGameStatsMap().observe(this.getViewLifecycleOwner(), new MonthsObserver(this));
        this.selectionViewModel.selectedSheetId.observe(this.getViewLifecycleOwner(), new ReloadObserver(this));
        // The load starts only after every observer is attached.
        viewModel.loadStatistics();
    }

    /**
     * Fills one tile from the pair for the given type; if the type is missing from the map, the
     * tile is left untouched. When a context is available, it also sizes the value text and sets
     * the label margins from dimension resources.
     */
    public final void bindGameRow(Map<GameType, LabelPair> map, StatisticTileBinding tile, GameType type) {
        LabelPair labelPair = map.get(type);
        if (labelPair != null) {
            Context context = this.getContext();
            if (context != null) {
                tile.valueText.setTextSize(UiUtils.getDimensionDp(R.dimen._26sdp, context));
                int marginStart = (int) context.getResources().getDimension(R.dimen._3sdp);
                int marginBottom = (int) context.getResources().getDimension(R.dimen._6sdp);
                View labelText = tile.labelText;
                // Margins can only be set when the label's layout params support them, and
                // requestLayout applies the change.
                if (labelText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) labelText.getLayoutParams()).setMargins(marginStart, 0, 0, marginBottom);
                    labelText.requestLayout();
                }
            }
            tile.valueText.setText(labelPair.label);
            tile.percentageText.setText(labelPair.value);
            tile.labelText.setVisibility(View.VISIBLE);
            tile.headlineText.setText((type.displayNameId));
        }
    }
}
