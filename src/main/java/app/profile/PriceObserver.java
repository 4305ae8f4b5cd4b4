/*
 * Formats the premium price into a two-size label each time the price LiveData changes: the
 * one-time-fee text in a smaller size, then a space and the price in a larger size, written into
 * the binding's titleText. When the fragment is not attached, the label is cleared instead.
 */
package app.profile;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import de.lanreno.darttraining.R;

public final class PriceObserver implements Observer<Object> {

    public final UpgradePremiumFragment fragment;

    public PriceObserver(UpgradePremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {

        // Values must be Strings; any other type makes the cast throw ClassCastException.
        String price = (String) value;
        TextView priceText = fragment.binding.titleText;

        String oneTimeFee = fragment.getString(R.string.one_time_fee);
        CharSequence text;
        // Sizes are only resolved while the fragment is attached
        if (fragment.isAdded()) {
            SpannableString one_time_fee = new SpannableString(oneTimeFee);
            // getDimension returns pixels as a float and the int cast drops any fraction; each
            // span covers its whole string.
            one_time_fee.setSpan(new AbsoluteSizeSpan((int) fragment.getResources().getDimension(R.dimen._13sdp)), 0, oneTimeFee.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            String firstText = " " + price;
            SpannableString width = new SpannableString(firstText);
            if (fragment.isAdded()) {
                width.setSpan(new AbsoluteSizeSpan((int) fragment.getResources().getDimension(R.dimen._18sdp)), 0, firstText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Example: price "2.99" gives the fee text at the _13sdp size followed by " 2.99"
                // at the _18sdp size.
                text = TextUtils.concat(one_time_fee, width);
            } else {
                text = "";
            }
        } else {
            text = "";
        }
        priceText.setText(text);
    }
}
