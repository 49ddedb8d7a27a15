package de.rentanor.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wrapper around the default SharedPreferences. Every put commits synchronously, and the commit
 * result is ignored.
 */
public class SaveDataHandler
{
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;


    /**
     * Basis klasse zum speichern von daten.
     * @param context
     */
    public SaveDataHandler(Context context)
    {
        this.context = context;
        editor =  PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefs =  PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Helte methode um einen unternamen zu verwalten
     * @param key unternamen sub
     * @param base urspung
     * @return sub + base
     */
    public String makeVarName(String key, String base)
    {
        // Key comes first, then base, e.g. ("A", "x") gives "Ax".
        return key + base;
    }

    /**
     * Ganzzahl wird gespeichter;
     * @param key
     * @param value
     */
    public void putData(String key, int value)
    {
        editor.putInt(key, value);
        editor.commit();
    }
    /**
     * Langganzzahl nummer wird gespeichter;
     * @param key
     * @param value
     */
    public void putData(String key, long value)
    {
        editor.putLong(key, value);
        editor.commit();
    }
    /**
     * String wird gespeichter;
     * @param key
     * @param value
     */
    public void putData(String key, String value)
    {
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * Wahr oder falsch wert wird gespeichter;
     * @param key
     * @param value
     */
    public void putData(String key, boolean value)
    {
        editor.putBoolean(key, value);
        editor.commit();
    }
    //Get

    /**
     * Holt sich die Daten aus dem Speicher
     * @param key
     * @param defaultValue wenn nichts gespeichert ist
     * @return
     */
    public int getData(String key, int defaultValue)
    {
        // Getters store the default on the first read. Later calls with a different default
        // therefore return the first stored value.
        if(!prefs.contains(key))
            putData(key, defaultValue);

        // Each key must always be read with the same type, because a value stored under another
        // type makes the typed getter throw.
        return  prefs.getInt(key, defaultValue);
    }

    /**
     * Holt sich die Daten aus dem Speicher
     * @param key
     * @param defaultValue wenn nichts gespeichert ist
     * @return
     */
    public long getData(String key, long defaultValue)
    {
        if(!prefs.contains(key))
            putData(key, defaultValue);

        return  prefs.getLong(key, defaultValue);
    }

    /**
     * Holt sich die Daten aus dem Speicher
     * @param key
     * @param defaultValue wenn nichts gespeichert ist
     * @return
     */
    public String getData(String key, String defaultValue)
    {
        // putString with null removes the key, so a null default is never kept and is written
        // again on every call.
        if(!prefs.contains(key))
            putData(key, defaultValue);
        return  prefs.getString(key, defaultValue);
    }

    /**
     * Holt sich die Daten aus dem Speicher
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getData(String key, boolean defaultValue)
    {
        if(!prefs.contains(key))
            putData(key, defaultValue);

        return prefs.getBoolean(key, defaultValue);
    }



}
