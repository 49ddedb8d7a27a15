/*
 * Lets WorkerPlay get the play settings for one kind of device without knowing where they are
 * stored; checkINDIVIDUALDevice is a per-type yes/no test.
 */
package de.rentanor.worker;

import android.content.Context;

import de.rentanor.handler.SaveDataHandler;

public interface IWorkerPlay {
    public WorkerPlayData getWorkerPlayData(SaveDataHandler saveDataHandler, Context context);
    public boolean checkINDIVIDUALDevice(Context context);
}
