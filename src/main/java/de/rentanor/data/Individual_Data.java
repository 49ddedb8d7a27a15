/*
 * Per-device settings model for one Bluetooth entry: linked app name and package, auto-start flag,
 * volume, wear number and display name, bound to views through data binding. The setters for name,
 * app, package, wear number, start flag and volume write their value to SQLHandle under this
 * entry's BT_ID and then notify bound views. The app icon is derived from the package path, and
 * the frame drawable (rahmen) switches from white to the rahmen drawable when play is enabled
 * without an app, until setPicture switches it back.
 */
package de.rentanor.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.Toast;

import de.rentanor.BR;
import de.rentanor.R;
import de.rentanor.handler.AudioHandler;
import de.rentanor.sql.SQLHandle;

public class Individual_Data extends BaseObservable {
    private String BT_ID;
    private String bTName;
    private String package_Path;
    private String wear_Number;
    private int volume;
    private boolean startPlay;
    private int position;
    private Drawable picture;
    private Drawable rahmen;
    private int maxLevel;
    Context context;
    private String app_Name;
    Visibilty visibilty = new Visibilty();


    /**
     * Nothing is written to storage here. package_Path and app_Name must be set before setPicture,
     * which reads both.
     */
    public Individual_Data(Context context,String BT_ID,String name,String app_Name, String package_Path, boolean startPlay,int volume,String wear_Number){
        // Context is kept for later SQLHandle access, resources, toasts and the package manager.
        this.context = context;
        this.BT_ID = BT_ID;
        this.bTName = name;
        this.app_Name = app_Name;
        this.package_Path = package_Path;
        this.startPlay = startPlay;
        this.volume = volume;
        this.wear_Number = wear_Number;
        setRahmen(ResourcesCompat.getDrawable(context.getResources(), R.drawable.white, null));

        setPicture();
        // The maximum comes from a fresh AudioHandler and is not refreshed later.
        setMaxLevel();
    }

    public void setRahmen(Drawable rahmen){
        this.rahmen = rahmen;
        notifyPropertyChanged(BR.rahmen);
    }

    @Bindable
    public Drawable getRahmen() {
        return rahmen;
    }

    public void setBT_ID(String BT_ID) {
        this.BT_ID = BT_ID;
    }


    public String getBT_ID() {
        return BT_ID;
    }

    @Bindable
    public String getBTName() {
        return bTName;
    }

    /**
     * The converted name, not the raw input, is both stored and shown; a null name would throw
     * inside replaceUmlaut.
     */
    public void setBTName(String bTName){
        this.bTName = replaceUmlaut(bTName);
        SQLHandle.getInstance(context).putData(BT_ID, SQLHandle.DATABASE_BTNAME, this.bTName);

        notifyPropertyChanged(BR.bTName);

    }

    @Bindable
    public String getApp_Name() {
        return app_Name;
    }

    /**
     * Order matters: lowercase forms go first, then capitals followed by a lowercase letter or
     * space get mixed case, then the rest become all caps. Examples: Übung becomes Uebung, MÜLLER
     * becomes MUELLER, Öl becomes Oel.
     */
    private static String replaceUmlaut(String input) {
        //replace all lower Umlauts
        String output = input.replace("ü","ue").replace("ö", "oe")
                .replace("ä", "ae").replace("ß", "ss");

        //first replace all capital umlaute in a non-capitalized context (e.g. Übung)
        output = output.replaceAll("Ü(?=[a-zäöüß ])","Ue").replaceAll("Ö(?=[a-zäöüß ])", "Oe")
                .replaceAll("Ä(?=[a-zäöüß ])", "Ae");

        //now replace all the other capital umlaute
        output = output.replace("Ü", "UE").replace("Ö", "OE")
                .replace("Ä", "AE");

        return output;
    }

    public void setApp_Name(String app_Name) {
        this.app_Name = app_Name;
        SQLHandle.getInstance(context).putData(getBT_ID(), SQLHandle.DATABASE_APP, app_Name);
        notifyPropertyChanged(BR.app_Name);

    }

    /**
     * Returns false and stores nothing when SQLHandle reports the number as already used; an empty
     * number always passes the check.
     */
    public boolean setWear_Number(String wear_Number) {
        SQLHandle instance = SQLHandle.getInstance(context);
        if(instance.checkWearAlreadyUsed(wear_Number) && !wear_Number.equals("")){
            Toast.makeText(context, "Already used", Toast.LENGTH_SHORT).show();
            return false;
        }

        this.wear_Number = wear_Number;
        instance.putData(getBT_ID(), SQLHandle.DATABASE_WEAR, wear_Number);

        notifyPropertyChanged(BR.wear_Number);
        return true;
    }

    @Bindable
    public String getWear_Number() {
        return wear_Number;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getPackage_Path() {
        return package_Path;
    }

    public void setPackage_Path(String package_Path) {
        this.package_Path =package_Path;
        SQLHandle.getInstance(context).putData(getBT_ID(), SQLHandle.DATABASE_PACKAGE, package_Path);
        setPicture();

    }
    @Bindable
    public boolean isStartPlay() {
        return startPlay;
    }

    public void setStartPlay(boolean startPlay) {
        // Enabling playback with no app chosen (empty package or default_) is refused: nothing is
        // stored, startPlay keeps its value and the frame switches to the rahmen drawable until
        // setPicture resets it.
        if(startPlay && (package_Path.equals("") || package_Path.equals("default_"))){
            Toast.makeText(context, context.getString(R.string.SelectFirstaApp), Toast.LENGTH_SHORT).show();
            setRahmen(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rahmen, null));
        }else{
            this.startPlay = startPlay;
            // Stored as the text true or false, since putData takes strings here, as it does for
            // volume.
            SQLHandle.getInstance(context).putData(BT_ID, SQLHandle.DATABASE_STARTPLAY, String.valueOf(startPlay));
            notifyPropertyChanged(BR.startPlay);
        }

    }

    public void setVolume(int volume) {
        this.volume = volume;
        SQLHandle.getInstance(context).putData(BT_ID, SQLHandle.DATABASE_VOLUME, String.valueOf(this.volume));
        notifyPropertyChanged(BR.volume);
    }

    @Bindable
    public int getVolume() {
        return volume;
    }

    @Bindable
    public Drawable getPicture() {
        return picture;
    }

    /**
     * Looks up the installed app's icon by package path; if the package is unknown, shows
     * ic_handpush when no app is named (empty or the default_ resource) and ic_not_interested
     * otherwise. The frame is then reset to white, which clears the mark set by setStartPlay once
     * an app is picked through setPackage_Path.
     */
    public void setPicture(){
        try {
            picture = context.getPackageManager().getApplicationIcon(package_Path);
        } catch (PackageManager.NameNotFoundException e) {
            if (app_Name.equals(context.getString(R.string.default_)) || app_Name.equals("")) {
                picture = ContextCompat.getDrawable(context, R.mipmap.ic_handpush);

            }else {
                picture = ContextCompat.getDrawable(context, R.mipmap.ic_not_interested);
            }
        }

        setRahmen(ResourcesCompat.getDrawable(context.getResources(), R.drawable.white, null));
        notifyPropertyChanged(BR.picture);
    }

    public void setMaxLevel(){
        AudioHandler audioHandler = new AudioHandler(context);
        maxLevel = audioHandler.getMaximalLevel();
    }

    public int getMaxLevel() {
        return maxLevel;

    }
}
