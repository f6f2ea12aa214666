/*
 * Lists offline playback downloads, lets each item be started, paused or played, and supports
 * multi-select deletion through a bottom bar. setData reloads the whole list from
 * PlaybackDownloader on every onResume and after each delete. addData handles
 * appendDownloadSuccess events from the view model by starting the download and then either
 * redrawing or appending one row. A long press shows the checkboxes and bottom bar. The adapter's
 * selection callback feeds removeList, isSelectAll and the delete button. deletePop deletes
 * removeList on an IO thread, then reloads and resets the bar on the main thread.
 */
package com.zalrerex.cloudlive.extra.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.classiclive.playback.activity.PlaybackOnlyVideoNativeActivity;
import com.zalrerex.cloudlive.databinding.FragmentCourseListPlaybackBinding;
import com.zalrerex.cloudlive.extra.adapter.CourseListPlaybackAdapter;
import com.zalrerex.cloudlive.extra.view.TipsPop;
import com.zalrerex.cloudlive.extra.viewmodel.AppendDownloadEvent;
import com.zalrerex.cloudlive.extra.viewmodel.CourseListViewModel;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.cloudlive.rtclive.base.BaseDatabindingFragment;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.common.event.OnItemClickListener;
import com.zalrerex.cloudlive.util.DimensionUtils;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;
import com.zalrerex.widget.recycleview.CommonItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import com.jakewharton.rxbinding.view.RxView;

public class PlaybackDownloadListFragment extends BaseDatabindingFragment<FragmentCourseListPlaybackBinding, CourseListViewModel> {
    /**
     * IDs chosen for deletion. Replaced by the adapter's list on each selection callback and
     * cleared after every delete attempt.
     */
    private List<String> removeList = new ArrayList<>();
    CourseListPlaybackAdapter courseListPlaybackAdapter;
    /**
     * Drives the select-all and cancel-select-all label in setSelectTV.
     */
    private boolean isSelectAll;
    /**
     * The last list read in setData. It stays null until the first onResume.
     */
    private List<DownloadInfoMode> downloadList;

    /**
     * Always starts the download for the id first. If the id is already listed, all rows are
     * redrawn to show its new state. Otherwise its info is fetched and appended as the last row:
     * with three rows listed, a new id becomes row 3 and notifyItemInserted(3) animates it in.
     */
    private void addData(String id) {
        mDatabinding.multiStatusLayout.showContent();
        PlaybackDownloader.getInstance().startDownload(id);
        if (downloadList == null) {
            // Not listed yet (the event came before the first onResume): setData lists it there.
            return;
        }
        for (DownloadInfoMode downloadInfoMode : downloadList) {
            if (TextUtils.equals(downloadInfoMode.id, id)) {
                courseListPlaybackAdapter.notifyDataSetChanged();
                return;
            }
        }

        DownloadInfoMode playbackInfo = PlaybackDownloader.getInstance().getDownLoadInfo(id);
        // Without download info nothing is appended, though the download was already started
        // above.
        if (playbackInfo == null) {
            return;
        }
        courseListPlaybackAdapter.addData(playbackInfo);
        courseListPlaybackAdapter.notifyItemInserted(courseListPlaybackAdapter.getDataList().size() - 1);
    }

    /**
     * Restores the bar to its unselected state. The checkboxes are not hidden here; setData hides
     * them.
     */
    private void bottomReset() {
        isSelectAll = false;
        setSelectTV();
        setTvDel(false);
        bottomVisiable(View.GONE);
    }

    private void bottomVisiable(int visiable) {
        mDatabinding.llBottom.setVisibility(visiable);
    }

