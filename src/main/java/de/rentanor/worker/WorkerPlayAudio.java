/*
 * Supplies play settings for a wired audio device from the global start-app and headphone-volume
 * entries, with defaults of "NoStart", no auto-play and volume 0; it never counts a device as
 * individual.
 */
package de.rentanor.worker;

import android.content.Context;

import de.rentanor.handler.SaveDataHandler;

public class WorkerPlayAudio implements IWorkerPlay {
    @Override
    public WorkerPlayData getWorkerPlayData(SaveDataHandler saveDataHandler, Context context) {
        String packageName = saveDataHandler.getData(saveDataHandler.makeVarName("st_SelectStartApp", "Package"), "NoStart");
        boolean startPlay = saveDataHandler.getData(saveDataHandler.makeVarName("st_SelectStartApp", "StartPlay"), false);
        int volume = saveDataHandler.getData (saveDataHandler.makeVarName("cb_SetVolumeWhileConnectHead", "Volume"), 0);
        return new WorkerPlayData(packageName, startPlay, volume);
    }

    @Override
    public boolean checkINDIVIDUALDevice(Context context) {
        return false;
    }
}
