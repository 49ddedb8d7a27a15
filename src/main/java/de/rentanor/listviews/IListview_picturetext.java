package de.rentanor.listviews;

import android.graphics.drawable.Drawable;

/**
 * What a row in a picture-and-text list shows. Both data classes in this package supply one
 * through getIListview_picturetext.
 */
public interface IListview_picturetext {
    String getText();
    Drawable getDrawable();
}
