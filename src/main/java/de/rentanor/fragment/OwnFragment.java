/*
 * Base for fragments that open each other as a chain inside one container. Each fragment names its
 * successor with setNextFragment. callNextFragment then merges the fragment's own arguments with
 * any given bundle, passes them on and replaces the container's content, so data builds up along
 * the chain. A fragment with no successor ends the chain through goToFirst. The ad method is
 * paused, resumed and destroyed along with the fragment's lifecycle.
 */
package de.rentanor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import de.rentanor.Cfg;
import de.rentanor.R;
import de.rentanor.ad.IAdInterMethod;
import de.rentanor.ad.IAdMethod;

public class OwnFragment extends Fragment
{
    private OwnFragment nextFragment;

    protected IAdMethod adMethod;

    /**
     * Builds up arguments across calls and is never cleared, so repeated calls keep earlier keys
     * unless they are overwritten.
     */
    Bundle allDatas = new Bundle();

    /**
     * The layout id whose content the chain replaces; it is passed on so every successor uses the
     * same container.
     */
    private int container;

    private LinearLayout linearlayout;

    protected IAdInterMethod adInterMethod;

    public void setIAdMethod(IAdMethod add)
    {
        adMethod = add;
    }
    public void setAdInterMethod(final IAdInterMethod adInterMethod)
    {
        this.adInterMethod = adInterMethod;
    }

    /**
     * With showOnlyOneTime set, the second onResume pops to BACKCODE instead of showing the
     * fragment again, so returning to it skips past it.
     */
    private boolean showOnlyOneTime;
    private boolean shown;

    public void setShowOnlyOneTime()
    {
        showOnlyOneTime = true;
    }

    public void setNextFragment(OwnFragment fragment)
    {
        nextFragment = fragment;
    }

    public void callNextFragment(@Nullable Bundle args)
    {
        callNextFragment(args, false);
    }

    public void setContainer(int containerID)
    {
        container = containerID;
    }

    public void callNextFragment(@Nullable Bundle args, boolean addToBackStack)
    {
        try {

            // Own arguments go in first, so a key in args overrides the same key received from the
            // previous fragment.
            if(getArguments() != null)
            {
                allDatas.putAll(getArguments());
            }
            if(args != null)
            {
                allDatas.putAll(args);
            }

            if (nextFragment == null)
            {
                goToFirst();
            } else
            {
                FragmentManager fragmentManager = getFragmentManager();
                // Cfg.FRAGMENT_CODE is what onActivityResult in the starting fragments checks for.
                nextFragment.setTargetFragment(this, Cfg.FRAGMENT_CODE);

                nextFragment.setArguments(allDatas);
                nextFragment.setContainer(container);

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.inanimation, R.anim.outanimation, R.anim.inanimation, R.anim.outanimation).replace(container, nextFragment);
                // goToFirst pops up to and including the newest entry named BACKCODE, so only
                // transactions opened with true mark where a chain returns.
                fragmentTransaction.addToBackStack(addToBackStack ? "BACKCODE" : null);
                fragmentTransaction.commit();
            }
        }
        catch(Exception e)
        {
            e.toString();
        }
    }

    /**
     * Ends a chain: delivers the merged arguments with RESULT_OK to the target fragment, then
     * pops back through the newest "BACKCODE" entry.
     */
    public void goToFirst()
    {
        Intent intent = new Intent();
        intent.putExtras(allDatas);

        FragmentManager fragmentManager = getFragmentManager();

        // The target is the fragment that called callNextFragment for this one, so the result goes
        // one step back, not necessarily to where the chain started.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

        fragmentManager.popBackStack("BACKCODE", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(showOnlyOneTime)
        {
            if(shown)
            {
                getFragmentManager().popBackStack("BACKCODE", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            else
            {
                shown = true;
            }
        }
        if(adMethod !=null)
        {
            adMethod.resume();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(adMethod != null)
        {
            adMethod.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adMethod != null)
        {
            adMethod.destroy();
        }
    }
}
