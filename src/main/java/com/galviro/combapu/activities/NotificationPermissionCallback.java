/*
 * Receives the answer to the notification permission request and does nothing with it, whether it
 * was granted or denied.
 */
package com.galviro.combapu.activities;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the main activity's notification permission request. Nothing waits for it: while the
 * permission is missing, the system drops the reminder's notification.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
