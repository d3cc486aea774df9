/*
 * Gathers the seventeen child views of the fragment_dashboard layout, including a hellocharts
 * PieChartView, into one object whose public fields can be used directly. Either inflate overload
 * creates the root and hands it to bind; bind checks each ID in turn, from cardview2 to txt_name,
 * and calls the private constructor only when all are found, so no field of a returned binding is
 * null. The root must be a RelativeLayout, which is cast when the binding is built and later
 * returned by getRoot. If any ID is absent, bind throws a NullPointerException naming it and no
 * binding is made.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

import lecho.lib.hellocharts.view.PieChartView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final PieChartView chart;

  @NonNull
  public final LinearLayout compName;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final TextView idle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView renewal;

  @NonNull
  public final TextView run;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView task;

  @NonNull
  public final CardView textDashboard;

  @NonNull
  public final TextView txtName;

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview2,
      @NonNull PieChartView chart, @NonNull LinearLayout compName,
      @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter, @NonNull TextView idle,
      @NonNull ImageView imgLogo, @NonNull ImageView ivHeader, @NonNull LinearLayout ll,
      @NonNull LinearLayout llView, @NonNull TextView renewal, @NonNull TextView run,
      @NonNull TextView service, @NonNull TextView stop, @NonNull TextView task,
      @NonNull CardView textDashboard, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardview2 = cardview2;
    this.chart = chart;
    this.compName = compName;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.idle = idle;
    this.imgLogo = imgLogo;
    this.ivHeader = ivHeader;
    this.ll = ll;
    this.llView = llView;
    this.renewal = renewal;
    this.run = run;
    this.service = service;
    this.stop = stop;
    this.task = task;
    this.textDashboard = textDashboard;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false even when a parent is given, so the parent only supplies layout params;
    // the optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // With both chart and txt_name absent, chart is reported, because it is checked earlier and id
    // is left holding its value at the break.
    missingId: {
      id = R.id.cardview2;
      // The generic findViewById casts to the declared type on assignment, so a view with a
      // matching ID but another class fails with a ClassCastException rather than the missing-view
      // error.
      CardView cardview2 = rootView.findViewById(id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.compName;
      LinearLayout compName = rootView.findViewById(id);
      if (compName == null) {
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

      id = R.id.idle;
      TextView idle = rootView.findViewById(id);
      if (idle == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.renewal;
      TextView renewal = rootView.findViewById(id);
      if (renewal == null) {
        break missingId;
      }

      id = R.id.run;
      TextView run = rootView.findViewById(id);
      if (run == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = rootView.findViewById(id);
      if (task == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      CardView textDashboard = rootView.findViewById(id);
      if (textDashboard == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast makes a root that is not a
      // RelativeLayout fail here with a ClassCastException.
      return new FragmentDashboardBinding((RelativeLayout) rootView, cardview2, chart, compName,
          headerBg, headerCenter, idle, imgLogo, ivHeader, ll, llView, renewal, run, service, stop,
          task, textDashboard, txtName);
    }
    // Resolves the numeric ID to its full resource name so the exception message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
