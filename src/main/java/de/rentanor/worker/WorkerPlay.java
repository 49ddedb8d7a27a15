/*
 * Carries out the play step after a device connects. It takes its settings from an IWorkerPlay
 * once, at construction. It then sets the stream volume, launches the chosen app and presses play
 * until music is heard. Progress is written into Worker's stored state from a background thread:
 * 15 while starting, and 25 when done on every path. setStopConnection lets another caller cut the
 * play attempts short.
 */
package de.rentanor.worker;

import android.content.Context;

import de.rentanor.handler.AudioHandler;
import de.rentanor.handler.PackageHandler;
import de.rentanor.handler.SaveDataHandler;

public class WorkerPlay {
    private Context context;
    private SaveDataHandler saveDataHandler;
    /**
     * Checked by the play thread before launching the app and before each play press.
     */
    private boolean stopConnection = false;
    private WorkerPlayData workerPlayData;


    public WorkerPlay(Context context, SaveDataHandler saveDataHandler, IWorkerPlay iWorkerPlay) {
        this.context = context;
        this.saveDataHandler = saveDataHandler;
        // Settings are read only here, so later changes to the stored settings do not affect this
        // instance.
        workerPlayData = iWorkerPlay.getWorkerPlayData(saveDataHandler, context);
    }

    public void run() {
        setVolume(workerPlayData.getVolume());
        startPlayMusic(workerPlayData.getPackageName(), workerPlayData.isStartPlay());
    }

    /**
     * Launches the app without pressing play, and only when nothing is playing.
     */
    public void startPackage() {
        AudioHandler audioHandler = new AudioHandler(context);
        if (! audioHandler.isMusicActive()) {
            PackageHandler packageHandler = new PackageHandler(context);
            packageHandler.startPackage(workerPlayData.getPackageName());
        }
    }

    public void setStopConnection(boolean stop) {
        this.stopConnection = stop;
    }

    void setVolume (int volume) {
        // A volume of 0 or less means none was configured, so the current level is left alone. The
        // old level is saved under the same key whichever IWorkerPlay supplied the volume.
        if (volume > 0) {
            AudioHandler audioHandler = new AudioHandler(context);
            String varBeforeName = saveDataHandler.makeVarName("cb_SetVolumeWhileConnectHead", "Before");
            int actualvolume = audioHandler.getActualLevel();
            saveDataHandler.putData(varBeforeName, actualvolume);
            audioHandler.setActualLevel(volume);
        }
    }

    public void startPlayMusic(final String packageName, final boolean startPlayYesNo) {
        Thread runPlayMusic = new Thread() {
            public void run() {
                super.run();
                // Counts every play step, even when music is already active and nothing else is
                // done.
                long l_NumberOfUse = saveDataHandler.getData("l_NumberOfUse", 0L);
                l_NumberOfUse++;
                saveDataHandler.putData("l_NumberOfUse", l_NumberOfUse);
                AudioHandler audioHandler = new AudioHandler(context);
                boolean isMusicActive = audioHandler.isMusicActive();
                // If music is already playing, nothing is launched and the state goes straight to
                // 25.
                if (! isMusicActive) {
                    Worker.setConnectingState(saveDataHandler, Worker.cint_StartMusicRunning);
                    if (!packageName.equals("NoStart") && !stopConnection) {
                        // A previousState of 1 skips the launch; the audio settings carry -1, so
                        // that path always launches.
                        if (workerPlayData.getPreviousState() != 1) {
                            PackageHandler packageHandler = new PackageHandler(context);
                            packageHandler.startPackage(packageName);
                        }
                        if (startPlayYesNo) {
                            // Up to 9 presses 750 ms apart, about 6.75 s in all, stopping early
                            // once music is active or a stop was requested.
                            for (int i = 0; i < 9; i++) {
                                if (!audioHandler.isMusicActive() && !stopConnection) {
                                    try {
                                        audioHandler.pressPlayButton(packageName);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        sleep(750);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        Worker.setConnectingState(saveDataHandler,Worker.cint_Worked);
                    } else {
                        Worker.setConnectingState(saveDataHandler,Worker.cint_Worked);
                    }
                } else {
                    Worker.setConnectingState(saveDataHandler,Worker.cint_Worked);
                }
            }
        };
        runPlayMusic.start();
    }
}
