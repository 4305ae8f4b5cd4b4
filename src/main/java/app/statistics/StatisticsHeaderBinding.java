/*
 * Takes the full set of views of the premium upgrade screen in its constructor but keeps only four
 * of them as public final fields: the root layout, the buy button card, the advantages card and
 * the buy button's label. The other arguments are accepted and dropped, so callers must still pass
 * every view in the declared order.
 */
package app.statistics;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for the views of fragment_upgrade_premium, built by UpgradePremiumFragment. Its
 * fields are fixed at construction.
 */
public final class StatisticsHeaderBinding {

    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final CardView statisticsCard;
    public final TextView titleText;

    /**
     * Field names differ from argument names: cardView receives btnBuyPremium, statisticsCard
     * receives mtrlCardPremiumAdvantages and titleText receives txtBtnBuyPremium.
     */
    public StatisticsHeaderBinding(
            ConstraintLayout rootLayout,
            CardView btnBuyPremium,
            ImageView imageViewHook0,
            ImageView imageViewHook1,
            ImageView imageViewHook2,
            ImageView imageViewHook3,
            ImageView imgLeaderboardTrophy,
            ConstraintLayout layoutAdvantagePremium0,
            ConstraintLayout layoutAdvantagePremium1,
            ConstraintLayout layoutAdvantagePremium2,
            ConstraintLayout layoutAdvantagePremium3,
            CardView mtrlCardPremiumAdvantages,
            TextView txtAllStatistics,
            TextView txtBtnBuyPremium,
            TextView txtColorTheme,
            TextView txtGetPremium,
            TextView txtNoAds,
            TextView txtSupportMe) {
        this.rootLayout = rootLayout;
        this.cardView = btnBuyPremium;
        this.statisticsCard = mtrlCardPremiumAdvantages;
        this.titleText = txtBtnBuyPremium;
    }
}
