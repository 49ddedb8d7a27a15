/*
 * Holds the play settings one IWorkerPlay produced: app package, auto-play flag, volume and
 * previous state, all fixed at construction.
 */
package de.rentanor.worker;

public class WorkerPlayData {
    private String packageName;
    private boolean startPlay;
    private int volume;
    /**
     * Stays -1 with the three-argument constructor; WorkerPlay skips the app launch only when this
     * is 1.
     */
    private int previousState = -1;

    public WorkerPlayData(String packageName, boolean startPlay, int volume) {
        this.packageName = packageName;
        this.startPlay = startPlay;
        this.volume = volume;
    }

    public WorkerPlayData(String packageName, boolean startPlay, int volume, int previousState) {
        this.packageName = packageName;
        this.startPlay = startPlay;
        this.volume = volume;
        this.previousState = previousState;
    }

    public int getVolume() {
        return volume;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isStartPlay() {
        return startPlay;
    }

    public int getPreviousState() {
        return previousState;
    }
}
