/*
 * Links eight statistic tiles to game types in pairs, and each pair shares one expandable
 * statistics layout. Each tile is given its partner tile and the shared layout, so its click
 * handler can act on both. bindTile hides the layout, flattens the card and installs a
 * TabClickListener. That listener also receives this binder, which carries the onSelect and onBind
 * callbacks.
 */
package app.statistics2;

import android.content.Context;
import android.view.View;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;
import app.statistics.StatisticTileBinding;
import app.statistics.StatisticTilesBinding;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class GameTileBinder
{
	/**
	 * Receives the game type of a selected tile.
	 */
	public final Consumer<GameType> onSelect;
	/**
	 * Receives the game type together with the expandable layout that belongs to its tile pair.
	 */
	public final BiConsumer<GameType, ExpandableStatisticsBinding> onBind;
	public final Context context;

	public GameTileBinder(
		final Context context,
		final Consumer<GameType> onSelect,
		final BiConsumer<GameType, ExpandableStatisticsBinding> onBind
	) {
		this.context = context;
		this.onSelect = onSelect;
		this.onBind = onBind;
	}

	public void bindGameTypes(final StatisticTilesBinding binding) {
		// click statistic card -> load statistic
		bindTile(
			binding.statisticTile1,
			binding.expandableLayout1,
			binding.statisticTile2,
			GameType.GAME_SINGLES
		);

		// Tiles 1 and 2 share expandableLayout1 and name each other as the other tile. Each later
		// pair follows the same pattern with the next layout.
		bindTile(
			binding.statisticTile2,
			binding.expandableLayout1,
			binding.statisticTile1,
			GameType.GAME_SCORING_18
		);

		bindTile(
			binding.statisticTile3,
			binding.expandableLayout2,
			binding.statisticTile4,
			GameType.GAME_SCORING_19
		);

		bindTile(
			binding.statisticTile4,
			binding.expandableLayout2,
			binding.statisticTile3,
			GameType.GAME_SCORING_20
		);

		bindTile(
			binding.statisticTile5,
			binding.expandableLayout3,
			binding.statisticTile6,
			GameType.GAME_SCORING_MIX
		);

		bindTile(
			binding.statisticTile6,
			binding.expandableLayout3,
			binding.statisticTile5,
			GameType.GAME_TRIPLES
		);

		bindTile(
			binding.statisticTile7,
			binding.expandableLayout4,
			binding.statisticTile8,
			GameType.GAME_DOUBLES
		);

		bindTile(
			binding.statisticTile8,
			binding.expandableLayout4,
			binding.statisticTile7,
			GameType.GAME_FINISHING
		);
	}

	public final void bindTile(
		final StatisticTileBinding tileBinding,
		final ExpandableStatisticsBinding expandableBinding,
		final StatisticTileBinding otherTile,
		final GameType gameType
	) {
		// Every layout starts hidden, and a shared layout is hidden twice, once for each tile in
		// the pair.
		expandableBinding.rootLayout.setVisibility(View.GONE);
		tileBinding.cardRoot.setCardElevation(0);
		//set on click listener on card
		tileBinding.cardRoot.setOnClickListener(new TabClickListener(
			this,
			tileBinding,
			otherTile,
			expandableBinding,
			gameType
		));
	}
}
