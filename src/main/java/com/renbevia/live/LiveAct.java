/*
 * A full-screen live TV player: an IJK video view plays the current channel, and popup windows
 * float over it for the kind/channel lists, a channel info bar and a buffering spinner. Key
 * presses, gestures, player callbacks, session listeners and executor tasks mostly talk to the UI
 * by sending MainHandler codes, so screen changes happen on the UI thread. onCreate configures the
 * shared AccountSession, builds views and listeners, then requirePermissions submits the session's
 * init task; after the data arrives, code 13 drops the loading layout and code 9 starts the
 * current channel. LiveState keeps both a current (playing) and a selected (browsed in the list)
 * kind and channel index. Closing the list copies current back into selected. Static methods that
 * take a LiveAct let helper classes in other packages read and change the private state.
 */
package com.renbevia.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallarex.live.Chal;
import com.vallarex.live.ChalAdapter;
import com.vallarex.live.Kind;
import com.vallarex.live.KindLogoAdapter;
import com.vallarex.live.ViewHolder;
import com.googletranslationer.db.GoogleTranslationer;
import com.linklib.data.UsrInfo;
import com.linklib.interfaces.OnSpeedListener;
import com.linklib.listeners.OnSimpleActListener;
import com.linklib.utils.AppAdapter;
import com.linklib.utils.HostUtil;
import com.linklib.utils.MLog;
import com.linklib.utils.OKHttpUtils;
import com.linklib.utils.Utils;
import com.tv.bmzb2.R;
import com.renbevia.BaseActivity;
import com.utils.AppMain;
import com.views.MGlideModule;
import com.widget.media.LiveIjkVideoView;

import core.AppCore;

import databinding.BufferOverlayBinding;
import databinding.ChalBottomBinding;
import databinding.ChannelPanelBinding;
import databinding.LoginLayoutBinding;
import databinding.VideoLoadingBinding;

import dialogs.CardPayDialog;
import dialogs.DownloadDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import livedata.LiveState;

import app.live.ui.DismissOnClick;
import app.live.ui.FavoriteToastTask;
import app.live.ui.DismissListener;
import app.live.ui.EpgUpdateTask;
import app.live.ui.ItemClickHandler;
import app.live.ui.ItemLongClickHandler;
import app.live.ui.KeyHandler;
import app.live.ui.LiveActClickAction;
import app.live.ui.LiveActTask;
import app.live.ui.DialogConfirmTask;
import app.live.ui.ScriptContextAction;
import app.live.ui.DownloadDialogTask;
import app.live.ui.ViewTask;

import permissions.AfterPermissions;
import permissions.PermissionHelper;

import permissionui.PermissionRequest;

import posts.RefreshRunnable;

import session.AccountSession;

import tasks.ErrorRunnable;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Touch input reaches the gesture callbacks below only through onTouchEvent, which feeds every
 * MotionEvent to mDetector; the double-tap listener is attached to the same detector in onCreate.
 */
public class LiveAct extends BaseActivity implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, PermissionHelper.PermissionCallback {

    private static final String TAG = "LiveAct";
    /**
     * Frame animation taken from the loading image in onCreate; showCenterWindow starts it and
     * hideCenter stops it, so it runs only while the spinner popup is up.
     */
    private AnimationDrawable centerAnim;
    private PopupWindow centerWindow;

    private VideoLoadingBinding binding;
    private BufferOverlayBinding centerLoadLayoutBinding;

    /**
     * At most one download dialog is kept; showDownloadDialog dismisses and drops the previous one
     * before creating the next.
     */
    private DownloadDialog downloadDialog;
    /**
     * Future of the last submitted FavThread; a new toggle and execExStop both cancel it first.
     */
    private Future<?> favTask;

    // 权限判断
    private AtomicBoolean isPermissionOK;

    private AudioManager audioManager;
    private GestureDetectorCompat mDetector;

    /**
     * Holds the kind and channel lists plus the current and selected indexes that almost every
     * method here reads or writes.
     */
    private LiveState liveHelper;
    private KindLogoAdapter kindAdapter;
    private ChalAdapter chalAdapter;
    private PopupWindow listWindow;                                                                //列表父布局
    private PopupWindow bottomWindow;                                                        //频道详情的Window
    private ChalBottomBinding bottomLayoutBinding;
    private ChannelPanelBinding listLayoutBinding;
    private ViewDataBinding loginBind;
    private LoginLayoutBinding loginLayoutBinding;
    /**
     * Digits typed with the number keys; code 20 submits them as a search and then empties the
     * builder.
     */
    private StringBuilder keyBuilder = new StringBuilder();
    /**
     * These three flags are true while their popup is not on screen; showList, showBottomInfo and
     * showCenterWindow clear them, and the hide paths set them again.
     */
    private boolean listhide = true;                //频道listView隐藏的标识
    private boolean bottomhide = true;                //频道详情隐藏的标识
    private boolean centerhide = true;
    /**
     * Only assigned here, so both ChalAdapter and every SearchTask receive false.
     */
    private boolean needNumberField = false;

    public static final int defaultCode = 0;
    /**
     * These three strings are read once in onCreate and handed to the shared session config as app
     * key, config name and app id.
     */
    private String keyStr = "YOUR_APP_KEY";
    private String confStr = "conf";
    private String comIdStr = "YOUR_APP_ID";
    /**
     * The AccountSession singleton, also used as an AppCore; its monitor guards waitingPerms, the
     * one-time setup and the started call.
     */
    private AccountSession exActer;
    /**
     * True until the first digit of a number entry; that digit schedules code 20 three seconds
     * later, and code 20 sets the flag back.
     */
    private boolean firstPressNumKey = true;

    /**
     * Only its write lock is used in this class, held by FavThread for a whole toggle.
     */
    private ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private ActListener mOnActListener;
    private SpeedListener mOnSpeedListener;
    private MainHandler mHandler;
    /**
     * Code 9 sets it false before each play; onPrepared, buffering end and code 11 set it true,
     * and code 15 shows the spinner and info bar again while it is false.
     */
    private boolean isPlaying;
    /**
     * Row of the kind list counted from the first visible row, because getChildAt only reaches
     * rows on screen. Example: kind 12 with first visible row 9 gives child 3.
     */
    private int selKindVisPos;

    private PreparedListener mOnPreparedListener;
    private ErrorListener mOnErrorListener;
    private InfoListener mOnInfoListener;
    private CompletionListener mOnCompletionListener;

    /**
     * The player is stopped before any check, so an expired token or an empty URL leaves nothing
     * playing.
     */
    public static void playUrl(LiveAct liveAct, String url) {
        liveAct.stopPlayer();

        if (UsrInfo.Ins().tokenExpired() || TextUtils.isEmpty(url)) {
            return;
        }
        // A URL without an http prefix is treated as a path and the current data host is put in
        // front with no separator added; code 10 changes that host, so a retry can go to another
        // host.
        if (!url.startsWith("http")) {
            String host = HostUtil.Ins().getCurDataHost();
            if (!TextUtils.isEmpty(url)) {
                url = String.format("%s%s", host, url);
            }
        }
        // Pages on the YouTube site are not given to the player; an AccountSession.YoutubeTask
        // receives the URL and the handler and runs on the session executor. Any earlier YouTube
        // future and task are cancelled first, so only the newest request is pending.
        if (url.startsWith("https://www.youtube.com")) {
            AccountSession session = AccountSession.getInstance();
            MainHandler handler = liveAct.mHandler;
            Future<?> youtubeFuture = session.youtubeFuture;
            if (youtubeFuture != null) {
                youtubeFuture.cancel(true);
                session.youtubeFuture = null;
            }
            AccountSession.YoutubeTask youtubeTask = session.youtubeTask;
            if (youtubeTask != null) {
                youtubeTask.cancel();
                session.youtubeTask = null;
            }
            session.youtubeFuture = session.submit(session.youtubeTask = new AccountSession.YoutubeTask(url, handler));
        } else {
            // Any other URL plays directly in the video view.
            liveAct.binding.videoView.setVideoPath(url);
            liveAct.binding.videoView.start();
        }
    }

    /**
     * Thresholds for onFling: a channel swipe needs more than 50 pixels of vertical travel and a
     * vertical speed above 10.
     */
    private int verticalMinistance = 50;
    private int minVelocity = 10;

    static {
        // Loads the native library that backs init and releaseApp; onCreate calls init.
        System.loadLibrary("cherry");
    }

    private SimpleDateFormat sdf;
    private int bottomWindowBottomOffset;

    private native boolean init();

    private native void releaseApp();

    /**
     * Removing pending code 15 keeps a delayed close from firing later. Dismissing a showing list
     * runs the window's dismiss listener, which queues one more 15; on that pass the window is no
     * longer showing, so PopupWindow.dismiss returns without calling the listener again.
     */
    public static void hideList(LiveAct liveAct) {
        liveAct.listhide = true;
        liveAct.mHandler.removeMessages(15);
        liveAct.listWindow.dismiss();
    }

    private Dialog actDialog;

    /**
     * Only dismisses; the field keeps its reference until clearActDialog sets it to null.
     */
    public static void dismissActDialog(LiveAct liveAct) {
        if (liveAct.actDialog != null) {
            liveAct.actDialog.dismiss();
        }
    }

