package de.rentanor.handler;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.rentanor.R;

/**
 * Carries out the actions the views ask for. The context must be an activity, since it starts
 * activities and shows dialogs.
 */
public class ExtActionHandler implements IExtActionHandler {

    private Context context;

    public ExtActionHandler(Context context) {
        this.context = context;
    }

    /**
     * Opens this app's page in the store app, or the store's web page when no store app is there.
     */
    @Override
    public void callGooglePlay() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public void callWebsite(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void startAlertDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }
}
