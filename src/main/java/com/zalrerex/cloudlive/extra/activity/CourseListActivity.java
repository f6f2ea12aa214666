/*
 * Course list screen with a four-page ViewPager synced to a tab bar, and a partner switcher in the
 * title. On first resume it loads the partner list from the view model and checks for an app
 * update. Choosing or deleting a partner writes that partner's pid, list key and list sign into
 * the view model and asks it to refresh; pages read their data from there. The third page's tab
 * carries a badge fed by download events from the view model. Tab position 2 is hard-coded in
 * several places, so the order of the title array and the fragment list must stay in step.
 */
package com.zalrerex.cloudlive.extra.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zalrerex.appupdater.ResponseParser;
import com.zalrerex.appupdater.UpdateController;
import com.zalrerex.appupdater.UpdateInfo;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.classiclive.common.entity.TabEntity;
import com.zalrerex.cloudlive.databinding.ActivityCouseListBinding;
import com.zalrerex.cloudlive.extra.adapter.CoursePartnerAdapter;
import com.zalrerex.cloudlive.extra.bean.UpdateResponeGson;
import com.zalrerex.cloudlive.extra.fragment.CourseListFragment;
import com.zalrerex.cloudlive.extra.fragment.DocumentListFragment;
import com.zalrerex.cloudlive.extra.fragment.PlaybackDownloadListFragment;
import com.zalrerex.cloudlive.extra.view.CommonSpinnerPop;
import com.zalrerex.cloudlive.extra.viewmodel.AppendDownloadEvent;
import com.zalrerex.cloudlive.extra.viewmodel.CourseListViewModel;
import com.zalrerex.cloudlive.rtclive.StatusBarDatabindingActivity;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.common.event.OnItemClickListener;
import com.zalrerex.utils.FileUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.adapter.FragmentListAdapter;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.bean.PartnerListBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

import rx.functions.Action1;

import com.flyco.tablayout.listener.CustomTabEntity;

@Route(path = "/extra/courseList")
public class CourseListActivity extends StatusBarDatabindingActivity<ActivityCouseListBinding, CourseListViewModel> {
    public static final String TAB_ALL_LIVE = "所有课程"; //CourseListFragment中获取课程列表状态参数  1：所有直播课  2：我的直播课
    public static final String TAB_LIVE = "我的课程";
    public static final String TAB_PLAYBACK = "本地课程";
    public static final String TAB_DOCUMENT = "课件下载";
    //合作方页签
    private List<PartnerListBean.PartnerBean> partnerBeanList;
    private CoursePartnerAdapter coursePartnerAdapter;
    private CommonSpinnerPop partnerPop;  //标题合作方弹窗

    private FragmentListAdapter fragmentListAdapter;

    /**
     * Order must match the fragment order in createFragment, because each tab position is used
     * directly as a ViewPager page index.
     */
    private String[] mTitles = {TAB_ALL_LIVE, TAB_LIVE, TAB_PLAYBACK, TAB_DOCUMENT};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragmentList;

