/*
 * Holds shared constants: string keys grouped by the kind of value they name (boolean, long,
 * string), then a few bare keys, two fragment codes and a fixed ordering array. Values are only
 * declared here; no logic in this class reads or combines them.
 */
package de.rentanor;

public class Cfg {
	
//Variables
	
    //BoolVar
    public static final String TYPE_VAR_BOOL_FIRST = "m_FirstAppUse";
    /**
     * A constant's name and its key text do not always match, e.g.
     * TYPE_VAR_BOOL_BTDISABLEAFTERDISCONNTECT is "cb_DeactiveBluetooth", so search by the string
     * value when tracing where a key is used.
     */
    public static final String TYPE_VAR_BOOL_VIDEO = "m_FirstAppVideo";
    public static final String TYPE_VAR_BOOL_DEVICE_SUPPORTNFC = "m_DeviceSupportNFC";
    public static final String TYPE_VAR_BOOL_BTDISABLEAFTERDISCONNTECT = "cb_DeactiveBluetooth";
    public static final String TYPE_VAR_BOOL_STARTEVERYCONNECTING = "cv_startaftereveryconnecting";
    public static final String TYPE_VAR_BOOL_CB_SETVOLUMEWHILECONNECTEDHEAD = "cb_SetVolumeWhileConnectHead";
    public static final String TYPE_VAR_BOOL_CB_SETVOLUMEWHILECONNECTEDBLUET = "cb_SetVolumeWhileConnectBluet";
    public static final String TYPE_VAR_BOOL_CB_STARTAPPAFTERCONNECTION = "cb_StartAppAfterConnectionHead";

    // LongVar
    public static final String TYPE_VAR_LONG_NUMBER_OF_USE = "l_NumberOfUse";

    // StringVar
    public static final String TYPE_VAR_STRING_NT_ABOUT = "nt_About";
    public static final String TYPE_VAR_STRING_NT_PrivacyPolicy = "nt_PrivacyPolicy";
    public static final String TYPE_VAR_STRING_NT_ContactMe = "nt_ContactMe";
    public static final String TYPE_VAR_STRING_NT_GETHELP = "nt_GetHelp";
    public static final String TYPE_VAR_STRING_NT_RATEAUTOPLAY = "nt_RateAutoPlay";
    public static final String TYPE_VAR_STRING_NT_AutoPlayCarMode = "nt_AutoPlayCarMode";
    public static final String TYPE_VAR_STRING_NT_Website = "nt_Website";

    public static final String TYPE_VAR_STRING_ActualBTConnectingID = "str_var_ActualBTConnectingID";
    public static final String TYPE_VAR_STRING_SELECTSTARTAPP = "st_SelectStartApp";
    public static final String TYPE_VAR_STRING_BTIDOFCONNECTEDDEVICE = "str_IDOFCONNECTEDDEVICE";
    public static final String TYPE_VAR_STRING_BLUETOOTHVAR = "str_BluetoothVar";

    /**
     * Keys from here down are short bare words with no type prefix.
     */
    public static final String TYPE_VAR_Widget = "Widget";
    public static final String TYPE_VAR_StartPlay = "StartPlay";
    public static final String TYPE_VAR_Volume = "Volume";
    public static final String TYPE_VAR_Default = "default_";
    public static final String TYPE_VAR_Before = "Before";
    public static final String TYPE_VAR_PACKAGE = "Package";
    public static final String TYPE_VAR_NoStart = "NoStart";

//Other Const

    public static final int FRAGMENT_CODE = 5;
    /**
     * Unlike FRAGMENT_CODE, which is the int 5, this is a string key.
     */
    public static final String FRAGMENT_BACKCODE = "BACKCODE";
    /**
     * Holds each index 0 through 7 exactly once, so it reorders eight slots without losing or
     * repeating any: index 0 yields 4 and index 5 yields 0. final fixes only the array reference,
     * and its elements stay writable.
     */
    public static final int TYPE_SORT_INT[] = {4,5,3,7,2,0,1,6};
}
