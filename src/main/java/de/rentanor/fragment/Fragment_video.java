/*
 * Shows a video screen whose layout is bound to an ExtActionHandler for its actions, and fills the
 * ad layout with a banner when an ad method has been set. It sets no container for follow-up
 * fragments.
 */
package de.rentanor.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.R;
import de.rentanor.databinding.FragmentVideoBinding;
import de.rentanor.handler.ExtActionHandler;

public class Fragment_video extends OwnFragment
{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FragmentVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);

        ExtActionHandler actionHandler = new ExtActionHandler(getContext());
        binding.setExtAction(actionHandler);
        if(adMethod != null) {

            adMethod.callAdClass(binding.adLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", getString(R.string.URLVideo));
        }
        return binding.getRoot();
    }
}
