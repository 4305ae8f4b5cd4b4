/*
 * When the stored premium flag is set, fills the polar arc chart from the map of counts and wires
 * the zoom image to toggle the expanded state. Otherwise it shows the lock and diamond images,
 * hides the zoom image and draws the chart from an empty map.
 */
package app.stats.progress;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.Map;

public final class PremiumObserver implements Observer<Object> {
    public final StatisticsDetailFragment owner;

    public PremiumObserver(StatisticsDetailFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        Map counts = (Map)value;
        // The detailed breakdown is only shown to premium users
        if(this.owner.getContext().getSharedPreferences("appSharedPreferences", 0).getBoolean("settingKeyIsPremium", false)) {
            this.owner.binding.imgZoom.setOnClickListener(new ReloadClickListener(this.owner));
            this.owner.legendHelper.updateArcChart(this.owner.binding.polarChart, counts);
        }
        else {
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.owner.binding.imgLockPremium.setVisibility(0);
            this.owner.binding.imgDiamondPremium.setVisibility(0);
            this.owner.binding.imgZoom.setVisibility(8);
            this.owner.legendHelper.updateArcChart(this.owner.binding.polarChart, Collections.emptyMap());
        }
    }
}