    /**
     * This accessor and the ones below only read or write one private field each, with no checks
     * or locking; setPlaying and setSelKindVisPos return the value they store.
     */
    public static boolean getPlaying(LiveAct liveAct) {
        return liveAct.isPlaying;
    }

    public static boolean setPlaying(LiveAct liveAct, boolean isPlaying) {
        liveAct.isPlaying = isPlaying;
        return isPlaying;
    }

    public static void resetNumKeyFlag(LiveAct liveAct) {
        liveAct.firstPressNumKey = true;
    }

    public static StringBuilder getKeyBuilder(LiveAct liveAct) {
        return liveAct.keyBuilder;
    }

    public static boolean getNeedNumberField(LiveAct liveAct) {
        return liveAct.needNumberField;
    }

    public static AccountSession getExActer(LiveAct liveAct) {
        return liveAct.exActer;
    }

    public static ChalAdapter getChalAdapter(LiveAct liveAct) {
        return liveAct.chalAdapter;
    }

    public static ReentrantReadWriteLock getReadWriteLock(LiveAct liveAct) {
        return liveAct.readWriteLock;
    }

    public static boolean getListhide(LiveAct liveAct) {
        return liveAct.listhide;
    }

    public static int getSelKindVisPos(LiveAct liveAct) {
        return liveAct.selKindVisPos;
    }

    public static int setSelKindVisPos(LiveAct liveAct, int i) {
        liveAct.selKindVisPos = i;
        return i;
    }

    public static MainHandler getHandler(LiveAct liveAct) {
        return liveAct.mHandler;
    }

    public static boolean getCenterhide(LiveAct liveAct) {
        return liveAct.centerhide;
    }

    public static BufferOverlayBinding getCenterLoadLayoutBinding(LiveAct liveAct) {
        return liveAct.centerLoadLayoutBinding;
    }

    public static boolean getBottomhide(LiveAct liveAct) {
        return liveAct.bottomhide;
    }

    public static void markBottomHidden(LiveAct liveAct) {
        liveAct.bottomhide = true;
    }

    public static PopupWindow getBottomWindow(LiveAct liveAct) {
        return liveAct.bottomWindow;
    }

    public static void clearActDialog(LiveAct liveAct) {
        liveAct.actDialog = null;
    }

    /**
     * Selects the last row of the channel list; scrollKindToEnd and the two ToTop methods do the
     * same for the other end or the other list.
     */
    public static void scrollChalToEnd(LiveAct liveAct) {
        liveAct.listLayoutBinding.chalList.setSelection(liveAct.chalAdapter.getCount() - 1);
    }

    public static void scrollKindToEnd(LiveAct liveAct) {
        liveAct.listLayoutBinding.kindList.setSelection(liveAct.kindAdapter.getCount() - 1);
    }

    public static void scrollChalToTop(LiveAct liveAct) {
        liveAct.listLayoutBinding.chalList.setSelection(0);
    }

    public static void scrollKindToTop(LiveAct liveAct) {
        liveAct.listLayoutBinding.kindList.setSelection(0);
    }

    public static ChannelPanelBinding getListLayoutBinding(LiveAct liveAct) {
        return liveAct.listLayoutBinding;
    }

    public static LiveState getLiveHelper(LiveAct liveAct) {
        return liveAct.liveHelper;
    }

    public static VideoLoadingBinding getBinding(LiveAct liveAct) {
        return liveAct.binding;
    }

    /**
     * Code 1 opens the card payment dialog on the UI thread.
     */
    public static void notifyInit(LiveAct act) {
        Utils.sendMsg(act.mHandler, 1);
    }

    /**
     * Headers come from the session for this activity; without headers, or with an expired token,
     * playback is stopped instead. The headers are stored on the view, and if a player already
     * exists they are applied to it directly and the view's copy is cleared.
     */
    public static void updateHeaders(LiveAct liveAct) {
        if (liveAct.binding == null || liveAct.binding.videoView == null) {
            return;
        }

        Map<String, String> header = AccountSession.getInstance().getHeaders(liveAct);
        if (header == null || UsrInfo.Ins().tokenExpired()) {
            liveAct.stopPlayer();
            return;
        }

        LiveIjkVideoView videoView = liveAct.binding.videoView;
        videoView.headers = header;
        IMediaPlayer player = videoView.mediaPlayer;
        if (player != null) {
            player.updateHeader(header);
            videoView.headers = null;
        }
    }

    /**
     * The file is set on the dialog after construction, so it is in place before show.
     */
    public static void showDownloadDialog(LiveAct liveAct, File file, String url) {
        if (liveAct.downloadDialog != null) {
            liveAct.downloadDialog.dismiss();
            liveAct.downloadDialog = null;
        }

        liveAct.downloadDialog = new DownloadDialog(liveAct, url);
        liveAct.downloadDialog.file = file;
        liveAct.downloadDialog.show();
    }

    /**
     * Replaces any open alert. A message that contains the service-expiry phrase loses every
     * bracketed part; the lazy pattern removes each pair separately, so "a(1)b(2)" becomes "ab".
     */
    public static void showAlert(LiveAct liveAct, String msg) {

        if (liveAct.actDialog != null) {
            liveAct.actDialog.dismiss();
        }

        int ind = msg.indexOf("服务到期");
        if (ind != -1) {
            msg = msg.replaceAll("\\((.*?)\\)", "");
        }
        // The alert cannot be dismissed by back or outside touch; cancel runs LiveActClickAction
        // 1, and the pay button with action 2 is added only when UsrInfo reports that payment is
        // needed.
        AlertDialog.Builder b = new AlertDialog.Builder(liveAct, android.R.style.Theme_Dialog).setCancelable(false).setTitle(AppMain.res().getString(R.string.tips)).setMessage(msg).setNegativeButton(android.R.string.cancel, new LiveActClickAction(liveAct, 1));

        if (UsrInfo.Ins().isNeedPay()) {
            b.setPositiveButton(R.string.pay_kind, new LiveActClickAction(liveAct, 2));
        }
        liveAct.actDialog = b.create();
        liveAct.actDialog.setOnDismissListener(new DismissListener(liveAct));
        liveAct.actDialog.show();
    }

    /**
     * When the browsed kind is the playing kind, the channel list jumps to the playing channel;
     * otherwise it jumps to the channel last selected in the browsed kind.
     */
    public static void syncKindSelection(LiveAct liveAct) {
        if (liveAct.liveHelper.curKindIndex == liveAct.liveHelper.selKindIndex) {
            liveAct.listLayoutBinding.chalList.setSelection(liveAct.liveHelper.curChalIndex);
        } else {
            liveAct.listLayoutBinding.chalList.setSelection(liveAct.liveHelper.selChalIndex);
        }
    }

    /**
     * i is a row in the selected kind's list. Rows whose name holds the hardware or software
     * decoder label choose a decoder instead of a channel. A normal row becomes current and is
     * played through code 9 only when its name differs from the playing channel, so picking the
     * playing channel does not restart it. Every path ends with code 15, which closes the list.
     */
    public static void selectChal(LiveAct liveAct, int i) {
        String kind = liveAct.liveHelper.getSelKindName();
        if (TextUtils.isEmpty(kind)) return;

        List<Chal> list = liveAct.liveHelper.getChals(kind);
        if (list == null || list.isEmpty()) {
            return;
        }
        String dummyChalName = list.get(i).getShowName();

        if (!dummyChalName.contains(AppMain.res().getString(R.string.hw_dec)) && !dummyChalName.contains(AppMain.res().getString(R.string.sf_dec))) {
            // The current count follows the browsed list, so switchChal wraps within this kind
            // from now on.
            liveAct.liveHelper.curChalCount = list.size();
            liveAct.liveHelper.curChalIndex = i;
            Chal chal = list.get(i);
            String targetChnName = chal.getName();
            Chal curChal = liveAct.liveHelper.curChal.get();
            String curChn = curChal == null ? "" : curChal.getName();
            curChn = !TextUtils.isEmpty(curChn) ? curChn : "";
            if (!targetChnName.equals(curChn)) {
                liveAct.liveHelper.setCurChal(chal);
                Utils.sendMsg(liveAct.mHandler, 9);
            }
            // Choosing from another kind makes that kind current and saves its name under
            // CUR-KIND.
            boolean sameKind = liveAct.liveHelper.selKindIndex == liveAct.liveHelper.curKindIndex;
            if (!sameKind) {
                liveAct.liveHelper.curKindIndex = liveAct.liveHelper.selKindIndex;
                AppAdapter.getInstance().saveStr("CUR-KIND", liveAct.liveHelper.getCurKindName());
            }
        } else {
            // A decoder row stores its own position as dec_index. changeDec accepts only 0 and 1,
            // so the row at position 1 turns MediaCodec off, position 0 turns it on, and any other
            // position ends up reset to 0.
            LiveAct.showToast(String.format(AppMain.res().getString(R.string.change_dec), dummyChalName));

            int storedDec = AppAdapter.getInstance().getInt("dec_index");
            // The player is rebuilt and restarted only when the stored choice actually changes.
            if (storedDec != i) {
                AppAdapter.getInstance().saveInt("dec_index", i);
                liveAct.changeDec();
                Utils.sendMsg(liveAct.mHandler, 9);
            }
        }
        Utils.sendMsg(liveAct.mHandler, 15);
    }

