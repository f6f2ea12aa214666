/*
 * Holds the playback screen's chat, question and chapter data in a process-wide singleton that is
 * built on first request. Each kind has its own PlaybackDataList, which receives appended
 * segments, paging requests and playback times. The constructor installs forwarding listeners, so
 * callers can register their own per-kind listeners and the shared auto-scroll listener at any
 * time. The getters copy a list's current items into a reused CopyOnWriteArrayList. setCacheDir
 * must come before updateCachePath. releaseAll tears everything down, drops the singleton and
 * clears the disk cache folder in the background.
 */
package com.zalrerex.sdk.data;

import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.event.PlaybackBroadcastListener;
import com.zalrerex.sdk.event.PlaybackPopupListener;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.ChapterEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.utils.CheckListItemTime;
import com.zalrerex.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class PlaybackDataManage {

    /**
     * Subfolder names that updateCachePath appends under each live id, giving each data kind its
     * own cache location.
     */
    private static final String CHAT_CACHE_DIR = "chat";
    private static final String QUESTION_CACHE_DIR = "question";
    private static final String CHAPTER_CACHE_DIR = "chapter";

    /**
     * This field is static, so a path set through setCacheDir survives releaseAll and is reused by
     * the next instance. While it is empty or null, both updateCachePath and the folder deletion
     * in releaseAll do nothing.
     */
    public static String DATA_CACHE_PATH;

    /**
     * Volatile works with the double-checked locking in getInstance: a thread that reads a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile PlaybackDataManage instance = null;
    private JSONArray broadcastJsonArray;
    private List<ChatEntity> chatList;
    private List<QuestionEntity> questionList;
    PlaybackDataList<ChatEntity> chatDataAction;
    /**
     * The forwarder reads this field on each callback, so a listener set or cleared later takes
     * effect without rewiring chatDataAction.
     */
    HtDispatchPlaybackMsgListener chatListener;
    private PlaybackDataList<QuestionEntity> questionDataAction;
    HtDispatchPlaybackMsgListener questionListener;
    private List<ChapterEntity> chapterList;
    private List<AlbumItemEntity> albumList;
    private PlaybackDataList<ChapterEntity> chapterDataAction;
    HtDispatchPlaybackMsgListener chapterListener;
    private PlaybackBroadcastListener playbackBroadcastListener;
    private PlaybackPopupListener playbackPopupListener;

    /**
     * One target shared by the scroll forwarders of all three lists. startAutoScroll sets it and
     * stopAutoScroll clears it, and scroll events that arrive while it is null are dropped.
     */
    AutoScrollListener autoScrollListener;

    /**
     * Chooses which list setCurrentTime drives; it is set in startAutoScroll.
     */
    private DataType dataType;
    /**
     * 回放临时聊天
     */
    private List<ChatEntity> tempChatList = new ArrayList<>();
    /**
     * 是否进行自动滚动
     */
    private boolean autoScroll = false;
    /**
     * True from startAutoScroll until stopAutoScroll. Pause and resume only toggle autoScroll
     * while this is true.
     */
    private boolean startAutoScroll = false;

    private PlaybackDataManage() {
        // With a CopyOnWriteArrayList, a caller can iterate a returned list while a getter clears
        // and refills it; the iterator keeps seeing the old snapshot.
        this.chatList = new CopyOnWriteArrayList<>();
        this.questionList = new CopyOnWriteArrayList<>();
        this.chapterList = new CopyOnWriteArrayList<>();
        this.albumList = new CopyOnWriteArrayList<>();
        chatDataAction = new PlaybackDataList<>();
        // Each forwarder checks the outer listener for null on every call, so callbacks that
        // arrive before any listener is registered are dropped.
        chatDataAction.setPlaybackMsgListener(new HtDispatchPlaybackMsgListener() {
            @Override
            public void getPlaybackMsgSuccess(int count) {
                Log.d("msg", "setMoreMsgListener:" + chatDataAction.getItems().size());
                if (chatListener != null) {
                    chatListener.getPlaybackMsgSuccess(count);
                }
            }

            @Override
            public void getPlaybackMsgFail(String msg) {
                if (chatListener != null) {
                    chatListener.getPlaybackMsgFail(msg);
                }
            }
        });
        chatDataAction.setAutoScrollListener(new AutoScrollListener() {
            @Override
            public void scrollToItem(int position) {
                if (autoScrollListener != null) {
                    autoScrollListener.scrollToItem(position);
                }
            }
        });
        this.questionDataAction = new PlaybackDataList<>();
        questionDataAction.setPlaybackMsgListener(new HtDispatchPlaybackMsgListener() {
            @Override
            public void getPlaybackMsgSuccess(int count) {
                if (questionListener != null) {
                    questionListener.getPlaybackMsgSuccess(count);
                }
            }

            @Override
            public void getPlaybackMsgFail(String msg) {
                if (questionListener != null) {
                    questionListener.getPlaybackMsgFail(msg);
                }
            }
        });
        questionDataAction.setAutoScrollListener(new AutoScrollListener() {
            @Override
            public void scrollToItem(int position) {
                if (autoScrollListener != null) {
                    autoScrollListener.scrollToItem(position);
                }
            }
        });
        this.chapterDataAction = new PlaybackDataList<>();
        chapterDataAction.setPlaybackMsgListener(new HtDispatchPlaybackMsgListener() {
            @Override
            public void getPlaybackMsgSuccess(int count) {
                if (chapterListener != null) {
                    chapterListener.getPlaybackMsgSuccess(count);
                }
            }

            @Override
            public void getPlaybackMsgFail(String msg) {
                if (chapterListener != null) {
                    chapterListener.getPlaybackMsgFail(msg);
                }
            }
        });
        chapterDataAction.setAutoScrollListener(new AutoScrollListener() {
            @Override
            public void scrollToItem(int position) {
                if (autoScrollListener != null) {
                    autoScrollListener.scrollToItem(position);
                }
            }
        });
    }

    /**
     * The unsynchronized check skips locking once the instance exists. The second check inside the
     * lock stops two racing threads from each building one. After releaseAll sets instance to
     * null, the next call builds a fresh manager.
     */
    public static PlaybackDataManage getInstance() {
        if (instance == null) {
            synchronized (PlaybackDataManage.class) {
                if (instance == null) {
                    instance = new PlaybackDataManage();
                }
            }
        }
        return instance;
    }

    /**
     * Segments go straight to the per-kind list. A list returned earlier by a getter only shows
     * them after that getter is called again.
     */
    public void appendChapterList(List<ChapterEntity> list) {
        chapterDataAction.addSegment(list);
    }

    public void appendChatList(List<ChatEntity> list) {
        chatDataAction.addSegment(list);
    }

    public void appendQuestionList(List<QuestionEntity> list) {
        questionDataAction.addSegment(list);
    }

    /**
     * Empties the lists and resets each data list with false, but keeps every object and listener,
     * so the manager stays usable. releaseAll, by contrast, nulls them all.
     */
    public void clear() {
        if (chatList != null) {
            chatList.clear();
        }
        if (chatDataAction != null) {
            chatDataAction.reset(false);
        }
        if (questionList != null) {
            questionList.clear();
        }
        if (questionDataAction != null) {
            questionDataAction.reset(false);
        }
        if (chapterList != null) {
            chapterList.clear();
        }
        if (chapterDataAction != null) {
            chapterDataAction.reset(false);
        }
    }

    public List<AlbumItemEntity> getAlbumList() {
        return this.albumList;
    }

    public PlaybackBroadcastListener getBroadcastListener() {
        return playbackBroadcastListener;
    }

    /**
     * Every call returns the same list object, refilled from chapterDataAction, so a list a caller
     * kept from an earlier call changes under it.
     */
    public List<ChapterEntity> getChapterList() {
        chapterList.clear();
        List<ChapterEntity> list = chapterDataAction.getItems();
        chapterList.addAll(list);
        return this.chapterList;
    }

    public List<ChatEntity> getChatList() {
        chatList.clear();
        List<ChatEntity> list = chatDataAction.getItems();
        chatList.addAll(list);
        return this.chatList;
    }

    public PlaybackPopupListener getPlaybackPopupListener() {
        return playbackPopupListener;
    }

    /**
     * Flattens the data so each question is followed by its answers. Question Q1 with answers A1
     * and A2, then Q2 with none, gives [Q1, A1, A2, Q2]. It shares questionList with
     * getRawQuestionList, so calling either one replaces what the other returned.
     */
    public List<QuestionEntity> getQuestionList() {
        questionList.clear();
        for (QuestionEntity questionEntity : questionDataAction.getItems()) {
            questionList.add(questionEntity);
            List<QuestionEntity> answerList = questionEntity.getAnswerList();
            if (null != answerList && answerList.size() > 0) {
                questionList.addAll(answerList);
            }
        }
        return this.questionList;
    }

    /**
     * Returns the questions without their answers. A null or empty item list leaves the shared
     * list empty.
     */
    public List<QuestionEntity> getRawQuestionList() {
        questionList.clear();
        List<QuestionEntity> items = questionDataAction.getItems();

        if(items!=null&&items.size()>0) {
            questionList.addAll(items);
        }

        return this.questionList;
    }



    /**
     * True once setAlbumList has received a non-empty list.
     */
    public boolean isAlbum() {
        return this.albumList.size() > 0;
    }

    /**
     * Loading more downward calls loadPrevious on the chosen list, while loadUpMoreData calls
     * loadNext. dataType must not be null, because switching on a null enum throws.
     */
    public void loadDownMoreData(DataType dataType) {
        PlaybackDataList action;
        switch (dataType) {
            case QUESTION:
                action = questionDataAction;
                break;

            case CHAPTER:
                action = chapterDataAction;
                break;

            case CHAT:
                action = chatDataAction;
                break;

            default:
                return;
        }
        action.loadPrevious();
    }

    /**
     * Only forwards to loadUpMoreData.
     */
    @Deprecated
    public void loadUpMordData(final DataType dataType) {
        loadUpMoreData(dataType);
    }

    public void loadUpMoreData(final DataType dataType) {
        PlaybackDataList action;
        switch (dataType) {
            case QUESTION:
                action = questionDataAction;
                break;

            case CHAPTER:
                action = chapterDataAction;
                break;

            case CHAT:
                action = chatDataAction;
                break;

            default:
                return;
        }
        action.loadNext();
    }

    /**
     * Stops the time check but keeps the listener and dataType, so resumeAutoScroll can continue
     * later. While autoScroll is false, setCurrentTime ignores incoming times. Does nothing unless
     * startAutoScroll has run.
     */
    public void pauseAutoScroll() {
        if (!startAutoScroll) {
            return;
        }
        autoScroll = false;
        CheckListItemTime.InstanceHolder.getInstance().stopCheck();
    }

    /**
     * Stops auto scroll first so no check runs during teardown, then releases and nulls each list
     * and listener. After this the object cannot be used, because its getters would dereference
     * null fields; callers must get a new one from getInstance.
     */
    public void releaseAll() {
        stopAutoScroll();
        if (chatList != null) {
            chatList.clear();
            chatList = null;
        }
        if (chatDataAction != null) {
            chatDataAction.release();
            chatDataAction = null;
        }
        if (chatListener != null)
            chatListener = null;

        if (questionList != null) {
            questionList.clear();
            questionList = null;
        }
        if (questionDataAction != null) {
            questionDataAction.release();
            questionDataAction = null;
        }
        if (questionListener != null)
            questionListener = null;

        if (chapterList != null) {
            chapterList.clear();
            chapterList = null;
        }
        if (chapterDataAction != null) {
            chapterDataAction.release();
            chapterDataAction = null;
        }

        if (chapterListener != null)
            chapterListener = null;

        if (playbackPopupListener != null) {
            playbackPopupListener = null;
        }
        playbackBroadcastListener = null;
        broadcastJsonArray = null;
        // With the singleton dropped, the next getInstance builds a fresh manager with empty
        // lists.
        instance = null;

        //清除磁盘缓存
        if (!TextUtils.isEmpty(DATA_CACHE_PATH)) {
            // FileUtil.deleteFoder runs on the RxJava io scheduler, so releaseAll returns without
            // waiting for file I/O.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    FileUtil.deleteFoder(DATA_CACHE_PATH);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe();
        }
    }

    public void resumeAutoScroll() {
        if (!startAutoScroll) {
            return;
        }
        autoScroll = true;
        CheckListItemTime.InstanceHolder.getInstance().startCheck();
    }

    /**
     * Replaces the albums rather than appending to them. A null or empty list just clears them.
     */
    public void setAlbumList(List<AlbumItemEntity> list) {
        if (this.albumList.size() > 0) {
            this.albumList.clear();
        }
        if (list != null && list.size() > 0) {
            this.albumList.addAll(list);
        }
    }

    /**
     * The argument is stored as given, even when null, but a registered listener receives an empty
     * JSONArray in place of null. A listener registered later is never sent the stored array by
     * this class.
     */
    public void setBroadCastJSONArray(JSONArray broadCastJSONArray) {
        this.broadcastJsonArray = broadCastJSONArray;

        if (playbackBroadcastListener != null) {
            if (broadCastJSONArray == null) {
                broadCastJSONArray = new JSONArray();
            }
            playbackBroadcastListener.onBroadcastArray(broadCastJSONArray);
        }
    }

    public void setBroadcastListener(PlaybackBroadcastListener playbackCommonListener) {
        this.playbackBroadcastListener = playbackCommonListener;
    }

    /**
     * Writes the static path, so it applies to every instance. A directory <base> yields
     * <base>/playback.
     */
    public void setCacheDir(File dir) {
        this.DATA_CACHE_PATH = dir.getPath() + File.separator + "playback";
    }

    public void setChapterListener(HtDispatchPlaybackMsgListener listener) {
        this.chapterListener = listener;
    }

    public void setChatListener(HtDispatchPlaybackMsgListener listener) {
        this.chatListener = listener;
    }

    /**
     * Receives the playback position. It only acts while autoScroll is on, and then calls
     * seekToTime on the list chosen in startAutoScroll.
     */
    public void setCurrentTime(int time) {
        if (!autoScroll) return;
        PlaybackDataList action;
        switch (dataType) {
            case QUESTION:
                action = questionDataAction;
                break;

            case CHAPTER:
                action = chapterDataAction;
                break;

            case CHAT:
                action = chatDataAction;
                break;

            default:
                return;
        }
        action.seekToTime(time);
    }

    public void setPlaybackPopupListener(PlaybackPopupListener playbackPopupListener) {
        this.playbackPopupListener = playbackPopupListener;
    }

    public void setQuestionListener(HtDispatchPlaybackMsgListener listener) {
        this.questionListener = listener;
    }

    /**
     * A null listener returns early and leaves any running auto scroll untouched. Otherwise the
     * previous session is stopped before the new listener and data type take over, so
     * setCurrentTime drives only the newly chosen list.
     */
    public void startAutoScroll(AutoScrollListener listener, DataType dataType) {
        if (listener == null) return;

        //首先终止之前的自动滚动
        stopAutoScroll();

        this.autoScroll = true;
        this.startAutoScroll = true;
        this.autoScrollListener = listener;
        this.dataType = dataType;
        CheckListItemTime.InstanceHolder.getInstance().startCheck();
    }

    /**
     * Clears both flags and the listener, so later setCurrentTime calls and scroll callbacks from
     * the lists are dropped.
     */
    public void stopAutoScroll() {
        this.autoScroll = false;
        this.startAutoScroll = false;
        CheckListItemTime.InstanceHolder.getInstance().stopCheck();
        autoScrollListener = null;
    }

    /**
     * Must run after setCacheDir and once PlaybackInfo holds the live id. Each kind is given
     * <cache>/playback/<liveId>/ followed by chat, chapter or question.
     */
    public void updateCachePath() {

        if (!TextUtils.isEmpty(DATA_CACHE_PATH)) {
            String lviveId = DATA_CACHE_PATH + File.separator + PlaybackInfo.getInstance().getLiveId() + File.separator;

            chatDataAction.setFilter(lviveId + CHAT_CACHE_DIR);
            chapterDataAction.setFilter(lviveId + CHAPTER_CACHE_DIR);
            questionDataAction.setFilter(lviveId + QUESTION_CACHE_DIR);
        }
    }

    public enum DataType {

        CHAT,

        CHAPTER,

        QUESTION
    }
}
