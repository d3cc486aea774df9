/*
 * Holds typed references to the views of the activity_tracking layout so callers can reach them
 * without repeated lookups. A caller gets an instance either through inflate, which builds
 * R.layout.activity_tracking and then passes the result to bind, or by calling bind directly on a
 * view that is already inflated. bind looks up every required child by resource ID and, only when
 * all are present, passes them to the private constructor. If one is absent it throws a
 * NullPointerException naming the first missing ID. The resulting object cannot be changed: every
 * reference is final and set once, and getRoot returns the layout's top-level RelativeLayout.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

/**
 * Instances can only come from bind, since the constructor is private. Each public field is
 * therefore non-null, because bind rejects any missing view before the constructor runs.
 */
public final class ActivityTrackingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RelativeLayout type. bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drivenKms;

  @NonNull
  public final ImageView driverProfile;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final ImageView imgDummy;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout licExp;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final LinearLayout llDriven;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llEvent1;

  @NonNull
  public final LinearLayout llLatLong;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llSouDes;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llUTrip;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final LinearLayout lllicExp;

  @NonNull
  public final TextView todaysStatus;

  @NonNull
  public final ImageView trackProfile;

  @NonNull
  public final TextView txtCTrip;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtDesAdd;

  @NonNull
  public final TextView txtDirec;

  @NonNull
  public final TextView txtDoj;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtEvent;

  @NonNull
  public final TextView txtLicExp;

  @NonNull
  public final TextView txtLicNo;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSignal;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSourceAdd;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtToday;

  @NonNull
  public final TextView txtTotalTrips;

  @NonNull
  public final TextView txtUTrip;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWeek;

  /**
   * Takes the root plus one view per ID that bind looks up, in the same order as that lookup.
   * Adding a view to the layout means adding a field, a parameter here, an assignment below and a
   * lookup in bind; otherwise the new view stays unreachable through this class.
   */
  private ActivityTrackingBinding(@NonNull RelativeLayout rootView, @NonNull TextView drivenKms,
      @NonNull ImageView driverProfile, @NonNull RelativeLayout headerBg,
      @NonNull TextView headerCenter, @NonNull ImageView imgDummy, @NonNull ImageView ivHeader,
      @NonNull LinearLayout licExp, @NonNull LinearLayout llAdd, @NonNull LinearLayout llCom,
      @NonNull LinearLayout llDriven, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout llEvent1, @NonNull LinearLayout llLatLong,
      @NonNull LinearLayout llMonth, @NonNull LinearLayout llSouDes,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llUTrip, @NonNull LinearLayout llWeek,
      @NonNull LinearLayout lllicExp, @NonNull TextView todaysStatus,
      @NonNull ImageView trackProfile, @NonNull TextView txtCTrip, @NonNull TextView txtDes,
      @NonNull TextView txtDesAdd, @NonNull TextView txtDirec, @NonNull TextView txtDoj,
      @NonNull TextView txtDriverName, @NonNull TextView txtEvent, @NonNull TextView txtLicExp,
      @NonNull TextView txtLicNo, @NonNull TextView txtMonth, @NonNull TextView txtSignal,
      @NonNull TextView txtSource, @NonNull TextView txtSourceAdd, @NonNull TextView txtSpeed,
      @NonNull TextView txtToday, @NonNull TextView txtTotalTrips, @NonNull TextView txtUTrip,
      @NonNull TextView txtUserName, @NonNull TextView txtWeek) {
    // Plain stores with no checks of their own: the non-null guarantee comes entirely from bind
    // having already found each view.
    this.rootView = rootView;
    this.drivenKms = drivenKms;
    this.driverProfile = driverProfile;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.imgDummy = imgDummy;
    this.ivHeader = ivHeader;
    this.licExp = licExp;
    this.llAdd = llAdd;
    this.llCom = llCom;
    this.llDriven = llDriven;
    this.llEvent = llEvent;
    this.llEvent1 = llEvent1;
    this.llLatLong = llLatLong;
    this.llMonth = llMonth;
    this.llSouDes = llSouDes;
    this.llStatus = llStatus;
    this.llUTrip = llUTrip;
    this.llWeek = llWeek;
    this.lllicExp = lllicExp;
    this.todaysStatus = todaysStatus;
    this.trackProfile = trackProfile;
    this.txtCTrip = txtCTrip;
    this.txtDes = txtDes;
    this.txtDesAdd = txtDesAdd;
    this.txtDirec = txtDirec;
    this.txtDoj = txtDoj;
    this.txtDriverName = txtDriverName;
    this.txtEvent = txtEvent;
    this.txtLicExp = txtLicExp;
    this.txtLicNo = txtLicNo;
    this.txtMonth = txtMonth;
    this.txtSignal = txtSignal;
    this.txtSource = txtSource;
    this.txtSourceAdd = txtSourceAdd;
    this.txtSpeed = txtSpeed;
    this.txtToday = txtToday;
    this.txtTotalTrips = txtTotalTrips;
    this.txtUTrip = txtUTrip;
    this.txtUserName = txtUserName;
    this.txtWeek = txtWeek;
  }

  /**
   * Meets the ViewBinding contract with a covariant return type, so callers get a RelativeLayout
   * without casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone root such as an activity's content view. With a null parent, the
   * inflater builds no layout params from a container and nothing is attached.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build layout params for the root; attaching
   * is done separately below. attachToParent may be true only when parent is non-null, because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    // Attaching happens before bind, so if bind throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every required ID. The view itself must be a
   * RelativeLayout, since it is cast to one once all lookups pass; any other type gives a
   * ClassCastException at that point.
   */
  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labelled block gives every failed lookup a single exit. Each break leaves id holding
    // the ID that was not found, so the code after the block can report it. The end of the block
    // always returns, so control only reaches the code below through a break.
    missingId: {
      // id is written before each lookup, so a break always reports the ID that just failed.
      // Lookups run in a fixed order and stop at the first miss: if both driven_kms and header_bg
      // were absent, only driven_kms would be reported.
      id = R.id.driven_kms;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. The result is assigned through the generic return type, so a view of some other class
      // under this ID causes a ClassCastException rather than a null.
      TextView drivenKms = rootView.findViewById(id);
      if (drivenKms == null) {
        break missingId;
      }

      id = R.id.driverProfile;
      ImageView driverProfile = rootView.findViewById(id);
      if (driverProfile == null) {
        break missingId;
      }

      id = R.id.header_bg;
      RelativeLayout headerBg = rootView.findViewById(id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_center;
      TextView headerCenter = rootView.findViewById(id);
      if (headerCenter == null) {
        break missingId;
      }

      id = R.id.imgDummy;
      ImageView imgDummy = rootView.findViewById(id);
      if (imgDummy == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.licExp;
      LinearLayout licExp = rootView.findViewById(id);
      if (licExp == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llCom;
      LinearLayout llCom = rootView.findViewById(id);
      if (llCom == null) {
        break missingId;
      }

      id = R.id.llDriven;
      LinearLayout llDriven = rootView.findViewById(id);
      if (llDriven == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout llEvent = rootView.findViewById(id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.llEvent1;
      LinearLayout llEvent1 = rootView.findViewById(id);
      if (llEvent1 == null) {
        break missingId;
      }

      id = R.id.llLatLong;
      LinearLayout llLatLong = rootView.findViewById(id);
      if (llLatLong == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llSouDes;
      LinearLayout llSouDes = rootView.findViewById(id);
      if (llSouDes == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llUTrip;
      LinearLayout llUTrip = rootView.findViewById(id);
      if (llUTrip == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.lllicExp;
      LinearLayout lllicExp = rootView.findViewById(id);
      if (lllicExp == null) {
        break missingId;
      }

      id = R.id.todays_status;
      TextView todaysStatus = rootView.findViewById(id);
      if (todaysStatus == null) {
        break missingId;
      }

      id = R.id.trackProfile;
      ImageView trackProfile = rootView.findViewById(id);
      if (trackProfile == null) {
        break missingId;
      }

      id = R.id.txtCTrip;
      TextView txtCTrip = rootView.findViewById(id);
      if (txtCTrip == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtDesAdd;
      TextView txtDesAdd = rootView.findViewById(id);
      if (txtDesAdd == null) {
        break missingId;
      }

      id = R.id.txtDirec;
      TextView txtDirec = rootView.findViewById(id);
      if (txtDirec == null) {
        break missingId;
      }

      id = R.id.txtDoj;
      TextView txtDoj = rootView.findViewById(id);
      if (txtDoj == null) {
        break missingId;
      }

      id = R.id.txtDriverName;
      TextView txtDriverName = rootView.findViewById(id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txtEvent;
      TextView txtEvent = rootView.findViewById(id);
      if (txtEvent == null) {
        break missingId;
      }

      id = R.id.txtLicExp;
      TextView txtLicExp = rootView.findViewById(id);
      if (txtLicExp == null) {
        break missingId;
      }

      id = R.id.txtLicNo;
      TextView txtLicNo = rootView.findViewById(id);
      if (txtLicNo == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtSignal;
      TextView txtSignal = rootView.findViewById(id);
      if (txtSignal == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = rootView.findViewById(id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtSourceAdd;
      TextView txtSourceAdd = rootView.findViewById(id);
      if (txtSourceAdd == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = rootView.findViewById(id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtToday;
      TextView txtToday = rootView.findViewById(id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.txtTotalTrips;
      TextView txtTotalTrips = rootView.findViewById(id);
      if (txtTotalTrips == null) {
        break missingId;
      }

      id = R.id.txtUTrip;
      TextView txtUTrip = rootView.findViewById(id);
      if (txtUTrip == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // This is the last of the 40 lookups; once it succeeds, every view the constructor needs has
      // been found.
      id = R.id.txtWeek;
      TextView txtWeek = rootView.findViewById(id);
      if (txtWeek == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout is the
      // one place where the root's own type is checked.
      return new ActivityTrackingBinding((RelativeLayout) rootView, drivenKms, driverProfile,
          headerBg, headerCenter, imgDummy, ivHeader, licExp, llAdd, llCom, llDriven, llEvent,
          llEvent1, llLatLong, llMonth, llSouDes, llStatus, llUTrip, llWeek, lllicExp, todaysStatus,
          trackProfile, txtCTrip, txtDes, txtDesAdd, txtDirec, txtDoj, txtDriverName, txtEvent,
          txtLicExp, txtLicNo, txtMonth, txtSignal, txtSource, txtSourceAdd, txtSpeed, txtToday,
          txtTotalTrips, txtUTrip, txtUserName, txtWeek);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message is readable. For example, a layout without header_center gives a message ending in
    // id/header_center. getResourceName throws Resources.NotFoundException if the ID has no name
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object. Both
    // inflate overloads pass the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