    private void deletePop() {
        // The confirmation dialog cannot be dismissed by touching outside it, so the user must
        // pick cancel or confirm.
        new TipsPop(getContext())
                .content("确认删除回放吗？")
                .cancle("取消")
                .confirm("确定", new TipsPop.OnEventListener() {
                    @Override
                    public void event(final TipsPop basePopupWindow, View v) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                                // Each id is deleted and its observer removed. An exception
                                // partway through skips the remaining ids and goes to onError.
                                for (String id : removeList) {
                                    PlaybackDownloader.getInstance().deleteDownload(id);
                                    PlaybackDownloader.getInstance().removeObserver(id);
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
                                // Both outcomes dismiss the dialog, clear the selection, reload
                                // the list and reset the bar. Only success notifies the view
                                // model.
                                basePopupWindow.dismiss();
                                removeList.clear();
                                setData();
                                bottomReset();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                baseViewModel.delSuccess();
                                basePopupWindow.dismiss();
                                removeList.clear();
                                setData();
                                bottomReset();
                                showToast("删除成功");
                            }
                        });
                    }
                })
                .setWidth(DimensionUtils.dip2px(getContext(), 300))
                .setOutSideTouchable(false)
                .setOutSideDismiss(false)
                .showPopupWindow();
    }

    /**
     * 只播放视频
     */
    private boolean isOnlyPlayVideo(DownloadInfoMode downloadInfoMode) {
        // A null item yields false. videoType "2" selects the video-only player.
        if (downloadInfoMode == null) return false;
        return TextUtils.equals(downloadInfoMode.videoType, "2");
    }

    @Override
    protected void initEvent() {
        // throttleFirst ignores repeated taps within 600 ms of the first, so one press opens only
        // one dialog.
        RxView.clicks(mDatabinding.tvDel).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                deletePop();
            }
        });
        RxView.clicks(mDatabinding.ivCancel).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Hides the bar and checkboxes but leaves removeList and isSelectAll unchanged.
                mDatabinding.llBottom.setVisibility(View.GONE);
                courseListPlaybackAdapter.setCheckBoxVisiable(View.GONE);
            }
        });
        RxView.clicks(mDatabinding.tvSelect).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Flips the flag and passes it to the adapter. The label is not updated in this
                // handler.
                isSelectAll = !isSelectAll;
                courseListPlaybackAdapter.setSelectAll(isSelectAll);
            }
        });
    }

    private void pauseDownload(String id) {
        PlaybackDownloader.getInstance().pauseDownload(id);
    }

    public void play(DownloadInfoMode downLoadInfoMode) {
        // The activity class depends on isOnlyPlayVideo. Both receive the item's token and id as
        // extras.
        Class playbackActivityClass = isOnlyPlayVideo(downLoadInfoMode) ? PlaybackOnlyVideoNativeActivity.class : PlaybackActivity.class;
        Intent intent = new Intent(getContext(), playbackActivityClass);
        intent.putExtra("token", downLoadInfoMode.token);
        intent.putExtra("id", downLoadInfoMode.id);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void initData() {
        // Tied to the view lifecycle. Null events are skipped.
        baseViewModel.appendDownloadSuccess.observe(getViewLifecycleOwner(), new Observer<AppendDownloadEvent>() {
            @Override
            public void onChanged(@Nullable AppendDownloadEvent appendDownloadEvent) {
                if (appendDownloadEvent != null)
                    addData(appendDownloadEvent.getId());
            }
        });
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_course_list_playback;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ZalreRexLogger.i("CourseListPlaybackFragment" + baseViewModel.toString());
        // Inflated without a parent and handed to multiStatusLayout, which shows it when setData
        // finds no downloads.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.fragment_course_list_playback_empty, null);
        mDatabinding.multiStatusLayout.setEmptyView(empty);
        courseListPlaybackAdapter = new CourseListPlaybackAdapter();
        // Adds 8dp spacing between cards.
        mDatabinding.recyclerView.addItemDecoration(new CommonItemDecoration(0, DimensionUtils.dip2px(getContext(), 8)));
        mDatabinding.recyclerView.setAdapter(courseListPlaybackAdapter);
        courseListPlaybackAdapter.setOnItemClickListener(new OnItemClickListener<DownloadInfoMode>() {
            @Override
            public void onItemClick(DownloadInfoMode item, int position) {
                if (item == null) return;
                play(item);
            }

            @Override
            public void onLongClick(DownloadInfoMode item, int position) {
                super.onLongClick(item, position);
                // A long press enters selection mode by showing checkboxes and the bottom bar.
                courseListPlaybackAdapter.setCheckBoxVisiable(View.VISIBLE);
                bottomVisiable(View.VISIBLE);
            }
        });
        courseListPlaybackAdapter.setOnChildClickListener(new BaseDatabindingAdapter.OnChildClickListener<DownloadInfoMode>() {
            @Override
            public void onClick(View v, DownloadInfoMode entity, int position) {
                // The action depends on the item's state code: 0, 2 and 4 start the download, 1
                // and 3 pause it, 5 plays it, and any other value is ignored.
                switch (entity.state) {
                    case 0:
                    case 2:
                    case 4:
                        startDownload(entity.id);
                        break;
                    case 1:
                        pauseDownload(entity.id);
                        break;
                    case 5:
                        play(entity);
                        break;
                    case 3:
                        pauseDownload(entity.id);
                        break;
                    default:
                        break;
                }
            }
        });

        courseListPlaybackAdapter.setSelectListListener(new CourseListPlaybackAdapter.SelectListListener<String>() {
            @Override
            public void onSelect(List<String> list, boolean isSelectAll) {
                // Qualified with the outer instance because the parameter shadows the field.
                PlaybackDownloadListFragment.this.isSelectAll = isSelectAll;
                setSelectTV();
                // Keeps the adapter's list object itself, since assignment does not copy it.
                removeList = list;
                // The delete button is enabled only when something is selected, and its text
                // carries the count: two selected ids give the label followed by "(2)".
                setTvDel(!list.isEmpty(), list);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setData() {
        // A null or empty result shows the empty view. Either way the checkboxes are hidden and
        // the adapter gets the new list.
        downloadList = PlaybackDownloader.getInstance().getDownloadList();
        if (downloadList == null || downloadList.isEmpty()) {
            mDatabinding.multiStatusLayout.showEmpty();
        } else {
            mDatabinding.multiStatusLayout.showContent();
        }
        courseListPlaybackAdapter.setCheckBoxVisiable(View.GONE);
        courseListPlaybackAdapter.setDataList(downloadList);
    }

    private void setSelectTV() {
        mDatabinding.tvSelect.setText(getResources().getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    private void setTvDel(boolean showDel) {
        // Used when nothing is selected, so no count is shown.
        setTvDel(showDel, new ArrayList<String>());
    }

    private void setTvDel(boolean showDel, List<String> list) {
        mDatabinding.tvDel.setEnabled(showDel);
        // Enabled and disabled states use different text colors as well as different text.
        mDatabinding.tvDel.setTextColor(Color.parseColor(showDel ? "#FF3B3B" : "#B0BECB"));
        mDatabinding.tvDel.setText(showDel ? "删除" + "(" + list.size() + ")" : "删除");
    }

    private void startDownload(String id) {
        PlaybackDownloader.getInstance().startDownload(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up state changes made while another screen, such as the
        // player, was in front.
        setData();
    }
}
