/*
 * Binds the document list row layout to typed fields: a thumbnail, an extension label, name, page,
 * size and status texts, a download icon, and a progress group made of a LinearLayout, a
 * ProgressBar and a progress text. inflate inflates the row unattached and passes it to bind,
 * which resolves the ten child views in a fixed order and throws on the first one that is absent,
 * so a returned binding never holds a null field. The root ConstraintLayout is exposed both
 * through getRoot() and as constraintLayout.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.round.RoundImageView;
import com.zalrerex.widget.round.RoundTextView;

public final class CommonAdapterDocumentListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundTextView tvExt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvProgressBar;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after all ten lookups succeed, so every argument is non-null.
   */
  private CommonAdapterDocumentListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDownload,
      @NonNull RoundImageView ivThumb, @NonNull LinearLayout llProgressBar,
      @NonNull ProgressBar progressBar, @NonNull RoundTextView tvExt, @NonNull TextView tvName,
      @NonNull TextView tvPage, @NonNull TextView tvProgressBar, @NonNull TextView tvSize,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivDownload = ivDownload;
    this.ivThumb = ivThumb;
    this.llProgressBar = llProgressBar;
    this.progressBar = progressBar;
    this.tvExt = tvExt;
    this.tvName = tvName;
    this.tvPage = tvPage;
    this.tvProgressBar = tvProgressBar;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdapterDocumentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdapterDocumentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but unattached lets the parent supply layout parameters, while
    // attaching is done by hand below; attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.common_adapter_document_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdapterDocumentListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first writes id, so a break leaves id naming the view that failed; the block
    // ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      // The root needs no lookup: it is cast and stored as constraintLayout, and the cast fails if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss, so if both iv_download and tv_status
      // were absent, only iv_download would be reported.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_progressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ext;
      RoundTextView tvExt = ViewBindings.findChildViewById(rootView, id);
      if (tvExt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_progressBar;
      TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot() and once as the public
      // constraintLayout field.
      return new CommonAdapterDocumentListLayoutBinding((ConstraintLayout) rootView,
          constraintLayout, ivDownload, ivThumb, llProgressBar, progressBar, tvExt, tvName, tvPage,
          tvProgressBar, tvSize, tvStatus);
    }
    // Reached only through a break; the exception is a NullPointerException even though the cause
    // is a layout that lacks the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
