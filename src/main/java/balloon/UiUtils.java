/*
 * Static Android UI helpers with no required call order: building a full-width tooltip balloon
 * whose arrow points at a given view, showing Material dialogs whose HTML message is flattened to
 * plain text, converting between dp and pixels, applying text size spans, turning a LocalDate into
 * epoch milliseconds at local midnight, and grouping visits into sorted chart points.
 * createBalloon is the one method that composes the others, taking its sizes from getDimensionDp
 * and its background from resolveThemeColor. Two helpers use reflection, one on a constructor and
 * one on library fields looked up by name. The only shared state is the two public static fields.
 */
package balloon;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.CancelCallback;
import app.billing.DismissCallback;
import app.billing.GameType;
import app.results.Visit;
import app.statistics2.HitsExtractor;
import app.statistics2.PercentageEntryMapper;
import app.statistics2.StatisticsFieldMapper;
import app.statistics2.TallyAdder;
import app.statistics2.TallyMapper;
import app.chart.tasks.MaxDateErrorSupplier;
import app.chart.tasks.MaxDateReducer;
import app.chart.tasks.MinDateErrorSupplier;
import app.chart.tasks.MinDateReducer;
import app.ui.statistics.DataPoint;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.play.core.review.ReviewInfo;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.IconForm;
import com.skydoves.balloon.vectortext.VectorTextView;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import balloon.vectortext.VectorTextViewParams;

