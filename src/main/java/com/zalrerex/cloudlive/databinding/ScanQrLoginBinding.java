/*
 * Binds the scan_qr_login layout, a LinearLayout root holding a toolbar, a logo, nickname and
 * password input groups, a login button and several text views. inflate creates the tree and
 * passes it to bind. bind resolves all twelve child views by id and only then builds the holder,
 * so no instance ever exists with a missing view. The ids are checked in alphabetical order of
 * their names, from ed_nickname_edit to tv_nickname. When several are missing, the exception names
 * the first one in that order. After binding, the fields refer to live views that can be read or
 * changed directly.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class ScanQrLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edNicknameEdit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llNicknameLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText loginPasswordEdit;

  @NonNull
  public final TextView loginPasswordHintTv;

  @NonNull
  public final TextView loginPasswordLabel;

  @NonNull
  public final LinearLayout loginPasswordLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvNickname;

  private ScanQrLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edNicknameEdit,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llNicknameLayout, @NonNull Button loginBtn,
      @NonNull EditText loginPasswordEdit, @NonNull TextView loginPasswordHintTv,
      @NonNull TextView loginPasswordLabel, @NonNull LinearLayout loginPasswordLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCourseName, @NonNull TextView tvErrorTip,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.edNicknameEdit = edNicknameEdit;
    this.ivLogo = ivLogo;
    this.llNicknameLayout = llNicknameLayout;
    this.loginBtn = loginBtn;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginPasswordHintTv = loginPasswordHintTv;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginPasswordLayout = loginPasswordLayout;
    this.toolbar = toolbar;
    this.tvCourseName = tvCourseName;
    this.tvErrorTip = tvErrorTip;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only gives layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.scan_qr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Every lookup that returns null breaks out of this labeled block. id is then left at the
    // failing resource and the constructor is skipped.
    missingId: {
      id = R.id.ed_nickname_edit;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup. In that case this first lookup fails and the message names
      // ed_nickname_edit.
      EditText edNicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (edNicknameEdit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_nickname_layout;
      LinearLayout llNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameLayout == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_password_edit;
      EditText loginPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_password_hint_tv;
      TextView loginPasswordHintTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHintTv == null) {
        break missingId;
      }

      id = R.id.login_password_label;
      TextView loginPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.login_password_layout;
      LinearLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The element with this id must be an androidx.appcompat Toolbar. The platform
      // android.widget.Toolbar is a different class, and assigning it here would throw
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed; the twelve
      // children are passed in the same order as the constructor's parameters.
      return new ScanQrLoginBinding((LinearLayout) rootView, edNicknameEdit, ivLogo,
          llNicknameLayout, loginBtn, loginPasswordEdit, loginPasswordHintTv, loginPasswordLabel,
          loginPasswordLayout, toolbar, tvCourseName, tvErrorTip, tvNickname);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // even in a different resource package. For example, if only login_btn is absent, the message
    // ends in "id/login_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
