/*
 * Maps layout ids, layout tags and bindable ids for data binding in this package, and passes the
 * real binding work to the two mappers returned by collectDependencies. Both layout lookups are
 * empty, so every getDataBinder call here returns null and getLayoutId returns 0. Only
 * convertBrIdToString gives real answers, from a table of names kept in step with BR.
 */
package rentaNor.AutoPlay;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with no entries, so get returns its default 0 for any layout id and the tag check
   * below never runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to check, so this returns null before views[0] is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, e.g. 32 or -1, so callers get null for
    // anything outside 0 to 31.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Returns two mappers, the library's base adapters first and the de.rentanor one second, in a
    // list sized for exactly those two.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.rentanor.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 33 is only the starting size; 32 ids, 0 to 31, are filled, matching BR one for one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "maxLevel");
      sKeys.put(2, "buttonName");
      sKeys.put(3, "extAction");
      sKeys.put(4, "app_Name");
      sKeys.put(5, "wear_Number");
      sKeys.put(6, "data");
      sKeys.put(7, "startAfterConnectedHead");
      sKeys.put(8, "individualData");
      sKeys.put(9, "rahmen");
      sKeys.put(10, "startMusicInApp");
      sKeys.put(11, "wlanOffWhilePlaying");
      sKeys.put(12, "text");
      sKeys.put(13, "volumeBT");
      sKeys.put(14, "bTName");
      sKeys.put(15, "drawable");
      sKeys.put(16, "startAfterConnectedEveryBluetooth");
      sKeys.put(17, "visible");
      sKeys.put(18, "visibility");
      sKeys.put(19, "deactiveAfterdisconnected");
      sKeys.put(20, "startPlay");
      sKeys.put(21, "nfc");
      sKeys.put(22, "volumeHead");
      sKeys.put(23, "Data");
      sKeys.put(24, "picture");
      sKeys.put(25, "volume");
      sKeys.put(26, "fragment");
      sKeys.put(27, "nameOfDevice");
      sKeys.put(28, "visibilityButton");
      sKeys.put(29, "name");
      sKeys.put(30, "Visibility");
      sKeys.put(31, "actions");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
