/*
 * Gives typed, non-null references to the views of the home_left_drawer layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up 26 views by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. When every view is found, it hands the root and all of
 * them to the private constructor. All references are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, while the public
 * fields hold one lookup result for each id that bind checks.
 */
public final class HomeLeftDrawerBinding implements ViewBinding {
  /**
   * This is the root that bind received, exposed only through getRoot; every public field was
   * found inside this same tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as Switch, so if the view under R.id.avilable is another type, the assignment in bind
   * throws ClassCastException at runtime.
   */
  @NonNull
  public final Switch avilable;

  @NonNull
  public final RelativeLayout llAboutUs;

  @NonNull
  public final RelativeLayout llAvailability;

  @NonNull
  public final RelativeLayout llContact;

  /**
   * llLogout is declared as a TextView rather than a layout, so callers get TextView methods on it
   * directly.
   */
  @NonNull
  public final TextView llLogout;

  /**
   * llName is the only field typed LinearLayout; the other ll fields are RelativeLayout, and a
   * view of a different type under the same id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout llRequest;

  @NonNull
  public final RelativeLayout llSetting;

  @NonNull
  public final RelativeLayout llStripe;

  @NonNull
  public final RelativeLayout llSubscribe;

  @NonNull
  public final TextView txtAvailability;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtProfileName;

  @NonNull
  public final TextView txtResetPass;

  @NonNull
  public final TextView txtRideHistory;

  @NonNull
  public final TextView txtSettings;

  @NonNull
  public final TextView txtVersion;

  /**
   * view1 through view7 are held only as plain View, so callers must cast them to reach any
   * subtype methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * The constructor is private, so every binding comes from bind, which has already checked each
   * argument for null; the constructor only stores the references.
   */
  private HomeLeftDrawerBinding(@NonNull RelativeLayout rootView, @NonNull Switch avilable,
      @NonNull RelativeLayout llAboutUs, @NonNull RelativeLayout llAvailability,
      @NonNull RelativeLayout llContact, @NonNull TextView llLogout, @NonNull LinearLayout llName,
      @NonNull RelativeLayout llRequest, @NonNull RelativeLayout llSetting,
      @NonNull RelativeLayout llStripe, @NonNull RelativeLayout llSubscribe,
      @NonNull TextView txtAvailability, @NonNull TextView txtContact, @NonNull TextView txtHome,
      @NonNull TextView txtProfile, @NonNull TextView txtProfileName, @NonNull TextView txtResetPass,
      @NonNull TextView txtRideHistory, @NonNull TextView txtSettings, @NonNull TextView txtVersion,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.avilable = avilable;
    this.llAboutUs = llAboutUs;
    this.llAvailability = llAvailability;
    this.llContact = llContact;
    this.llLogout = llLogout;
    this.llName = llName;
    this.llRequest = llRequest;
    this.llSetting = llSetting;
    this.llStripe = llStripe;
    this.llSubscribe = llSubscribe;
    this.txtAvailability = txtAvailability;
    this.txtContact = txtContact;
    this.txtHome = txtHome;
    this.txtProfile = txtProfile;
    this.txtProfileName = txtProfileName;
    this.txtResetPass = txtResetPass;
    this.txtRideHistory = txtRideHistory;
    this.txtSettings = txtSettings;
    this.txtVersion = txtVersion;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Returns the same object that bind received and cast, so the result is never null.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller has to place it in the hierarchy.
   */
  @NonNull
  public static HomeLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself, but a
    // non-null parent still lets it build the root's layout params from that parent.
    View root = inflater.inflate(R.layout.home_left_drawer, parent, false);
    // Attaching is done by hand before bind runs, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView itself, so a root carrying one of these ids matches as that
   * view; a root that is not a RelativeLayout fails only at the final cast, after all lookups
   * pass.
   */
  @NonNull
  public static HomeLeftDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves this block and skips the return, landing on the throw below with id still
    // set to the view that failed. Checks run in field order, so if both ll_contact and view3 are
    // missing, only ll_contact is reported.
    missingId: {
      id = R.id.avilable;
      Switch avilable = rootView.findViewById(R.id.avilable);
      if (avilable == null) {
        break missingId;
      }

      id = R.id.ll_aboutUs;
      RelativeLayout llAboutUs = rootView.findViewById(R.id.ll_aboutUs);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_availability;
      RelativeLayout llAvailability = rootView.findViewById(R.id.ll_availability);
      if (llAvailability == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      RelativeLayout llContact = rootView.findViewById(R.id.ll_contact);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      TextView llLogout = rootView.findViewById(R.id.ll_logout);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_request;
      RelativeLayout llRequest = rootView.findViewById(R.id.ll_request);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      RelativeLayout llSetting = rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_stripe;
      RelativeLayout llStripe = rootView.findViewById(R.id.ll_stripe);
      if (llStripe == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      RelativeLayout llSubscribe = rootView.findViewById(R.id.ll_subscribe);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.txt_availability;
      TextView txtAvailability = rootView.findViewById(R.id.txt_availability);
      if (txtAvailability == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = rootView.findViewById(R.id.txt_contact);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = rootView.findViewById(R.id.txt_home);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      TextView txtProfile = rootView.findViewById(R.id.txt_profile);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txt_profile_name;
      TextView txtProfileName = rootView.findViewById(R.id.txt_profile_name);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txt_reset_pass;
      TextView txtResetPass = rootView.findViewById(R.id.txt_reset_pass);
      if (txtResetPass == null) {
        break missingId;
      }

      id = R.id.txt_ride_history;
      TextView txtRideHistory = rootView.findViewById(R.id.txt_ride_history);
      if (txtRideHistory == null) {
        break missingId;
      }

      id = R.id.txt_settings;
      TextView txtSettings = rootView.findViewById(R.id.txt_settings);
      if (txtSettings == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(R.id.txt_version);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(R.id.view5);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(R.id.view7);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast of rootView to RelativeLayout
      // happens here, after the lookups.
      return new HomeLeftDrawerBinding((RelativeLayout) rootView, avilable, llAboutUs,
          llAvailability, llContact, llLogout, llName, llRequest, llSetting, llStripe, llSubscribe,
          txtAvailability, txtContact, txtHome, txtProfile, txtProfileName, txtResetPass,
          txtRideHistory, txtSettings, txtVersion, view1, view2, view3, view4, view5, view6, view7);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.privarix.adminapp:id/ll_contact", so the message names the layout entry. An id unknown
    // to these resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never need a null
    // check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
