/*
 * Replays recorded whiteboard commands for playback at a given second. The entry point is
 * updateWhiteboardDrawByTime, which skips a repeated time and then calls
 * findWhiteboardPageCommand. That method picks the latest page whose start time has been reached,
 * sends a page switch or a clear to the dispatcher, and hands the chosen page, or a run of pages
 * sharing the same p, to findWhiteboardDrawCommand. Pages whose draw list is empty are fetched
 * through loadDrawFile, whose callback stores the draws and replays them up to lastTime. setData
 * must run first, because every path returns early while dispatcher is null.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.bean.PageCmd;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;

public class PlaybackWhiteboardCmdPresenterImpl {
    private String tag;
    private ArrayList<PlaybackCommandBean.PageData> pageList;
    /**
     * -1 means no time has been handled yet. updateWhiteboardDrawByTime stores each handled time
     * here, and the draw file callback uses it as its replay cutoff.
     */
    int lastTime = -1;//上次执行的时间
    Gson gson = new Gson();
    PlaybackCmdDispatcher dispatcher;//白板命令分发者
    /**
     * On the same page, a jump of at least this many seconds clears and redraws. For example,
     * going from 10 to 14 gives |4| >= 3, so the page is cleared.
     */
    private int clearThreshold = 3;//秒
    private String basePath = "";//url基本路径
    PlaybackCommandBean.PageData currentPage = null;
    private boolean paused = false;
    private PlaybackCommandBean.PageData lastPage = null;
    /**
     * Rebuilt on every findWhiteboardPageCommand call. While non-empty, it replaces currentPage as
     * the set of pages to draw.
     */
    List<PlaybackCommandBean.PageData> pendingPages = new ArrayList<>();//同一pageId下需要执行画笔命令的页
    /**
     * Lets one download run per page. An entry is removed on error, or in onNext's finally block,
     * so a later call can retry.
     */
    CopyOnWriteArrayList<PlaybackCommandBean.PageData> loadingPages = new CopyOnWriteArrayList<>();//正在加载drawfile的页

    /**
     * 加载画笔内容，加载完成后执行已到达时间的画笔命令
     */
    private void loadDrawFile(final PlaybackCommandBean.PageData data) {
        if (data == null && TextUtils.isEmpty(data.drawfile)) {
            return;
        }
        // contains compares with equals, so a second request for a page that is already loading is
        // dropped.
        if (loadingPages.contains(data)) {
            return;
        }
        loadingPages.add(data);
        // The URL is basePath, then a separator, then drawfile, then "?" and
        // MtConfig.playbackVParame when that is set. For example, base "a" and file "b.json" give
        // "a/b.json?...".
        StringBuilder builder = new StringBuilder(basePath);
        builder.append(File.separator);
        builder.append(data.drawfile);
        if (!TextUtils.isEmpty(MtConfig.playbackVParame)) {
            builder.append("?").append(MtConfig.playbackVParame);
        }
        HttpRequests.getRxRequest2(builder.toString(), new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingPages != null) {
                    loadingPages.remove(data);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    if (responseBody == null) {
                        return;
                    }
                    if (dispatcher == null) {
                        return;
                    }
                    // Reads the whole response body as one JSON array. Each element is turned into
                    // a Draw by Gson.
                    String result = responseBody.string();
                    if (!TextUtils.isEmpty(result)) {
                        JSONArray jsonArray = new JSONArray(result);
                        ArrayList<PlaybackCommandBean.PageData.Draw> drawList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.optString(i);
                            PlaybackCommandBean.PageData.Draw draw = gson.fromJson(json, PlaybackCommandBean.PageData.Draw.class);
                            drawList.add(draw);
                        }
                        // A non-empty draw list already present on the page is kept, and the
                        // loaded one is discarded.
                        if (data.draw == null || data.draw.isEmpty()) {
                            data.draw = drawList;
                        }
                        // Replays only if the loaded page is still currentPage or shares its p.
                        // Otherwise the stored draws wait for a later findWhiteboardDrawCommand
                        // call.
                        if (currentPage != data && currentPage.page.p != data.page.p) {
                            return;
                        }
                        //根据本次seek执行画笔数据
                        for (PlaybackCommandBean.PageData.Draw draw : data.draw) {
                            if (draw.st <= lastTime) {
                                if (draw.t == 31 && draw.d != null) {
                                    for (String point : draw.d) {
                                        dispatcher.receiverCmd(point);
                                    }
                                } else {
                                    dispatcher.receiverCmd(gson.toJson(draw));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally also runs after the early returns inside try, so the page always
                    // leaves loadingPages once a response arrives.
                    loadingPages.remove(data);
                }
            }
        });
    }


    /**
     * 按时间执行某页的画笔命令，画笔数据为空时加载drawfile
     */
    public void findWhiteboardDrawCommand(int currentTime, PlaybackCommandBean.PageData pageData, boolean isClear) {
        // Without a dispatcher nothing is sent and no draw file is loaded.
        if (dispatcher == null) {
            return;
        }
        //如果draw为空，则从网络获取drawfile的数据后再执行
        if (pageData.draw != null && pageData.draw.size() > 0) {
            for (PlaybackCommandBean.PageData.Draw draw : pageData.draw) {
                //时间刚好或者在最近，则清屏时也触发执行
                if (currentTime >= draw.st && (isClear || currentTime - draw.st < 1)) {
                    // A draw of type 31 that has a point list is sent one point string at a time
                    // instead of as one serialized draw.
                    if (draw.t == 31 && draw.d != null) {
                        for (String point : draw.d) {
                            dispatcher.receiverCmd(point);
                        }
                    } else {
                        String cmd = gson.toJson(draw);
                        dispatcher.receiverCmd(cmd);
                    }
                } else if (draw.st > currentTime) {
                    // 数据按照时间顺序排列的，已经大于了，后面的更加大了不用解析了
                    return;
                }
            }
        } else if (!TextUtils.isEmpty(pageData.drawfile)) {
            // The draw list is empty but a file is named. The draws are sent from the download
            // callback, not here.
            loadDrawFile(pageData);
        }
    }

    /**
     * 处理seek时的翻页问题，找到当前时间对应的页并执行其画笔命令
     */
    public void findWhiteboardPageCommand(int currentTime) {
        Log.i("findWhiteboard", "time=" + currentTime);
        if (pageList != null && pageList.size() != 0 && dispatcher != null) {
            int startPos = 0;//找到起始页的位置
            int size = pageList.size();
            // Sets the scan window. If the current page started at or before now, the scan runs
            // from that page to the end. Otherwise it is a seek backwards, and the scan runs from
            // 0 up to the current page's index. For example, with pages starting at 0, 30 and 60
            // and current index 1, now 70 scans 1..2, and now 10 scans only index 0.
            if (currentPage != null && currentPage.page != null && currentPage.page.st <= currentTime) {
                startPos = pageList.indexOf(currentPage);
                if (startPos == -1) {
                    startPos = 0;
                }
                size = pageList.size();
            } else if (currentPage != null && currentPage.page != null) {
                size = pageList.indexOf(currentPage);
                startPos = 0;
            }
            // pageData ends as the last page in the window whose start has been reached. It begins
            // at startPos without checking that page's own time.
            PlaybackCommandBean.PageData pageData = pageList.get(startPos);
            pendingPages.clear();
            for (int i = startPos + 1; i < size; i++) {
                PlaybackCommandBean.PageData pageData2 = pageList.get(i);
                if (pageData2.page.st > currentTime) {//如果这一页的时间大于当前时间，则久不需要继续执行后面的页面了
                    break;
                }
                if (pageData.page.p == pageData2.page.p) {
                    if (!pendingPages.contains(pageData)) {
                        pendingPages.add(pageData);
                    }
                    pendingPages.add(pageData2);
                    // page.c of both pages is parsed into PageCmd, so their subPid values can be
                    // compared. Only non-empty values are compared.
                    String firstColor = pageData.page.c;
                    String secondColor = pageData2.page.c;
                    if (!TextUtils.isEmpty(firstColor) && !TextUtils.isEmpty(secondColor)) {
                        PageCmd pageCmd = new PageCmd(firstColor);
                        PageCmd pageCmd2 = new PageCmd(secondColor);
                        //如果相同的pageId，subPid也相同，说明前一页没有意义，直接跳过不用执行
                        if (pageCmd.getSubPid() == pageCmd2.getSubPid()) {
                            pendingPages.clear();
                        }
                    }
                } else if (!pendingPages.isEmpty()) {
                    //pageId不同了，清空之前的待执行页
                    pendingPages.clear();
                }
                // 翻页
                pageData = pageList.get(i);
            }
            boolean isClear = false;//是否需要清屏 当执行不同页的命令时，或者时间间隔较大时，需要清屏后再绘制内容
            // A new page sends its page command and forces isClear, so all of its past draws are
            // replayed. For the same page, a jump of clearThreshold or more clears and redraws.
            // Otherwise only draws at exactly the current second are sent.
            if (pageData != null && pageData != currentPage) {
                currentPage = pageData;
                dispatcher.receiverCmd(gson.toJson(pageData.page));
                isClear = true;
            } else if (pageData == currentPage && Math.abs(currentTime - lastTime) >= clearThreshold) {
                //判断是否有超过清屏的时间间隔，超过则需要清屏后再绘制内容
                dispatcher.clearPage();
                isClear = true;
            }
            // When a run of same-p pages is pending, its last entry is the new currentPage.
            // Drawing the run therefore covers currentPage, and the return stops it being drawn
            // twice.
            if (pendingPages.size() > 0) {
                for (PlaybackCommandBean.PageData pageDataTemp : pendingPages) {
                    findWhiteboardDrawCommand(currentTime, pageDataTemp, isClear);
                }
                pendingPages.clear();
                return;
            }
            if (currentPage == null) {
                return;
            }
            findWhiteboardDrawCommand(currentTime, currentPage, isClear);
        }
    }


    /**
     * Afterwards dispatcher is null, so all finder methods do nothing until setData is called
     * again.
     */
    public void release() {
        if (pageList != null) {
            pageList.clear();
            pageList = null;
        }
        lastTime = -1;
        loadingPages.clear();
        pendingPages.clear();
        currentPage = null;
        if (dispatcher != null) {
            dispatcher.release();
            dispatcher = null;
        }
    }

    /**
     * Resetting lastTime to -1 makes the next updateWhiteboardDrawByTime call always run.
     * currentPage is left as it was.
     */
    public void setData(ArrayList<PlaybackCommandBean.PageData> pageList, String basePath, PlaybackCmdDispatcher dispatcher) {
        this.pageList = pageList;
        this.basePath = basePath;
        this.dispatcher = dispatcher;
        this.lastTime = -1;
    }

    // 根据时间更新画笔，相同时间不重复执行
    public void updateWhiteboardDrawByTime(int currentTime) {
        // lastTime is set only after the search, so the clear-threshold check inside compares
        // against the previous time.
        if (lastTime == currentTime) {
            return;
        }
        findWhiteboardPageCommand(currentTime);
        lastTime = currentTime;
    }


}
