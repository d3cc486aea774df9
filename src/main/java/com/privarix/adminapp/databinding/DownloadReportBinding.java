/*
 * Holds typed references to the views of the download_report layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up each required child
 * by ID in a fixed order and passes them to the private constructor, so every public field of a
 * returned binding is non-null. The root must be a LinearLayout: bind casts it and stores it
 * twice, as the private root and as the public main field. A missing child stops binding with a
 * NullPointerException naming that child's resource.
 */
package com.privarix.adminapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privarix.adminapp.R;

public final class DownloadReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button down;

  @NonNull
  public final RelativeLayout headerBg;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so changes made through main
   * apply to the whole layout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinerDownload;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView vehicle;

  private DownloadReportBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull Button down, @NonNull RelativeLayout headerBg, @NonNull TextView headerCenter,
      @NonNull ImageView ivHeader, @NonNull LinearLayout main, @NonNull Spinner spinerDownload,
      @NonNull TextView time, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.date = date;
    this.down = down;
    this.headerBg = headerBg;
    this.headerCenter = headerCenter;
    this.ivHeader = ivHeader;
    this.main = main;
    this.spinerDownload = spinerDownload;
    this.time = time;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the root to it; adding is done separately below.
    View root = inflater.inflate(R.layout.download_report, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadReportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // A layout missing both date and vehicle reports date, because date is checked first and id
    // still holds its value at the break.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.down;
      Button down = rootView.findViewById(id);
      if (down == null) {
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

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, before the
      // remaining IDs are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spiner_download;
      Spinner spinerDownload = rootView.findViewById(id);
      if (spinerDownload == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }

      return new DownloadReportBinding((LinearLayout) rootView, date, down, headerBg, headerCenter,
          ivHeader, main, spinerDownload, time, tvDate, tvTime, vehicle);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
