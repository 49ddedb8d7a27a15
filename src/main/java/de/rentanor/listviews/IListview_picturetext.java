package de.rentanor.listviews;

import android.graphics.drawable.Drawable;

/**
 * What a row in a picture-and-text list shows. Applications_Data and BluetoothData_Data
 * (de.rentanor.data) supply one through getIListview_picturetext.
 */
public interface IListview_picturetext {
    String getText();
    Drawable getDrawable();
}
