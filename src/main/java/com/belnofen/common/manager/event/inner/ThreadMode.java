package com.belnofen.common.manager.event.inner;

/**
 * Thread a @Subscribe method is called on.
 */
public enum ThreadMode {
    /**
     * The only value. EventComposite always observes on the main thread.
     */
    MAIN_THREAD
}
