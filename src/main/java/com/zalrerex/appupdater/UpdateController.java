/*
 * Wraps an AppUpdater that it builds with itself as both the check listener and the dialog
 * adapter, so check results and download events come back here and drive one custom dialog. The
 * caller sets url, parameters, parser and SimpleUpdateListener (by Builder or setters), then calls
 * checkUpdate. onCreateDialog inflates the layout and keeps the dialog and its views in fields
 * that the later download callbacks update, so those callbacks need it to have run first. The
 * isDownloading flag decides whether the close icon stops a download or forwards a negative
 * action, and whether onError reports the version as latest.
 */
package com.zalrerex.appupdater;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.appupdater.adapter.UpdateDialogAdapter;
import com.zalrerex.appupdater.listener.OnUpdateCheckListener;
import com.zalrerex.appupdater.listener.OnUpdateDialogNegativeActionListener;
import com.zalrerex.appupdater.listener.OnUpdateDialogPositiveActionListener;

import java.io.File;
import java.util.Map;

public class UpdateController extends UpdateDialogAdapter implements OnUpdateCheckListener {
    private AppUpdater appUpdater;
    private Map<String, String> requestParameterMap;
    private ResponseParser responseParser;
    private String url;
    SimpleUpdateListener listener;
    /**
     * Kept so onCancel and onDownloadSuccess can dismiss the dialog that the updater shows.
     */
    AppCompatDialog dialog;
    /**
     * True from onDownloadStart until checkUpdate, onCancel or an onError during download clears
     * it.
     */
    boolean isDownloading;
    private TextView tvContent;
    private TextView tvUpdate;
    private ImageView ivClose;
    private TextView tvVersion;

    /**
     * url, parameters and parser stay null here until the setters run; lifecycleOwner is passed on
     * as given, even if null.
     */
    public UpdateController(Context context, LifecycleOwner lifecycleOwner) {
        appUpdater = new AppUpdater.Builder(context)
                .setLifecycleOwner(lifecycleOwner)
                .setOnUpdateCheckListener(this)
                .setUpdateDialogAdapter(this)
                .build();
    }

    /**
     * Stores the four views in fields for the later callbacks, then shows the update message, or a
     * default tip when it is null or empty.
     */
    private void setupView(View view, final UpdateInfo updateInfo) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvUpdate = (TextView) view.findViewById(R.id.tv_update);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvVersion = (TextView) view.findViewById(R.id.tv_version);

        if (TextUtils.isEmpty(updateInfo.getUpdateMessage())) {
            tvContent.setText(R.string.tips_new_version);
        } else {
            tvContent.setText(updateInfo.getUpdateMessage());
        }
        tvVersion.setText(updateInfo.getVersionName());
    }

    public void checkUpdate() {
        // Resets the flag before each check, so a value left from an earlier download cannot make
        // the close icon cancel or make onError skip the listener.
        isDownloading = false;
        // Reads url, parameters and parser at call time, so the setters must run before this.
        appUpdater.checkUpdate(url, requestParameterMap, responseParser);
    }

    /**
     * Returns this object, the same listener the constructor registered with the AppUpdater.
     */
    public OnUpdateCheckListener getUpdateCheckListener() {
        return this;
    }

    @Override
    public void onCancel() {
        // Puts back the button label and clears the flag before it closes the dialog, then
        // forwards the cancel to the SimpleUpdateListener if one is set.
        tvUpdate.setText(R.string.btn_update_now);
        isDownloading = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Context context, final UpdateInfo updateInfo, final OnUpdateDialogPositiveActionListener onPositiveActionListener, final OnUpdateDialogNegativeActionListener onNegativeActionListener) {
        // The layout is inflated with no parent, and the dialog is non-cancelable, so back presses
        // and outside taps do nothing; only the two views wired below act.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_update_type1, null);
        dialog = new AppCompatDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Makes the window background transparent, so only the inflated layout draws the dialog's
        // background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must run before the click listeners are set, because it assigns tvUpdate and ivClose.
        setupView(view, updateInfo);

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositiveActionListener != null) {
                    onPositiveActionListener.onPositiveAction(updateInfo);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While downloading, the close icon stops the updater and runs onCancel here;
                // otherwise it passes to the updater's negative listener, if there is one.
                if (isDownloading) {
                    appUpdater.cancel();
                    onCancel();
                } else if (onNegativeActionListener != null) {
                    onNegativeActionListener.onNegativeAction();
                }
            }
        });
        return dialog;
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Example: progress 42 shows the downloading text directly followed by "42%".
        tvUpdate.setText(tvUpdate.getContext().getString(R.string.downloading) + progress + "%");
    }

    @Override
    public void onDownloadStart() {
        // A download starting means a newer version exists, so the listener gets
        // isLatestVersion(false).
        isDownloading = true;
        tvUpdate.setText(R.string.downloading);
        if (listener != null) {
            listener.isLatestVersion(false);
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable error) {
        // An error during download only resets the button label; an error during the check is
        // reported to the listener as already being on the latest version.
        if (isDownloading) {
            isDownloading = false;
            tvUpdate.setText(R.string.btn_update_now);
        } else {
            if (listener != null) {
                listener.isLatestVersion(true);
            }
        }
    }

    @Override
    public void onInstalled() {
        if (listener != null) {
            listener.onInstalledLatestVersion();
        }
    }

    @Override
    public void onNoNewVersion() {
        if (listener != null) {
            listener.isLatestVersion(true);
        }
    }

    /**
     * isLatestVersion gets true when there is no new version or the check fails, and false when a
     * download starts.
     */
    public interface SimpleUpdateListener {
        void isLatestVersion(boolean bool);

        void onInstalledLatestVersion();

        void onCancel();
    }

    /**
     * Collects settings and applies them through the public setters in build; any of them,
     * lifecycleOwner included, may stay null.
     */
    public static class Builder {
        Context context;
        String url;
        LifecycleOwner lifecycleOwner;
        Map<String, String> requestParameterMap;
        ResponseParser responseParser;
        SimpleUpdateListener listener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public UpdateController build() {
            UpdateController updateController = new UpdateController(context, lifecycleOwner);
            updateController.setRequestParameters(requestParameterMap);
            updateController.setResponseParse(responseParser);
            updateController.setUrl(url);
            updateController.setSimpleUpdateListener(listener);
            return updateController;
        }

        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder setRequestParameters(Map<String, String> requestParameterMap) {
            this.requestParameterMap = requestParameterMap;
            return this;
        }

        public <T> Builder setResponseParse(ResponseParser<T> responseParser) {
            this.responseParser = responseParser;
            return this;
        }

        public Builder setSimpleUpdateListener(SimpleUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    public void setRequestParameters(Map<String, String> requestParameterMap) {
        this.requestParameterMap = requestParameterMap;
    }

    public <T> void setResponseParse(ResponseParser<T> responseParser) {
        this.responseParser = responseParser;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSimpleUpdateListener(SimpleUpdateListener listener) {
        this.listener = listener;
    }
}
