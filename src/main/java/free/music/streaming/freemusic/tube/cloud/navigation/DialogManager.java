package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.CustomTimerDialogBinding;
import free.music.streaming.freemusic.tube.cloud.binding.DialogPermissionBinding;
import free.music.streaming.freemusic.tube.cloud.binding.DialogYoutubeImportLayoutBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ScoreLayoutBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.main.adapter.DialogYoutubeImportAdapter;
import free.music.streaming.freemusic.tube.cloud.settings.dialog.FloatSwitchDialog;
import free.music.streaming.freemusic.tube.cloud.timer.model.TimerValueHolder;

/**
 * The app's dialogs. Those asked for by the play service show over other apps, which needs the
 * overlay permission.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();

    public interface DialogCallback {
        void onConfirm(Object data);
    }

    public interface OnResultListener {
        void onResult(Object result);
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showConfirmDialog(Activity activity, final View.OnClickListener onCancel,
                                         final DialogCallback onConfirm, int message) {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity), null, false);
        final Dialog dialog = create(activity, binding.getRoot());
        binding.dialogPermissionContent.setText(message);
        binding.dialogPermissionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCancel.onClick(v);
            }
        });
        binding.dialogPermissionOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.onConfirm(null);
            }
        });
        dialog.show();
    }

    /**
     * Download on a metered network while downloads are set to Wi-Fi only; OK runs the listener.
     */
    public static void showWifiOnlyDialog(Activity activity, DialogInterface.OnClickListener onConfirm, boolean showSwitch) {
        new AlertDialog.Builder(activity).setMessage(R.string.download_only_wifi_off_tips)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok, onConfirm).show();
    }

    /**
     * Playback stopped on a metered network while playing is set to Wi-Fi only; OK lifts that.
     */
    public void showWifiOnlyDialog(Context context) {
        showOverApps(context, new AlertDialog.Builder(context).setMessage(R.string.play_only_wifi_tips)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceUtils.putBoolean("VIDEO_WIFI_ONLY", false);
                    }
                }).create());
    }

    /**
     * Offers the float window, unless the user asked not to be reminded.
     */
    public void showFloatSwitchDialog(Context context) {
        if (!PreferenceUtils.getBoolean("NEED_SHOW_FLOAT_SWITCH_DIALOG", false)) {
            showOverApps(context, new FloatSwitchDialog(context));
        }
    }

    /**
     * Stars, feedback or a store rating; either answer counts as rated.
     */
    public static void showRateDialog(final Activity activity) {
        final ScoreLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.settings_score_layout, null, false);
        final Dialog dialog = create(activity, binding.getRoot());
        final View.OnClickListener rate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean("ALREADY_SCORE", true);
                dialog.dismiss();
                int stars = binding.starsLayout.indexOfChild(v) + 1;
                if (v == binding.feedbackView || (stars > 0 && stars < 4)) {
                    EmailUtils.sendEmail(activity, "feedback@mail.example");
                } else {
                    Navigator.openUrl(activity, activity.getPackageName());
                }
            }
        };
        for (int i = 0; i < binding.starsLayout.getChildCount(); i++) {
            binding.starsLayout.getChildAt(i).setOnClickListener(rate);
        }
        binding.feedbackView.setOnClickListener(rate);
        binding.encourageView.setOnClickListener(rate);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lets the user tick the play lists to import; all start ticked.
     */
    public static void showYoutubeImportDialog(Activity activity, List<OnlinePlayList> playLists,
                                               final View.OnClickListener onConfirm, final View.OnClickListener onCancel) {
        final DialogYoutubeImportLayoutBinding binding = DialogYoutubeImportLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        final Dialog dialog = create(activity, binding.getRoot());
        final DialogYoutubeImportAdapter adapter = new DialogYoutubeImportAdapter(R.layout.dialog_youtube_import_item, playLists);
        adapter.checkAll();
        binding.dialogYoutubeImportCountTxt.setText(String.valueOf(adapter.countChecked()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                OnlinePlayList item = adapter.getItem(position);
                item.checked = !item.checked;
                if (item.isAll) {
                    if (item.checked) {
                        adapter.checkAll();
                    } else {
                        adapter.uncheckAll();
                    }
                }
                adapter.notifyDataSetChanged();
                binding.dialogYoutubeImportCountTxt.setText(String.valueOf(adapter.countChecked()));
                binding.dialogYoutubeImportOkTxt.setEnabled(adapter.anyChecked());
            }
        });
        binding.dialogYoutubeImportRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.dialogYoutubeImportRecycler.setAdapter(adapter);
        binding.dialogYoutubeImportOkTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.onClick(v);
            }
        });
        binding.dialogYoutubeImportCancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onCancel.onClick(binding.dialogYoutubeImportCancelTxt);
            }
        });
        dialog.show();
    }

    /**
     * Hours and minutes on two wheels; OK hands a TimerValueHolder to the listener.
     */
    public static void showTimerDialog(Activity activity, TimerValueHolder initial, final OnResultListener listener) {
        final CustomTimerDialogBinding binding = CustomTimerDialogBinding.inflate(LayoutInflater.from(activity), null, false);
        final Dialog dialog = create(activity, binding.getRoot());
        binding.hourWheel.setMaxValue(23);
        binding.minuteWheel.setMaxValue(59);
        if (initial != null) {
            binding.hourWheel.setValue(initial.getHours());
            binding.minuteWheel.setValue(initial.getMinutes());
        }
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult(new TimerValueHolder(binding.hourWheel.getValue(), binding.minuteWheel.getValue()));
            }
        });
        dialog.show();
    }

    private static Dialog create(Activity activity, View view) {
        return new AlertDialog.Builder(activity).setView(view).create();
    }

    /**
     * Shows the dialog in an activity as it is, and from a service over other apps when allowed.
     */
    private static void showOverApps(Context context, Dialog dialog) {
        if (ActivityUtils.findActivity(context) == null) {
            if (!FloatWindowManager.getInstance().hasFloatPermission(context)) {
                return;
            }
            dialog.getWindow().setType(AndroidVersion.getOverlayWindowType());
        }
        dialog.show();
    }
}
