/*
 * Asks whether to enable the floating window. OK stores FLOAT_WINDOW_ENABLE as true, Cancel shows
 * a tip toast, and both buttons dismiss the dialog. On every dismiss, a checked "not remind" box
 * stores NEED_SHOW_FLOAT_SWITCH_DIALOG as true. onCancel sets the visibility of the "not remind"
 * row from a first-time flag kept in preferences, so initViews must run before it.
 */
package free.music.streaming.freemusic.tube.cloud.settings.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.QuitDialog;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

public class FloatSwitchDialog extends QuitDialog {
    private CheckBox notRemindCheckBox;
    private View notRemindLayout;

    public FloatSwitchDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews(View view){
        // The dialog itself handles clicks from both buttons, and onClick dispatches them by view
        // id.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        notRemindLayout = view.findViewById(R.id.ll_not_remind);
        notRemindCheckBox = view.findViewById(R.id.cb_not_remind);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // The "don't remind me" option is hidden the first time the dialog appears
        if(PreferenceUtils.getBoolean("FLOAT_SWITCH_DIALOG_FIRST", true)) {
            PreferenceUtils.putBoolean("FLOAT_SWITCH_DIALOG_FIRST", false);
            notRemindLayout.setVisibility(View.GONE);
        } else {
            notRemindLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Toast.makeText(getContext(), R.string.play_open_float_window_tips, Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.tv_ok:
                PreferenceUtils.putBoolean("FLOAT_WINDOW_ENABLE", true);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // An unchecked box leaves the stored value as it was, so this method never sets the
        // preference back to false.
        if(notRemindCheckBox.isChecked()) {
            PreferenceUtils.putBoolean("NEED_SHOW_FLOAT_SWITCH_DIALOG",true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_float_switch;
    }
}
