/*
 * Starts the player or recorder screen with the caller's intent, keeping its extras. The activity
 * class depends on API level: the _n variants on KitKat (API 19) and later, the other classes
 * below it.
 */
package com.briretix.student.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class WebWrapper {
    public static void startP403Player(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setClass(context, p403player_n.class);
        } else {
            intent.setClass(context, p403player.class);
        }
        context.startActivity(intent);
    }

    public static void startP403Record(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setClass(context, p403recorder_n.class);
        } else {
            intent.setClass(context, p403recorder.class);
        }
        context.startActivity(intent);
    }
}
