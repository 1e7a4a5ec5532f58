package com.applovin.impl.mediation.debugger.ui;

/**
 * The base of the debugger's screens, under its short name.
 */
public abstract class a_2 extends BaseDebuggerActivity {
    /**
     * Hands a started screen its data.
     */
    public interface a<T> extends ActivityInitializer<T> {
        void a(T activity);

        @Override
        default void initialize(T activity) {
            a(activity);
        }
    }
}
