/*
 * Picks the IWorkerPlay implementation for a device type constant.
 */
package de.rentanor.worker;

public class WorkerPlayFactory {
    public static final int BLUETOOTH = 1;
    public static final int AUDIO = 2;

    /**
     * Only AUDIO is handled here, because the Bluetooth variant needs an id; BLUETOOTH or any
     * unknown type returns null.
     */
    public IWorkerPlay getWorkerPlay (int deviceType) {
        IWorkerPlay workerPlay = null;
        switch (deviceType) {
            case AUDIO: workerPlay = new WorkerPlayAudio();
                break;
        }
        return workerPlay;
    }

    /**
     * Unknown types still return null, so the result has to be checked before use.
     */
    public IWorkerPlay getWorkerPlay (int deviceType, String BTID, int previousState) {
        IWorkerPlay workerPlay = null;
        switch (deviceType) {
            case AUDIO: workerPlay = new WorkerPlayAudio();
                break;
            case BLUETOOTH: workerPlay = new WorkerPlayBluetooth(BTID, previousState);
                break;
        }
        return workerPlay;
    }
}
