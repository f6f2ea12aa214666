/*
 * Supplies ChooseLogInActivity's dependencies from one FragmentActivity: a non-cancellable loading
 * dialog and two pager adapters, one over live-login fragments and one over playback-login
 * fragments. The constructor builds both fragment lists up front. The provider methods, which the
 * graph calls later, therefore only wrap lists that already exist, and each adapter reads its list
 * by position.
 */
package com.zalrerex.cloudlive.di;

import android.app.Dialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.activity.ChooseLogInActivity;
import com.zalrerex.cloudlive.fragment.LiveLogInFragment;
import com.zalrerex.cloudlive.fragment.PlaybackLogInFragment;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Module(library = true, injects = ChooseLogInActivity.class)
public class ActivityModule {
    private final FragmentActivity context;
    /**
     * Raw lists holding two fragments each, built once in the constructor. The adapters cast each
     * element back to Fragment, so every item added here must be a Fragment or getItem throws
     * ClassCastException.
     */
    List liveinDatas;
    List playbackDatas;
    private FragmentPagerAdapter liveinFragmentPagerAdapter;
    private FragmentPagerAdapter playbackFragmentPagerAdapter;
    private Dialog loadingDialog;

    public ActivityModule(FragmentActivity context) {
        this.context = context;
        initLiveInFragmentList();
        initPlaybackFragmentList();
    }

    private void initLiveInFragmentList() {
        liveinDatas = new ArrayList();
        liveinDatas.add(LiveLogInFragment.newInstance(1));
        liveinDatas.add(LiveLogInFragment.newInstance(2));
    }

    private void initPlaybackFragmentList() {
        playbackDatas = new ArrayList();

        playbackDatas.add(PlaybackLogInFragment.newInstance(1));
        playbackDatas.add(PlaybackLogInFragment.newInstance(2));
    }

    @Provides
    @Singleton
    Dialog provideDialog() {
        // A new dialog is built on every call; the @Singleton binding is what limits it to one per
        // graph, and the field keeps only the latest instance.
        loadingDialog = new Dialog(context, R.style.popupDialog);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        return loadingDialog;
    }

    @AdapterType("livein")
    @Provides
    FragmentPagerAdapter provideLiveinFragmentPagerAdapter() {
        // Because the binding is unscoped, each call builds a new adapter on the activity's
        // support fragment manager. getCount returns 2, and getItem(0) and getItem(1) return the
        // fragments made with arguments 1 and 2.
        liveinFragmentPagerAdapter = new FragmentPagerAdapter(context.getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return liveinDatas.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) liveinDatas.get(position);
            }
        };

        return liveinFragmentPagerAdapter;
    }

    @AdapterType("playback")
    @Provides
    FragmentPagerAdapter providePlaybackFragmentPagerAdapter() {
        // Same as the live-in adapter, but reads playbackDatas, so position 0 returns the playback
        // fragment made with argument 1 and position 1 the one made with argument 2.
        playbackFragmentPagerAdapter = new FragmentPagerAdapter(context.getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return playbackDatas.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) playbackDatas.get(position);
            }
        };

        return playbackFragmentPagerAdapter;
    }

}
