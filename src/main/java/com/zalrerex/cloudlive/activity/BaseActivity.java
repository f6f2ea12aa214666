package com.zalrerex.cloudlive.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the older mode-one screens (ChooseLogInActivity through InjectBaseActivity,
 * ModeOneActivity): a FragmentActivity, since they page and hold support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
