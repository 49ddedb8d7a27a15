/*
 * Interface for an ad placed into a layout, with resume, pause and destroy lifecycle hooks.
 */
package de.rentanor.ad;

import android.widget.LinearLayout;

public interface IAdMethod {

    void callAdClass(LinearLayout linearLayout, String adUnitId, String contentUrl);

    void resume();

    void pause();

    void destroy();

}
