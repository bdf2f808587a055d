/*
 * Records, for the whole process, the alias, tags and mobile number that the push service last
 * reported as done. Each on*Result callback first asks failed, which drops a null message and logs
 * any non-zero error code, and only then changes the stored state. Callbacks and getters are
 * separate entry points with no required order. The tag set is guarded by locking the set itself,
 * and getTags hands out a copy.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushMessage;

/**
 * Keeps what the push service last confirmed for this device: its alias, tags and mobile number.
 * PushMessageReceiver hands every tag / alias / mobile-number result here; a failed operation
 * (non-zero error code) is logged and leaves the known state as it was.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static TagAliasOperatorHelper mInstance;

    private String alias;
    /**
     * Insertion order is kept, so getTags lists tags in the order the service gave them.
     */
    private final Set<String> tags = new LinkedHashSet<>();
    private String mobileNumber;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (failed("tag", jPushMessage)) {
            return;
        }
        synchronized (tags) {
            // A full tag result replaces the whole set rather than merging; a null tag list leaves
            // it empty.
            tags.clear();
            if (jPushMessage.getTags() != null) {
                tags.addAll(jPushMessage.getTags());
            }
        }
        LogUtil.i(TAG, "tags of sequence " + jPushMessage.getSequence() + ": " + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (failed("check tag", jPushMessage)) {
            return;
        }
        String tag = jPushMessage.getCheckTag();
        // A null check tag changes nothing, but the result is still logged below.
        if (tag != null) {
            synchronized (tags) {
                // A true check state means the tag is bound to this device and is added; false
                // removes it.
                if (jPushMessage.getTagCheckStateResult()) {
                    tags.add(tag);
                } else {
                    tags.remove(tag);
                }
            }
        }
        LogUtil.i(TAG, "tag " + tag + " bound: " + jPushMessage.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        if (failed("alias", jPushMessage)) {
            return;
        }
        alias = jPushMessage.getAlias();
        LogUtil.i(TAG, "alias of sequence " + jPushMessage.getSequence() + ": " + alias);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        if (failed("mobile number", jPushMessage)) {
            return;
        }
        mobileNumber = jPushMessage.getMobileNumber();
        LogUtil.i(TAG, "mobile number of sequence " + jPushMessage.getSequence() + " set");
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        synchronized (tags) {
            // The copy is taken under the lock, so callers can iterate without holding it and
            // never see later changes.
            return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    private boolean failed(String operation, JPushMessage jPushMessage) {
        if (jPushMessage == null) {
            // A null message counts as failed without being logged.
            return true;
        }
        if (jPushMessage.getErrorCode() != 0) {
            LogUtil.e(TAG, operation + " operation " + jPushMessage.getSequence()
                    + " failed, errorCode " + jPushMessage.getErrorCode());
            return true;
        }
        return false;
    }
}
