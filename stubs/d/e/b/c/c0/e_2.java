// Stand-in for Material's TabLayoutMediator under its short name d.e.b.c.c0.e_2: hands on to the
// served com.google.android.material.tabs.TabLayoutMediator.
package d.e.b.c.c0;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class e_2 {
    /** TabConfigurationStrategy: a(tab, position) configures the tab at that position. */
    public interface b_2 extends TabLayoutMediator.TabConfigurationStrategy {
        void a(TabLayout.Tab tab, int position);

        @Override
        default void onConfigureTab(TabLayout.Tab tab, int position) {
            a(tab, position);
        }
    }

    private final TabLayoutMediator mediator;

    public e_2(TabLayout tabLayout, ViewPager2 viewPager, b_2 strategy) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    /** attach */
    public void a() {
        mediator.attach();
    }
}
