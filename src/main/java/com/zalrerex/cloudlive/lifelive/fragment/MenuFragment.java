/*
 * Builds the live room's tab strip and its ViewPager2 pages from the tabsData of the LifeConfig
 * observed on the activity-scoped view model. Link tabs and tabs of unhandled types have no page,
 * so tab and page positions can differ, and two maps translate between them. Each page change
 * moves the tab strip, sets chatTabShowed and posts menuTabSelectedEvent. Tapping a link tab opens
 * its content and restores the strip to the current page. A follow button can open a QR dialog
 * when the config enables it.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.FragmentPagerAdapter;
import com.zalrerex.cloudlive.lifelive.bean.TabEntity;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentMenuBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.config.LifeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播间菜单
 */
public class MenuFragment extends Fragment {

    private LifeFragmentMenuBinding viewBinding;
    private LifeLiveViewModel viewModel;

    /**
     * Holds one entry per filtered config tab, link tabs included, in config order, so an index
     * here equals a position in the tab strip.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Only tabs with a handled page type add a fragment here, so a page index is never larger than
     * its tab index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    private static final String ARG_FILTER_TABS = "filter_tabs";
    private static final String ARG_FOLLOW_ENABLE = "follow_enable";
    /**
     * When true, tabs of type "chat" and "invite" are left out.
     */
    private boolean filterTabs = false;
    private boolean followEanble = false;

    //tab key->pager position
    private HashMap<String, Integer> tab2PagerPositionMap = new HashMap<>();
    /**
     * Maps a page position to its tab position; only tabs that produced a page appear. The map
     * above is keyed by title, so two tabs with the same title keep only the later page index.
     */
    private HashMap<Integer, Integer> tager2TabPositionMap = new HashMap<>();

    /**
     * Remembers the selected page so the strip can be reset after a link tab is tapped.
     */
    private int currentPagerPosition = 0; //当前page position

    public static MenuFragment newInstance() {
        // No filtering; the follow flag stays false until setFollowEanble is called.
        return newInstance(false);
    }