    /**
     * 频道列表获取焦点
     */
    public static void focusChalList(LiveAct liveAct, int position) {
        // Focus moves from kind list to channel list: the kind list first gives up focusability,
        // then the channel list takes focus and selects the playing channel. LiveActTask 5 is
        // posted so it runs after the lists have handled this change.
        liveAct.listLayoutBinding.kindList.setFocusable(false);
        liveAct.listLayoutBinding.kindList.setFocusableInTouchMode(false);
        liveAct.listLayoutBinding.kindList.setSelection(position);
        liveAct.listLayoutBinding.chalList.setFocusable(true);
        liveAct.listLayoutBinding.chalList.setFocusableInTouchMode(true);
        liveAct.listLayoutBinding.chalList.requestFocus();
        liveAct.listLayoutBinding.chalList.setSelection(liveAct.liveHelper.curChalIndex);
        liveAct.listLayoutBinding.kindList.post(new LiveActTask(liveAct, 5));
    }

    /**
     * 收藏或取消收藏频道
     */
    public static void toggleFav(LiveAct liveAct, View view, int position) {
        // Cancelling the previous future keeps two toggles from running at once; the new FavThread
        // runs on the session executor, and the close is scheduled ten seconds out.
        Future<?> favTask = liveAct.favTask;
        if (favTask != null) {
            favTask.cancel(true);
            liveAct.favTask = null;
        }
        liveAct.favTask = AccountSession.getInstance().submit(liveAct.new FavThread(liveAct, view, position));
        Utils.sendMsg(liveAct.mHandler, 15, 10000L);
    }

    public static void clickKind(LiveAct liveAct, View view, int position) {
        // The kind name is read from the row's ViewHolder text. The pay kind row closes the list
        // at once; any other row becomes the selected kind and its channels are loaded into the
        // channel adapter.
        String kindName = ((ViewHolder) view.getTag()).firstTextV.getText().toString().trim();
        if (!TextUtils.isEmpty(kindName) && kindName.equals(liveAct.getString(R.string.pay_kind))) {
            Utils.sendMsg(liveAct.mHandler, 15, 0L);
        } else {
            LiveState liveHelper = liveAct.liveHelper;
            if (position != liveHelper.selKindIndex) {
                liveHelper.selKindIndex = position;
            }
            String selKindName = liveHelper.getSelKindName();
            List<Chal> list = liveAct.liveHelper.getChals(selKindName);
            liveAct.liveHelper.selChalCount = list.size();
            liveAct.chalAdapter.updateDatas(list);
            Utils.sendMsg(liveAct.mHandler, 15, 10000L);
        }
    }

