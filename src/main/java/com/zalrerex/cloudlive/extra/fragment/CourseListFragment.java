/*
 * Shows a paged list of courses for one tab, either all courses or the user's own, and lets the
 * user open, download or delete them. initView wires the adapter, scroll, pull-to-refresh and
 * load-more listeners, and initData observes the view model, so partner-status changes clear or
 * reload the list. refresh and loadMore share the page and lastId cursor, which refresh resets and
 * every non-empty response advances. Opening a course goes through the view model's stored
 * credentials, then either logs in directly or falls back to the password popup. On the
 * own-courses tab, a long press starts a multi-select mode whose bottom bar deletes the chosen
 * rows from the local database.
 */
package com.zalrerex.cloudlive.extra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.FragmentCourseListBinding;
import com.zalrerex.cloudlive.extra.adapter.CourseListAdapter;
import com.zalrerex.cloudlive.extra.adapter.CourseListPlaybackAdapter;
import com.zalrerex.cloudlive.extra.consts.LiveType;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.extra.view.LoadingDialog;
import com.zalrerex.cloudlive.extra.view.PwdVerifyPop;
import com.zalrerex.cloudlive.extra.view.TipsPop;
import com.zalrerex.cloudlive.extra.viewmodel.CourseListViewModel;
import com.zalrerex.cloudlive.rtclive.base.BaseDatabindingFragment;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.common.event.OnItemClickListener;
import com.zalrerex.cloudlive.util.DimensionUtils;
import com.zalrerex.cloudlive.view.CommonLayoutCreate;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.bean.CourseListBean;
import com.zalrerex.noncoresdk.db.AppDataBaseHelper;
import com.zalrerex.noncoresdk.db.CourseEntity;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.offline.http.PreDownLoad;
import com.zalrerex.utils.NetMonitor;
import com.zalrerex.widget.recycleview.CommonItemDecoration;
import com.zalrerex.widget.shadow.ShadowConfig;
import com.zalrerex.widget.shadow.ShadowHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.functions.Action1;

/**
 * Binds the course-list layout to CourseListViewModel, which the base class exposes as
 * baseViewModel and mDatabinding.
 */
public class CourseListFragment extends BaseDatabindingFragment<FragmentCourseListBinding, CourseListViewModel> {
    /**
     * Argument key written by newInstance and read back in initData to pick the tab.
     */
    public static final String COURSE_TYPE = "courseType";
    public static final int COURSE_TYPE_MINE = 2;
    public static final int COURSE_TYPE_ALL = 1;
    //课程类型 1-全部课程 2-我的课程
    private int currentType = COURSE_TYPE_ALL;
    /**
     * Zero-based page counter: refresh sets it to 0 and each loadMore call adds one before
     * requesting.
     */
    private int page = 0;
    /**
     * Paging cursor taken from the last item of the most recent non-empty response and sent with
     * the next request.
     */
    private int lastId = 0;
    /**
     * Counts the refresh requests; only the answer to the latest one is shown.
     */
    private int refreshes = 0;
    private CourseListAdapter courseListAdapter;
    private PwdVerifyPop pwdVerifyPop;
    private String currentAccount;
    /**
     * Created lazily by initLoadingDialog and set back to null by disLoadingView, so each loading
     * spell gets a fresh dialog.
     */
    LoadingDialog loadingDialog;
    /**
     * Mirrors the adapter's select-all state: the select button flips it, the adapter's select
     * listener overwrites it and bottomReset clears it.
     */
    private boolean isSelectAll;
    /**
     * Ids chosen for deletion; each selection callback replaces it with the adapter's list, and
     * deletePop deletes every id in it.
     */
    private List<String> removeList = new ArrayList();

