package de.rentanor.ad;

import android.widget.LinearLayout;

/**
 * Ad placed into a LinearLayout and forwarded resume, pause and destroy calls.
 */
public interface IAdMethod {

    void callAdClass(LinearLayout linearLayout, String adID, String phone_id);

    void resume();

    void pause();

    void destroy();

}