    /**
     * setFollowEanble writes into the arguments bundle, so it needs an instance built by a
     * factory.
     */
    public static MenuFragment newInstance(boolean filterTabs) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FILTER_TABS, filterTabs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags default to false when the fragment has no arguments.
        if (getArguments() != null) {
            filterTabs = getArguments().getBoolean(ARG_FILTER_TABS, false);
            followEanble = getArguments().getBoolean(ARG_FOLLOW_ENABLE, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = LifeFragmentMenuBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initView();
        initViewModel();

    }

    private void initMenuData(LifeConfig config) {
        // A null config, content or tabsData at any level leaves the current tabs and pages
        // unchanged.
        if (config == null) {
            return;
        }
        LifeConfig.ContentBean content = config.content;
        if (content == null) {
            return;
        }
        List<LifeConfig.ContentBean.TabDataBean> tabsData = content.tabsData;
        if (tabsData == null) {
            return;
        }

        List<LifeConfig.ContentBean.TabDataBean> filterData = new ArrayList<>();
        for (LifeConfig.ContentBean.TabDataBean tabDataBean : tabsData) {
            if ((TextUtils.equals(tabDataBean.type, "chat") || TextUtils.equals(tabDataBean.type, "invite")) && filterTabs) {
                //过滤chat、invite Tab
                continue;
            }
            filterData.add(tabDataBean);
        }
        // If every tab was filtered out, the previous tabs stay in place.
        if (filterData.size() <= 0) {
            return;
        }


        updateTab(filterData);

    }

    private void initView() {


        //tab标签点击切换
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The tab index i indexes tabEntities directly, because that same list was handed
                // to setTabData.
                TabEntity tabEntity = (TabEntity) tabEntities.get(i);
                LifeConfig.ContentBean.TabDataBean entity = tabEntity.getData();
                if (entity == null) {
                    return;
                }
                // A link tab has no page. It opens its content externally when present, and then
                // the strip is set back to the tab of the current page.
                if (TextUtils.equals(entity.type, "link")) {
                    if (!TextUtils.isEmpty(entity.content)) {
                        //外跳
                        Uri uri = Uri.parse(entity.content);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    // With tabs [chat, link, editor] the pages are [chat, editor] and the map
                    // holds 0→0 and 1→2. A link tap while on page 1 sets the strip back to tab 2;
                    // an unmapped page falls back to its own index.
                    viewBinding.tabLayout.setCurrentTab(tager2TabPositionMap.getOrDefault(currentPagerPosition, currentPagerPosition));
                } else {
                    // A tab whose type added no page has no entry here, so tapping it does not
                    // move the pager.
                    Integer pagerPsotion = tab2PagerPositionMap.get(entity.title);
                    if (pagerPsotion == null) {
                        return;
                    }
                    // Changing the item fires onPageSelected, which syncs the strip and posts the
                    // tab event.
                    viewBinding.viewpager.setCurrentItem(pagerPsotion);
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        //viewpager page 切换
        fragmentPagerAdapter = new FragmentPagerAdapter(this);
        viewBinding.viewpager.setAdapter(fragmentPagerAdapter);
        viewBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPagerPosition = position;
                // The get result is unboxed, so every page position needs an entry; updateTab adds
                // exactly one for each page it creates.
                int tabPosition = tager2TabPositionMap.get(position);
                viewBinding.tabLayout.setCurrentTab(tabPosition); //联动 标签
                TabEntity entity = (TabEntity) tabEntities.get(tabPosition);
                // Records whether the visible page is the chat tab, so other code can read it from
                // the view model.
                viewModel.chatTabShowed = TextUtils.equals(entity.getData().type, "chat"); //是否选择tab 切换 事件  - 聊天
                viewModel.menuTabSelectedEvent.setValue(entity);
            }
        });

        // 微清关注
        if (followEanble) {
            viewBinding.btnFollow.setVisibility(View.VISIBLE);  //显示
        }

        viewBinding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }
                // The click is ignored unless the config exists, focus.enable equals 1 and the
                // focus data is present.
                LifeConfig lifeConfig = viewModel.lifeConfig.getValue();
                if (lifeConfig == null) {
                    return;
                }
                LifeConfig.GlobalBean.SwitchBean.FocusBean focus = lifeConfig.global.switchX.focus;
                if (focus == null || focus.enable != 1) {
                    return;
                }
                LifeConfig.GlobalBean.SwitchBean.FocusBean.DataBean data = focus.data;
                if (data == null) {
                    return;
                }
                //取msg
                String content = getString(R.string.subscribe_tips);
                // Shows the QR dialog with the configured URL and the subscribe tip string, using
                // the tag "followDialog".
                QRCodeDialogFragment.newInstance(data.url, content).show(requireActivity().getSupportFragmentManager(), "followDialog");

            }
        });
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        // Each new config rebuilds all tabs and pages; observing with the view lifecycle ties the
        // observer to the current view.
        viewModel.lifeConfig.observe(getViewLifecycleOwner(), new Observer<LifeConfig>() {
            @Override
            public void onChanged(LifeConfig lifeConfig) {
                initMenuData(lifeConfig);
            }
        });
    }

    private void updateTab(List<LifeConfig.ContentBean.TabDataBean> data) {
        // Resets lists, maps and position together so no mapping from the previous config
        // survives.
        tabEntities.clear();
        //更新 page
        fragments.clear();

        tab2PagerPositionMap.clear();
        tager2TabPositionMap.clear();
        currentPagerPosition = 0;

        // Holds the page count seen so far; it grows only when the switch below has just added a
        // page for this tab.
        int currentPagerSize = 0;
        //生成 tab
        for (LifeConfig.ContentBean.TabDataBean tabDataBean : data) {
            tabEntities.add(new TabEntity(tabDataBean, 0, 0));
            //生成 fragment 页面
            switch (tabDataBean.type) {
                case "chat":
                    fragments.add(LiveChatFragment.newInstance());
                    break;
                case "editor":
                    fragments.add(WebViewFragment.newInstanceWithContent(tabDataBean.content));
                    break;
                case "courseware":
                    fragments.add(PPTFragment.newInstance());
                    break;
                case "invite":  //邀请管理
                    fragments.add(InvitationListFragment.newInstance());
                    break;
            }
            // For [chat, link, editor], chat maps page 0 to tab 0, link adds nothing, and editor
            // maps page 1 to tab 2.
            if (currentPagerSize < fragments.size()) {
                currentPagerSize = fragments.size();
                tab2PagerPositionMap.put(tabDataBean.title, currentPagerSize - 1);
                tager2TabPositionMap.put(currentPagerSize - 1, tabEntities.size() - 1);
            }
        }

        viewBinding.tabLayout.setTabData(tabEntities);
        // The adapter is created in initView, which runs before the observer that calls this
        // method.
        if (fragmentPagerAdapter != null) {
            fragmentPagerAdapter.setData(this.fragments);
        }
        if (tabEntities.size() > 0) {
            // Keeps the pager on its current item across a rebuild when that item is still in
            // range; otherwise it resets to 0.
            currentPagerPosition = viewBinding.viewpager.getCurrentItem();
            if (currentPagerPosition >= tabEntities.size()) {
                currentPagerPosition = 0;
                viewBinding.viewpager.setCurrentItem(0);
            }
            // Publishes the current tab the same way onPageSelected does, so observers see a
            // selection after each rebuild.
            TabEntity tabEntity = (TabEntity) tabEntities.get(tager2TabPositionMap.getOrDefault(currentPagerPosition, currentPagerPosition));
            viewModel.chatTabShowed = TextUtils.equals(tabEntity.getData().type, "chat"); //是否选择tab 切换 事件  - 聊天
            viewModel.menuTabSelectedEvent.setValue(tabEntity);
        }
    }

    /**
     * Writing into the arguments as well lets onCreate restore the flag if the fragment is
     * recreated.
     */
    public void setFollowEanble(boolean followEanble) {
        this.followEanble = followEanble;
        getArguments().putBoolean(ARG_FOLLOW_ENABLE, followEanble);
        // Before the view exists only the field and the arguments change, and initView applies the
        // flag later. Once the view exists, a false value hides the button with GONE.
        if (getView() != null) {
            viewBinding.btnFollow.setVisibility(followEanble ? View.VISIBLE : View.GONE);  //显示
        }
    }
}
