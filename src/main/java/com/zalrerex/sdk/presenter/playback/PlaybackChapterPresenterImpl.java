/*
 * Builds chapter entries from the page data of a playback command and appends them to
 * PlaybackDataManage in batches made by ListUtils.splitList with size 100. setData must be given a
 * non-null list, since parseChapters iterates it directly. release drops both lists, and the next
 * setData recreates the chapter list.
 */
package com.zalrerex.sdk.presenter.playback;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.module.ChapterEntity;
import com.zalrerex.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaybackChapterPresenterImpl{
    private ArrayList<ChapterEntity> chapters = new ArrayList<>();
    private ArrayList<PlaybackCommandBean.PageData> pages;

    private void parseChapters() {
        // release sets this field to null, so here it is rebuilt instead of cleared.
        if (chapters != null){
            chapters.clear();
        } else {
            chapters = new ArrayList<ChapterEntity>();
        }
        ZalreRexLogger.i("解析章节数据");
        for (PlaybackCommandBean.PageData pageData : pages) {
            PlaybackCommandBean.PageData.Page page =  pageData.page;

            ChapterEntity chapterEntity = new ChapterEntity();
            chapterEntity.setCourseName(page.name);
            chapterEntity.setPage(page.p + "");
            chapterEntity.setTime(page.st + "");
            // Pages numbered 10000 or more get no thumbnail. The c field is split on '|': field 0
            // is the image base and field 5, when present, is the version, defaulting to 1. For
            // example, p 3 with c "base/|a|b|c|d|2" gives "base/3_2_s.jpg". A non-numeric sixth
            // field makes parseInt throw out of setData.
            if (page.p < 10000){ //远程图片
                String[] strings = page.c.split("\\|");
                int version = 1;
                if (strings.length > 5){
                    version = Integer.parseInt(strings[5]);
                }
                chapterEntity.setThumb(strings[0] + page.p + "_" + version + "_s.jpg");
            }
            chapters.add(chapterEntity);
        }
        // Batches are appended in order rather than set, so each setData call adds its chapters to
        // what PlaybackDataManage already holds.
        List<List<ChapterEntity>> groupChapters = ListUtils.splitList(chapters, 100);
        for (int i = 0, len = groupChapters.size(); i < len; i++){
            PlaybackDataManage.getInstance().appendChapterList(groupChapters.get(i));
        }
    }

    public void release() {
        if (chapters != null){
            chapters.clear();
            chapters = null;
        }
        if (pages != null){
            pages.clear();
            pages = null;
        }
    }

    public void setData(ArrayList<PlaybackCommandBean.PageData> pageDataArrayList) {
        this.pages = pageDataArrayList;
        parseChapters();//解析章节
    }
}
