/*
 * Screen that inflates its layout through view binding, runs router injection, and closes itself
 * when the title bar's left button is tapped.
 */
package com.zalrerex.cloudlive.extra.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrerex.cloudlive.databinding.ActivityAboutUsBinding;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/extra/aboutUs")
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        // Finishing is the only exit action, so the screen returns to whichever screen launched
        // it.
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> finish());
    }
}
