/*
 * Inflates the widget video layout and binds an ExtActionHandler built from the fragment's
 * context, so the layout's own bindings can call its actions. The fragment keeps no state of its
 * own.
 */
package de.rentanor.fragment.sub;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rentanor.R;
import de.rentanor.databinding.FragmentWidgetvideoBinding;
import de.rentanor.fragment.OwnFragment;
import de.rentanor.handler.ExtActionHandler;

public class Fragment_WidgetVideo extends OwnFragment {

    public Fragment_WidgetVideo() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentWidgetvideoBinding fragmentWidgetvideoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_widgetvideo, container, false);

        //set ExtActionHandler for call in xml
        fragmentWidgetvideoBinding.setExtAction(new ExtActionHandler(getContext()));

        return fragmentWidgetvideoBinding.getRoot();
    }
}
