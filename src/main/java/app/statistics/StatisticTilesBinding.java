/*
 * Builds the bindings for eight statistic tiles and four expandable panels from one root view.
 * bind finds each tile and panel by id, hands it to StatisticTileBinding.bind or
 * ExpandableStatisticsBinding.bind, and passes the results to the constructor in array order. find
 * is the lookup shared by all three classes, and it fails at once with the resource name of the
 * missing id.
 */
package app.statistics;

import android.view.View;

import de.lanreno.darttraining.R;

/**
 * Plain holder for the eight statistic tiles and the four panels they open, two tiles to a panel.
 */
public final class StatisticTilesBinding {

    public final View root;
    public final StatisticTileBinding statisticTile1, statisticTile2, statisticTile3, statisticTile4,
            statisticTile5, statisticTile6, statisticTile7, statisticTile8;
    public final ExpandableStatisticsBinding expandableLayout1, expandableLayout2, expandableLayout3,
            expandableLayout4;

    /**
     * tiles needs at least eight entries and panels at least four, or indexing throws
     * ArrayIndexOutOfBoundsException. Any further entries are ignored.
     */
    public StatisticTilesBinding(View root, StatisticTileBinding[] tiles, ExpandableStatisticsBinding[] panels) {
        this.root = root;
        this.statisticTile1 = tiles[0];
        this.statisticTile2 = tiles[1];
        this.statisticTile3 = tiles[2];
        this.statisticTile4 = tiles[3];
        this.statisticTile5 = tiles[4];
        this.statisticTile6 = tiles[5];
        this.statisticTile7 = tiles[6];
        this.statisticTile8 = tiles[7];
        this.expandableLayout1 = panels[0];
        this.expandableLayout2 = panels[1];
        this.expandableLayout3 = panels[2];
        this.expandableLayout4 = panels[3];
    }

    /**
     * Binds the included tiles and panels under the given root; a missing view throws, naming its
     * id.
     */
    public static StatisticTilesBinding bind(View view) {
        // Array position decides the field: statistic_tile_3 at index 2 becomes statisticTile3.
        int[] tileIds = {R.id.statistic_tile_1, R.id.statistic_tile_2, R.id.statistic_tile_3, R.id.statistic_tile_4,
                R.id.statistic_tile_5, R.id.statistic_tile_6, R.id.statistic_tile_7, R.id.statistic_tile_8};
        int[] panelIds = {R.id.expandable_layout_1, R.id.expandable_layout_2, R.id.expandable_layout_3,
                R.id.expandable_layout_4};
        StatisticTileBinding[] tiles = new StatisticTileBinding[tileIds.length];
        for (int i = 0; i < tileIds.length; i++) {
            tiles[i] = StatisticTileBinding.bind(find(view, tileIds[i]));
        }
        ExpandableStatisticsBinding[] panels = new ExpandableStatisticsBinding[panelIds.length];
        for (int i = 0; i < panelIds.length; i++) {
            panels[i] = ExpandableStatisticsBinding.bind(find(view, panelIds[i]));
        }
        return new StatisticTilesBinding(view, tiles, panels);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // findViewById matches the root itself as well as its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked here. A view of the wrong type throws ClassCastException where the
        // caller uses it as the expected type.
        return (T) view;
    }
}
