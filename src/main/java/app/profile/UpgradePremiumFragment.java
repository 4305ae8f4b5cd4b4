/*
 * Builds the premium upgrade screen. onCreateView inflates the layout, checks that every required
 * child view exists, wraps them in a StatisticsHeaderBinding and fetches the activity-scoped
 * PriceViewModel. onActivityCreated then starts a billing request with a PremiumQueryListener
 * holding that view model, observes the model's price so PriceObserver can rewrite the title text,
 * pads the statistics card and attaches the buy click handler. The two callbacks share binding and
 * viewModel, and the fragment lifecycle runs onCreateView first.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import de.lanreno.darttraining.R;

import app.billing.BillingManager;
import app.billing.PremiumQueryListener;
import app.statistics.StatisticsHeaderBinding;

public class UpgradePremiumFragment extends Fragment {

    /**
     * Set only when all required views are found; null before onCreateView has succeeded.
     */
    public StatisticsHeaderBinding binding;
    /**
     * Obtained through the activity's ViewModelProvider, so fragments of the same activity share
     * one instance and it survives configuration changes.
     */
    public PriceViewModel viewModel;

    /**
     * Returns the inflated root only when every view exists; otherwise it throws a
     * NullPointerException naming the first missing id, and the view model is never fetched.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View upgradePremiumFragment = inflater.inflate(R.layout.fragment_upgrade_premium, container, false);

        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names exactly that view. Example: if imageViewHook2 is absent, the chain
        // stops with i set to R.id.imageViewHook2 and the message ends with that id's resource
        // name.
        int i = R.id.btn_buy_premium;
        // Lookups run in a fixed order and stop at the first missing view; all seventeen child
        // views must be present.
        CardView cardView = upgradePremiumFragment.findViewById(R.id.btn_buy_premium);
        if (cardView != null) {
            i = R.id.imageViewHook0;
            ImageView imageView = upgradePremiumFragment.findViewById(R.id.imageViewHook0);
            if (imageView != null) {
                i = R.id.imageViewHook1;
                ImageView imageView2 = upgradePremiumFragment.findViewById(R.id.imageViewHook1);
                if (imageView2 != null) {
                    i = R.id.imageViewHook2;
                    ImageView imageView3 = upgradePremiumFragment.findViewById(R.id.imageViewHook2);
                    if (imageView3 != null) {
                        i = R.id.imageViewHook3;
                        ImageView imageView4 = upgradePremiumFragment.findViewById(R.id.imageViewHook3);
                        if (imageView4 != null) {
                            i = R.id.img_leaderboard_trophy;
                            ImageView imageView5 = upgradePremiumFragment.findViewById(R.id.img_leaderboard_trophy);
                            if (imageView5 != null) {
                                i = R.id.layout_advantage_premium_0;
                                ConstraintLayout constraintLayout = upgradePremiumFragment.findViewById(R.id.layout_advantage_premium_0);
                                if (constraintLayout != null) {
                                    i = R.id.layout_advantage_premium_1;
                                    ConstraintLayout constraintLayout2 = upgradePremiumFragment.findViewById(R.id.layout_advantage_premium_1);
                                    if (constraintLayout2 != null) {
                                        i = R.id.layout_advantage_premium_2;
                                        ConstraintLayout constraintLayout3 = upgradePremiumFragment.findViewById(R.id.layout_advantage_premium_2);
                                        if (constraintLayout3 != null) {
                                            i = R.id.layout_advantage_premium_3;
                                            ConstraintLayout constraintLayout4 = upgradePremiumFragment.findViewById(R.id.layout_advantage_premium_3);
                                            if (constraintLayout4 != null) {
                                                i = R.id.mtrl_card_premium_advantages;
                                                CardView cardView2 = upgradePremiumFragment.findViewById(R.id.mtrl_card_premium_advantages);
                                                if (cardView2 != null) {
                                                    i = R.id.txt_all_statistics;
                                                    TextView textView = upgradePremiumFragment.findViewById(R.id.txt_all_statistics);
                                                    if (textView != null) {
                                                        i = R.id.txt_btn_buy_premium;
                                                        TextView textView2 = upgradePremiumFragment.findViewById(R.id.txt_btn_buy_premium);
                                                        if (textView2 != null) {
                                                            i = R.id.txt_color_theme;
                                                            TextView textView3 = upgradePremiumFragment.findViewById(R.id.txt_color_theme);
                                                            if (textView3 != null) {
                                                                i = R.id.txt_get_premium;
                                                                TextView textView4 = upgradePremiumFragment.findViewById(R.id.txt_get_premium);
                                                                if (textView4 != null) {
                                                                    i = R.id.txt_no_ads;
                                                                    TextView textView5 = upgradePremiumFragment.findViewById(R.id.txt_no_ads);
                                                                    if (textView5 != null) {
                                                                        i = R.id.txt_support_me;
                                                                        TextView textView6 = upgradePremiumFragment.findViewById(R.id.txt_support_me);
                                                                        if (textView6 != null) {
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // layout's root must be one; the seventeen children
                                                                            // are passed in the order they were looked up.
                                                                            this.binding = new StatisticsHeaderBinding((ConstraintLayout) upgradePremiumFragment, cardView, imageView, imageView2, imageView3, imageView4, imageView5, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, cardView2, textView, textView2, textView3, textView4, textView5, textView6);

                                                                            // onActivityCreated reads both binding and viewModel, so each must
                                                                            // be set here before the view is returned.
                                                                            viewModel = new ViewModelProvider(getActivity()).get(PriceViewModel.class);
                                                                            return this.binding.rootLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null; getResourceName turns i into its
        // package:type/name form and throws Resources.NotFoundException if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(upgradePremiumFragment.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreateView has returned the view, so binding and viewModel are already set
     * here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The Fragment base class requires this super call; leaving it out makes the framework
        // throw SuperNotCalledException.
        super.onActivityCreated(savedInstanceState);
        // A new BillingManager for each view creation, separate from the one
        // BuyPremiumClickListener creates on each click.
        BillingManager billingManager = new BillingManager(getActivity(), false);
        PriceViewModel viewModel = this.viewModel;
        // The listener gets both this manager and the activity-scoped view model; nothing here
        // waits for it to finish.
        billingManager.billingClient.b(new PremiumQueryListener(billingManager, viewModel));
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        // LiveData also delivers the latest price once the view is started, even if the price was
        // set before this call.
        this.viewModel.price.observe(getViewLifecycleOwner(), new PriceObserver(this));
        // The same _10sdp dimension is used for all four padding sides, converted separately
        // through UiUtils.getDimensionDp for each side.
        binding.statisticsCard.setPadding((int) balloon.UiUtils.getDimensionDp(R.dimen._10sdp, getContext()), (int) balloon.UiUtils.getDimensionDp(R.dimen._10sdp, getContext()), (int) balloon.UiUtils.getDimensionDp(R.dimen._10sdp, getContext()), (int) balloon.UiUtils.getDimensionDp(R.dimen._10sdp, getContext()));

        // Clicks on this card go to BuyPremiumClickListener, which builds its own BillingManager
        // from this fragment's activity at click time.
        binding.cardView.setOnClickListener(new BuyPremiumClickListener(this));
    }
}
