/*
 * Builds the list of installed apps offered as choices, and turns such a list into
 * picture-and-text rows. packageList reads every installed application and keeps system apps only
 * on request. It then sorts the apps by label and puts fixed choice entries in front of them.
 * getIListview_pictureText maps the result to row items in the same order.
 */
package de.rentanor.listviews;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import de.rentanor.R;
import de.rentanor.data.Applications_Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApplicationList {
    Context context;

    /**
     * Erstellt die Liste aller Installierten Applikationen
     * @param context
     */
    public ApplicationList (Context context)
    {
        this.context = context;
    }

    /**
     *
     * @param isFirst hinzufügen Listeneintrag Standard
     * @param showSystemApps fügt auch System-Applikationen hinzu (Musik- und Radio-Apps immer)
     * @return Liste
     */
    public ArrayList<Applications_Data> packageList(boolean isFirst, boolean showSystemApps)
    {
        final ArrayList<Applications_Data> packages = new ArrayList<>();
        Applications_Data appData;
        final PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for(ApplicationInfo applicationInfo : applicationInfos){
            appData = new Applications_Data();

            // Any package whose name contains "music" or "radio" fails both system-app tests and
            // lands in the last branch, so it is always listed. Other updated or built-in system
            // apps are listed only when showSystemApps is true.
            if((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 && !applicationInfo.packageName.contains("music") && !applicationInfo.packageName.contains("radio"))
            {
                if(showSystemApps) {
                    appData.setName(applicationInfo.loadLabel(packageManager).toString());
                    appData.setPackageName(applicationInfo.packageName);
                    appData.setPicture(applicationInfo.loadIcon(packageManager));
                    packages.add(appData);
                }
            }else if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && !applicationInfo.packageName.contains("music") && !applicationInfo.packageName.contains("radio"))
            {
                if(showSystemApps) {
                    appData.setName(applicationInfo.loadLabel(packageManager).toString());
                    appData.setPackageName(applicationInfo.packageName);
                    appData.setPicture(applicationInfo.loadIcon(packageManager));
                    packages.add(appData);
                }
            }else
            {
                appData.setName(applicationInfo.loadLabel(packageManager).toString());
                appData.setPackageName(applicationInfo.packageName);
                appData.setPicture(applicationInfo.loadIcon(packageManager));
                packages.add(appData);
            }
        }

        // Sorting happens before the fixed entries are added, so they stay in front instead of
        // being sorted in by their labels.
        Collections.sort(packages, new Comparator<Applications_Data>() {
            @Override
            public int compare(Applications_Data lhs, Applications_Data rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });

        Applications_Data noStartEntry = new Applications_Data();
        noStartEntry.setName(context.getString(R.string.noappconnection));
        noStartEntry.setPicture(ContextCompat.getDrawable(context, R.mipmap.ic_not_interested));
        noStartEntry.setPackageName("NoStart");
        // Each insertion at index 0 pushes the rest back. With isFirst the list reads default_,
        // NoStart, then the sorted apps; for example, labels "b" and "A" give default_, NoStart,
        // A, b. Without isFirst, NoStart comes first.
        packages.add(0, noStartEntry);

        if (isFirst)
        {
            Applications_Data default_ = new Applications_Data();
            default_.setName(context.getString(R.string.default_));
            default_.setPicture(ContextCompat.getDrawable(context, R.mipmap.ic_whiteround));
            default_.setPackageName("default_");
            packages.add(0, default_);
        }
        return packages;
    }

    /**
     * Builds one row item per entry and keeps the list order, so a row position matches the same
     * index in the source list.
     */
    public static List<IListview_picturetext> getIListview_pictureText(List<Applications_Data> applicationsData)
    {
        List<IListview_picturetext> iListviewList = new ArrayList<>();
        for(Applications_Data data : applicationsData)
        {
            iListviewList.add(data.getIListview_picturetext());
        }

        return iListviewList;
    }
}
