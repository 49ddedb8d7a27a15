/*
 * Maps Android layout resource IDs and root-view tags to binding implementation classes for the
 * data binding library. getDataBinder turns a resource ID into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected "layout/<name>_0" string,
 * and builds the matching binding. getLayoutId goes the other way, from tag to resource ID,
 * through InnerLayoutIdLookup, and convertBrIdToString turns numeric property IDs into names
 * through InnerBrLookup. All tables are filled once in static initializers and only read
 * afterwards, so the three lookups must stay in step: each layout needs a local constant, a lookup
 * entry, a switch case and a tag entry.
 */
package de.rentanor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import de.rentanor.databinding.ActivityWidgetBindingImpl;
import de.rentanor.databinding.FragmentAdditionaltypesBindingImpl;
import de.rentanor.databinding.FragmentApplicationsBindingImpl;
import de.rentanor.databinding.FragmentBlankBindingImpl;
import de.rentanor.databinding.FragmentBluetoothdevicesBindingImpl;
import de.rentanor.databinding.FragmentIndividualBindingImpl;
import de.rentanor.databinding.FragmentMainBindingImpl;
import de.rentanor.databinding.FragmentNfcBindingImpl;
import de.rentanor.databinding.FragmentProgressBindingImpl;
import de.rentanor.databinding.FragmentVideoBindingImpl;
import de.rentanor.databinding.FragmentWidgetvideoBindingImpl;
import de.rentanor.databinding.FragmentmainBlankBindingImpl;
import de.rentanor.databinding.XxSinglerowNormaltextBindingImpl;
import de.rentanor.databinding.XySinglerowHeadlineBindingImpl;
import de.rentanor.databinding.XySinglerowIndividualBindingImpl;
import de.rentanor.databinding.XySinglerowPicturetextBindingImpl;
import de.rentanor.databinding.XySinglerowSeperatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers lookups only for the seventeen layouts listed here; collectDependencies hands back one
 * further mapper so that callers can also consult it for layouts outside this package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 17 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not one of ours"; a new layout
   * needs a new positive, unused number.
   */
  private static final int LAYOUT_ACTIVITYWIDGET = 1;

  private static final int LAYOUT_FRAGMENTADDITIONALTYPES = 2;

  private static final int LAYOUT_FRAGMENTAPPLICATIONS = 3;

  private static final int LAYOUT_FRAGMENTBLANK = 4;

  private static final int LAYOUT_FRAGMENTBLUETOOTHDEVICES = 5;

  private static final int LAYOUT_FRAGMENTINDIVIDUAL = 6;

  private static final int LAYOUT_FRAGMENTMAIN = 7;

  private static final int LAYOUT_FRAGMENTNFC = 8;

  private static final int LAYOUT_FRAGMENTPROGRESS = 9;

  private static final int LAYOUT_FRAGMENTVIDEO = 10;

  private static final int LAYOUT_FRAGMENTWIDGETVIDEO = 11;

  private static final int LAYOUT_FRAGMENTMAINBLANK = 12;

  private static final int LAYOUT_XXSINGLEROWNORMALTEXT = 13;

  private static final int LAYOUT_XYSINGLEROWHEADLINE = 14;

  private static final int LAYOUT_XYSINGLEROWINDIVIDUAL = 15;

  private static final int LAYOUT_XYSINGLEROWPICTURETEXT = 16;

  private static final int LAYOUT_XYSINGLEROWSEPERATOR = 17;

  /**
   * Keyed by R.layout resource ID, valued by the local constant above; the initial capacity equals
   * the seventeen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once at class load, before any getDataBinder call can read the table; a layout left out
    // here is never matched, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.activity_widget, LAYOUT_ACTIVITYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_additionaltypes, LAYOUT_FRAGMENTADDITIONALTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_applications, LAYOUT_FRAGMENTAPPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_bluetoothdevices, LAYOUT_FRAGMENTBLUETOOTHDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_individual, LAYOUT_FRAGMENTINDIVIDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_nfc, LAYOUT_FRAGMENTNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragment_widgetvideo, LAYOUT_FRAGMENTWIDGETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.fragmentmain_blank, LAYOUT_FRAGMENTMAINBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.xx_singlerow_normaltext, LAYOUT_XXSINGLEROWNORMALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.xy_singlerow_headline, LAYOUT_XYSINGLEROWHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.xy_singlerow_individual, LAYOUT_XYSINGLEROWINDIVIDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.xy_singlerow_picturetext, LAYOUT_XYSINGLEROWPICTURETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.rentanor.R.layout.xy_singlerow_seperator, LAYOUT_XYSINGLEROWSEPERATOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the table yields 0, so the method falls through to the final return of
    // null; for example a layout from another module gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a root tag, because the tag is what ties the view to one binding;
      // a known layout with an untagged root throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are the local constants, not resource IDs, so the switch stays a compact range of 1
      // to 17 whatever numbers R.layout holds.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWIDGET: {
          // Example: passing R.layout.activity_widget looks up 1, picks this case, and succeeds
          // only if the tag is exactly "layout/activity_widget_0"; the literal is on the left of
          // equals, so a tag that is not a String just fails the test instead of throwing
          // ClassCastException.
          if ("layout/activity_widget_0".equals(tag)) {
            return new ActivityWidgetBindingImpl(component, view);
          }
          // A tag that belongs to another layout, or has another suffix, ends here with the
          // received tag in the message, so a view inflated from the wrong file is reported
          // instead of being bound.
          throw new IllegalArgumentException("The tag for activity_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITIONALTYPES: {
          if ("layout/fragment_additionaltypes_0".equals(tag)) {
            return new FragmentAdditionaltypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additionaltypes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONS: {
          if ("layout/fragment_applications_0".equals(tag)) {
            return new FragmentApplicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_applications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHDEVICES: {
          if ("layout/fragment_bluetoothdevices_0".equals(tag)) {
            return new FragmentBluetoothdevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetoothdevices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDIVIDUAL: {
          if ("layout/fragment_individual_0".equals(tag)) {
            return new FragmentIndividualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_individual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNFC: {
          if ("layout/fragment_nfc_0".equals(tag)) {
            return new FragmentNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETVIDEO: {
          if ("layout/fragment_widgetvideo_0".equals(tag)) {
            return new FragmentWidgetvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widgetvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINBLANK: {
          if ("layout/fragmentmain_blank_0".equals(tag)) {
            return new FragmentmainBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmentmain_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_XXSINGLEROWNORMALTEXT: {
          if ("layout/xx_singlerow_normaltext_0".equals(tag)) {
            return new XxSinglerowNormaltextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xx_singlerow_normaltext is invalid. Received: " + tag);
        }
        case  LAYOUT_XYSINGLEROWHEADLINE: {
          if ("layout/xy_singlerow_headline_0".equals(tag)) {
            return new XySinglerowHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xy_singlerow_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_XYSINGLEROWINDIVIDUAL: {
          if ("layout/xy_singlerow_individual_0".equals(tag)) {
            return new XySinglerowIndividualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xy_singlerow_individual is invalid. Received: " + tag);
        }
        case  LAYOUT_XYSINGLEROWPICTURETEXT: {
          if ("layout/xy_singlerow_picturetext_0".equals(tag)) {
            return new XySinglerowPicturetextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xy_singlerow_picturetext is invalid. Received: " + tag);
        }
        case  LAYOUT_XYSINGLEROWSEPERATOR: {
          if ("layout/xy_singlerow_seperator_0".equals(tag)) {
            return new XySinglerowSeperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xy_singlerow_seperator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is read, and only for layouts in the table; a null tag there
    // throws, while every other path returns null because no case constructs a binding from
    // several views.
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
    // A null tag maps to 0, the same value returned for any unknown tag, so callers test only for
    // 0.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers; checking for null before unboxing keeps an unknown tag such as
    // "layout/other_0" from raising NullPointerException and turns it into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an ID with no entry, so, for example, 6 gives "data" while
    // 40 gives null; callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list has room for exactly the one dependency added below, and a new instance is built on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built only when convertBrIdToString first reads sKeys,
   * by the usual class-initialization rules of Java, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // IDs are dense from 0 to 31, with 0 mapped to "_all"; names are case-sensitive, so "data"
      // and "Data", or "visibility" and "Visibility", are separate properties with separate IDs.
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

  /**
   * Inverse of the tag checks in getDataBinder; each key must match the corresponding case literal
   * character for character, or getLayoutId and getDataBinder will disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Example: the tag "layout/activity_widget_0" gives R.layout.activity_widget, which
      // getDataBinder maps to local constant 1 and then accepts with this very tag.
      sKeys.put("layout/activity_widget_0", de.rentanor.R.layout.activity_widget);
      sKeys.put("layout/fragment_additionaltypes_0", de.rentanor.R.layout.fragment_additionaltypes);
      sKeys.put("layout/fragment_applications_0", de.rentanor.R.layout.fragment_applications);
      sKeys.put("layout/fragment_blank_0", de.rentanor.R.layout.fragment_blank);
      sKeys.put("layout/fragment_bluetoothdevices_0", de.rentanor.R.layout.fragment_bluetoothdevices);
      sKeys.put("layout/fragment_individual_0", de.rentanor.R.layout.fragment_individual);
      sKeys.put("layout/fragment_main_0", de.rentanor.R.layout.fragment_main);
      sKeys.put("layout/fragment_nfc_0", de.rentanor.R.layout.fragment_nfc);
      sKeys.put("layout/fragment_progress_0", de.rentanor.R.layout.fragment_progress);
      sKeys.put("layout/fragment_video_0", de.rentanor.R.layout.fragment_video);
      sKeys.put("layout/fragment_widgetvideo_0", de.rentanor.R.layout.fragment_widgetvideo);
      sKeys.put("layout/fragmentmain_blank_0", de.rentanor.R.layout.fragmentmain_blank);
      sKeys.put("layout/xx_singlerow_normaltext_0", de.rentanor.R.layout.xx_singlerow_normaltext);
      sKeys.put("layout/xy_singlerow_headline_0", de.rentanor.R.layout.xy_singlerow_headline);
      sKeys.put("layout/xy_singlerow_individual_0", de.rentanor.R.layout.xy_singlerow_individual);
      sKeys.put("layout/xy_singlerow_picturetext_0", de.rentanor.R.layout.xy_singlerow_picturetext);
      sKeys.put("layout/xy_singlerow_seperator_0", de.rentanor.R.layout.xy_singlerow_seperator);
    }
  }
}
