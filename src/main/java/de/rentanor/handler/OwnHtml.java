/*
 * Converts an HTML string into a Spanned, using the legacy-mode flag on API 24 (N) and later and
 * the older one-argument call below that.
 */
package de.rentanor.handler;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class OwnHtml {

    /**
     * Auswählen abhänig von Android Version
     * @param source
     * @return
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }else {
            return Html.fromHtml(source);
        }
    }
}
