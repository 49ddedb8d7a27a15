/*
 * Wraps the system AudioManager, fetched once in the constructor. It reads or sets the music
 * stream volume and reports whether A2DP audio, a wired headset or music playback is active. It
 * can also start playback in a chosen app by broadcasting a media play key press. All volume
 * methods act only on STREAM_MUSIC.
 */
package de.rentanor.handler;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Class for handling with all AudioEvents from the phone
 */
public class AudioHandler {

    private Context context;
    private AudioManager audioManager = null;


    public AudioHandler(Context context) {
        this.context = context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getMaximalLevel() {
        // Upper bound for setActualLevel; valid levels run from 0 to this value.
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getActualLevel() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setActualLevel(int value) {
        // Flags 0 means no volume panel is shown and no feedback sound is played.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    public void pressPlayButton(String packageName) throws InterruptedException {
        audioManager.setMode(AudioManager.MODE_CURRENT);
        // Skipped while music is already active, so a play press is only sent when nothing is
        // playing.
        if (!audioManager.isMusicActive()) {
            long eventTime = SystemClock.uptimeMillis();
            Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);

            KeyEvent downEvent = new KeyEvent(eventTime, eventTime,
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0);
            downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
            // setPackage limits the ordered broadcast to receivers in that one app.
            downIntent.setPackage(packageName);
            context.sendOrderedBroadcast(downIntent, null);
            Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);


            // The up event reuses the down event's time, so together they form one complete key
            // press.
            KeyEvent upEvent = new KeyEvent(eventTime, eventTime,
                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0);
            upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
            upIntent.setPackage(packageName);
            context.sendOrderedBroadcast(upIntent, null);
        }
    }

    public boolean isA2dpconnected() {
        return audioManager.isBluetoothA2dpOn();
    }

    public boolean isHeadphoneConnected() {
        return audioManager.isWiredHeadsetOn();
    }

    public boolean isMusicActive() {
        audioManager.setMode(AudioManager.MODE_CURRENT);
        return audioManager.isMusicActive();

    }

}
