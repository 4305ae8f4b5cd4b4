/*
 * Shows one card per SheetRow in a RecyclerView, with the row's label as the headline and its
 * value as text. For the GAME_FINISHING game type, the numeric value is replaced by an image: a
 * green hook when the value is 1 and a red cross for any other value. The list, game type and
 * context are fixed at construction, and the item count follows the list size.
 */
package de.lanreno.darttraining.statistics.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lanreno.darttraining.R;

import app.billing.GameType;
import app.statistics.ui.SheetRow;

import java.util.List;

public class StatisticsExpandableAdapter extends RecyclerView.Adapter<StatisticsExpandableAdapter.StatisticCardViewHolder> {
    public final List<SheetRow> statistics;
    public final GameType finishingMode;
    public final Context context;

    public StatisticsExpandableAdapter(List<SheetRow> statistics, GameType finishingMode, Context context) {
        this.statistics = statistics;
        this.finishingMode = finishingMode;
        this.context = context;
    }

    @Override
    public StatisticCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout params of the tile resolve against it.
        return new StatisticCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_statistics_expandable_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(StatisticCardViewHolder holder, int position) {
        SheetRow order = statistics.get(position);

        holder.cardHeadline.setText(order.label);
        // The value goes through String.valueOf because passing a number to setText directly would
        // be read as a string resource id.
        holder.cardValue.setText(String.valueOf(order.value));
        // Example: in finishing mode, a row with value 1 shows ic_green_hook_dark, while value 0
        // or 2 shows ic_red_x, and the text value is hidden.
        if (this.finishingMode.equals(GameType.GAME_FINISHING)) {
            holder.cardValue.setVisibility(View.GONE);
            holder.cardImage.setVisibility(View.VISIBLE);
            holder.cardImage.setImageDrawable(this.context.getDrawable(order.value == 1 ? R.drawable.ic_green_hook_dark : R.drawable.ic_red_x));
        }
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    public class StatisticCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_card_value)
        public TextView cardValue;

        @BindView(R.id.img_finishing_status)
        public ImageView cardImage;

        @BindView(R.id.txt_card_headline)
        public TextView cardHeadline;

        public StatisticCardViewHolder(View inflate) {
            super(inflate);
            // Fills the @BindView fields through the matching generated view binding, which throws
            // if any of the three ids is missing from the inflated tile.
            ButterKnife.bind(this, inflate);
        }
    }
}
