package com.app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.common.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import glare.flashlight.best.flashlight.R;

/** The flashlight screen and the tools screen, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    private MainActivity activity;
    private RecyclerView list;

    // the screens keep their settings in the hidden-named prefs file "", which the app's start sweeps: wait for it
    @Before
    public void awaitStartSweeps() throws Exception {
        Await.startSweeps();
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.settings);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private RecyclerView.ViewHolder row(ItemType type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type.ordinal()) {
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(type);
    }

    private Dialog openDialog(ItemType type) {
        row(type).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void torchButtonSwitchesOnAndOff() {
        Button torch = activity.findViewById(R.id.torch);
        torch.performClick();
        assertEquals(activity.getString(R.string.torch_off), torch.getText().toString());
        torch.performClick();
        assertEquals(activity.getString(R.string.torch_on), torch.getText().toString());
    }

    @Test
    public void torchVibratesWhenSetAndTurnsOffAfterTheChosenTime() throws Exception {
        row(ItemType.VIBRATE).itemView.performClick();
        Dialog dialog = openDialog(ItemType.TIMER);
        ((RadioGroup) dialog.findViewById(R.id.uv)).check(1);
        dialog.findViewById(R.id.ju).performClick();
        ShadowLooper.idleMainLooper();
        Button torch = activity.findViewById(R.id.torch);
        torch.performClick();
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(activity.getString(R.string.torch_off), torch.getText().toString());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.torch_off), torch.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.torch_on), torch.getText().toString());
    }

    @Test
    public void autoOffDialogSavesSwitchAndStrength() {
        Dialog dialog = openDialog(ItemType.STRENGTH);
        SeekBar seekBar = dialog.findViewById(R.id.ex);
        assertFalse(seekBar.isEnabled());
        ((SwitchCompat) dialog.findViewById(R.id.f2)).setChecked(true);
        assertTrue(seekBar.isEnabled());
        seekBar.setProgress(40);
        assertEquals("40" + StringDecoder.resolve("Yg=="), ((TextView) dialog.findViewById(R.id.al)).getText().toString());
        dialog.findViewById(R.id.ju).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Preferences.isAutoOff());
        assertEquals(40, Preferences.getSpeed());
        list.layout(0, 0, 1080, 1920);
        assertEquals("40" + StringResolver.resolve("Yg=="), ((TextView) row(ItemType.STRENGTH).itemView.findViewById(R.id.jv)).getText().toString());
    }

    @Test
    public void timerDialogSavesChoiceAndCancelKeepsIt() {
        Dialog dialog = openDialog(ItemType.TIMER);
        ((RadioGroup) dialog.findViewById(R.id.uv)).check(2);
        dialog.findViewById(R.id.ju).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MenuEntry.values()[2].getValue(), Preferences.getTimestamp());
        list.layout(0, 0, 1080, 1920);
        TextView status = row(ItemType.TIMER).itemView.findViewById(R.id.jv);
        assertEquals(MenuEntry.values()[2].getLabel(), status.getText().toString());

        dialog = openDialog(ItemType.TIMER);
        assertEquals(2, ((RadioGroup) dialog.findViewById(R.id.uv)).getCheckedRadioButtonId());
        ((RadioGroup) dialog.findViewById(R.id.uv)).check(4);
        dialog.findViewById(R.id.am).performClick();
        assertEquals(MenuEntry.values()[2].getValue(), Preferences.getTimestamp());
    }

    @Test
    public void soundAndVibrateSwitchesAreSavedAndReadBack() {
        row(ItemType.SOUND).itemView.performClick();
        assertTrue(Preferences.isSoundEnabled());
        assertFalse(Preferences.isVibrateEnabled());
        row(ItemType.VIBRATE).itemView.performClick();
        row(ItemType.SOUND).itemView.performClick();
        assertFalse(Preferences.isSoundEnabled());
        assertTrue(Preferences.isVibrateEnabled());

        start();
        assertTrue(((SwitchCompat) row(ItemType.VIBRATE).itemView.findViewById(R.id.f3)).isChecked());
        assertFalse(((SwitchCompat) row(ItemType.SOUND).itemView.findViewById(R.id.f3)).isChecked());
    }

    @Test
    public void shareStartsSendIntentAndToolsOpensToolsScreen() {
        row(ItemType.SHARE).itemView.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertNull(share.getComponent());
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        row(ItemType.TOOLS).itemView.performClick();
        assertEquals(ToolsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolsScreenTranslatesTypedText() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        EditText input = tools.findViewById(R.id.input);
        TextView result = tools.findViewById(R.id.result);
        input.setText("sos 1");
        tools.findViewById(R.id.translate).performClick();
        assertEquals("SOS1", result.getText().toString());
        input.setText("");
        tools.findViewById(R.id.translate).performClick();
        assertEquals("", result.getText().toString());
    }

    @Test
    public void overlayPermissionIsCheckedAtStart() {
        assertFalse(OverlayPermission.hasOverlayPermission(activity));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void statusBarAndMainThreadHelpers() throws Exception {
        assertEquals(activity.getResources().getColor(R.color.background), activity.getWindow().getStatusBarColor());
        StatusBarHelper.resetStatusBarColor(activity);
        assertEquals(0, activity.getWindow().getStatusBarColor());

        StringBuilder ran = new StringBuilder();
        Thread worker = new Thread(() -> MainThreadHandler.runOnMain(() -> ran.append(Thread.currentThread().getName())));
        worker.start();
        worker.join();
        assertEquals("", ran.toString());
        ShadowLooper.idleMainLooper();
        assertEquals(Thread.currentThread().getName(), ran.toString());
        MainThreadHandler.runDelayed(() -> ran.append("!"), 1000);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ran.toString().endsWith("!"));
    }
}
