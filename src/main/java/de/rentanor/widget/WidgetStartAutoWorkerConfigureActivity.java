/*
 * Hosts the configuration flow the launcher starts for a new connect widget. It marks the result
 * as cancelled first, reads the widget ID from the intent extras and shows a one-page ViewPager.
 * Its only page is a Fragment_FirstWorkerConfig built with that ID; the fragment later sets
 * RESULT_OK and finishes this activity.
 */
package de.rentanor.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import de.rentanor.R;

public class WidgetStartAutoWorkerConfigureActivity extends AppCompatActivity {

    ViewPager mViewPager;

    Fragment_FirstWorkerConfig fragment_firstWorkerConfig;

    int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving before the flow completes then tells the launcher not to add the widget.
        setResult(RESULT_CANCELED);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras at all, widgetId keeps the field default of 0; extras without the key
            // give INVALID_APPWIDGET_ID.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        setContentView(R.layout.activity_widget);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fragment_firstWorkerConfig = new Fragment_FirstWorkerConfig(widgetId);
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(new MyAdater(getSupportFragmentManager()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the intent returned by getIntent(); widgetId and the fragment keep the
        // values set in onCreate.
        setIntent(intent);
    }

    /**
     * Every position returns the one fragment instance created in onCreate, and getCount limits
     * the pager to a single page.
     */
    class MyAdater extends FragmentStatePagerAdapter {

        public MyAdater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return fragment_firstWorkerConfig;
            }
            return fragment_firstWorkerConfig;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }


        @Override
        public int getCount() {
            return 1;
        }
    }
}