    /**
     * Keeps onResume from loading partners and checking for updates again each time the screen
     * returns to the foreground.
     */
    private boolean isInited = false;
    /**
     * Fetches the update descriptor, converts it with UpdateResponeParser, and finishes this
     * screen once the newest version is installed; the callback is tied to this activity's
     * lifecycle.
     */
    private void checkUpdateVersion() {
        new UpdateController.Builder(this)
                .setLifecycleOwner(this)
                .setUrl("https://fp1.updates.example/install_files/mobile/android/demo/update.json")         //需要设置更新文件的地址
                .setResponseParse(new UpdateResponeParser())
                .setSimpleUpdateListener(new UpdateController.SimpleUpdateListener() {
                    @Override
                    public void isLatestVersion(boolean bool) {
                    }

                    @Override
                    public void onInstalledLatestVersion() {
                        CourseListActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .build()
                .checkUpdate();
    }

    /**
     * Maps the update response fields onto UpdateInfo; the APK file name is taken from the last
     * part of the download URL via FileUtil.getFileName, so the file name and the download link
     * always agree.
     */
    static class UpdateResponeParser extends ResponseParser<UpdateResponeGson>{
        @Override
        public UpdateInfo parse(UpdateResponeGson response) {
            UpdateInfo updateInfo = new UpdateInfo.Builder()
                    .setVersionCode(response.getVerCode())
                    .setVersionName(response.getVerName())
                    .setDownloadUrl(response.getUrl())
                    .setApkName(FileUtil.getFileName(response.getUrl()))
                    .setMD5(response.getMD5())
                    .setUpdateMessage(response.getContent()).build();
            return updateInfo;
        }
    }
    /**
     * Returning 0 means no binding variable id is supplied to the base class.
     */
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected int initLayoutID(Bundle savedInstanceState) {
        return R.layout.activity_couse_list;
    }

    /**
     * The pager has to be set up before the tab data, because the tab-select listener it registers
     * drives the pager. Each tab is built from its title only, with 0 for both icon resources.
     */
    @Override
    protected void initView() {
        initViewPager();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mDatabinding.commonTablayout.setTabData(mTabEntities);
        // Creates the partner popup up front; later calls to showPartnerPop reuse it, since
        // creation is guarded by a null check.
        createPartnerPop();
    }

    @Override
    protected void initData() {
        //追加文档下载回调
        baseViewModel.appendDownloadSuccess.observe(this, new Observer<AppendDownloadEvent>() {
            @Override
            public void onChanged(@Nullable AppendDownloadEvent event) {
                // Shows the count as a badge on the local-course tab, position 2.
                showDotForLocalCourse(event.getDownloadCount());
            }
        });

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Clicks are throttled to one per second so a double tap cannot open the popup and close
        // it again at once. Marking the title selected shows the popup's open state; the dismiss
        // listener clears it.
        RxView.clicks(mDatabinding.tvTitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mDatabinding.tvTitle.setSelected(true);
                        showPartnerPop();
                    }
                });

        // Flags the view model for a refresh before opening the login route.
        RxView.clicks(mDatabinding.ivAdd).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        baseViewModel.setRefresh();
                        ARouter.getInstance().build("/extra/login")
                                .navigation();
                    }
                });
    }

    /**
     * On success, the title is visible only when at least one partner exists, and the pull-down
     * icon needs two or more. The first partner is chosen only when no pid is set yet, so a choice
     * that survives a reconnect reload is kept. The course list refreshes in both cases.
     */
    private void getPartnerList() {
        baseViewModel.getPartnerList(new SimpleCallBack<PartnerListBean>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                ToastUtil.show(CourseListActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(PartnerListBean result) {
                partnerBeanList = result.getPartners();
                mDatabinding.tvTitle.setVisibility(partnerBeanList != null && !partnerBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                //设置合作方弹窗标题侧的上下拉按钮
                setPullDownState();

                if(TextUtils.isEmpty(baseViewModel.getCurrentPid())) {
                    setCurrentPartner();
                }
                baseViewModel.refresh();

            }
        });
    }

    /**
     * 显示合作方列表弹窗
     */
    private void showPartnerPop() {
        // Feeds the latest partner list to the adapter on every open, so the popup reflects the
        // last successful fetch and any deletions.
        createPartnerPop();
        coursePartnerAdapter.setDataList(partnerBeanList);
        // Works as a toggle: a click while the popup is showing closes it.
        if (partnerPop.isShowing()) {
            partnerPop.dismiss();
        } else {
            partnerPop.showPopupWindow(mDatabinding.rlToolbar);
        }
    }

    /**
     * 生成合作方列表pop
     */
    private void createPartnerPop() {
        // Lazy, one-time construction; the listeners set here capture this activity and the shared
        // adapter.
        if (partnerPop == null) {
            partnerPop = new CommonSpinnerPop(this);
            partnerPop.setBackgroundColor(Color.parseColor("#99000000"));
            partnerPop.setOutSideDismiss(true);
            partnerPop.setAlignBackground(true);
            partnerPop.setPopupGravity(Gravity.BOTTOM);
            coursePartnerAdapter = new CoursePartnerAdapter();
            coursePartnerAdapter.setOnItemClickListener(new OnItemClickListener<PartnerListBean.PartnerBean>() {
                @Override
                public void onItemClick(PartnerListBean.PartnerBean partnerBean, int position) {
                    // Choosing a partner switches the view model to it, reloads the courses, and
                    // closes the popup.
                    setCurrentPartner(partnerBean);
                    baseViewModel.refresh();
                    partnerPop.dismiss();
                }
            });
            //删除合作方列表
            coursePartnerAdapter.setOnChildClickListener(new BaseDatabindingAdapter.OnChildClickListener<PartnerListBean.PartnerBean>() {
                @Override
                public void onClick(View view, PartnerListBean.PartnerBean data, int position) {
                    // Removes the partner on the server first; the adapter row and the view
                    // model's local record are removed only after the server confirms.
                    baseViewModel.delPartner(data.getListKey(), new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.show(CourseListActivity.this, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String result) {
                            coursePartnerAdapter.removeData(position);
                            baseViewModel.delPartner(data.getListKey());
                            // The empty check reads partnerBeanList after the removal. If nothing
                            // is left, the current partner is cleared and the view model reset. If
                            // the deleted partner was the current one, the first remaining partner
                            // takes over; otherwise the current selection stays. For example,
                            // deleting B from A, B, C while A is current changes nothing.
                            if(partnerBeanList == null || partnerBeanList.isEmpty()) {
                                //所有合作方都已移除
                                setCurrentPartner(null);
                                baseViewModel.reset();
                            } else {
                                if(TextUtils.equals(baseViewModel.getCurrentPid(), data.getPid())) {
                                    //当前显示的合作方课程已移除，自动显示第一个合作方课程，并刷新课程列表
                                    setCurrentPartner(partnerBeanList.get(0));
                                    baseViewModel.refresh();
                                }
                            }
                        }
                    });
                }
            });
            partnerPop.setAdapter(coursePartnerAdapter);

            partnerPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mDatabinding.tvTitle.setSelected(false);
                }
            });
        }
    }

    /**
     * 设置当前展示的合作方
     */
    private void setCurrentPartner(PartnerListBean.PartnerBean partnerBean) {
        // A null partner clears the title and writes empty strings for pid, list key and sign, so
        // getCurrentPid reads as empty. It also hides the pull-down icon; the non-null branch
        // leaves the icon unchanged.
        if (partnerBean == null) {
            mDatabinding.tvTitle.setText("");
            baseViewModel.setCurrentPid("");
            baseViewModel.setListKey("");
            baseViewModel.setListSign("");
            setPullDownState();
            return;
        }
        mDatabinding.tvTitle.setText(partnerBean.getName());
        baseViewModel.setCurrentPid(partnerBean.getPid());
        baseViewModel.setListKey(partnerBean.getListKey());
        baseViewModel.setListSign(partnerBean.getListSign());
    }

    /**
     * 设置当前展示的合作方为合作方列表的第一个
     */
    private void setCurrentPartner() {
        if (partnerBeanList != null && !partnerBeanList.isEmpty()) {
            setCurrentPartner(partnerBeanList.get(0));
        }
    }

    /**
     * 设置合作方弹窗标题栏标题侧的上下拉图标显隐
     */
    private void setPullDownIconVisiable(boolean visiable) {
        if(visiable) {
            Drawable extendShrinkDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.activity_course_list_parnter_extend_shrink, null);
            // Bounds must be set explicitly because setCompoundDrawables uses the drawable's
            // existing bounds; without them the icon would have zero size and not appear.
            extendShrinkDrawable.setBounds(0, 0, extendShrinkDrawable.getMinimumWidth(), extendShrinkDrawable.getMinimumHeight());
            mDatabinding.tvTitle.setCompoundDrawables(null, null, extendShrinkDrawable, null);
        } else {
            mDatabinding.tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    private void setPullDownState() {
        // The icon appears only when the popup can offer a real choice: null, 0 or 1 partners hide
        // it, and 2 or more show it.
        if (partnerBeanList == null || partnerBeanList.isEmpty() || partnerBeanList.size() == 1) {
            //合作方弹窗标题栏标题侧的上下拉图标不显示
            setPullDownIconVisiable(false);
        } else {
            setPullDownIconVisiable(true);
        }
    }

    /**
     * 本地课程页签红点显示
     */
    private void showDotForLocalCourse(int count) {
        // Index 2 is the local-course page (PlaybackDownloadListFragment) in createFragment's
        // order.
        mDatabinding.commonTablayout.showMsg(2, count);
    }

    /**
     * 本地课程页签取消红点显示
     */
    private void hideDotForLocalCourse() {
        // Resets the view model's count as well as the badge, so the next download event counts
        // from zero again.
        baseViewModel.resetDownloadCount();
        mDatabinding.commonTablayout.hideMsg(2);
    }

    //ViewPager
    public void initViewPager() {
        // The list is filled before the adapter is built, because the adapter receives this same
        // list.
        fragmentList = new LinkedList<>();
        createFragment();
        fragmentListAdapter = new FragmentListAdapter(this, fragmentList);
        mDatabinding.viewPager.setAdapter(fragmentListAdapter);
        // The ViewPager does not save or restore its state along with the parent hierarchy.
        mDatabinding.viewPager.setSaveFromParentEnabled(false);
        mDatabinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDatabinding.commonTablayout.setCurrentTab(position);
                // Opening the local-course page clears its badge, because 2 is its index.
                if(position == 2) {
                    //本地课程页签，取消页签上的红点显示
                    hideDotForLocalCourse();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Together with onPageSelected, this keeps the tabs and the pager in step whether the user
        // swipes or taps.
        mDatabinding.commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mDatabinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The 1 and 2 passed to CourseListFragment select the list kind, matching the values in
     * TAB_ALL_LIVE's comment.
     */
    private void createFragment() {
        //所有直播课
        fragmentList.add(CourseListFragment.newInstance(1));
        //我的直播课
        fragmentList.add(CourseListFragment.newInstance(2));
        //本地视频下载
        fragmentList.add(new PlaybackDownloadListFragment());
        //文档列表
        fragmentList.add(DocumentListFragment.newInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume, not onCreate, starts the partner fetch and the update check, and the
        // flag makes sure this happens only once.
        if(!isInited) {
            getPartnerList();
            checkUpdateVersion();
            isInited = true;
        }
    }

    @Override
    protected ViewGroup llBadNetStatus() {
        // The base class shows or hides this view when the network status changes.
        return (ViewGroup) mDatabinding.tipNetWorkError.getRoot();
    }

    @Override
    protected void onNetworkEvent(int type) {
        super.onNetworkEvent(type);
        // Only a non-zero type reported while a disconnect time is recorded counts as a reconnect.
        // If the link was down for more than 2000 ms (for example 3000 ms), the time is cleared
        // and partners are fetched again. After a 1500 ms outage nothing is refetched and the
        // recorded time stays set.
        if (type != 0 && noNetWorkTime != 0) {
            if(System.currentTimeMillis() - noNetWorkTime > 2*1000) {
                noNetWorkTime = 0;
                //网络重连，重新获取合作方和课程列表
                getPartnerList();
            }
        }
    }
}
