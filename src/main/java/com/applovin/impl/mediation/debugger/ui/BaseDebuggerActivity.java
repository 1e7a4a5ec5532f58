package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.sdk.ActivityLifecycleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the mediation debugger's screens: it starts a screen and initializes it with its data once created, and
 * takes the SDK's messages on the topics a screen follows.
 */
public abstract class BaseDebuggerActivity extends Activity {
    public final List<String> communicatorTopics = new ArrayList<>();

    /**
     * Starts the screen; the initializer hands it its data as soon as it is created.
     */
    public <T extends Activity> void startActivity(final Class<T> activityClass, final ActivityLifecycleManager lifecycleManager,
                                                   final ActivityInitializer<T> initializer) {
        lifecycleManager.a(new com.applovin.impl.sdk.utils.a() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activityClass.isInstance(activity)) {
                    lifecycleManager.b(this);
                    initializer.initialize(activityClass.cast(activity));
                }
            }
        });
        startActivity(new Intent(this, activityClass));
    }

    /**
     * A message on one of the followed topics.
     */
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
    }

    public interface ActivityInitializer<T> {
        void initialize(T activity);
    }
}
