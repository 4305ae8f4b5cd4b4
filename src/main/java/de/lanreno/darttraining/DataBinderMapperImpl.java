/*
 * Turns a layout id and its inflated root view into the generated binding for that layout. The
 * static table maps four layout ids to case numbers. getDataBinder then reads the root view's tag,
 * which names the layout and its resource folder, and builds the "layout/" (portrait) or
 * "layout-land/" (landscape) binding. An unknown layout id gives null, and a known id whose tag is
 * missing or unexpected throws.
 */
package de.lanreno.darttraining;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.statistics.SheetDetailBinding;
import app.statistics.SheetDetailLandBinding;
import app.statistics.SheetInfoBinding;
import app.statistics.SheetInfoTilesBinding;
import app.statistics.SheetStatisticsBinding;
import app.statistics.StatisticsAltBinding;
import app.statistics.StatisticsBinding;
import app.statistics.SheetStatisticsLandBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are case numbers; both getDataBinder overloads read it.
   */
  public static final SparseIntArray layoutIds;

  static {
    // Values 1 to 4 select the case in getDataBinder. SparseIntArray.get returns 0 for an unlisted id,
    // which getDataBinder treats as not handled.
    SparseIntArray localSparseIntArray = new SparseIntArray(4);
    layoutIds = localSparseIntArray;
    localSparseIntArray.put(R.layout.fragment_detail_month_statistics, 1);
    layoutIds.put(R.layout.fragment_detail_statistics, 2);
    layoutIds.put(R.layout.fragment_month_statistics, 3);
    layoutIds.put(R.layout.fragment_statistics, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a single dependency, the base adapters mapper.
    List<DataBinderMapper> localList = new ArrayList<>(1);
    localList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return localList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id yields 0, so the method returns null without touching the view.
    int i = layoutIds.get(layoutId);
    if (i > 0) {
      // A null tag is rejected with a RuntimeException before any case runs.
      Object localObject = view.getTag();
      if (localObject != null) {
        switch (i) {
          default:
            break;
          case 1:
            // Example: layout id fragment_detail_month_statistics maps to 1. Tag
            // "layout/fragment_detail_month_statistics_0" gives StatisticsBinding, the
            // "layout-land/" tag gives StatisticsAltBinding, and any other tag throws
            // IllegalArgumentException naming the layout.
            if ("layout/fragment_detail_month_statistics_0".equals(localObject)) {
              return new StatisticsBinding(component, view);
            } else if ("layout-land/fragment_detail_month_statistics_0".equals(localObject)) {
              return new StatisticsAltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_month_statistics is invalid. Received: " + localObject);

          case 2:
            // Here and in cases 3 and 4 the landscape tag is tested first; since the two tags
            // differ, order does not change the result.
            if ("layout-land/fragment_detail_statistics_0".equals(localObject)) {
              return new SheetStatisticsLandBinding(component, view);
            } else if ("layout/fragment_detail_statistics_0".equals(localObject)) {
              return new SheetStatisticsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_statistics is invalid. Received: " + localObject);

          case 3:
            if ("layout-land/fragment_month_statistics_0".equals(localObject)) {
              return new SheetInfoTilesBinding(component, view);
            } else if ("layout/fragment_month_statistics_0".equals(localObject)) {
              return new SheetInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_month_statistics is invalid. Received: " + localObject);

          case 4:
            if ("layout-land/fragment_statistics_0".equals(localObject)) {
              return new SheetDetailLandBinding(component, view);
            } else if ("layout/fragment_statistics_0".equals(localObject)) {
              return new SheetDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + localObject);
        } // switch
      } else {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. It only throws when the first view of a known layout
    // has no tag, and otherwise returns null; a null or empty array skips the check.
    if ((views != null) && (views.length != 0) && (layoutIds.get(layoutId) > 0) && (views[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
