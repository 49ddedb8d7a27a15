package de.rentanor.worker;

public class WorkerPlayFactory {
    public static final int BLUETOOTH = 1;
    public static final int AUDIO = 2;

    /**
     * Returns null for BLUETOOTH, which needs a device id, and for unknown types.
     */
    public IWorkerPlay getWorkerPlay (int deviceType) {
        IWorkerPlay WorkerPlay = null;
        switch (deviceType) {
            case AUDIO: WorkerPlay = new WorkerPlayAudio();
                break;
        }
        return WorkerPlay;
    }

    /**
     * Returns null for any type other than AUDIO or BLUETOOTH.
     */
    public IWorkerPlay getWorkerPlay (int deviceType, String BTID, int previousState) {
        IWorkerPlay WorkerPlay = null;
        switch (deviceType) {
            case AUDIO: WorkerPlay = new WorkerPlayAudio();
                break;
            case BLUETOOTH: WorkerPlay = new WorkerPlayBluetooth(BTID, previousState);
                break;
        }
        return WorkerPlay;
    }
}
