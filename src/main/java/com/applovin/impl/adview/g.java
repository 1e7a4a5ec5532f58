package com.applovin.impl.adview;

/**
 * Told of the video that plays inside the ad's web view.
 */
public interface g {
    /**
     * The video started; its length in seconds.
     */
    void a(double durationSeconds);

    /**
     * The page asks to hide the ad.
     */
    void a_();

    /**
     * The share of the video played, in percent.
     */
    void b(double percentViewed);

    /**
     * The video is buffering.
     */
    void b_();

    /**
     * The video plays again after buffering.
     */
    void c();
}
