package app.profile;

import b.q.z;

/**
 * The same instance is passed to PremiumQueryListener and observed through PriceObserver.
 */
public class PriceViewModel extends z {
    public b.q.q<String> price = new b.q.q<>();
}
