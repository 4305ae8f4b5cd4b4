/*
 * Supplies a RecyclerView with one card per game result of a training sheet, showing a title, a
 * score, an expandable description and a play, continue or undo button. currentIndex splits the
 * list: cards before it are finished and show scores, the card at it is the game now due, and the
 * card just before it may offer undo. expandedStates holds an expanded flag per position, read
 * when binding and flipped by a holder when it launches a game. Holders choose a click listener by
 * game type and launch ScoringActivity or HitOneTargetActivity through the fragment, while
 * resetResult rolls a stored result back by one visit.
 */
package de.lanreno.darttraining.trainingsheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import balloon.UiUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.HitOneTargetActivity;
import de.lanreno.darttraining.games.ScoringActivity;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.DartNumber;
import app.billing.GameMode;
import app.billing.GameType;
import app.database.CurrentSheetIdSupplier;
import app.database.GameResultDao;
import app.database.VisitDao;
import app.results.GameResult;
import app.results.Visit;
import app.training.sheet.ExpandToggleListener;
import app.training.sheet.FinishGameClickListener;
import app.training.sheet.Hit18ClickListener;
import app.training.sheet.Hit19ClickListener;
import app.training.sheet.Hit20ClickListener;
import app.training.sheet.Hit20TripleListener;
import app.training.sheet.HitBullseyeDoubleListener;
import app.training.sheet.MissingVisitSupplier;
import app.training.sheet.MixClickListener;
import app.training.sheet.ResultGameIdFunction;
import app.training.sheet.SingleBullseyeClickListener;
import app.training.sheet.TrainingSheetFragment;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.CardViewHolder> {


    /**
     * Used for preferences, resources, colours, the database and intents.
     */
    public final Activity activity;
    /**
     * Position of the game now due; 0 makes the first card current and leaves no card with an undo
     * option.
     */
    public int currentIndex = 0;
    public List<GameResult> results;
    public final TrainingSheetFragment callback;
    /**
     * Keyed by position, with one false entry for each index of the list given to the constructor;
     * onBindViewHolder unboxes the entry for every bound position.
     */
    public final Map<Integer, Boolean> expandedStates;

    public ResultAdapter(List<GameResult> results, Activity activity, TrainingSheetFragment callback) {
        this.results = results;
        this.activity = activity;
        this.callback = callback;
        this.expandedStates = new HashMap<>();
        for (int i = 0; i < results.size(); i++) {
            expandedStates.put(i, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // Example: currentIndex 3 makes position 2 the last item, position 3 the current one, and
        // 0 to 2 show scores.
        holder.isLastItem = position == currentIndex - 1;
        holder.isCurrentItem = position == currentIndex;
        holder.result = results.get(position);
        holder.position = position;

        holder.title.setText(holder.result.gameType.displayNameId);
        final String descriptionInfo;
        holder.score.setText(String.valueOf(holder.result.score));
        if (holder.result.gameType.equals(GameType.GAME_SINGLES)) {
            final SharedPreferences preferences = activity.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
            // Integer.MAX_VALUE serves as the missing marker, so an absent setting throws. A value
            // of 1 picks the one-point text, and any other value picks the two-points text.
            final int pointsPerSingle = preferences.getInt("settingKeyPointsPerSingle", Integer.MAX_VALUE);
            if (pointsPerSingle == Integer.MAX_VALUE) {
                throw new RuntimeException("Could not find setting value for points per single hit");
            }
            final String pointsPerSingleText = (pointsPerSingle == 1) ?
                    activity.getString(R.string.point_info_one_point) : activity.getString(R.string.point_info_two_points);
            // The description string is used as a format string, with the points text as its only
            // argument.
            descriptionInfo = String.format(activity.getString(holder.result.gameType.descriptionId), pointsPerSingleText);
        } else {
            descriptionInfo = activity.getString(holder.result.gameType.descriptionId);
        }
        // Descriptions are HTML and are rendered in compact mode.
        holder.expandableText.setText(Html.fromHtml(descriptionInfo, Html.FROM_HTML_MODE_COMPACT));

        // toggle expansion on card click
        holder.cardView.setOnClickListener(new ExpandToggleListener(holder));
        // Re-enables the card, because startScoring and startHitOneTarget disable it before
        // launching a game.
        holder.cardView.setEnabled(true);

        final Boolean isCurrentExpanded = expandedStates.get(holder.position);
        // cards from the current one on show no score yet
        holder.score.setVisibility(currentIndex > holder.position ? View.VISIBLE : View.GONE);

        // the current game already has visits: show it as in progress
        if (currentIndex == holder.position) {
            final AppDatabase database = AppDatabase.getInstance(activity);
            // Visits are read synchronously on the calling thread during binding.
            final List<Visit> visits = database.visitDao().visitsForGame(holder.result.id);
            // Only a current game with at least one visit gets the in-progress label and a
            // continue caption. Without visits, its score stays hidden as set above.
            if (!visits.isEmpty()) {
                holder.score.setBackground(activity.getDrawable(R.drawable.shape_training_sheet_rounded_corner_game_running));
                holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_game_in_process));
                holder.score.setTextColor(UiUtils.resolveThemeColor(R.attr.colorPrimaryDark, activity));
                final String text = activity.getString(R.string.in_progress) + "...";
                holder.score.setText(text);
                holder.score.setVisibility(View.VISIBLE);
                holder.playButton.setText(activity.getString(R.string.btn_continue_game));
            }
        }

        // Expanded cards rotate the arrow 180 degrees and show the body, and updatePlayButton
        // decides the button. Collapsed cards hide the button and separator whatever the game's
        // state.
        if (isCurrentExpanded) {
            holder.expandButton.setRotation(180);
            holder.expandable.setVisibility(View.VISIBLE);
            holder.updatePlayButton();
        } else {
            holder.expandButton.setRotation(0);
            holder.playButton.setVisibility(View.GONE);
            holder.expandable.setVisibility(View.GONE);
            holder.separatorBottom.setVisibility(View.GONE);
        }

        // Only the current card is raised, coloured and shows the expand arrow. All other cards
        // are flat, greyed and have no arrow.
        if (holder.isCurrentItem) {
            holder.cardView.setCardBackgroundColor(activity.getColor(R.color.colorCardViewExpandable));
            holder.title.setTextColor(activity.getColor(R.color.colorCardViewText));
            holder.title.setBackgroundColor(UiUtils.resolveThemeColor(R.attr.colorPrimary300, activity));
            holder.cardView.setCardElevation(4f);
            holder.expandable.setBackgroundColor(activity.getColor(R.color.colorCardViewExpandable));
            holder.expandButton.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setCardElevation(0f);
            holder.cardView.setCardBackgroundColor(activity.getColor(R.color.white));
            holder.title.setTextColor(activity.getColor(R.color.colorCardViewTextDisabled));
            holder.title.setBackgroundColor(UiUtils.resolveThemeColor(R.attr.colorPrimary400, activity));
            holder.expandable.setBackgroundColor(activity.getColor(R.color.colorCardViewExpandableDisabled));
            holder.expandButton.setVisibility(View.GONE);
        }

        // Holders are never recycled, so the in-progress background, text size and colour set
        // above cannot carry over to another card, since this method does not reset them.
        holder.setIsRecyclable(false);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_result_card, parent, false);

        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO_VALUE = 0;
        @BindView(R.id.txt_result_card_title) public TextView title;
        @BindView(R.id.txt_result_card_score) public TextView score;
        @BindView(R.id.layout_result_card_expandable) public ConstraintLayout expandable;
        @BindView(R.id.txt_result_card_expandable) public TextView expandableText;
        @BindView(R.id.mtrl_card_training_sheet) public CardView cardView;
        @BindView(R.id.pic_result_card_expandbutton) public ImageView expandButton;
        @BindView(R.id.txt_result_card_play_button) public TextView playButton;
        @BindView(R.id.card_view_separator_bottom) public View separatorBottom;
        /**
         * Both flags are set in onBindViewHolder and read by updatePlayButton.
         */
        public boolean isLastItem;
        public boolean isCurrentItem;
        public GameResult result;
        public int position;
        /**
         * Gives code that holds only the holder access to the enclosing adapter.
         */
        public final ResultAdapter adapter = ResultAdapter.this;

        public CardViewHolder(View entity) {
            super(entity);
            // Fills the @BindView fields from entity; a missing view throws here.
            ButterKnife.bind(this, entity);
        }

        /**
         * Marks the stored result with this id as unfinished, clears its timestamp and score and
         * writes it back through insert. It then deletes one visit of the game, and a game without
         * visits ends in the exception from MissingVisitSupplier.
         */
        public final void resetResult(long id) {
            final AppDatabase database = AppDatabase.getInstance(activity);
            // reset result in GameResults
            GameResultDao gameResultDao = database.gameResultDao();
            GameResult storedResult = gameResultDao.findById(id);
            storedResult.isFinished = false;
            storedResult.timestamp = null;
            storedResult.score = null;
            gameResultDao.insert(storedResult);
            // delete the latest visit of this game
            VisitDao visitDao = database.visitDao();
            // Picks the visit that ranks highest by the key ResultGameIdFunction extracts.
            Visit toDelete = visitDao
                    .visitsForGame(id)
                    .stream()
                    .max(Comparator.comparing(ResultGameIdFunction.INSTANCE))
                    .orElseThrow(MissingVisitSupplier.INSTANCE);
            visitDao.delete(toDelete);

        }

        public final void bindPlayListener(boolean tryAgain) {
            View.OnClickListener listener;
            // cases follow the declaration order of GameType
            switch (result.gameType.ordinal()) {
                // Ordinals 0 to 6 pass tryAgain to their listener. Ordinal 7 does not take it, and
                // any other ordinal throws.
                case 0:
                    listener = new SingleBullseyeClickListener(this, tryAgain);
                    break;
                case 1:
                    listener = new Hit18ClickListener(this, tryAgain);
                    break;
                case 2:
                    listener = new Hit19ClickListener(this, tryAgain);
                    break;
                case 3:
                    listener = new Hit20ClickListener(this, tryAgain);
                    break;
                case 4:
                    listener = new MixClickListener(this, tryAgain);
                    break;
                case 5:
                    listener = new Hit20TripleListener(this, tryAgain);
                    break;
                case 6:
                    listener = new HitBullseyeDoubleListener(this, tryAgain);
                    break;
                case 7:
                    listener = new FinishGameClickListener(this);
                    break;
                default:
                    throw new RuntimeException("Unknown game type!");
            }
            playButton.setOnClickListener(listener);
        }

        /**
         * Shows the play button on the current card, or an undo button on the
         * previous card as long as the next game has no visits yet.
         */
        public final void updatePlayButton() {
            // The current card always gets an enabled button bound with tryAgain false. Its
            // caption is either the continue text set during binding or the layout's own text.
            if (isCurrentItem) {
                playButton.setVisibility(View.VISIBLE);
                playButton.setEnabled(true);
                separatorBottom.setVisibility(View.VISIBLE);
                bindPlayListener(false);

            } else if (isLastItem) {
                // The following game is found by id plus one. Example: a game type with id 3 looks
                // up the game with id 4 on the same sheet.
                final GameType nextGameType = GameType.fromId(result.gameType.id + 1);
                final SharedPreferences preferences = activity.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
                final long currentSheetId = preferences.getLong("settingKeyCurrentSheetId", Long.MAX_VALUE);
                // Long.MAX_VALUE marks a missing sheet id. It is turned into null so that
                // orElseThrow raises the exception from CurrentSheetIdSupplier.
                final Long sheetId = Optional.ofNullable(currentSheetId == Long.MAX_VALUE ?
                        null : currentSheetId).orElseThrow(CurrentSheetIdSupplier.INSTANCE);
                final AppDatabase database = AppDatabase.getInstance(activity);
                // Undo is offered only while the following game has no visits. Once that game has
                // started, the button and separator are hidden.
                if (database.sheetWithResultsDao().getSheetWithResults(sheetId)
                        .findGameResult(nextGameType)
                        .visits
                        .isEmpty()) {
                    playButton.setEnabled(true);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setText(activity.getString(R.string.undo));
                    separatorBottom.setVisibility(View.VISIBLE);
                    // tryAgain true binds the listener in its undo mode for this already finished
                    // game.
                    bindPlayListener(true);
                } else {
                    playButton.setVisibility(View.GONE);
                    separatorBottom.setVisibility(View.GONE);
                }
            } else {
                playButton.setVisibility(View.GONE);
                separatorBottom.setVisibility(View.GONE);
            }
        }

        /**
         * Disables the card to block taps until it is bound again, then passes the target name,
         * description id and game id to ScoringActivity.
         */
        public final void startScoring(String enumName) {

            cardView.setEnabled(false);

            final Intent intent = new Intent(activity, ScoringActivity.class);
            intent.putExtra("scoringTargetNumber", enumName);
            intent.putExtra("infoPopupStringId", result.gameType.descriptionId);
            intent.putExtra("gameId", result.id);

            // Flips the stored expanded flag. Example: an expanded card is stored as collapsed, so
            // it is bound collapsed later.
            expandedStates.put(position, !expandedStates.get(position));

            // Launched through the fragment, not the activity.
            callback.startActivity(intent);
        }

        /**
         * Passes the first and last target numbers and the field type as their toString names,
         * together with the popup text id and game id, to HitOneTargetActivity.
         */
        public final void startHitOneTarget(DartNumber firstNumber, DartNumber lastNumber, GameMode gameMode, int infoPopupText) {

            cardView.setEnabled(false);

            final Intent intent = new Intent(activity, HitOneTargetActivity.class);
            intent.putExtra("firstNumberToThrow", firstNumber.toString());
            intent.putExtra("lastNumberToThrow", lastNumber.toString());
            intent.putExtra("targetFieldType", gameMode.toString());
            intent.putExtra("infoPopupStringId", infoPopupText);
            intent.putExtra("gameId", result.id);

            // Same flip of the expanded flag as in startScoring, done before the launch.
            expandedStates.put(position, !expandedStates.get(position));
            callback.startActivity(intent);

        }
    }
}
