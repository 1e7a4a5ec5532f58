package com.anythink.core.bidding;

import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;

import java.util.List;

import org.json.JSONObject;

/**
 * Collects the bid request info of a request's sources: when each source has answered (info or failure), or when
 * the timeout passes, the callback hears onFinished once.
 */
public abstract class BidTask {

    /** Receives each source's bid request info or failure, then the end. */
    public interface BidTaskCallback {
        void onFinished();

        void onBidInfoReady(AdCandidate candidate, JSONObject bidInfo);

        void onFailed(String msg, AdCandidate candidate);
    }

    public AdRequestBuilder requestBuilder;
    public List<AdCandidate> ads;
    public BidTaskCallback callback;
    private int answered;
    private boolean finished;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public BidTask(AdRequestBuilder requestBuilder, List<AdCandidate> ads, final BidTaskCallback callback) {
        this.requestBuilder = requestBuilder;
        this.ads = ads;
        this.callback = new BidTaskCallback() {
            @Override
            public void onFinished() {
                finish();
            }

            @Override
            public void onBidInfoReady(AdCandidate candidate, JSONObject bidInfo) {
                callback.onBidInfoReady(candidate, bidInfo);
                answer();
            }

            @Override
            public void onFailed(String msg, AdCandidate candidate) {
                callback.onFailed(msg, candidate);
                answer();
            }

            private void finish() {
                synchronized (BidTask.this) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                }
                SdkInitManager.getInstance().cancelDelayed(timeout);
                callback.onFinished();
            }
        };
    }

    private void answer() {
        boolean all;
        synchronized (this) {
            all = ++answered >= ads.size();
        }
        if (all) {
            finish();
        }
    }

    private void finish() {
        callback.onFinished();
    }

    /** Asks the sources for their bid info, and ends after the timeout at the latest. */
    public void start(long timeoutMillis) {
        SdkInitManager.getInstance().postDelayed(timeout, timeoutMillis);
        startBidding();
    }

    public abstract void startBidding();
}
