/*
 * Callback through which another object hands over the fragment to open next.
 */
package de.rentanor.fragment;

public interface IFragment
{
    void setNextFragment(OwnFragment fragment);
}
