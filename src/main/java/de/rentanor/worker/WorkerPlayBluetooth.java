/*
 * Supplies play settings for one Bluetooth device. A per-device database row is used when present,
 * and its package and volume each fall back separately to the global settings when unset. The
 * previous state passed in is handed on unchanged to WorkerPlayData.
 */
package de.rentanor.worker;

import android.content.Context;

import de.rentanor.handler.SaveDataHandler;
import de.rentanor.sql.SQLHandle;

public class WorkerPlayBluetooth implements IWorkerPlay {
    String BTID;
    int previousState;

    public WorkerPlayBluetooth(String BTID, int previousState) {
        this.BTID = BTID;
        this.previousState = previousState;
    }

    @Override
    public boolean checkINDIVIDUALDevice(Context context) {
        SQLHandle sqlHandler = SQLHandle.getInstance(context);
        // Returns the inverse of checkIDNew; getWorkerPlayData also uses checkIDNew to decide
        // whether to read the row.
        return !sqlHandler.checkIDNew(BTID);
    }

    @Override
    public WorkerPlayData getWorkerPlayData(SaveDataHandler saveDataHandler, Context context) {
        SQLHandle sqlHandler = SQLHandle.getInstance(context);
        boolean notInList = sqlHandler.checkIDNew(BTID);
        String packageName = "";
        boolean startPlay = false;
        boolean defaultPackage = true;
        boolean defaultVolume = true;
        int volume = 0;

        if (!notInList) {
            // columns: 3 = package name, 4 = start play, 5 = volume
            packageName = sqlHandler.getData(BTID, 3);
            // Example: a row with package "" and volume 40 takes the global app and auto-play flag
            // but keeps volume 40. The auto-play column is read only when a real package is set.
            if (packageName.equals("default_") || packageName.equals("")) {
                defaultPackage = true;
                startPlay = false;
            } else {
                startPlay = Boolean.parseBoolean(sqlHandler.getData(BTID, 4));
                defaultPackage = false;
            }
            // Integer.parseInt throws on a non-numeric column, which ends this method before
            // closeDb.
            volume = Integer.parseInt(sqlHandler.getData(BTID, 5));
            if (volume > 0) {
                defaultVolume = false;
            } else {
                defaultVolume = true;
            }
        }

        if (defaultPackage) {
            packageName = saveDataHandler.getData(saveDataHandler.makeVarName("st_SelectStartApp", "Package"), "NoStart");
            startPlay = saveDataHandler.getData(saveDataHandler.makeVarName("st_SelectStartApp", "StartPlay"), false);
        }
        if (defaultVolume) {
            // This Bluetooth volume key differs from the headphone key that WorkerPlayAudio reads.
            volume = saveDataHandler.getData (saveDataHandler.makeVarName("cb_SetVolumeWhileConnectBluet", "Volume"), 0);
        }

        sqlHandler.closeDb();
        return new WorkerPlayData(packageName, startPlay, volume, previousState);
    }

}