    /**
     * 频道列表按键处理
     */
    public static void onChalKey(LiveAct liveAct, int keyCode, KeyEvent event) {
        // The close is scheduled before the ACTION_UP check, so both halves of a key press push it
        // ten seconds out.
        Utils.sendMsg(liveAct.mHandler, 15, 10000L);
        if (liveAct.liveHelper == null || event.getAction() == KeyEvent.ACTION_UP) {
            return;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // At the first row UP posts LiveActTask 4, and at the last row DOWN posts
                // LiveActTask 3; posting lets them run after the list has handled the key.
                if (liveAct.liveHelper.selChalIndex == 0) {
                    liveAct.listLayoutBinding.chalList.post(new LiveActTask(liveAct, 4));
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (liveAct.liveHelper.selChalIndex == liveAct.chalAdapter.getCount() - 1) {
                    liveAct.listLayoutBinding.chalList.post(new LiveActTask(liveAct, 3));
                }
                break;
            // LEFT hands focus back to the kind list: the selected kind row loses its background,
            // focusability and selectors swap, and the kind list requests focus.
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                liveAct.selKindVisPos = liveAct.liveHelper.selKindIndex - liveAct.listLayoutBinding.kindList.getFirstVisiblePosition();
                liveAct.selKindVisPos = Math.max(liveAct.selKindVisPos, 0);
                View v = liveAct.listLayoutBinding.kindList.getChildAt(liveAct.selKindVisPos);
                if (v != null) {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
                liveAct.listLayoutBinding.chalList.setFocusable(false);
                liveAct.listLayoutBinding.chalList.setFocusableInTouchMode(false);
                liveAct.listLayoutBinding.kindList.setFocusable(true);
                liveAct.listLayoutBinding.kindList.setFocusableInTouchMode(true);
                liveAct.listLayoutBinding.chalList.setSelector(R.drawable.bg_live_epg_selected);
                liveAct.listLayoutBinding.kindList.setSelector(R.drawable.l_list_item_focus);
                liveAct.listLayoutBinding.kindList.requestFocus();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The three runtime permissions the app needs; requirePermissions checks them all together and
     * onPermissionsGranted compares against their count.
     */
    private static final String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"};

    @AfterPermissions(10086)
    private void requirePermissions() {
        // With every permission held, the session stops waiting for permissions, any pending init
        // future and task are cancelled and replaced by a new InitTask, and started is called
        // under the session monitor.
        if (PermissionHelper.hasPermissions(this, perms)) {
            isPermissionOK.set(true);
            if (isPermissionOK != null && isPermissionOK.get()) {
                AppCore app = exActer;
                synchronized (app) {
                    AtomicBoolean waitingPerms = app.waitingPerms;
                    if (waitingPerms != null) {
                        waitingPerms.set(false);
                    }
                }

                AccountSession session = this.exActer;
                MainHandler handler = this.mHandler;
                Future<?> initFuture = session.initFuture;
                if (initFuture != null) {
                    initFuture.cancel(true);
                    session.initFuture = null;
                }
                AccountSession.InitTask initTask = session.initTask;
                if (initTask != null) {
                    initTask.cancel();
                    session.initTask = null;
                }
                // The task is stored on the session before it is submitted, so the fields always
                // point at the newest pair.
                session.initFuture = session.submit(session.initTask = new AccountSession.InitTask(this, handler));

                AppCore core = this.exActer;
                synchronized (core) {
                    MLog.d("a", "startInitTask");
                    core.started(this);
                }
            }
        } else {
            // Without every permission, the flag is cleared and a request goes out; a rationale
            // dialog with OK and cancel labels comes first when any of them needs one.
            isPermissionOK.set(false);
            PermissionRequest permissionRequest = PermissionRequest.newInstance(this);
            String ok = permissionRequest.getContext().getString(android.R.string.ok);
            String cnl = permissionRequest.getContext().getString(android.R.string.cancel);
            String[] cur = perms.clone();

            if (!PermissionHelper.hasPermissions(permissionRequest.getContext(), cur.clone())) {
                String[] requested = cur.clone();
                boolean needToExplain = false;
                for (String permission : requested) {
                    if (permissionRequest.shouldShowRationale(permission)) {
                        needToExplain = true;
                        break;
                    }
                }

                if (needToExplain) {
                    permissionRequest.showRationale("", ok, cnl, -1, 10086, requested);
                } else {
                    permissionRequest.request(10086, requested);
                }
                // Returning here leaves the result to the permission callbacks.
                return;
            }

            // 权限已全部授予，直接回调结果
            Object host = permissionRequest.host;
            String[] granted = cur.clone();
            int[] results = new int[granted.length];
            for (int i = 0; i < granted.length; i++) {
                results[i] = 0;
            }
            PermissionHelper.dispatchResult(10086, granted, results, host);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> grantedPerms) {
        // A partial grant leaves the flag false, so onRestart will check again.
        if (grantedPerms != null && grantedPerms.size() == perms.length) {
            isPermissionOK.set(true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPerms) {
        // A denial runs the check again, which asks once more, while the system may still ask for
        // a denied permission; one refused for good would be refused again at once, without end.
        for (String perm : deniedPerms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                requirePermissions();
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // System results are passed to PermissionHelper with this activity as the host.
        PermissionHelper.dispatchResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 频道列表失去焦点
     */
    public static void focusKindList(LiveAct liveAct, int position) {
        // The reverse of focusChalList: focusability swaps to the kind list, it scrolls to
        // position, and the playing kind's visible row loses its background.
        liveAct.listLayoutBinding.chalList.setFocusable(false);
        liveAct.listLayoutBinding.chalList.setFocusableInTouchMode(false);
        liveAct.listLayoutBinding.kindList.setFocusable(true);
        liveAct.listLayoutBinding.kindList.setFocusableInTouchMode(true);
        liveAct.listLayoutBinding.kindList.setSelection(position);//分类列表滚动到对应的位置
        // Math.max keeps the child index at 0 or above when the playing kind has scrolled above
        // the first visible row.
        liveAct.selKindVisPos = liveAct.liveHelper.curKindIndex - liveAct.listLayoutBinding.kindList.getFirstVisiblePosition();
        liveAct.selKindVisPos = Math.max(liveAct.selKindVisPos, 0);
        View v = liveAct.listLayoutBinding.kindList.getChildAt(liveAct.selKindVisPos);
        if (v != null) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public static void showToast(String msg) {
        // Uses the application context and a custom layout, so no activity reference is needed;
        // the toast is centred and short.
        LayoutInflater inflater = LayoutInflater.from(AppMain.ctx());
        View view = inflater.inflate(R.layout.toast_layout, null);
        TextView toastText = view.findViewById(R.id.toast_text);
        toastText.setText(msg);

        AppMain.res().getDimension(R.dimen.show_toast_yOffset);
        Toast toast = new Toast(AppMain.ctx());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 切换分类时关闭高亮
     */
    public static void highlightKind(LiveAct liveAct) {
        // Gives the playing kind's visible row the no-focus background, the same clamped position
        // rule as focusKindList.
        liveAct.selKindVisPos = liveAct.liveHelper.curKindIndex - liveAct.listLayoutBinding.kindList.getFirstVisiblePosition();
        liveAct.selKindVisPos = Math.max(liveAct.selKindVisPos, 0);
        View v = liveAct.listLayoutBinding.kindList.getChildAt(liveAct.selKindVisPos);
        if (v != null) {
            v.setBackgroundResource(R.drawable.l_list_item_nofocus);
        }
    }

    /**
     * 分类列表按键处理
     */
    public static void onKindKey(LiveAct liveAct, int keyCode, KeyEvent event) {
        // Same pattern as onChalKey: the close is rescheduled on every key event, and only
        // key-down events act.
        Utils.sendMsg(liveAct.mHandler, 15, 10000L);
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // UP on the first kind posts LiveActTask 1, and DOWN on the last kind posts
                // LiveActTask 2.
                if (liveAct.liveHelper.selKindIndex == 0) {
                    liveAct.listLayoutBinding.kindList.post(new LiveActTask(liveAct, 1));
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (liveAct.liveHelper.selKindIndex == liveAct.kindAdapter.getCount() - 1) {
                    liveAct.listLayoutBinding.kindList.post(new LiveActTask(liveAct, 2));
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // RIGHT moves into the channel list only when it has rows on screen; the kind row
                // gets the no-focus background, focus and selectors swap, and LiveActTask 0 is
                // posted.
                if (liveAct.listLayoutBinding.chalList.getChildCount() > 0) {
                    liveAct.selKindVisPos = liveAct.liveHelper.selKindIndex - liveAct.listLayoutBinding.kindList.getFirstVisiblePosition();
                    View v = liveAct.listLayoutBinding.kindList.getChildAt(liveAct.selKindVisPos);
                    if (v != null) {
                        v.setBackgroundResource(R.drawable.l_list_item_nofocus);
                    }
                    liveAct.listLayoutBinding.kindList.setFocusable(false);
                    liveAct.listLayoutBinding.kindList.setFocusableInTouchMode(false);
                    liveAct.listLayoutBinding.chalList.setFocusable(true);
                    liveAct.listLayoutBinding.chalList.setFocusableInTouchMode(true);
                    liveAct.listLayoutBinding.kindList.setSelector(R.drawable.bg_live_epg_selected);
                    liveAct.listLayoutBinding.chalList.setSelector(R.drawable.hor_r_list_sel);
                    liveAct.listLayoutBinding.chalList.requestFocus();
                    liveAct.listLayoutBinding.chalList.post(new LiveActTask(liveAct, 0));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The IJK libraries are loaded before any video view can create a player.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        init();

        isPermissionOK = new AtomicBoolean(false);
        exActer = AccountSession.getInstance();
        // waitingPerms is set under the session monitor so the session knows permissions are
        // pending; requirePermissions clears it once all are held.
        synchronized (this.exActer) {
            if (this.exActer.waitingPerms != null) {
                this.exActer.waitingPerms.set(true);
            }
        }

        AppCore manager = this.exActer;
        Context appCxt = AppMain.ctx();
        String com_id = comIdStr;
        String key = this.keyStr;
        String conf = this.confStr;

        // The inited flag, checked and set under the session monitor, makes this setup run once
        // per process even when the activity is created again.
        synchronized (manager) {
            if (!manager.inited) {
                Application app = (Application) appCxt.getApplicationContext();
                app.registerActivityLifecycleCallbacks(manager.lifecycleCallbacks);

                OKHttpUtils.getIns().initNetTools(app);
                manager.appInitializer.init(app);

                manager.config.setInnerHost("http://api.live.example/api");
                manager.config.setDevType(18188181);
                manager.config.setAppID(com_id);
                manager.config.setAppKey(key);
                manager.config.setProvider("com.tv.bmzb2.fileProvider");
                manager.config.setContentTag("live");
                manager.config.setShowTips(true);
                manager.confManager.setConfName(conf);

                MLog.init(app);
                manager.inited = true;
            }
        }
        this.exActer.addActListener(this.mOnActListener = new ActListener(this));

        // The image-loading module receives the session and the application context as statics.
        MGlideModule.appCore = this.exActer;
        MGlideModule.appContext = LiveAct.this.getApplicationContext();
        AppCore glideCore = MGlideModule.appCore;
        if (glideCore != null) {
            glideCore.addActListener(new MGlideModule.ActListenerStub(null));
        }


        sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        bottomWindowBottomOffset = (int) getResources().getDimension(R.dimen.bottom_window_bottom_offset);

        // Created before any listener or view callback that sends messages.
        mHandler = new MainHandler(this);

        this.mOnSpeedListener = new SpeedListener(this);

        liveHelper = new LiveState();
        Resources res = getResources();
        LayoutInflater inflater = LayoutInflater.from(AppMain.ctx());

        setContentView(R.layout.my_anim);
        // Binds the layout that setContentView has just placed under the content view.
        binding = (VideoLoadingBinding) DataBindingUtil.bindToAddedViews((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.my_anim);

        listLayoutBinding = (ChannelPanelBinding) DataBindingUtil.inflate(inflater, R.layout.list_layout);
        centerLoadLayoutBinding = (BufferOverlayBinding) DataBindingUtil.inflate(inflater, R.layout.center_load_layout);
        bottomLayoutBinding = (ChalBottomBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_layout);
        loginLayoutBinding = (LoginLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.login_layout);

        // The list window fills the screen and is focusable, so while it shows it receives the
        // keys instead of onKeyDown.
        listWindow = new PopupWindow(listLayoutBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listWindow.setFocusable(true);
        listWindow.setTouchable(true);
        listWindow.setOutsideTouchable(false);
        listWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal queues code 15, which copies the current indexes back into the selected
        // ones.
        listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.sendMsg(mHandler, 15);
            }
        });

        // The spinner and info windows keep PopupWindow's default of not being focusable, so keys
        // still reach the activity while they show.
        centerWindow = new PopupWindow(centerLoadLayoutBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerWindow.setTouchable(true);
        centerWindow.setOutsideTouchable(false);
        bottomWindow = new PopupWindow(bottomLayoutBinding.getRoot(), (int) res.getDimension(R.dimen.bottom_window_w), ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomWindow.setTouchable(true);
        bottomWindow.setOutsideTouchable(false);

        // Each player callback only sends handler codes; the listeners are kept in fields.
        binding.videoView.setOnPreparedListener(this.mOnPreparedListener = new PreparedListener(this));
        binding.videoView.setOnErrorListener(this.mOnErrorListener = new ErrorListener(this));
        binding.videoView.setOnInfoListener(this.mOnInfoListener = new InfoListener(this));
        binding.videoView.setOnCompletionListener(this.mOnCompletionListener = new CompletionListener(this));

        mDetector = new GestureDetectorCompat(this, this);
        mDetector.setOnDoubleTapListener(this);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        centerLoadLayoutBinding.loadingImage.setImageResource(R.drawable.load_img_rotate_flower);
        centerAnim = (AnimationDrawable) centerLoadLayoutBinding.loadingImage.getDrawable();

        listLayoutBinding.kindList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only while the kind list has focus, so setSelection calls made while the
                // channel list has focus do not change the browsed kind.
                if (!listLayoutBinding.kindList.isFocused() || liveHelper == null) {
                    return;
                }

                // A newly browsed kind starts at channel 0, and its channels replace the adapter
                // data before the adapter is set again.
                if (position != liveHelper.selKindIndex) {
                    liveHelper.selKindIndex = position;
                    liveHelper.selChalIndex = 0;
                    Kind kind = liveHelper.getKind(position);
                    if (kind == null) {
                        return;
                    }
                    String kindName = kind.getName();
                    List<Chal> list = liveHelper.getChals(kindName);
                    liveHelper.selChalCount = list.size();
                    chalAdapter.updateDatas(list);
                    listLayoutBinding.chalList.setAdapter(chalAdapter);
                }
                Utils.sendMsg(mHandler, 15, 10000L);
            }
        });

        listLayoutBinding.kindList.setOnItemClickListener(new ItemClickHandler(this, 0));

        listLayoutBinding.kindList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While the lists are loaded, any scroll pushes the automatic close further out;
                // both scroll listeners follow this rule.
                if (!liveHelper.isListOk()) return;

                Utils.sendMsg(mHandler, 15, 10000L);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!liveHelper.isListOk()) return;

                Utils.sendMsg(mHandler, 15, 10000L);
            }
        });
        listLayoutBinding.kindList.setOnKeyListener(new KeyHandler(this, 0));

        listLayoutBinding.chalList.setOnItemClickListener(new ItemClickHandler(this, 1));

        listLayoutBinding.chalList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected channel follows the list highlight only while the channel list has
                // focus.
                if (!listLayoutBinding.chalList.isFocused()) return;

                liveHelper.selChalIndex = position;
                Utils.sendMsg(mHandler, 15, 10000L);
            }
        });
        listLayoutBinding.chalList.setOnKeyListener(new KeyHandler(this, 1));
        listLayoutBinding.chalList.setOnItemLongClickListener(new ItemLongClickHandler(this));

        listLayoutBinding.chalList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (!liveHelper.isListOk()) return;

                Utils.sendMsg(mHandler, 15, 10000L);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!liveHelper.isListOk()) return;

                Utils.sendMsg(mHandler, 15, 10000L);
            }
        });

        // The kind adapter reads from liveHelper; both adapters are attached after the listeners
        // are set.
        kindAdapter = new KindLogoAdapter(this.liveHelper, true);
        listLayoutBinding.kindList.setAdapter(kindAdapter);
        chalAdapter = new ChalAdapter(true, needNumberField);
        listLayoutBinding.chalList.setAdapter(chalAdapter);

        AccountSession.getInstance().addActListener(this.mOnActListener);
        AccountSession.getInstance().addSpeedListener(this.mOnSpeedListener);

        // Runs last, because the init task it submits uses mHandler and the configured session.
        requirePermissions();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers the listeners again after execExStop has removed them; progress is set to 40.
        AccountSession.getInstance().addActListener(this.mOnActListener);
        AccountSession.getInstance().addSpeedListener(this.mOnSpeedListener);

        binding.progressBar.setProgress(40);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onRestart() {
        super.onRestart();
        // Permissions refused for good may have been granted in the settings meanwhile.
        if (!isPermissionOK.get()) {
            requirePermissions();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The base class stop and destroy steps run before the default back handling.
        execStop();
        execDestroy();
        super.onBackPressed();
    }

    @Override
    public void execExStop() {
        super.execExStop();

        // Teardown order: stop the favourite toggle, drop every queued handler message so no code
        // replays, unregister session listeners, stop speed updates and any number search, then
        // hide the popups and release the player.
        if (this.favTask != null) {
            this.favTask.cancel(true);
            this.favTask = null;
        }

        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }

        AccountSession.getInstance().delActListener(mOnActListener);
        AccountSession.getInstance().delSpeedListener(mOnSpeedListener);

        AccountSession.getInstance().stopSpeed();
        if (liveHelper != null) {
            if (liveHelper.searchFuture != null) {
                liveHelper.searchFuture.cancel(true);
                liveHelper.searchFuture = null;
            }
        }
        hideCenter();
        listhide = true;
        mHandler.removeMessages(15);
        listWindow.dismiss();
        stopPlayer();
    }

    public final void stopPlayer() {
        // Only acts when a player exists: it stops and releases it, sets both view states to 0 and
        // gives up audio focus. Every playUrl call starts here.
        LiveIjkVideoView videoView = binding.videoView;
        if (videoView.mediaPlayer != null) {
            videoView.mediaPlayer.stop();
            videoView.mediaPlayer.release();
            videoView.mediaPlayer = null;
            videoView.currentState = 0;
            videoView.targetState = 0;
            AudioManager am = (AudioManager) videoView.appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public void execExDestroy() {
        // After the base hook, the whole process ends.
        super.execExDestroy();
        System.exit(0);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // A tap opens the list only when the lists are loaded and the session is ready; the
        // selection is reset to the playing kind and channel first, and the spinner and info bar
        // are hidden.
        if (!liveHelper.isListOk() || !AccountSession.getInstance().isReady()) return false;

        liveHelper.selChalIndex = liveHelper.curChalIndex;
        liveHelper.selKindIndex = liveHelper.curKindIndex;
        showList();
        Utils.sendMsg(mHandler, 17);
        Utils.sendMsg(mHandler, 16);
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are ignored until the lists are loaded and while the list popup is open.
        if (!liveHelper.isListOk() || !listhide) {
            return false;
        }

        float x1 = e1.getX();
        float y1 = e1.getY();
        float x2 = e2.getX();
        float y2 = e2.getY();
        float distanceX = x2 - x1;
        float distanceY = y2 - y1;
        // atan of dx/dy in degrees is moved into 0..180. Example: dx 10, dy -100 (up and slightly
        // right) gives -5.7, then 174.3, which is case 1. Flat right (dx 100, dy 5) gives 87.1,
        // case 3. dy 0 gives ±Infinity and 90 degrees, so a flat swipe lands in case 3 or 7.
        double parametric = distanceX / distanceY;
        double rt = Math.atan(parametric);
        double angle = Math.toDegrees(rt);
        angle = angle < 0 ? 180 + angle : angle;
        // 横纵移动都小于15视为没有滑动
        int _case = Math.abs(distanceX) >= 15 || Math.abs(distanceY) >= 15 ? 0 : -1;
        // x2 > x1 说明滑动的方向是向右的
        if (_case == 0 && x2 > x1) {
            if (angle < 22.5) {
                _case = 5;
            } else if (angle >= 22.5 && angle < 67.5) {
                _case = 4;
            } else if (angle >= 67.5 && angle < 112.5) {
                _case = 3;//增加音量
            } else if (angle >= 112.5 && angle < 157.5) {
                _case = 2;
            } else if (angle >= 157.5) {
                _case = 1;
            }
        } else if (_case == 0 && x2 < x1) {
            if (angle < 22.5) {
                _case = 1;
            } else if (angle >= 22.5 && angle < 67.5) {
                _case = 8;
            } else if (angle >= 67.5 && angle < 112.5) {
                _case = 7;	//减小音量
            } else if (angle >= 112.5 && angle < 157.5) {
                _case = 6;
            } else if (angle >= 157.5) {
                _case = 5;
            }
        } else if (_case == 0 && y2 > y1) {
            _case = 5;
        } else if (_case == 0 && y2 < y1) {
            _case = 1;
        }

        switch (_case) {
            case -1:
                // 没有移动
                break;
            case 1:
            case 2:
            case 8:
                // 向上滑
                if ((e1.getY() - e2.getY()) > verticalMinistance && Math.abs(velocityY) > minVelocity && listhide) {
                    switchChal(false);
                    Utils.sendMsg(mHandler, 18);
                    Utils.sendMsg(mHandler, 9);
                }
                break;
            case 3:
                volumeUp();
                break;
            case 7:
                // A left swipe lowers the music stream by one step and shows the system volume UI.
                int current_down = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int index_down = current_down - 1;
                if (current_down >= 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index_down, AudioManager.FLAG_SHOW_UI);
                }
                break;
            case 4:
            case 5:
            case 6:
                // Downward swipes move to the previous index under the same distance and speed
                // rules.
                if ((e2.getY() - e1.getY()) > verticalMinistance && Math.abs(velocityY) > minVelocity && listhide) {
                    switchChal(true);
                    Utils.sendMsg(mHandler, 18);
                    Utils.sendMsg(mHandler, 9);
                }
                break;
        }
        // Returns true once past the first check, even when no case acted.
        return true;
    }

    public final void volumeUp() {
        // Raises the music stream by one step and shows the system volume UI.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int index_up = current + 1;
        if (current <= max) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index_up, AudioManager.FLAG_SHOW_UI);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.mDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: it opens an exit confirmation whose OK runs
        // LiveActClickAction 0, and the event is consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            new AlertDialog.Builder(this).setTitle(R.string.tips).setMessage(R.string.exit_tips).setPositiveButton(android.R.string.ok, new LiveActClickAction(this, 0)).setNegativeButton(android.R.string.cancel, DismissOnClick.INSTANCE).show();
            return true;
        }
        // Until the lists are loaded, every other key gets default handling.
        if (liveHelper == null || !liveHelper.isListOk()) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // LEFT and RIGHT change volume only while the list is hidden. RIGHT is always
                // consumed; LEFT goes on to default handling.
                if (listhide) {
                    int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int index = current - 1;
                    if (current >= 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (listhide) {
                    volumeUp();
                }
                return true;
            default:
                break;
        }

        // KEYCODE_0..KEYCODE_9 are consecutive, so keyCode - KEYCODE_0 is the digit. Example:
        // KEYCODE_5 appends "5". The digits collected so far are shown, and the list is closed.
        if (KeyEvent.KEYCODE_0 <= keyCode && KeyEvent.KEYCODE_9 >= keyCode) {
            keyBuilder.append(keyCode - KeyEvent.KEYCODE_0);
            if (!binding.loadText.isShown()) {
                binding.loadText.setVisibility(View.VISIBLE);
            }

            binding.loadText.setText(keyBuilder);
            Utils.sendMsg(mHandler, 15);

            if (firstPressNumKey) {
                firstPressNumKey = false;
                Utils.sendMsg(this.mHandler, 20, 3000L);
            }
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            // OK hides an open info bar or spinner, resets the selection to what is playing, and
            // opens the list through code 21.
            case KeyEvent.KEYCODE_ENTER:    //同OK键
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (!bottomhide) {
                    Utils.sendMsg(mHandler, 16);
                }
                if (!centerhide) {
                    Utils.sendMsg(mHandler, 17);
                }
                liveHelper.selKindIndex = liveHelper.curKindIndex;
                liveHelper.selChalIndex = liveHelper.curChalIndex;
                Utils.sendMsg(mHandler, 21);
                break;
            // UP and DOWN only switch the index and show the info bar; playback starts from
            // onKeyUp. Holding a key repeats key-down events and steps through channels without
            // opening each stream, and the release plays the last one.
            case KeyEvent.KEYCODE_DPAD_UP:
                switchChal(false);
                Utils.sendMsg(mHandler, 18);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                switchChal(true);
                Utils.sendMsg(mHandler, 18);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (liveHelper == null) {
            return super.onKeyUp(keyCode, event);
        }
        if (!liveHelper.isListOk()) {
            return super.onKeyUp(keyCode, event);
        }
        // While the channel list is on screen, key-ups belong to it and no channel is played.
        if (listLayoutBinding.chalList.isShown()) {
            return super.onKeyUp(keyCode, event);
        }
        //处理频道上下切换
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                Utils.sendMsg(mHandler, 9);
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 切换频道
     */
    public final void switchChal(boolean up) {
        if (liveHelper == null || !liveHelper.isListOk()) {
            return;
        }
        int currentChalInd = liveHelper.curChalIndex;
        if (up) {
            currentChalInd--;
            currentChalInd = currentChalInd < 0 ? liveHelper.curChalCount - 1 : currentChalInd;
        } else {
            currentChalInd++;
            currentChalInd = currentChalInd >= liveHelper.curChalCount ? 0 : currentChalInd;
        }
        liveHelper.curChalIndex = currentChalInd;

        Chal chal = liveHelper.getIndexedChal();
        // When the new index gives no channel, each kind is scanned in order. The first non-empty
        // kind that holds the current channel (or that kind's first channel when none is current)
        // moves one entry on, clamped to the last entry, and becomes current and selected.
        // Example: entry 2 of 3 gives 3, clamped to 2.
        if (chal == null) {
            Chal curChal = liveHelper.curChal.get();
            for (int i = 0; i < liveHelper.kindCount; i++) {
                Kind kind = liveHelper.getKind(i);
                int count = kind.getChalNum();
                if (count > 0) {
                    String kindName = kind.getName();
                    ArrayList<Chal> list = liveHelper.chalMap.getOrDefault(kindName, null);
                    if (curChal == null) {
                        curChal = list.get(0);
                    }
                    int index = list.indexOf(curChal);
                    if (index >= 0) {
                        index++;
                        index = index >= count ? count - 1 : index;
                        curChal = list.get(index);
                        liveHelper.curChalIndex = index;
                        liveHelper.selChalIndex = index;
                        liveHelper.curKindIndex = i;
                        liveHelper.selKindIndex = i;
                        liveHelper.curChalCount = count;
                        liveHelper.selChalCount = count;
                        break;
                    }
                }
            }
            // The kind is saved and the channel set whenever a channel is known, even if no kind
            // held it.
            if (curChal != null) {
                AppAdapter.getInstance().saveStr("CUR-KIND", liveHelper.getCurKindName());
                liveHelper.setCurChal(curChal);
            }
        } else {
            liveHelper.setCurChal(chal);
        }
    }

    public final void hideCenter() {
        // Speed updates run while either the spinner or the info bar shows, so hiding the spinner
        // stops them only when the info bar is hidden too.
        if (bottomhide) {
            AccountSession.getInstance().stopSpeed();
        }
        if (centerAnim.isRunning()) {
            centerAnim.stop();
        }
        if (!centerhide) {
            centerWindow.dismiss();
        }
        centerhide = true;
    }

    public final void showList() {
        // The pending close is replaced by one ten seconds out, and both adapters are refilled
        // with the playing kind and its channels.
        listWindow.setFocusable(true);
        listWindow.showAtLocation(binding.getRoot(), Gravity.LEFT, 0, 0);
        listhide = false;
        mHandler.removeMessages(15);
        Utils.sendMsg(mHandler, 15, 10000L);

        int currentKindInd = liveHelper.curKindIndex;
        Kind kind = liveHelper.getKind(currentKindInd);

        List<Chal> list = liveHelper.getChals(kind.getName());
        kindAdapter.updateDatas(liveHelper.kinds);
        chalAdapter.updateDatas(list);

        liveHelper.curChalCount = list == null ? 0 : list.size();
        // With channels, the channel list gets the focus selector and ViewTask mode 0 positions it
        // after layout; an empty kind gives focus to the kind list and uses ViewTask mode 1.
        if (liveHelper.curChalCount > 0) {
            listLayoutBinding.kindList.setSelector(R.drawable.bg_live_epg_selected);
            listLayoutBinding.chalList.setSelector(R.drawable.hor_r_list_sel);
            listLayoutBinding.chalList.post(new ViewTask(this, currentKindInd, 0));
        } else {
            listLayoutBinding.chalList.setSelector(R.drawable.bg_live_epg_selected);
            listLayoutBinding.kindList.setSelector(R.drawable.l_list_item_focus);
            listLayoutBinding.kindList.requestFocus();
            listLayoutBinding.kindList.post(new ViewTask(this, currentKindInd, 1));
        }
    }

    public void showBottomInfo() {
        // The info bar shows only while the list is hidden; without a current channel, code 16
        // hides it instead.
        if (!listhide) {
            return;
        }
        AccountSession.getInstance().startSpeed();
        Chal chal = liveHelper.curChal.get();
        if (chal == null) {
            Utils.sendMsg(mHandler, 16);
            return;
        }
        String channelNum = String.valueOf(chal.getId());
        String channelName = chal.getShowName();
        bottomLayoutBinding.chalIdText.setText(channelNum);
        bottomLayoutBinding.chalNameText.setText(channelName);

        if (listhide) {
            bottomWindow.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 25);
        }
        bottomhide = false;

        // Code 16 ten seconds later hides the bar again.
        Utils.sendMsg(mHandler, 16, 10000L);
    }

    public void changeDec() {
        // dec_index 0 turns all four MediaCodec preferences on and 1 turns them off; any other
        // stored value is first reset to 0. Both callers in this class send code 9 or play right
        // after.
        int dec = AppAdapter.getInstance().getInt("dec_index");
        if (dec != 0 && dec != 1) {
            AppAdapter.getInstance().saveInt("dec_index", 0);
            dec = 0;
        }
        LiveIjkVideoView videoView = this.binding.videoView;
        boolean useMediaCodec = dec == 0;
        String handleResolutionKey = AppMain.res().getString(R.string.pref_key_media_codec_handle_resolution_change);
        videoView.settings.prefs.edit().putBoolean(handleResolutionKey, useMediaCodec).apply();
        String mediaCodecKey = AppMain.res().getString(R.string.pref_key_using_media_codec);
        videoView.settings.prefs.edit().putBoolean(mediaCodecKey, useMediaCodec).apply();
        String autoRotateKey = AppMain.res().getString(R.string.pref_key_using_media_codec_auto_rotate);
        videoView.settings.prefs.edit().putBoolean(autoRotateKey, useMediaCodec).apply();
        String dataSourceKey = AppMain.res().getString(R.string.pref_key_using_mediadatasource);
        videoView.settings.prefs.edit().putBoolean(dataSourceKey, useMediaCodec).apply();
    }

    public static void showCenterWindow(LiveAct liveAct) {
        // Shows the spinner only while both the list and the spinner are hidden, starting speed
        // updates and the animation.
        if (liveAct.listhide && liveAct.centerhide) {
            AccountSession.getInstance().startSpeed();
            if (!liveAct.centerAnim.isRunning()) {
                liveAct.centerAnim.start();
            }
            if (liveAct.centerhide) {
                liveAct.centerWindow.showAtLocation(liveAct.binding.getRoot(), Gravity.CENTER, 0, 0);
            }
            liveAct.centerhide = false;
        }
    }

    public static final class CompletionListener implements IMediaPlayer.OnCompletionListener {
        public LiveAct activity;

        public CompletionListener(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final void onCompletion(IMediaPlayer iMediaPlayer) {
            LiveAct act = activity;
            if (act == null) {
                return;
            }
            // End of stream sends code 10, which moves to the next data host and plays the current
            // channel again.
            Utils.sendMsg(LiveAct.getHandler(act), 10);
        }
    }

    public static final class InfoListener implements IMediaPlayer.OnInfoListener {

        public LiveAct activity;

        public InfoListener(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            LiveAct act = activity;
            if (act == null) {
                return false;
            }
            // Every info event first cancels a pending code 9 replay.
            Utils.removeMsg(LiveAct.getHandler(act), 9);
            switch (i) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Utils.removeMsg(LiveAct.getHandler(activity), 17);
                    Utils.removeMsg(LiveAct.getHandler(activity), 19);
                    // Buffering start shows the spinner and sends code 10 fifteen seconds later,
                    // so a stream that does not recover moves to the next host.
                    Utils.sendMsg(LiveAct.getHandler(activity), 19);
                    Utils.sendMsg(LiveAct.getHandler(activity), 10, 15000L);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    // Buffering end cancels that code 10 and hides the spinner.
                    setPlaying(activity, true);
                    Utils.removeMsg(LiveAct.getHandler(activity), 10);
                    Utils.removeMsg(LiveAct.getHandler(activity), 17);
                    Utils.removeMsg(LiveAct.getHandler(activity), 19);
                    Utils.sendMsg(LiveAct.getHandler(activity), 17);
                    break;
            }
            return false;
        }
    }

    public static final class ErrorListener implements IMediaPlayer.OnErrorListener {
        public LiveAct activity;

        public ErrorListener(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            LiveAct act = activity;
            if (act == null) {
                return false;
            }
            // An error waits fifteen seconds, then changes host and replays through code 10.
            Utils.sendMsg(LiveAct.getHandler(act), 10, 15000L);
            return false;
        }
    }

    public static final class PreparedListener implements IMediaPlayer.OnPreparedListener {
        public LiveAct activity;

        public PreparedListener(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final void onPrepared(IMediaPlayer iMediaPlayer) {
            LiveAct act = activity;
            if (act == null) {
                return;
            }
            // Cancels any pending replay and host change; code 11 hides the info bar after three
            // seconds and code 17 hides the spinner.
            setPlaying(act, true);
            Utils.removeMsg(LiveAct.getHandler(activity), 9);
            Utils.removeMsg(LiveAct.getHandler(activity), 10);
            Utils.sendMsg(LiveAct.getHandler(activity), 11);
            Utils.sendMsg(LiveAct.getHandler(activity), 17);
        }
    }

    public static final class ActListener extends OnSimpleActListener {
        public LiveAct activity;

        public ActListener(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final void onGetDataOver() {
            LiveAct act = activity;

            // When the lists are loaded, RefreshRunnable 2 is posted on the video view and code 13
            // tries to start playback. Otherwise an alert shows the error text with the device MAC
            // and "-" for the other two format arguments.
            if (act == null || LiveAct.getLiveHelper(act) == null) {
                return;
            }

            if (LiveAct.getLiveHelper(act).isListOk()) {
                LiveAct.getBinding(act).videoView.post(new RefreshRunnable(this, 2));
                Utils.sendMsg(LiveAct.getHandler(act), 13);
            } else {
                String errorTips = AppMain.res().getString(R.string.list_err_tips, UsrInfo.Ins().getUsrMAC(), "-", "-");
                Utils.sendMsg(LiveAct.getHandler(act), errorTips, 14);
            }
        }

        @Override
        public final void onUpdate(File file, String url) {
            Activity act = activity;
            if (act == null) {
                return;
            }
            // The download dialog must be built on the UI thread, hence runOnUiThread.
            act.runOnUiThread(new DownloadDialogTask(this, file, url));
        }

        @Override
        public final void onPay(boolean success, String msg) {
            LiveAct act = activity;
            if (act == null) {
                return;
            }
            // The result is copied into a Bundle that code 2 reads.
            Bundle bd = new Bundle();
            bd.putBoolean("pay_val", success);
            bd.putString("pay_msg", msg);
            Utils.sendMsg(LiveAct.getHandler(act), bd, 2);
        }

        @Override
        public final void onToken() {
            LiveAct act = activity;
            if (act == null) {
                return;
            }

            // If the lists are not loaded yet, dataLoaded is cleared, the old load future is
            // cancelled, the old task is detached by nulling its state, and a new LoadTask is
            // submitted.
            if (!LiveAct.getLiveHelper(act).isListOk()) {
                LiveState state = LiveAct.getLiveHelper(act);
                state.dataLoaded.set(false);
                Future<?> loadFuture = state.loadFuture;
                if (loadFuture != null) {
                    loadFuture.cancel(true);
                    state.loadFuture = null;
                }
                LiveState.LoadTask loadTask = state.loadTask;
                if (loadTask != null) {
                    loadTask.state = null;
                    state.loadTask = null;
                }
                state.loadFuture = AccountSession.getInstance().submit(state.loadTask = new LiveState.LoadTask(state));
            }
            // The new headers are applied to the view; if nothing is playing and the lists are
            // ready, code 9 plays the current channel.
            LiveAct.updateHeaders(act);

            if (!LiveAct.getBinding(act).videoView.isPlaying() && LiveAct.getLiveHelper(act).isListOk()) {
                Utils.sendMsg(LiveAct.getHandler(act), 9);
            }
        }

        @Override
        public final void onAct(boolean success, String msg) {
            LiveAct act = activity;
            if (act == null) {
                return;
            }
            // On success any earlier ActTask and its future are cancelled and replaced; on failure
            // ErrorRunnable with the message is posted on the video view.
            if (success) {
                AccountSession exActer = LiveAct.getExActer(act);
                Future<?> actFuture = exActer.actFuture;
                if (actFuture != null) {
                    actFuture.cancel(true);
                    exActer.actFuture = null;
                }
                AccountSession.ActTask actTask = exActer.actTask;
                if (actTask != null) {
                    actTask.cancel();
                    exActer.actTask = null;
                }
                exActer.actFuture = exActer.submit(exActer.actTask = new AccountSession.ActTask(exActer, activity));
            } else {
                LiveAct.getBinding(act).videoView.post(new ErrorRunnable(this, msg, 1));
            }
        }
    }

    public static final class SpeedListener implements OnSpeedListener {
        public LiveAct activity;

        public SpeedListener(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final void onSpeed(String speed) {
            if (activity == null) {
                return;
            }
            // The speed text goes through code 12, which shows it only while the spinner is
            // visible.
            Bundle data = new Bundle();
            data.putString("speed", speed);
            Utils.sendMsg(LiveAct.getHandler(activity), data, 12);
        }
    }

    /**
     * Created in onCreate, so messages run on the UI thread. Codes: 1 card pay dialog, 2 pay
     * result, 5 toast of obj, 9 play current channel, 10 switch data host and replay, 11 playback
     * started, 12 speed text, 13 start once everything is ready, 14 list error text, 15 close list, 16 hide channel
     * info, 17 hide loading popup, 18 show channel info, 19 show loading popup, 20 run number
     * search, 21 open list, 27 return INFO_KEY and leave, 35 play URL in obj, 55 number search
     * result.
     */
    public static final class MainHandler extends Handler {

        public LiveAct activity;

        public MainHandler(LiveAct act) {
            this.activity = act;
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The pay dialog sits at the top centre with a vertical offset from resources,
                    // cannot be cancelled, and ScriptContextAction 0 handles its result.
                    CardPayDialog cardPayDialog = new CardPayDialog(activity);
                    Window window = cardPayDialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    params.y = (int) AppMain.res().getDimension(R.dimen.CardDialog_yOffset);
                    window.setAttributes(params);
                    cardPayDialog.setCancelable(false);
                    cardPayDialog.setOnResultListener(new ScriptContextAction(this, 0));
                    cardPayDialog.show();
                    break;
                case 5:
                    LiveAct.showToast(msg.obj.toString());
                    break;
                case 14:
                    LiveAct.showAlert(activity, msg.obj.toString());
                    break;
                case 2:
                    Bundle bd = msg.getData();
                    boolean pv = bd.getBoolean("pay_val", false);
                    // Success shows a toast through code 5, closes the alert, and starts the
                    // session if it is not ready; failure opens a dialog whose retry and exit
                    // buttons run DialogConfirmTask 0 and 1.
                    if (pv) {

                        Utils.sendMsg(this, AppMain.res().getString(R.string.pay_success), 5);

                        LiveAct.dismissActDialog(activity);
                        if (!AccountSession.getInstance().isReady()) {
                            LiveAct.getExActer(activity).started(activity);
                        }

                    } else {
                        String msgInfo = bd.getString("pay_msg");
                        new AlertDialog.Builder(activity).setMessage(String.format("%s\n%s", activity.getString(R.string.card_pay_err), msgInfo)).setCancelable(false).setNegativeButton(R.string.again_input, new DialogConfirmTask(this, 0)).setPositiveButton(R.string.exit, new DialogConfirmTask(this, 1)).create().show();
                    }
                    break;
                case 9:
                    setPlaying(activity, false);
                    // Speed updates start here only when no popup is showing.
                    if (LiveAct.getCenterhide(activity) && LiveAct.getBottomhide(activity)) {
                        AccountSession.getInstance().startSpeed();
                    }

                    // Without a current channel nothing plays; otherwise the spinner and info bar
                    // show, the name is saved under CUR-CHAL, and the URL is played.
                    Chal chal = LiveAct.getLiveHelper(activity).curChal.get();
                    if (chal != null) {
                        Utils.sendMsg(LiveAct.getHandler(activity), 19);
                        Utils.sendMsg(LiveAct.getHandler(activity), 18);
                        AppAdapter.getInstance().saveStr("CUR-CHAL", chal.getName());
                        LiveAct.playUrl(activity, chal.getUrl());
                    }
                    break;
                case 55:
                    // arg1 of 1 means the number search found a channel: the kind is saved, the
                    // info bar shown and the channel played; anything else shows an invalid-number
                    // toast.
                    if (msg.arg1 == 1) {
                        AppAdapter.getInstance().saveStr("CUR-KIND", LiveAct.getLiveHelper(activity).getCurKindName());
                        Utils.sendMsg(this, 18);
                        Utils.sendMsg(this, 9);
                    } else {
                        LiveAct.showToast(activity.getString(R.string.err_chal_id));
                    }
                    break;
                case 10:
                    // The next data host matters because playUrl puts it in front of path URLs, so
                    // the replay uses the new host.
                    HostUtil.Ins().switchNextDataHost();
                    Utils.sendMsg(LiveAct.getHandler(activity), 9);
                    break;
                case 11:
                    setPlaying(activity, true);
                    Utils.sendMsg(this, 16, 3000L);
                    Utils.sendMsg(this, 17);
                    break;
                case 35:
                    String liveUrl = (String) msg.obj;
                    if (!TextUtils.isEmpty(liveUrl)) {
                        LiveAct.playUrl(activity, liveUrl);
                    }
                    break;
                case 12: {
                    Bundle bdl = msg.getData();
                    String speed = bdl.getString("speed");

                    if (!LiveAct.getCenterhide(activity)) {
                        LiveAct.getCenterLoadLayoutBinding(activity).speedText.setText(speed);
                    }
                    break;
                }
                case 13:
                    // 数据就绪后移除加载界面并开始播放
                    if (AccountSession.getInstance().isReady() && LiveAct.getLiveHelper(activity).isListOk() && GoogleTranslationer.Ins().isInited()) {
                        LiveAct.getBinding(activity).loadingLayout.setVisibility(View.GONE);
                        LiveAct.getBinding(activity).loadingLayout.removeAllViews();
                        activity.changeDec();
                        LiveAct.getBinding(activity).videoView.setVisibility(View.VISIBLE);
                        Utils.sendMsg(this, 9);
                    }
                    break;
                case 15:
                    LiveAct.hideList(activity);
                    // No current count yet: kind 0 becomes current, and the saved CUR-CHAL is
                    // found with indexOf against a Chal carrying only that name; a miss (-1)
                    // becomes index 0.
                    if (LiveAct.getLiveHelper(activity).curChalCount == 0) {
                        LiveAct.getLiveHelper(activity).curKindIndex = 0;
                        String kindName = LiveAct.getLiveHelper(activity).getCurKindName();
                        List<Chal> list = LiveAct.getLiveHelper(activity).getChals(kindName);
                        int count = list.size();
                        LiveAct.getLiveHelper(activity).curChalCount = count;
                        String chalName = AppAdapter.getInstance().getStr("CUR-CHAL");
                        Chal chal0 = new Chal();
                        chal0.setName(chalName);
                        int index = list.indexOf(chal0);
                        LiveAct.getLiveHelper(activity).curChalIndex = Math.max(index, 0);
                    }
                    LiveAct.getLiveHelper(activity).selChalIndex = LiveAct.getLiveHelper(activity).curChalIndex;
                    LiveAct.getLiveHelper(activity).selKindIndex = LiveAct.getLiveHelper(activity).curKindIndex;
                    // If nothing is playing after the close, the spinner and info bar show again.
                    if (!LiveAct.getPlaying(activity)) {
                        Utils.sendMsg(this, 19);
                        Utils.sendMsg(this, 18);
                    }
                    break;
                case 16:
                    // Speed updates stop only when the spinner is hidden as well; the bar is
                    // dismissed only when showing, but the flag is always set.
                    if (LiveAct.getCenterhide(activity)) {
                        AccountSession.getInstance().stopSpeed();
                    }
                    if (!LiveAct.getBottomhide(activity)) {
                        LiveAct.getBottomWindow(activity).dismiss();
                    }
                    LiveAct.markBottomHidden(activity);
                    break;
                case 17:
                    activity.hideCenter();
                    break;
                case 18:
                    activity.showBottomInfo();
                    break;
                case 19:
                    LiveAct.showCenterWindow(activity);
                    break;
                case 20:
                    LiveAct.resetNumKeyFlag(activity);
                    // Fires three seconds after the first digit. Any earlier search is cancelled,
                    // and the typed digits go to a SearchTask that is given this handler; the
                    // digits are then cleared and hidden.
                    if (LiveAct.getLiveHelper(activity) != null && LiveAct.getKeyBuilder(activity) != null) {
                        LiveState liveHelper = LiveAct.getLiveHelper(activity);
                        String str = LiveAct.getKeyBuilder(activity).toString();
                        boolean needNumberField = LiveAct.getNeedNumberField(activity);

                        if (liveHelper.searchFuture != null) {
                            liveHelper.searchFuture.cancel(true);
                            liveHelper.searchFuture = null;
                        }
                        liveHelper.searchFuture = AccountSession.getInstance().submit(new LiveState.SearchTask(liveHelper, this, str, needNumberField));
                    }

                    LiveAct.getKeyBuilder(activity).setLength(0);
                    LiveAct.getBinding(activity).loadText.setVisibility(View.GONE);
                    break;
                case 21:
                    // The list opens only when the lists are loaded.
                    if (LiveAct.getLiveHelper(activity).isListOk()) {
                        activity.showList();
                    }
                    break;
                // Hands INFO_KEY back as the result: finish delivers it before onBackPressed ends
                // the process.
                case 27: {
                    Intent intent = new Intent();
                    intent.putExtra("INFO_KEY", msg.getData().getString("INFO_KEY"));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.onBackPressed();
                    break;

                }
                default:
            }
        }
    }

    /**
     * Submitted to the session executor rather than started, so run() executes on an executor
     * thread. The activity's write lock is held for the whole toggle. The finally block always
     * releases it; the activity stays set for the EpgUpdateTask posted from here.
     */
    public final class FavThread extends Thread {
        public static final int defaultCode = 0;
        public LiveAct activity;
        public View view;
        public int position;

        public FavThread(LiveAct activity, View view, int position) {
            this.activity = activity;
            this.view = view;
            this.position = position;
        }

        @Override
        public final void run() {
            // The lock is taken before the try, so the finally block unlocks only after a
            // successful lock, including on the early return for a null list.
            LiveAct.getReadWriteLock(LiveAct.this).writeLock().lock();
            try {
                String kindName = LiveAct.getLiveHelper(activity).getSelKindName();
                List<Chal> list = LiveAct.getLiveHelper(activity).getChals(kindName);
                if (list == null) {
                    return;
                }
                Chal chal = list.get(position);

                // FAV-LIST stores channel names; if nothing is saved, an empty list is used.
                List<String> favList = (List<String>) AppAdapter.getInstance().getObj("FAV-LIST");
                if (favList == null) {
                    favList = new ArrayList<>();
                }
                // The favourites kind is found with indexOf against a Kind carrying only its name;
                // -1 when kinds is null or the name is absent.
                Kind kind0 = new Kind();
                kind0.setName(AppMain.res().getString(R.string.sc_tv));
                ArrayList<Kind> allKinds = LiveAct.getLiveHelper(activity).kinds;
                int favKindIndex = allKinds == null ? -1 : allKinds.indexOf(kind0);

                List<Chal> chals0 = LiveAct.getLiveHelper(activity).getChals(AppMain.res().getString(R.string.sc_tv));
                // A name not yet in the list makes this a star: the name and channel are added,
                // otherwise removed. The toast is posted to the UI thread.
                int cindex = favList.indexOf(chal.getName());
                boolean star = cindex < 0;
                if (star) {
                    favList.add(chal.getName());
                    chals0.add(chal);
                    LiveAct.this.runOnUiThread(new FavoriteToastTask(chal, 0));
                } else {
                    favList.remove(chal.getName());
                    chals0.remove(chal);
                    LiveAct.this.runOnUiThread(new FavoriteToastTask(chal, 1));
                }
                chal.setFav(star);
                AppAdapter.getInstance().saveObj("FAV-LIST", favList);

                int curKindIndex = LiveAct.getLiveHelper(activity).selKindIndex;
                int favCount = chals0.size();
                ArrayList<Kind> kinds = LiveAct.getLiveHelper(activity).kinds;
                int ksize = kinds.size();
                // Matching entries in other kinds get the same mark; the selected kind and the
                // favourites kind are skipped.
                for (int i = 0; i < ksize; i++) {
                    if (curKindIndex == i) {
                        continue;
                    }
                    if (favKindIndex == i) {
                        continue;
                    }
                    Kind otherKind = kinds.get(i);
                    List<Chal> otherChalList = LiveAct.getLiveHelper(activity).getChals(otherKind.getName());
                    int ind = otherChalList.indexOf(chal);
                    if (ind < 0) {
                        continue;
                    }
                    Chal otherChal = otherChalList.get(ind);
                    otherChal.setFav(star);
                }
                // While the favourites kind is being browsed, counts follow the new size. An index
                // past the end moves to the last entry, e.g. 3 with 3 left becomes 2; any other
                // case, e.g. 1 with 3 left, becomes 0. EpgUpdateTask then refreshes on the UI
                // thread.
                if (curKindIndex == favKindIndex) {
                    LiveAct.getLiveHelper(activity).curChalCount = favCount;
                    LiveAct.getLiveHelper(activity).selChalCount = favCount;
                    if (LiveAct.getLiveHelper(LiveAct.this).selChalIndex >= favCount && favCount != 0) {
                        LiveAct.getLiveHelper(activity).selChalIndex = favCount - 1;
                    } else {
                        LiveAct.getLiveHelper(activity).selChalIndex = 0;
                    }
                    LiveAct.this.runOnUiThread(new EpgUpdateTask(this, 0));
                } else {
                    // For other kinds, only the tapped row's star icon changes, through ViewTask
                    // mode 2 on the UI thread; a missing holder passes a null image view.
                    ChalAdapter.ViewHolder hd = (ChalAdapter.ViewHolder) view.getTag();
                    ImageView iv = hd == null ? null : hd.favIconV;
                    int favv = !chal.isFav() ? View.GONE : View.VISIBLE;
                    activity.runOnUiThread(new ViewTask(iv, favv, 2));
                }
            } catch (Exception e) {
                // Any exception is printed and the toggle ends; the lock is still released below.
                e.printStackTrace();
            } finally {
                try {
                    LiveAct.getReadWriteLock(LiveAct.this).writeLock().unlock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
