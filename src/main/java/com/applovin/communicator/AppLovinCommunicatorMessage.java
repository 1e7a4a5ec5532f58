package com.applovin.communicator;

import android.os.Bundle;

/**
 * A message the SDK publishes on a topic, with its data.
 */
public class AppLovinCommunicatorMessage {
    private final Bundle data;
    private final String topic;

    public AppLovinCommunicatorMessage(Bundle data, String topic) {
        this.data = data;
        this.topic = topic;
    }

    public Bundle getMessageData() {
        return data;
    }
}