import de.lanreno.darttraining.R;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiUtils {
    /**
     * Public mutable statics, readable and writable from anywhere in the process.
     */
    public static ReviewInfo reviewInfo;
    public static d.e.b.d.a.e.f_2 reviewManager;

    /**
     * Tints the given drawable in place and returns that same instance; with a null colorRes it is
     * returned untouched. The color resource is resolved against the context's current theme by
     * getColor.
     */
    @NotNull
    public static final Drawable tintWithColor(@NotNull final Drawable tint, final Context context, final Integer colorRes) {
        if (colorRes != null) {
            tint.setTintList(ColorStateList.valueOf(context.getColor(colorRes)));
        }
        return tint;
    }

    /**
     * Sets the form's drawable on one side of the text view at its intrinsic size, replacing the
     * view's compound drawables with the four slots of the params.
     */
    public static final void applyIconForm(@NotNull final VectorTextView vectorTextView, @NotNull final IconForm iconForm) {
        // Does nothing at all when the form has no drawable.
        if (iconForm.getDrawable() != null) {
            // The params start with only the icon space, width and color taken from the form; the
            // call at the end passes just the four drawable slots to the view.
            final VectorTextViewParams vectorTextViewParams = new VectorTextViewParams(null, null, null, null, null, null, null, null, iconForm.getIconSpace(), iconForm.getIconWidth(), null, iconForm.getIconColor(), null, null, null, 29951);
            // The ordinal picks the drawable slot that receives the icon; the paired slot is cleared
            final int n = iconForm.getIconGravity().ordinal();
            // Ordinal 0 goes left, 1 right, 2 top and 3 bottom; any other ordinal sets no slot.
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        if (n == 3) {
                            vectorTextViewParams.drawableBottom = iconForm.getDrawable();
                            vectorTextViewParams.drawableBottomRes = null;
                        }
                    }
                    else {
                        vectorTextViewParams.drawableTop = iconForm.getDrawable();
                        vectorTextViewParams.drawableTopRes = null;
                    }
                }
                else {
                    vectorTextViewParams.drawableRight = iconForm.getDrawable();
                    vectorTextViewParams.drawableRightRes = null;
                }
            }
            else {
                vectorTextViewParams.drawableLeft = iconForm.getDrawable();
                vectorTextViewParams.drawableLeftRes = null;
            }
            // Intrinsic bounds means each drawable keeps its own width and height rather than
            // being scaled to the text.
            vectorTextView.setCompoundDrawablesWithIntrinsicBounds(vectorTextViewParams.drawableLeft, vectorTextViewParams.drawableTop, vectorTextViewParams.drawableRight, vectorTextViewParams.drawableBottom);
        }
    }

    /**
     * Builds a full-width balloon from a custom layout holding a text and an icon, with the arrow
     * on top, dismissed by a tap on it or outside it. The caller must show it; this method only
     * builds it.
     */
    @NotNull
    public static Balloon createBalloon(@NotNull final View view, @NotNull final Activity activity, int textRes, int iconRes, boolean largeMargin) {
        final Balloon.Builder builder = new Balloon.Builder(activity);
        // The dimen is read back as dp, truncated to an int; the builder scales it to pixels.
        builder.setPadding((int)getDimensionDp(R.dimen._10sdp, activity));
        builder.setArrowOrientation(ArrowOrientation.TOP);
        builder.setIsVisibleArrow(true);
        final Point point = new Point();
        // getSize fills the display size in pixels, the same units as the anchor's global rect
        // below.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Example: an anchor spanning x 100 to 300 on a 1000-px-wide display gives an arrow
        // position of 0.2.
        final int x = point.x;
        final Rect rect = new Rect();
        // Only the visible part of the anchor counts, so a view cut off at the screen edge shifts
        // the arrow toward its visible portion.
        view.getGlobalVisibleRect(rect);
        // Horizontal center of the anchor view as a fraction of the display width
        builder.setArrowPosition((rect.left + rect.right) / 2.0f / x);
        // A ratio of 1.0 sizes the balloon to the full screen width, matching the display-width
        // denominator used for the arrow fraction.
        builder.setWidthRatio(1.0f);
        builder.setCornerRadius(getDimensionDp(R.dimen._4sdp, activity));
        builder.setAlpha(0.95f);
        builder.setBackgroundColor(resolveThemeColor(R.attr.colorPrimary100, activity));
        builder.setBalloonAnimation(BalloonAnimation.FADE);
        builder.setDismissWhenClicked(true);
        builder.setDismissWhenTouchOutside(true);
        builder.setLayout(R.layout.layout_balloon_with_button);
        // The content view is read only after build, so the text and icon are filled in
        // afterwards.
        final Balloon balloon = builder.build();
        final View contentView = balloon.getContentView();
        final TextView textView = contentView.findViewById(R.id.txt_balloon);
        textView.setText(activity.getString(textRes));
        final ImageView imageView = contentView.findViewById(R.id.ic_balloon);
        imageView.setImageDrawable(activity.getDrawable(iconRes));
        // The margin is a dimen's truncated dp figure scaled as sp, following the
        // font scale; the text width is the balloon's measured width minus it.
        textView.setWidth(balloon.getMeasuredWidth() - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (int)getDimensionDp(largeMargin ? R.dimen._80sdp : R.dimen._60sdp, activity), activity.getResources().getDisplayMetrics()));
        return balloon;
    }


    /**
     * Removes the fragment, not adds it, in its own transaction; a null fragment does nothing.
     * commit is asynchronous, so the removal runs later on the main thread.
     */
    public static void commitFragment(@NotNull FragmentManager manager, @Nullable final Fragment fragment) {
        if (fragment != null) {
            // An IllegalStateException, such as a commit after the host's state was saved, is
            // swallowed silently.
            try {
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
            catch (IllegalStateException ex) {}
        }
    }

    /**
     * Shows a cancelable one-button dialog whose button click goes to DismissCallback.INSTANCE.
     */
    public static void showOkDialog(@NotNull final Activity activity, @NotNull final String title, @NotNull final String message) {
        // toString() flattens the parsed markup to plain text,
        // so any styling in the message is dropped.
        final String string = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT).toString();
        new MaterialDialog.Builder(activity).setTitle(title).setMessage(string).setCancelable(true).setPositiveButton("OK", AbstractDialog.NO_ICON, DismissCallback.INSTANCE).build().show();
    }

    /**
     * Same flattened message as showOkDialog, with localized confirm and cancel buttons; the
     * caller's listeners get the clicks, and only the cancel button carries an icon.
     */
    public static void showConfirmDialog(@NotNull final Activity activity, @NotNull final String title, @NotNull final String message, @NotNull final AbstractDialog.OnClickListener onConfirm, @NotNull final AbstractDialog.OnClickListener onCancel) {
        final String string = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT).toString();
        final String string2 = activity.getString(R.string.confirm);
        final String string3 = activity.getString(R.string.cancel);
        new MaterialDialog.Builder(activity).setTitle(title).setMessage(string).setCancelable(true).setPositiveButton(string2, AbstractDialog.NO_ICON, onConfirm).setNegativeButton(string3, R.drawable.ic_cancel, onCancel).build().show();
    }

    /**
     * Like showConfirmDialog, but the positive button uses the delete string and carries a
     * trashcan icon.
     */
    public static void showDeleteDialog(@NotNull final Activity activity, @NotNull final String title, @NotNull final String message, @NotNull final AbstractDialog.OnClickListener onConfirm, @NotNull final AbstractDialog.OnClickListener onCancel) {
        final String string = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT).toString();
        final String string2 = activity.getString(R.string.delete);
        final String string3 = activity.getString(R.string.cancel);
        new MaterialDialog.Builder(activity).setTitle(title).setMessage(string).setCancelable(true).setPositiveButton(string2, R.drawable.ic_trashcan_24dp, onConfirm).setNegativeButton(string3, R.drawable.ic_cancel, onCancel).build().show();
    }

    /**
     * The note argument is passed to setAnimation rather than shown as text, and the OK click goes
     * to CancelCallback.INSTANCE instead of DismissCallback.
     */
    public static void showOkDialogWithNote(@NotNull final Activity activity, @NotNull final String title, @NotNull final String message, @NotNull final String note) {
        final String string = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT).toString();
        new MaterialDialog.Builder(activity).setTitle(title).setMessage(string).setCancelable(true).setPositiveButton("OK", AbstractDialog.NO_ICON, CancelCallback.INSTANCE).setAnimation(note).build().show();
    }

    /**
     * Converts a dimension resource from pixels back to dp by dividing by display density; 20 px
     * at density 2.0 gives 10.0. The result is a float, so callers that cast it to int truncate
     * it.
     */
    public static float getDimensionDp(final int n, @NotNull final Context context) {
        return context.getResources().getDimension(n) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * True when the layout is entirely off screen or clipped in either direction. Example: a
     * 200-px-tall layout showing only 150 px returns true; a fully visible one returns false.
     */
    public static boolean isPartiallyHidden(@NotNull final ConstraintLayout ConstraintLayout) {
        final Rect rect = new Rect();
        final boolean globalVisibleRect = ConstraintLayout.getGlobalVisibleRect(rect);
        final int height = ConstraintLayout.getHeight();
        final int height2 = rect.height();
        final int width = ConstraintLayout.getWidth();
        final int width2 = rect.width();
        return !globalVisibleRect || height != height2 || width != width2;
    }

    /**
     * Shrinks the chart's layout height to two thirds, truncated: 300 becomes 200, 100 becomes 66.
     * Negative sentinel heights are scaled too, so -2 becomes -1 and -1 becomes 0.
     */
    public static void scaleChartHeight(@NotNull final HorizontalBarChart HorizontalBarChart) {
        final ViewGroup.LayoutParams layoutParams = HorizontalBarChart.getLayoutParams();
        layoutParams.height = (int)(HorizontalBarChart.getLayoutParams().height * 0.6666666666666666);
    }

    /**
     * Returns t unchanged when non-null; otherwise throws with the message String.valueOf(o),
     * which is the text null when o is null.
     */
    public static <T> T requireNonNull(final T t, final Object o) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(o));
    }

    /**
     * Groups visits into a map, with StatisticsFieldMapper as the key function and a TallyMapper
     * for this game type as the value function; TallyAdder merges values whose keys collide.
     * Entries are then sorted ascending by the key HitsExtractor draws from each entry, and mapped
     * to DataPoints by PercentageEntryMapper. An empty list gives an empty result.
     */
    @NotNull
    public static List<DataPoint> mapToSortedItems(@NotNull final List<Visit> list, @NotNull final GameType gameType) {
        return list.stream().collect(Collectors.toMap(StatisticsFieldMapper.INSTANCE, new TallyMapper(gameType), TallyAdder.INSTANCE)).entrySet()
                .stream().sorted(Comparator.comparing(HitsExtractor.INSTANCE)).map(PercentageEntryMapper.INSTANCE).collect(Collectors.toList());
    }

    /**
     * Wraps the whole text in one absolute-size span; INCLUSIVE_INCLUSIVE makes text later
     * inserted at either end take the same size.
     */
    @NotNull
    public static CharSequence sizedText(@NotNull final Context context, @NotNull final String text, final int sizeRes) {
        final SpannableString spannableString = new SpannableString(text);
        // getDimension gives pixels, truncated to the int that AbsoluteSizeSpan takes.
        spannableString.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(sizeRes)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // stringOrSpannedString returns an immutable SpannedString copy that carries the span.
        return TextUtils.stringOrSpannedString(spannableString);
    }

    /**
     * Joins two sized pieces with a space that belongs to the second piece and so takes the second
     * size. Example: 12 and pts give 12 pts, with the space sized like pts.
     */
    @NotNull
    public static CharSequence concatSizedText(@NotNull final Context context, @NotNull final String first, final int firstSizeRes, @NotNull final String second, final int secondSizeRes) {
        final SpannableString spannableString = new SpannableString(first);
        spannableString.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(firstSizeRes)), 0, first.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        final SpannableString spannableString2 = new SpannableString(" " + second);
        spannableString2.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(secondSizeRes)), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // concat keeps each piece's span in the combined result.
        return TextUtils.concat(spannableString, spannableString2);
    }

    public static <T> T createServiceInstance(@NotNull final Class<?> clazz, @NotNull final Class<T> service) {
        try {
            // Needs a public no-arg constructor. Any failure, including clazz not being a subtype
            // of service, is wrapped in a ServiceConfigurationError.
            return clazz.asSubclass(service).getConstructor().newInstance();
        }
        catch (Exception ex) {
            // The message names the provider class, as in Provider a.b.Impl could not be
            // instantiated, and the original exception is kept as the cause.
            final StringBuilder message = new StringBuilder("Provider ");
            message.append(clazz.getName());
            message.append(" could not be instantiated.");
            throw new ServiceConfigurationError(message.toString(), ex);
        }
    }

    /**
     * Returns January 1 of every year from the year of the MinDateReducer result through that of
     * the MaxDateReducer result, including years that hold no date; a set spanning three years
     * gives three entries. An empty set gives an immutable empty list.
     */
    public static List<LocalDate> getYearStarts(Set<LocalDate> set) {
        if (set.isEmpty()) {
            return Collections.emptyList();
        }
        final ArrayList<LocalDate> list = new ArrayList<>();
        // The empty check above guarantees that both reductions have a value, so their error
        // suppliers are not reached.
        final LocalDate localDate = set.stream().reduce(MaxDateReducer.INSTANCE).orElseThrow(MaxDateErrorSupplier.INSTANCE);
        for (int i = set.stream().reduce(MinDateReducer.INSTANCE).orElseThrow(MinDateErrorSupplier.INSTANCE).getYear(); i <= localDate.getYear(); ++i) {
            // ofYearDay(i, 1) is day one of year i, which is January 1 in any year.
            list.add(LocalDate.ofYearDay(i, 1));
        }
        return list;
    }

    /**
     * Size in pixels from the resources' display metrics, with width in x and height in y.
     */
    @NotNull
    public static final Point getDisplaySize(@NotNull final Context context) {
        return new Point(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Rounds half up on the exact binary value of the double, so 2.675, stored just below that,
     * becomes 2.67, while 1.125 becomes 1.13. The default locale picks the separator, giving 2,67
     * under a comma locale. NaN or infinity throws NumberFormatException from the BigDecimal
     * constructor.
     */
    public static String formatTwoDecimals(final double value) {
        return String.format(Locale.getDefault(), "%.2f", new BigDecimal(value).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Scales dp by display density without rounding; 10 dp at density 2.75 gives 27.5 px.
     */
    public static final float dpToPx(@NotNull final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The product is truncated toward zero, not rounded: 3 dp at density 1.5 gives 4.5, returned
     * as 4.
     */
    public static final int dpToPxInt(@NotNull final Context context, final int dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Depth-first search by reference, adding each descendant's getTop along the path. From offset 0,
     * a target at top 40 inside a child at top 100 gives 140. Empty if the target is not found.
     */
    public static Optional<Integer> findChildOffset(View view, final View target, final int offset) {
        // Reference comparison, so only the very same view instance matches.
        if (view == target) {
            return Optional.of(offset);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                view = viewGroup.getChildAt(i);
                // Each child adds its own top to the running offset. Only getTop is summed, so
                // scroll positions and translations along the path are not included. The first
                // match in child order wins.
                final Optional<Integer> childOffset = findChildOffset(view, target, offset + view.getTop());
                if (childOffset.isPresent()) {
                    return childOffset;
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Resolves a theme attribute, following references, and returns its raw data word, which is
     * the color for a color value. If resolution fails, data keeps its initial value 0, which is
     * returned.
     */
    public static int resolveThemeColor(final int attr, final Context context) {
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Midnight in the device's default zone one calendar month after date. plusMonths clamps the
     * day, so day 31 of a month followed by a 30-day month becomes day 30.
     */
    public static long epochMillisOneMonthLater(final LocalDate date) {
        return date.plusMonths(1L).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Midnight on January 1 of the year after date, in the default zone.
     */
    public static long epochMillisNextYearStart(final LocalDate date) {
        return date.with(TemporalAdjusters.firstDayOfNextYear()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * atStartOfDay with a zone picks the first valid instant, so in a zone whose clocks skip
     * midnight the result is the moment right after the gap.
     */
    public static long epochMillisAtStartOfDay(final LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Midnight on January 1 of date's own year; together with epochMillisNextYearStart it bounds
     * date's year as a half-open range.
     */
    public static long epochMillisYearStart(final LocalDate date) {
        return date.with(TemporalAdjusters.firstDayOfYear()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // Reads the pager's inner RecyclerView and triples one of its private int fields, both looked up by name
    public static void tripleRecyclerViewField(final ViewPager2 pager) {
        try {
            // Both lookups rely on the libraries' internal field names; a missing field throws
            // NoSuchFieldException, which is caught below.
            final Field recyclerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerField.setAccessible(true);
            final RecyclerView recyclerView = (RecyclerView)recyclerField.get(pager);
            final Field valueField = RecyclerView.class.getDeclaredField("mTouchSlop");
            valueField.setAccessible(true);
            final Object value = valueField.get(recyclerView);
            // The value is tripled on every call, so calling twice on the same pager multiplies it
            // by nine: 8 becomes 24, then 72.
            if (value != null) {
                valueField.set(recyclerView, ((Integer)value).intValue() * 3);
            }
        }
        catch (NoSuchFieldException | IllegalAccessException ex) {
            // Reflection failures are printed and otherwise ignored.
            ex.printStackTrace();
        }
    }

    /**
     * With both sizes given, renders the drawable into a new ARGB_8888 bitmap of exactly that size
     * and returns a BitmapDrawable wrapping it; if either size is null, the input is returned as
     * is.
     */
    @NotNull
    public static final Drawable resize(@NotNull Drawable drawable, @NotNull final Context context, final Integer width, final Integer height) {
        if (width != null && height != null) {
            // createBitmap throws IllegalArgumentException for a zero or negative width or height.
            final Bitmap bitmap = Bitmap.createBitmap(width.intValue(), height.intValue(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // setBounds changes the caller's drawable too, so it keeps these bounds after the
            // call.
            drawable.setBounds(0, 0, width.intValue(), height.intValue());
            drawable.draw(canvas);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        return drawable;
    }
}
