package de.rentanor.fragment.sub;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import de.rentanor.R;
import de.rentanor.data.Applications_Data;
import de.rentanor.data.ISaveApplications_Data;
import de.rentanor.data.Visibilty;
import de.rentanor.databinding.FragmentApplicationsBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.listviews.ApplicationList;
import de.rentanor.listviews.IListview_picturetext;
import de.rentanor.listviews.Listview_picturetext;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists installed apps. Tapping one stores its name and package name through the callback, then
 * moves on with that app's data bundle.
 */
public class Fragment_Applications extends OwnFragment {
    /*
    Fragment to show the installed apps of the device
     */
    Listview_picturetext listViewAdapter;
    /**
     * The loaders write this list and the click listener reads it. Item positions line up with the
     * adapter because the adapter is built from this same list.
     */
    List<Applications_Data> applicationsDatas;
    ApplicationList applicationList;
    /**
     * visibilty switches between the list and the progress bar. visibiltyButton shows or hides the
     * button that loads all apps.
     */
    Visibilty visibilty = new Visibilty();
    Visibilty visibiltyButton = new Visibilty();

    //get all apps including system apps
    boolean allApps = false;
    //view only standard apps
    boolean standart = false;

    private String APPL = "ApplicationFragment";

    ISaveApplications_Data saveApplications_data;

    /**
     * With this constructor saveApplications_data stays null, so a tap shows a toast and returns
     * to the first fragment instead of saving.
     */
    public Fragment_Applications(){


    }

    public Fragment_Applications(ISaveApplications_Data saveApplications_data) {
        /*
        Constructor
        @param saveApplications_data: Saves the selected application
         */
        try{
            this.saveApplications_data = saveApplications_data;
        }catch (Exception e){
            Log.e(APPL,"1");
        }


    }

    /**
     * standart is passed as the first argument of packageList in both loaders. true keeps only
     * standard apps.
     */
    public Fragment_Applications(ISaveApplications_Data saveApplications_data, boolean standart) {
        /*
        Second constructor
        @param saveApplications_data: Saves the selected application
        @param standart: get only standard apps or system apps too:
                            true:   only standard apps
                            false:  all apps including system apps
         */
        try {
            this.saveApplications_data = saveApplications_data;
            this.standart = standart;
        } catch (Exception e) {
            Log.e(APPL, "2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentApplicationsBinding fragmentApplicationsBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_applications, container, false);

        // Must exist before loadData runs, because both loader threads call packageList on it.
        applicationList = new ApplicationList(getContext());

        //get visibility of list or of progress bar
        fragmentApplicationsBinding.setVisibility(visibilty);

        //get Button visibility
        fragmentApplicationsBinding.setVisibilityButton(visibiltyButton);

        //create new listview
        ArrayList<IListview_picturetext> items = new ArrayList<>();
        // The adapter starts with an empty list, and a loader thread fills it later through
        // setData.
        this.listViewAdapter = new Listview_picturetext((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), items);

        //get fragment in compound view
        fragmentApplicationsBinding.setFragment(this);

        //get listiview in compound view
        fragmentApplicationsBinding.listview.setAdapter(listViewAdapter);

        //get clicklistener class to the binding
        fragmentApplicationsBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            /*
            Listener for detecting an item from the application list
            */
                if (saveApplications_data != null)
                    try {
                        // Position i indexes applicationsDatas. A tap before the first load
                        // finishes finds it null, and the exception is only logged.
                        Applications_Data applications_data = applicationsDatas.get(i);
                        //get name and package name of the selected app
                        saveApplications_data.saveName(applications_data.getName());
                        saveApplications_data.savePackageName(applications_data.getPackageName());

                        // Runs only after both the name and the package name are saved.
                        callNextFragment(applications_data.bundleData());
                    } catch (Exception e) {
                        Log.e(APPL, "3");
                    }
                else{
                    /*
                    Improbably case, that the callback does not work. This should never happen. But if
                    the class of Fragment_Applications will be used from another developer, this case prevent
                    any exceptions
                    */
                    try{
                        Toast.makeText(getContext(), "Please try again", Toast.LENGTH_SHORT).show();
                        goToFirst();
                    }catch (Exception e){Log.e(APPL,"8");}
                }
            }
        });
        // The first load leaves out system apps. getAllApps is the second, wider pass.
        loadData();
        return fragmentApplicationsBinding.getRoot();
    }


    public void getAllApps() {
        /*
        This method get all applications from the device, including system apps
         */
        visibilty.setVisible(true);
        // The button is hidden first so it cannot start another load while this one runs.
        visibiltyButton.setVisible(false);
        // packageList runs off the UI thread. The adapter is only touched inside runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The list the click listener reads is swapped together with the adapter's
                    // items, so a tap before the update still finds the app it shows.
                    final List<Applications_Data> allDatas = applicationList.packageList(standart,true);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                applicationsDatas = allDatas;
                                listViewAdapter.setData(ApplicationList.getIListview_pictureText(applicationsDatas));
                            } catch (Exception e) {
                                Log.e(APPL,"5");
                            }
                        }
                    });
                    // Runs on this worker thread, not inside the posted Runnable.
                    visibilty.setVisible(false);
                } catch (Exception e) {
                    Log.e(APPL, "4");
                    visibilty.setVisible(false);
                    visibiltyButton.setVisible(true);
                }
            }
        }.start();
    }

    public void loadData() {
        /*
        This method get all applications from the device without system apps
         */
        visibilty.setVisible(true);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    applicationsDatas = applicationList.packageList(standart,false);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listViewAdapter.setData(ApplicationList.getIListview_pictureText(applicationsDatas));
                            } catch (Exception e) {
                                Log.e(APPL,"6");
                            }
                        }
                    });
                    visibilty.setVisible(false);
                    // Reached only if packageList and the post did not throw. Otherwise the catch
                    // makes the same two changes.
                    visibiltyButton.setVisible(true);
                } catch (Exception e) {
                    Log.e(APPL, "7");
                    visibilty.setVisible(false);
                    visibiltyButton.setVisible(true);
                }
            }
        }.start();
    }
}
