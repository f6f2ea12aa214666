/*
 * Binds the QR-scan login screen's views to a LoginViewModel. The nickname and password fields are
 * two-way, while the login button's click command and the version text are one-way.
 * setLoginViewModel, onFieldChange (when an observed nickName or password field fires) and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under a lock and refreshes only the views whose bits are set. The two
 * InverseBindingListener fields carry user edits back into the model, and are attached as text
 * watchers only on a full-invalidate pass.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zalrerex.cloudlive.R;

public class ActivityNewScanQrLoginBindingImpl extends ActivityNewScanQrLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions. Each id maps to its slot in the array
        // that mapBindings fills, and the private constructor casts those same slots: 5 is the
        // title bar, 6 the logo, and 7 and 8 the two LinearLayouts.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.ll_password, 7);
        sViewsWithIds.put(R.id.ll_nickname, 8);
    }
    /**
     * Copies the nickname field's current text into mLoginViewModel.nickName. If the model or its
     * nickName field is null, the edit is simply dropped, so typing before a model is set changes
     * nothing in the model.
     */
    private InverseBindingListener ctvNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginViewModel.nickName.get()
            //         is mLoginViewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvNickname);
            // localize variables for thread safety
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.nickName != null
            boolean mLoginViewModelNickNameJavaLangObjectNull = false;
            // mLoginViewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> mLoginViewModelNickName = null;
            // mLoginViewModel
            com.zalrerex.cloudlive.extra.login.LoginViewModel mLoginViewModel = ActivityNewScanQrLoginBindingImpl.this.mLoginViewModel;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelNickName = mLoginViewModel.nickName;

                mLoginViewModelNickNameJavaLangObjectNull = (mLoginViewModelNickName) != (null);
                if (mLoginViewModelNickNameJavaLangObjectNull) {
                    // Setting the observable notifies the slot-0 registration, which reaches
                    // onChangeLoginViewModelNickName, sets flag 0x1 and schedules a rebind of the
                    // nickname view.
                    mLoginViewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the nickname listener, but it writes the password field's text into
     * mLoginViewModel.password and notifies slot 1.
     */
    private InverseBindingListener ctvPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginViewModel.password.get()
            //         is mLoginViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvPassword);
            // localize variables for thread safety
            // mLoginViewModel.password != null
            boolean mLoginViewModelPasswordJavaLangObjectNull = false;
            // mLoginViewModel
            com.zalrerex.cloudlive.extra.login.LoginViewModel mLoginViewModel = ActivityNewScanQrLoginBindingImpl.this.mLoginViewModel;
            // mLoginViewModel.password
            androidx.databinding.ObservableField<java.lang.String> mLoginViewModelPassword = null;
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelPassword = mLoginViewModel.password;

                mLoginViewModelPasswordJavaLangObjectNull = (mLoginViewModelPassword) != (null);
                if (mLoginViewModelPasswordJavaLangObjectNull) {
                    mLoginViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0, meaning the whole observable
     * changed, marks flag 0x1 and returns true to ask for a rebind. Any other id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeLoginViewModelNickName(androidx.databinding.ObservableField<java.lang.String> LoginViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Password counterpart of the nickname handler: slot 1 and flag 0x2, with the same fieldId 0
     * rule.
     */
    private boolean onChangeLoginViewModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    public ActivityNewScanQrLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-entry array. Tagged views land in
        // slots 0 to 4, and the views listed in sViewsWithIds land in slots 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewScanQrLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration: 0 for nickName and 1
        // for password. The casts pick the array slots in the superclass constructor's argument
        // order, for example slot 3 for the login button and slot 4 for the version text.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.zalrerex.widget.ClearEditText) bindings[2]
            , (com.zalrerex.widget.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zalrerex.widget.titlebar.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.btnLogin.setTag(null);
        this.ctvNickname.setTag(null);
        this.ctvPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionTv.setTag(null);
        // Ties the root view to this binding, so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first pass with flag 0x8. That flag is the only one that attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in. Every mask in executeBindings (0xd, 0xe,
                // 0xc and 0x8) contains 0x8, so a full invalidate refreshes every view and
                // re-attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the loginViewModel variable id, the same id that setLoginViewModel passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (19 == variableId) {
            setLoginViewModel((com.zalrerex.cloudlive.extra.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable com.zalrerex.cloudlive.extra.login.LoginViewModel LoginViewModel) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // model. Flag 0x4 falls inside masks 0xd, 0xe and 0xc, so a new model refreshes the
        // nickname, password, button and version views, but not the watchers.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for nickName and 1 for password.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelGetVersion = null;
        com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand loginViewModelOnLogin = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelNickName = null;
        java.lang.String loginViewModelNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
        java.lang.String loginViewModelPasswordGet = null;
        com.zalrerex.cloudlive.extra.login.LoginViewModel loginViewModel = mLoginViewModel;

        // Mask 0xd is 0x1 (nickName) plus 0x4 (model) plus 0x8 (full invalidate). For example, an
        // edit that only sets 0x2 (password) skips this block, and the nickname view is not
        // touched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.nickName
                    loginViewModelNickName = loginViewModel.nickName;
                }
                // Moves the slot-0 listener onto the current nickName field, or clears it when the
                // field is null. Without this, changes to a replaced field would never reach
                // onFieldChange.
                updateRegistration(0, loginViewModelNickName);


                if (loginViewModelNickName != null) {
                    // read loginViewModel.nickName.get()
                    loginViewModelNickNameGet = loginViewModelNickName.get();
                }
        }
        // Mask 0xe is 0x2 (password) plus 0x4 plus 0x8. updateRegistration below re-targets slot 1
        // the same way as slot 0.
        if ((dirtyFlags & 0xeL) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.password
                    loginViewModelPassword = loginViewModel.password;
                }
                updateRegistration(1, loginViewModelPassword);


                if (loginViewModelPassword != null) {
                    // read loginViewModel.password.get()
                    loginViewModelPasswordGet = loginViewModelPassword.get();
                }
        }
        // Mask 0xc is 0x4 plus 0x8. onLogin and getVersion() are read directly rather than
        // observed, so only a new model or a full invalidate refreshes them.
        if ((dirtyFlags & 0xcL) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.onLogin
                    loginViewModelOnLogin = loginViewModel.onLogin;
                    // read loginViewModel.getVersion()
                    loginViewModelGetVersion = loginViewModel.getVersion();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the model is null, both the command and the version are still null at this
            // point and are passed to the adapters as null.
            com.zalrerex.cloudlive.rtclive.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, loginViewModelOnLogin, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTv, loginViewModelGetVersion);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNickname, loginViewModelNickNameGet);
        }
        // Runs only on the 0x8 pass. The watchers are attached once, and each listener reads the
        // current mLoginViewModel at the moment it fires, so a model swap does not need them
        // re-attached.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ctvNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ctvPasswordandroidTextAttrChanged);
        }
        // Writing the text can fire the password watcher attached above, which writes the same
        // value back into the model's password field.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPassword, loginViewModelPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.nickName
        flag 1 (0x2L): loginViewModel.password
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
