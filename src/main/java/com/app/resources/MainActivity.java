package com.app.resources;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.AdHandle;

import glare.flashlight.best.flashlight.R;

/** The launcher screen: the torch switch and the settings list. */
public class MainActivity extends AppCompatActivity {
    private final SettingsAdapter adapter = new SettingsAdapter();
    private boolean torchOn;
    private Button torchButton;
    AdHandle adHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarHelper.setStatusBarColor2(this, getResources().getColor(R.color.background));
        findViewById(R.id.root).setPadding(0, StatusBarHelper.getStatusBarHeight(), 0, 0);
        torchButton = findViewById(R.id.torch);
        torchButton.setSoundEffectsEnabled(false);
        torchButton.setOnClickListener(v -> setTorch(!torchOn));
        RecyclerView list = findViewById(R.id.settings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EventDispatcher.getDefault().register(adapter);
        AdSdkManager.notifyActivity(this);
        adHandle = AdSdkManager.getAdapter(0, this, AdSdkManager.appType, null);
        if (!OverlayPermission.hasOverlayPermission(this)) {
            OverlayPermission.openOverlaySettings(this);
        }
    }

    /** Switches the torch; plays the click and vibrates when the settings say so, and starts or stops the timer. */
    private void setTorch(boolean on) {
        if (on) {
            TorchController.turnOn(this);
            if (Preferences.getTimestamp() > 0) {
                MainThreadHandler.runDelayed(() -> setTorch(false), Preferences.getTimestamp());
            }
        } else {
            TorchController.turnOff(this);
            MainThreadHandler.cancelPending();
        }
        if (Preferences.isSoundEnabled()) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (Preferences.isVibrateEnabled()) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
        }
        torchOn = on;
        torchButton.setText(on ? R.string.torch_off : R.string.torch_on);
        torchButton.setBackgroundResource(on ? R.color.torch_on : R.color.torch_off);
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getDefault().unregister(adapter);
        if (torchOn) {
            TorchController.turnOff(this);
        }
        super.onDestroy();
    }
}
