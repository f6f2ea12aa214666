/*
 * Binds the login screen's views to a LoginViewModel through a bit-flag scheme. setLoginViewModel
 * and the change callbacks of the account, nickName and password ObservableFields set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose masks match. The three edit texts are two-way: executeBindings pushes field
 * values into them, and the three InverseBindingListener fields copy typed text back into the same
 * fields. The bits are 0x1 account, 0x2 nickName, 0x4 password, 0x8 view model replaced and 0x10
 * full invalidate, and every access to mDirtyFlags is synchronized on this binding.
 */
package com.zalrerex.cloudlive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.rtclive.base.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 7 to 19 of the bindings
     * array; slots 0 to 6 hold the root and the six expression-bound views, which mapBindings
     * finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.ll_scan_qr, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.iv_logo, 12);
        sViewsWithIds.put(R.id.ll_account, 13);
        sViewsWithIds.put(R.id.ll_password, 14);
        sViewsWithIds.put(R.id.ll_nickname, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_service_agreement, 17);
        sViewsWithIds.put(R.id.tv_privacy_policy, 18);
        sViewsWithIds.put(R.id.tv_icp, 19);
    }
    /**
     * Root view from slot 0, kept here so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    /**
     * mapBindings walks the inflated tree under root into a 20-slot array, indices 0 to 19, which
     * the private constructor then unpacks by index.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots, matching updateRegistration ids 0,
     * 1 and 2 and the three cases of onFieldChange.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (com.zyp.cardview.YcCardView) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (com.zalrerex.widget.ClearEditText) bindings[1]
            , (com.zalrerex.widget.ClearEditText) bindings[3]
            , (com.zalrerex.widget.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zalrerex.widget.round.RoundLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag free for other use.
        this.btnLogin.setTag(null);
        this.cbCheck.setTag(null);
        this.ctvAccount.setTag(null);
        this.ctvNickname.setTag(null);
        this.ctvPassword.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.versionTv.setTag(null);
        // Marks root as belonging to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first pass with bit 0x10, the only bit that makes executeBindings install
        // the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 alone satisfies every mask in
                // executeBindings, since 0x18, 0x19, 0x1a and 0x1c all include it, so every view
                // is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from the moment a change is recorded until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when a variable is set by id; only id 19 is accepted, and false tells
     * the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: loginViewModel
        if (19 == variableId) {
            setLoginViewModel((com.zalrerex.cloudlive.extra.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable com.zalrerex.cloudlive.extra.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every view model member and re-register the
            // three observables; for example 0x8 & 0x19 = 0x8, so the account text rebinds, while
            // 0x8 & 0x10 = 0 leaves the text watchers in place.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 19 changed; the views themselves update
        // only once executeBindings runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under slot localFieldId fires; a true
     * result means a dirty bit was set and a rebind is due, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeLoginViewModelAccount(androidx.databinding.ObservableField<java.lang.String> LoginViewModelAccount, int fieldId) {
        // Any other fieldId sets no bit and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x19 mask; for example 0x1 & 0x18 = 0, so the
                    // command, check box and version bindings are skipped.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelNickName(androidx.databinding.ObservableField<java.lang.String> LoginViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only the 0x1a mask, so only the nickname text is set again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only the 0x1c mask, so only the password text is set again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so with no view model the views receive null text
        // and an unchecked box.
        java.lang.String LoginViewModelNickNameGet = null;
        com.zalrerex.cloudlive.extra.login.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableField<java.lang.String> LoginViewModelAccount = null;
        boolean checkRememberID = false;
        com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand<java.lang.Boolean> LoginViewModelRememberCommand = null;
        androidx.databinding.ObservableField<java.lang.String> LoginViewModelNickName = null;
        java.lang.String LoginViewModelVersionGet = null;
        java.lang.String LoginViewModelAccountGet = null;
        com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand LoginViewModelOnLogin = null;
        java.lang.String LoginViewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword = null;

        // 0x1f covers all five bits; each block below re-reads only what its own mask requires.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Plain members with no observable behind them are read only when the view model was
            // replaced or everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.checkRememberID()
                        checkRememberID = loginViewModel.checkRememberID();
                        // read loginViewModel.rememberCommand
                        LoginViewModelRememberCommand = loginViewModel.rememberCommand;
                        // read loginViewModel.onLogin
                        LoginViewModelOnLogin = loginViewModel.onLogin;
                        // read loginViewModel.version
                        LoginViewModelVersionGet = loginViewModel.getVersion();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (loginViewModel != null) {
                        // read loginViewModel.account
                        LoginViewModelAccount = loginViewModel.account;
                    }
                    // Points slot 0's listener at the current account field, and with null drops
                    // the previous one, so replacing the view model stops updates from the old
                    // field.
                    updateRegistration(0, LoginViewModelAccount);


                    if (LoginViewModelAccount != null) {
                        // read loginViewModel.account.get()
                        LoginViewModelAccountGet = LoginViewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (loginViewModel != null) {
                        // read loginViewModel.nickName
                        LoginViewModelNickName = loginViewModel.nickName;
                    }
                    // Slot 1, handled by case 1 of onFieldChange.
                    updateRegistration(1, LoginViewModelNickName);


                    if (LoginViewModelNickName != null) {
                        // read loginViewModel.nickName.get()
                        LoginViewModelNickNameGet = LoginViewModelNickName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        LoginViewModelPassword = loginViewModel.password;
                    }
                    // Slot 2, handled by case 2 of onFieldChange.
                    updateRegistration(2, LoginViewModelPassword);


                    if (LoginViewModelPassword != null) {
                        // read loginViewModel.password.get()
                        LoginViewModelPasswordGet = LoginViewModelPassword.get();
                    }
            }
        }
        // Applied only on bit 0x8 or 0x10, so edits to account, nickname or password never rebind
        // the login click, the remember check box or the version text.
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches the view model's onLogin command to the button; a null command is passed
            // when there is no view model.
            ViewAdapter.onClickCommand(this.btnLogin, LoginViewModelOnLogin, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheck, checkRememberID);
            com.zalrerex.cloudlive.rtclive.base.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.cbCheck, LoginViewModelRememberCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTv, LoginViewModelVersionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAccount, LoginViewModelAccountGet);
        }
        // Only the full-invalidate bit installs the watchers, because the three listeners are
        // fields of this binding that read mLoginViewModel when they fire and so need no
        // reinstalling when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-text-changed callback is supplied, so each edit ends in the matching
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNickname, LoginViewModelNickNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPassword, LoginViewModelPasswordGet);
        }
    }
    /**
     * Copies the account edit text into loginViewModel.account after each change; it reads
     * mLoginViewModel at call time and does nothing while the view model or its account field is
     * null.
     */
    private InverseBindingListener accountTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.account.get()
            //         is loginViewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvAccount);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.account
            androidx.databinding.ObservableField<java.lang.String> loginViewModelAccount = null;
            // loginViewModel.account != null
            boolean loginViewModelAccountJavaLangObjectNull = false;
            // loginViewModel
            com.zalrerex.cloudlive.extra.login.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelAccount = loginViewModel.account;

                loginViewModelAccountJavaLangObjectNull = (loginViewModelAccount) != (null);
                if (loginViewModelAccountJavaLangObjectNull) {




                    // Setting the field fires its callback, so onFieldChange sets bit 0x1 and the
                    // next pass writes this text back into ctvAccount.
                    loginViewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like accountTextChanged for ctvNickname and nickName; setting the field leads to bit
     * 0x2.
     */
    private InverseBindingListener nicknameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.nickName.get()
            //         is loginViewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvNickname);
            // localize variables for thread safety
            // loginViewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> loginViewModelNickName = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.zalrerex.cloudlive.extra.login.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.nickName != null
            boolean loginViewModelNickNameJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelNickName = loginViewModel.nickName;

                loginViewModelNickNameJavaLangObjectNull = (loginViewModelNickName) != (null);
                if (loginViewModelNickNameJavaLangObjectNull) {




                    loginViewModelNickName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like accountTextChanged for ctvPassword and password; setting the field leads to bit
     * 0x4.
     */
    private InverseBindingListener passwordTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.get()
            //         is loginViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvPassword);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.zalrerex.cloudlive.extra.login.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;
            // loginViewModel.password
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPassword = loginViewModel.password;

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    loginViewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.account
        flag 1 (0x2L): loginViewModel.nickName
        flag 2 (0x4L): loginViewModel.password
        flag 3 (0x8L): loginViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
