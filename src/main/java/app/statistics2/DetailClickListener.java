/*
 * Click handler set on a details headline by TabClickListener; each click passes the stored game
 * type to the binder's onSelect callback.
 */
package app.statistics2;

import android.view.View;

import app.billing.GameType;

public final class DetailClickListener implements View.OnClickListener {
    public final GameTileBinder binder;
    public final GameType gameType;

    public DetailClickListener(GameTileBinder gameTileBinder, GameType gameType) {

        this.binder = gameTileBinder;
        this.gameType = gameType;
    }

    @Override
    public final void onClick(View view) {

        binder.onSelect.accept(gameType);

    }
}
