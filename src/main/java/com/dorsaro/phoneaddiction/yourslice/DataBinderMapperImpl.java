/*
 * Turns a layout resource id plus an inflated view into the matching binding object for 25 app
 * layouts, and answers the reverse lookups from tag to layout id and from BR id to name. A layout
 * id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id from 1 to 25 that selects
 * a switch case, and that case then requires the view's tag to equal one exact string before it
 * builds the binding. getLayoutId uses a separate tag-keyed table, and convertBrIdToString names
 * the six ids BR declares. Unknown layouts give null or 0 rather than an exception.
 */
package com.dorsaro.phoneaddiction.yourslice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityChangePinBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityCreateTimesliceBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityDashboardBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityEnterPinBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityFirstTimesliceBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityIntroBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityNotificationBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityNotificationOptionBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityPinLockSettingsBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivitySetPinBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivitySettingsBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityUpdateTimesliceBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogColorBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogCustomDaysBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogDefaultDaysBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogEnableNotificationBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogExtraPermissionBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogLockSettingsConfirmationBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogNotificationInfoBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogPinLockIntroBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogPurchasePinLockBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogPurchasePremiumBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogTimesliceDeleteConfirmationBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogTurnOffLockConfirmationBindingImpl;
import com.dorsaro.phoneaddiction.yourslice.databinding.ItemTimeSliceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, because every lookup goes through the static tables below,
 * so any instance answers the same way as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 without gaps, and 0 must stay unused because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as an unknown layout. A new layout needs
   * the next number, an entry in both tables and its own switch case.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPIN = 1;

  private static final int LAYOUT_ACTIVITYCREATETIMESLICE = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYENTERPIN = 4;

  private static final int LAYOUT_ACTIVITYFIRSTTIMESLICE = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 7;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONOPTION = 8;

  private static final int LAYOUT_ACTIVITYPINLOCKSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSETPIN = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYUPDATETIMESLICE = 12;

  private static final int LAYOUT_DIALOGCOLOR = 13;

  private static final int LAYOUT_DIALOGCUSTOMDAYS = 14;

  private static final int LAYOUT_DIALOGDEFAULTDAYS = 15;

  private static final int LAYOUT_DIALOGENABLENOTIFICATION = 16;

  private static final int LAYOUT_DIALOGEXTRAPERMISSION = 17;

  private static final int LAYOUT_DIALOGLOCKSETTINGSCONFIRMATION = 18;

  private static final int LAYOUT_DIALOGNOTIFICATIONINFO = 19;

  private static final int LAYOUT_DIALOGPINLOCKINTRO = 20;

  private static final int LAYOUT_DIALOGPURCHASEPINLOCK = 21;

  private static final int LAYOUT_DIALOGPURCHASEPREMIUM = 22;

  private static final int LAYOUT_DIALOGTIMESLICEDELETECONFIRMATION = 23;

  private static final int LAYOUT_DIALOGTURNOFFLOCKCONFIRMATION = 24;

  private static final int LAYOUT_ITEMTIMESLICE = 25;

  /**
   * Maps R.layout resource ids to the local ids above. The initial capacity of 25 matches the
   * number of entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // layout must appear here exactly once, or its switch case can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_timeslice, LAYOUT_ACTIVITYCREATETIMESLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_pin, LAYOUT_ACTIVITYENTERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_timeslice, LAYOUT_ACTIVITYFIRSTTIMESLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_option, LAYOUT_ACTIVITYNOTIFICATIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_lock_settings, LAYOUT_ACTIVITYPINLOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pin, LAYOUT_ACTIVITYSETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_timeslice, LAYOUT_ACTIVITYUPDATETIMESLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color, LAYOUT_DIALOGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_days, LAYOUT_DIALOGCUSTOMDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default_days, LAYOUT_DIALOGDEFAULTDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_notification, LAYOUT_DIALOGENABLENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extra_permission, LAYOUT_DIALOGEXTRAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_settings_confirmation, LAYOUT_DIALOGLOCKSETTINGSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_info, LAYOUT_DIALOGNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin_lock_intro, LAYOUT_DIALOGPINLOCKINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_pin_lock, LAYOUT_DIALOGPURCHASEPINLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_premium, LAYOUT_DIALOGPURCHASEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timeslice_delete_confirmation, LAYOUT_DIALOGTIMESLICEDELETECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_turn_off_lock_confirmation, LAYOUT_DIALOGTURNOFFLOCKCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_slice, LAYOUT_ITEMTIMESLICE);
  }

  /**
   * Builds the binding for a single-view layout. Trace: a layoutId of R.layout.activity_dashboard
   * looks up to 3, the view's tag must equal "layout/activity_dashboard_0", and an
   * ActivityDashboardBindingImpl wrapping component and view is returned. The same layoutId with a
   * tag of "layout/activity_intro_0" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields SparseIntArray's default of 0, so everything
    // below is skipped and the method returns null without ever reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns. An untagged view for one of those
      // layouts throws, where an unknown layout would only have returned null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The local id picks the binding class, and the
      // tag must name that same layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPIN: {
          // Calling equals on the literal means a tag of any other type, or any different string,
          // simply compares false and drops to the throw below.
          if ("layout/activity_change_pin_0".equals(tag)) {
            return new ActivityChangePinBindingImpl(component, view);
          }
          // The message carries the tag that was received, so a layout id paired with the wrong
          // view shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATETIMESLICE: {
          if ("layout/activity_create_timeslice_0".equals(tag)) {
            return new ActivityCreateTimesliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_timeslice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPIN: {
          if ("layout/activity_enter_pin_0".equals(tag)) {
            return new ActivityEnterPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTTIMESLICE: {
          if ("layout/activity_first_timeslice_0".equals(tag)) {
            return new ActivityFirstTimesliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_timeslice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONOPTION: {
          if ("layout/activity_notification_option_0".equals(tag)) {
            return new ActivityNotificationOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINLOCKSETTINGS: {
          if ("layout/activity_pin_lock_settings_0".equals(tag)) {
            return new ActivityPinLockSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_lock_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPIN: {
          if ("layout/activity_set_pin_0".equals(tag)) {
            return new ActivitySetPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATETIMESLICE: {
          if ("layout/activity_update_timeslice_0".equals(tag)) {
            return new ActivityUpdateTimesliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_timeslice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLOR: {
          if ("layout/dialog_color_0".equals(tag)) {
            return new DialogColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMDAYS: {
          if ("layout/dialog_custom_days_0".equals(tag)) {
            return new DialogCustomDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_days is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEFAULTDAYS: {
          if ("layout/dialog_default_days_0".equals(tag)) {
            return new DialogDefaultDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_days is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENABLENOTIFICATION: {
          if ("layout/dialog_enable_notification_0".equals(tag)) {
            return new DialogEnableNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enable_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXTRAPERMISSION: {
          if ("layout/dialog_extra_permission_0".equals(tag)) {
            return new DialogExtraPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extra_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCKSETTINGSCONFIRMATION: {
          if ("layout/dialog_lock_settings_confirmation_0".equals(tag)) {
            return new DialogLockSettingsConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lock_settings_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONINFO: {
          if ("layout/dialog_notification_info_0".equals(tag)) {
            return new DialogNotificationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPINLOCKINTRO: {
          if ("layout/dialog_pin_lock_intro_0".equals(tag)) {
            return new DialogPinLockIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin_lock_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEPINLOCK: {
          if ("layout/dialog_purchase_pin_lock_0".equals(tag)) {
            return new DialogPurchasePinLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_pin_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEPREMIUM: {
          if ("layout/dialog_purchase_premium_0".equals(tag)) {
            return new DialogPurchasePremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESLICEDELETECONFIRMATION: {
          if ("layout/dialog_timeslice_delete_confirmation_0".equals(tag)) {
            return new DialogTimesliceDeleteConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timeslice_delete_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTURNOFFLOCKCONFIRMATION: {
          if ("layout/dialog_turn_off_lock_confirmation_0".equals(tag)) {
            return new DialogTurnOffLockConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_turn_off_lock_confirmation is invalid. Received: " + tag);
        }
        // Last case. A layout added to the lookup table without a case here falls out of the
        // switch, and its valid tag then ends in a null result.
        case  LAYOUT_ITEMTIMESLICE: {
          if ("layout/item_time_slice_0".equals(tag)) {
            return new ItemTimeSliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_slice is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or when a known local id has no case in the
    // switch. Callers get null, not an exception.
    return null;
  }

  /**
   * Overload for a layout inflated as several views. It uses the same lookup, but takes the tag
   * from views[0] only, and an unknown layout returns null before any view is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] below is never read past the
    // end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view carries a tag still reaches
      // the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder: a tag such as "layout/dialog_color_0"
   * gives R.layout.dialog_color. 0 means no match, the same sentinel the local-id lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, but returning 0 here means a null tag never causes
    // InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so the language initializes its 25 entries only on
    // the first call that reaches this line. A missing key gives null, which is turned into 0 here
    // so that unboxing cannot throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id; for example, 2 gives "lockFlag". Ids outside 0 to 5
   * give null from SparseArray.get, and that null is passed on to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, naming the androidx base-adapters mapper as the only mapper
   * this one depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it shares the simple name DataBinderMapperImpl
    // with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from BR id to name. Its keys and values must match BR's constants one for one,
   * since convertBrIdToString reads nothing else.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 6 matches the six BR constants, _all through type.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys are the same integers BR declares, so BR.lockFlag, which is 2, resolves to
      // "lockFlag".
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "lockFlag");
      sKeys.put(3, "state");
      sKeys.put(4, "timeSlice");
      sKeys.put(5, "type");
    }
  }

  /**
   * Holds the table from tag to layout id used only by getLayoutId. Its keys must be the exact
   * strings getDataBinder compares against, or a tag resolved here would later be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 25 tag entries the static block adds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the literals tested in
      // getDataBinder's switch.
      sKeys.put("layout/activity_change_pin_0", R.layout.activity_change_pin);
      sKeys.put("layout/activity_create_timeslice_0", R.layout.activity_create_timeslice);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_enter_pin_0", R.layout.activity_enter_pin);
      sKeys.put("layout/activity_first_timeslice_0", R.layout.activity_first_timeslice);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_option_0", R.layout.activity_notification_option);
      sKeys.put("layout/activity_pin_lock_settings_0", R.layout.activity_pin_lock_settings);
      sKeys.put("layout/activity_set_pin_0", R.layout.activity_set_pin);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_update_timeslice_0", R.layout.activity_update_timeslice);
      sKeys.put("layout/dialog_color_0", R.layout.dialog_color);
      sKeys.put("layout/dialog_custom_days_0", R.layout.dialog_custom_days);
      sKeys.put("layout/dialog_default_days_0", R.layout.dialog_default_days);
      sKeys.put("layout/dialog_enable_notification_0", R.layout.dialog_enable_notification);
      sKeys.put("layout/dialog_extra_permission_0", R.layout.dialog_extra_permission);
      sKeys.put("layout/dialog_lock_settings_confirmation_0", R.layout.dialog_lock_settings_confirmation);
      sKeys.put("layout/dialog_notification_info_0", R.layout.dialog_notification_info);
      sKeys.put("layout/dialog_pin_lock_intro_0", R.layout.dialog_pin_lock_intro);
      sKeys.put("layout/dialog_purchase_pin_lock_0", R.layout.dialog_purchase_pin_lock);
      sKeys.put("layout/dialog_purchase_premium_0", R.layout.dialog_purchase_premium);
      sKeys.put("layout/dialog_timeslice_delete_confirmation_0", R.layout.dialog_timeslice_delete_confirmation);
      sKeys.put("layout/dialog_turn_off_lock_confirmation_0", R.layout.dialog_turn_off_lock_confirmation);
      sKeys.put("layout/item_time_slice_0", R.layout.item_time_slice);
    }
  }
}
