/*
 * Describes an installed application by label, package name and icon, and supplies it to list
 * views as picture-plus-text. Only name and package name go through bundleData and the Bundle
 * constructor, so the icon must be set again with setPicture after restoring.
 */
package de.rentanor.data;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import de.rentanor.listviews.IListview_picturetext;

public class Applications_Data extends BaseObservable implements IListview_picturetext {
    public static final String KEY_NAME = "ApplicationsName";
    public static final String KEY_PICTURE = "ApplicationsPicutre";
    public static final String KEY_PACKAGENAME = "ApplicationsPACKAGENAME";

    private String name;
    private String packageName;
    private Drawable picture;
    public Applications_Data(){

    }

    /**
     * Picture is not read here, so it stays null until setPicture is called.
     */
    public Applications_Data(Bundle bundle) {
        name = bundle.getString(KEY_NAME);
        packageName = bundle.getString(KEY_PACKAGENAME);

    }

    public String getName() {
        return name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getPicture() {
        return picture;
    }

    public void setPicture(Drawable picture) {
        this.picture = picture;
    }

    public Bundle bundleData(){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME,name);
        bundle.putString(KEY_PACKAGENAME,packageName);
        return bundle;
    }

    /**
     * The anonymous view reads this object's fields on every call, so later setName or setPicture
     * calls show through it; it returns the same values as this object's own getDrawable and
     * getText.
     */
    public IListview_picturetext getIListview_picturetext (){
        return new IListview_picturetext() {
            @Override
            public Drawable getDrawable() {
                return picture;
            }

            @Override
            public String getText() {
                return name;
            }
        };
    }

    @Override
    public Drawable getDrawable() {
        return picture;
    }

    @Override
    public String getText() {
        return name;
    }
}
