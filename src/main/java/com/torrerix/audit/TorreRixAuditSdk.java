/*
 * Eager singleton that reports the current top activity through ActivityUtils, which needs
 * Utils.init to have run.
 */
package com.torrerix.audit;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class TorreRixAuditSdk {
    /**
     * The public field and getInstance return the same object.
     */
    public static final TorreRixAuditSdk instance = new TorreRixAuditSdk();

    private TorreRixAuditSdk() {
    }

    public static TorreRixAuditSdk getInstance() {
        return instance;
    }

    /** The activity currently on top, or null. */
    public Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }
}