    /**
     * Creation path that stores the tab type in the arguments initData expects; pass
     * COURSE_TYPE_ALL or COURSE_TYPE_MINE.
     */
    public static CourseListFragment newInstance(int type) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initData() {
        // getInt returns 0 when the key is missing, and 0 matches neither tab constant, so neither
        // the delete observer nor the long-press mode is enabled.
        currentType = getArguments().getInt(COURSE_TYPE);
        // Bound to the view's lifecycle, so the observer stops with the view. An empty status
        // clears the list to the empty view, and any other value reloads from page 0.
        baseViewModel.parnterStatus.observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (TextUtils.isEmpty(s)) {
                    reset();
                } else {
                    refresh();
                }
            }
        });

        //我的课程支持删除
        if (currentType == COURSE_TYPE_MINE) {
            // Only the own-courses tab can delete, so only it redraws when the view model reports
            // a deletion.
            baseViewModel.delSuccess.observe(this.getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(@Nullable String s) {
                    notifyData();
                }
            });
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // throttleFirst drops further taps within 600 ms of the first, so a double tap opens one
        // confirm popup, not two.
        RxView.clicks(mDatabinding.llBottom.tvDel).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                deletePop();
            }
        });

        RxView.clicks(mDatabinding.llBottom.ivCancel).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDatabinding.llBottom.getRoot().setVisibility(View.GONE);
                // 8 is View.GONE: leaving select mode hides both the bottom bar and the row
                // checkboxes.
                courseListAdapter.setCheckBoxVisiable(8);
            }
        });

        RxView.clicks(mDatabinding.llBottom.tvSelect).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped before it is pushed to the adapter; the adapter's select
                // listener then sets the final value and the button text.
                isSelectAll = !isSelectAll;
                courseListAdapter.setSelectAll(isSelectAll);
            }
        });

        //回到顶部
        RxView.clicks(mDatabinding.fabToTop).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDatabinding.recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Installs the empty and error views first, so any later showEmpty or showError from
        // refresh has a view to show.
        setMultiStatusLayout();
        mDatabinding.fabToTop.hide();
        courseListAdapter = new CourseListAdapter();
        courseListAdapter.setOnChildClickListener(new BaseDatabindingAdapter.OnChildClickListener<CourseListBean.CourseBean>() {
            @Override
            public void onClick(View v, CourseListBean.CourseBean courseBean, int position) {
                // Child clicks queue the course for local playback; on success only that row is
                // rebound, so its download state can change without reloading the list.
                showLoadingView();
                baseViewModel.appendDownLoad(courseBean.getId() + "", new PreDownLoad.OnappendDownloadListener() {
                    @Override
                    public void fail(int code, String msg) {
                        disLoadingView();
                        showToast(msg);

                    }

                    @Override
                    public void success() {
                        courseListAdapter.notifyItemChanged(position);
                        disLoadingView();
                        showToast("已添加到本地回放");
                    }
                });
            }
        });
        mDatabinding.recyclerView.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new OnItemClickListener<CourseListBean.CourseBean>() {
            @Override
            public void onItemClick(CourseListBean.CourseBean data, int position) {
                super.onItemClick(data, position);
                if (data == null) {
                    return;
                }
                // Status 3 is treated as a finished live with no playback yet, so the user sees a
                // notice instead of a login attempt.
                if (data.getStatus() == 3) {
                    //直播已结束
                    showTipsPop();
                    return;
                }
                // A non-null entity means stored credentials exist for this course and tab; null
                // means the user must enter a password.
                CourseEntity entity = baseViewModel.checkLogined(currentType, data);
                String nickName = SharedPreferencesUtil.getString(getContext(), SharePreferencesConsts.SP_NAME, "new_login_nickname");
                // With stored credentials but no saved nickname, the popup opens prefilled with
                // the stored password so that only a nickname is missing.
                if (TextUtils.isEmpty(nickName) && entity != null) {
                    showVerifyPop(data, entity.pwd);
                    return;
                }
                if (entity == null) {
                    showVerifyPop(data, null);
                } else {
                    showLoadingView();
                    String pwd = entity.pwd;
                    String roomId = null;
                    // The room id depends on the course type: ROOM_PLAYBACK uses the bean's id, COURSE
                    // the stored courseId, ROOM_LIVE the stored liveId. Any other type passes a null
                    // room id.
                    if (data.getType() == LiveType.ROOM_PLAYBACK) {
                        roomId = String.valueOf(data.getId());
                    } else if (data.getType() == LiveType.COURSE) {
                        roomId = entity.courseId;
                    } else if (data.getType() == LiveType.ROOM_LIVE) {
                        roomId = entity.liveId;
                    }
                    // A failed automatic login falls back to the popup with an empty password, so
                    // the user can type a new one.
                    baseViewModel.login(roomId, pwd, nickName, new Callback() {
                        @Override
                        public void failed(String s) {
                            disLoadingView();
                            showVerifyPop(data, null);
                        }

                        @Override
                        public void success(Object o) {
                            disLoadingView();
                        }
                    });
                }

            }

            @Override
            public void onLongClick(CourseListBean.CourseBean item, int position) {
                super.onLongClick(item, position);
                // Multi-select exists only on the own-courses tab; on the all-courses tab a long
                // press does nothing beyond the base handler.
                if (currentType == CourseListFragment.COURSE_TYPE_ALL) {
                    return;
                }
                courseListAdapter.setCheckBoxVisiable(View.VISIBLE);
                bottomVisiable(View.VISIBLE);
            }
        });

        mDatabinding.recyclerView.addItemDecoration(new CommonItemDecoration(0, DimensionUtils.dip2px(getContext(), 8f)));

        mDatabinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Assumes a LinearLayoutManager. The button shows only while scrolling up away
                // from the top: first visible 5 with dy -12 shows it, and the same position with
                // dy +12, or position 0, hides it.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position > 0 && dy < 0) {
                    mDatabinding.fabToTop.show();
                } else {
                    mDatabinding.fabToTop.hide();
                }

            }
        });

        courseListAdapter.setSelectListListener(new CourseListPlaybackAdapter.SelectListListener<String>() {
            @Override
            public void onSelect(List<String> list, boolean selectAll) {

                // The adapter owns the selection, so its callback decides both the select-all
                // label and which ids will be deleted.
                isSelectAll = selectAll;
                setSelectTV();
                removeList = list;
                // The delete button is enabled only when something is chosen: three checked rows
                // give a red "删除(3)", and none give a grey disabled "删除".
                setTvDel(!removeList.isEmpty(), removeList);
            }
        });


        mDatabinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mDatabinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void setSelectTV() {
        mDatabinding.llBottom.tvSelect.setText(getResources().getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * A disabled button shows no count, so an empty list is passed only to satisfy the overload.
     */
    private void setTvDel(boolean enabled) {
        setTvDel(enabled, new ArrayList());
    }

    private void setTvDel(boolean enabled, List<String> list) {
        mDatabinding.llBottom.tvDel.setEnabled(enabled);
        mDatabinding.llBottom.tvDel.setTextColor(Color.parseColor(enabled ? "#FF3B3B" : "#B0BECB"));
        mDatabinding.llBottom.tvDel.setText(enabled ? "删除(" + list.size() + ")" : "删除");
    }

    private void deletePop() {


        // The popup cannot be dismissed by an outside touch, so the user must confirm or cancel;
        // only confirm starts the deletion.
        new TipsPop(getContext()).content("确认删除该课程吗？").cancle("取消").confirm("确定", new TipsPop.OnEventListener() {
            @Override
            public void event(TipsPop basePopupWindow, View view) {

                // The stream emits no items, only completion or an error, so onNext stays empty.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Database deletes run one by one on the io scheduler; results come back
                        // on the main thread, where views may be touched.
                        for (String id : removeList) {
                            AppDataBaseHelper.getInstance().getCourseDao().delCourse(id);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the popup closes but the selection, checkboxes and bottom bar
                        // stay, so the user can try again.
                        basePopupWindow.dismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // On success select mode is left, a new page-0 request starts, the current
                        // rows are redrawn, and the selection and bottom bar are reset. Because
                        // refresh bumps the counter, an older in-flight refresh cannot restore the
                        // deleted rows.
                        basePopupWindow.dismiss();
                        courseListAdapter.setCheckBoxVisiable(8);
                        refresh();
                        notifyData();
                        removeList.clear();
                        bottomReset();
                        showToast("删除成功");
                    }
                });
            }
        }).setWidth(DimensionUtils.dip2px(getContext(), 300)).setOutSideTouchable(false).setOutSideDismiss(false)
                .showPopupWindow();

    }

    /**
     * Used when the partner status is empty: the adapter gets an empty list and the empty view
     * shows, whatever was loaded before.
     */
    private void reset() {
        courseListAdapter.setDataList(new ArrayList<CourseListBean.CourseBean>());
        mDatabinding.multiStatusLayout.showEmpty();
    }

    /**
     * Only switches to the empty view; when rows remain, the status layout is left as it is.
     */
    private void notifyData() {
        courseListAdapter.notifyDataSetChanged();
        if (courseListAdapter.getDataList() == null || courseListAdapter.getDataList().isEmpty()) {
            mDatabinding.multiStatusLayout.showEmpty();
        }
    }

    private void refresh() {
        // Without a list key no request can be made, so the spinner is stopped at once and the
        // current rows stay.
        if (TextUtils.isEmpty(baseViewModel.getListKey())) {
            mDatabinding.refreshLayout.finishRefresh();
            return;
        }
        page = 0;
        lastId = 0;
        // Each call takes a new number; the callback compares it with the counter when it returns.
        final int request = ++refreshes;
        baseViewModel.getCourseList(currentType, page, lastId, new SimpleCallBack<CourseListBean>() {
            @Override
            public void onError(ApiException e) {
                mDatabinding.refreshLayout.finishRefresh();
                mDatabinding.multiStatusLayout.showError();
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
                // An earlier refresh that answers late (after a deletion, say) would bring back
                // rows that are gone.
                if (request != refreshes) {
                    return;
                }
                mDatabinding.refreshLayout.finishRefresh();
                List<CourseListBean.CourseBean> list = courseListBean.getList();
                // An empty first page shows the empty view and leaves lastId at 0.
                if (list == null || list.isEmpty()) {
                    mDatabinding.multiStatusLayout.showEmpty();
                    return;
                }
                // The cursor comes from the last row, and a null last row resets it to 0; for
                // example, a last row with lastId 120 makes the next loadMore send page 1 and
                // lastId 120.
                CourseListBean.CourseBean item = list.get(list.size() - 1);
                lastId = item == null ? 0 : item.getLastId();
                mDatabinding.multiStatusLayout.showContent();
                courseListAdapter.setDataList(list);

            }
        });
    }

    private void loadMore() {
        // Same list-key guard as refresh, stopping the load-more spinner instead.
        if (TextUtils.isEmpty(baseViewModel.getListKey())) {
            mDatabinding.refreshLayout.finishLoadMore();
            return;
        }
        page++;
        baseViewModel.getCourseList(currentType, page, lastId, new SimpleCallBack<CourseListBean>() {
            @Override
            public void onError(ApiException e) {
                mDatabinding.refreshLayout.finishLoadMore();
                mDatabinding.multiStatusLayout.showError();
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
                mDatabinding.refreshLayout.finishLoadMore();
                List<CourseListBean.CourseBean> list = courseListBean.getList();
                // An empty page ends paging here; lastId keeps the value of the previous page.
                if (list == null || list.isEmpty()) {
                    return;
                }
                CourseListBean.CourseBean item = list.get(list.size() - 1);
                lastId = item == null ? 0 : item.getLastId();
                // The all-courses tab appends each page; the own-courses tab replaces the adapter
                // contents with the page just loaded.
                if (currentType == COURSE_TYPE_ALL) {
                    courseListAdapter.addDataList(list);
                } else {
                    courseListAdapter.setDataList(list);
                }
            }
        });
    }

    private void setMultiStatusLayout() {
        // Empty state with a shadowed entry button that opens the login route through ARouter.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.fragment_course_list_empty, null);
        ShadowConfig.Builder builder = new ShadowConfig.Builder().setColor(Color.parseColor("#1791FB"))
                .setOffsetY(DimensionUtils.dip2px(getContext(), 3)).setRadius(DimensionUtils.dip2px(getContext(), 22))
                .setShadowColor(Color.parseColor("#4d1791fb"));
        ShadowHelper.setShadowBgForView(empty.findViewById(R.id.iv_inter_course), builder);
        // 空列表时点击进入登录页
        empty.findViewById(R.id.iv_inter_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/extra/login").navigation();
            }
        });
        mDatabinding.multiStatusLayout.setEmptyView(empty);

        SpannableString errorString = new SpannableString("加载失败，请重新刷新");
        // "加载失败，请重新刷新" has 10 characters; the span runs from index 6 to 10 and colours "重新刷新" in
        // the theme colour.
        errorString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_color)), 6, errorString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        View error = new CommonLayoutCreate(getContext()).setImage(R.mipmap.fragment_live_error_icon).create();
        mDatabinding.multiStatusLayout.setErrorView(error);
        TextView textView = (TextView) error.findViewById(R.id.tv_common);
        textView.setText(errorString);

        // Tapping the error text retries from page 0 through refresh.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        // With no network the error view shows before any request is made.
        if (!NetMonitor.isNetworkAvailable(getContext())) {
            mDatabinding.multiStatusLayout.showError();
        }
    }

    private void bottomVisiable(int visiable) {
        mDatabinding.llBottom.getRoot().setVisibility(visiable);
    }

    /**
     * Leaves select mode: select-all is cleared, the delete button is disabled and the bottom bar
     * is hidden.
     */
    private void bottomReset() {
        isSelectAll = false;
        setSelectTV();
        setTvDel(false);
        bottomVisiable(View.GONE);
    }

    /**
     * Reuses one popup instance, resetting its course and password each time it opens.
     */
    private void showVerifyPop(final CourseListBean.CourseBean courseBean, String pwd) {
        ensureCreateVerifyPop();
        pwdVerifyPop.setCourseBean(courseBean);
        pwdVerifyPop.setPassword(pwd);
        pwdVerifyPop.showPopupWindow();
    }

    private void showTipsPop() {
        new TipsPop(getContext()).content("该直播已结束,回放还未生成 请稍后再来").center("确定")
                .setWidth(DimensionUtils.dip2px(getContext(), 300)).setOutSideTouchable(false).setOutSideDismiss(false).showPopupWindow();
    }

    /**
     * Skips showing the dialog when the hosting activity is already finishing.
     */
    private void showLoadingView() {
        if (this.getActivity().isFinishing()) {
            return;
        }
        initLoadingDialog();
        loadingDialog.show();
    }

    private void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.resouceId(R.mipmap.extra_act_login_loading);
        }
    }

    /**
     * Dismisses only when the dialog's base context is not a finishing or destroyed activity. The
     * reference is dropped either way, so the next showLoadingView builds a new dialog.
     */
    private void disLoadingView() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            // Casts the dialog's context to ContextWrapper to reach the activity below it.
            Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                }
            } else {
                loadingDialog.dismiss();
            }
        }
        loadingDialog = null;
    }

    /**
     * The popup and its callback are built once. The callback logs in with the typed account; on
     * success it stores the password through updateRoomPlayBackPwd and closes the popup, and on
     * failure it shows the message in the popup.
     */
    private void ensureCreateVerifyPop() {
        if (pwdVerifyPop == null) {
            pwdVerifyPop = new PwdVerifyPop(getContext());
            pwdVerifyPop.setPopCallback(new PwdVerifyPop.PopCallback() {
                @Override
                public void onCall(final String account, final String pwd, String nickName) {
                    showLoadingView();
                    baseViewModel.login(account, pwd, nickName, new Callback() {
                        @Override
                        public void failed(String msg) {
                            disLoadingView();
                            pwdVerifyPop.setFail(msg);
                        }

                        @Override
                        public void success(Object response) {
                            disLoadingView();
                            AppDataBaseHelper.getInstance().getCourseDao().updateRoomPlayBackPwd(account, pwd);
                            if (pwdVerifyPop != null) {
                                pwdVerifyPop.dismiss();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置当前Tab是否需要刷新
        if (baseViewModel.getRefresh(currentType)) {
            baseViewModel.setRefresh(currentType);
            mDatabinding.refreshLayout.autoRefresh();
            refresh();
        }
    }
}
