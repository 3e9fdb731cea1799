/*
 * Exit button of the outdated-app dialog that AdConfigTask shows when no config was fetched;
 * pressing it finishes the task's activity.
 */
package com.lordero.radio40boilerplate;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final AdConfigTask task;

    ExitDialogClickListener(AdConfigTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.activity.finish();
    }
}
