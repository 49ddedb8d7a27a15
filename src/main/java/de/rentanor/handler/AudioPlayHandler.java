/*
 * Simulates a press of a media key (play/pause, pause, next or previous) by sending a key-down
 * followed by a key-up event. The four push methods differ only in the key code they pass to
 * sendEvent. From KitKat on, the events go through AudioManager.dispatchMediaKeyEvent; on older
 * versions they are sent as MEDIA_BUTTON broadcasts.
 */
package de.rentanor.handler;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;

public class AudioPlayHandler {
    public static void pushPlayPause(Context context) {
        sendEvent(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    public static void pushPause(Context context) {
        sendEvent(context, KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public static void pushNext(Context context) {
        sendEvent(context, KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void pushPrevious(Context context) {
        sendEvent(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    public static void sendEvent(Context context, int keyCode) {
        // Both events carry this uptime as their down time and event time, marking them as one
        // instant press.
        long eventtime = SystemClock.uptimeMillis();

        KeyEvent keyEventDown = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, keyCode, 0);
        KeyEvent keyEventUp = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP, keyCode, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audioManager.dispatchMediaKeyEvent(keyEventDown);
            audioManager.dispatchMediaKeyEvent(keyEventUp);//dispatch the key to system

        } else {
            Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            keyDown.putExtra(Intent.EXTRA_KEY_EVENT, keyEventDown);
            // Plain broadcasts with no package set, so any registered receiver may get them.
            context.sendBroadcast(keyDown);


            Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            keyUp.putExtra(Intent.EXTRA_KEY_EVENT, keyEventUp);
            context.sendBroadcast(keyUp);
        }
    }

    /**
     * The body is empty, so calls have no effect.
     */
    public static void handleMediaKeyEvent(KeyEvent keyEvent) {

    }
}
