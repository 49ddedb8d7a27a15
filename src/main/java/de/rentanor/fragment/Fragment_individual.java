/*
 * Shows a list of Bluetooth-related elements and adds new ones from the result of a fragment
 * chain. The list adapter gets an IFragment callback, so its rows can open follow-up fragments in
 * this fragment's container. getBluetoothdevice opens the device picker. When the picker ends its
 * chain through goToFirst, onActivityResult receives the merged arguments and asks the adapter to
 * build an element from them. Whether an interstitial ad is set decides how that element is
 * created.
 */
package de.rentanor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import de.rentanor.Cfg;
import de.rentanor.R;
import de.rentanor.ad.onFinishListener;
import de.rentanor.databinding.FragmentIndividualBinding;
import de.rentanor.fragment.sub.Fragment_BluetoothDevices;
import de.rentanor.listviews.Listview_individual;

public class Fragment_individual extends OwnFragment {

    /**
     * Created in onCreateView, so onActivityResult and the finish listener rely on the view having
     * been built first.
     */
    Listview_individual listViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentIndividualBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_individual, container, false);
        binding.setFragment(this);

        setContainer(R.id.container_individual);

        final Fragment_individual thisFragment = this;

        // Each fragment handed over is opened with back stack name BACKCODE and gets this fragment
        // as its target, so its result comes back to onActivityResult here.
        IFragment fragmentSetter = new IFragment() {
            @Override
            public void setNextFragment(OwnFragment fragment) {
                thisFragment.setNextFragment(fragment);
                thisFragment.callNextFragment(null, true);
            }
        };

        listViewAdapter = new Listview_individual(getContext(), (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), fragmentSetter);
        binding.listview.setAdapter(listViewAdapter);

        // Long presses are delegated, so the adapter decides whether a press is consumed.
        binding.listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return listViewAdapter.onItemLongClick(parent, view, position, id);
            }
        });


        return binding.getRoot();
    }
    public void getBluetoothdevice()
    {
        if(adInterMethod != null) {
            adInterMethod.initAdClass("");
        }
        // Fragment_BluetoothDevices is opened directly from here, so this fragment is its target.
        setNextFragment(new Fragment_BluetoothDevices());
        callNextFragment(null, true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cfg.FRAGMENT_CODE is the request code callNextFragment sets on each next fragment, and
        // RESULT_OK is what goToFirst always reports. A null intent carries no extras to build an
        // element from.
        if(requestCode == Cfg.FRAGMENT_CODE && resultCode == Activity.RESULT_OK && data != null) {

            // With an interstitial set, the element is created with true and the ad is shown only
            // when creation reports success; without one, it is created with false.
            if(adInterMethod != null) {
                if(listViewAdapter.createNewBTElement(data.getExtras(), true)) {
                    adInterMethod.showAd();
                }
            }
            else {
                listViewAdapter.createNewBTElement(data.getExtras(), false);
            }
        }
    }

    public onFinishListener getOnFinishListener()
    {
        return new onFinishListener() {
            @Override
            public void finish() {
                listViewAdapter.showNewBTElement();
            }
        };
    }

}
