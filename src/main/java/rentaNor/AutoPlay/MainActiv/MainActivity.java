/*
 * Hosts the app's main screen. onCreate opens the shared database handle and initializes mobile
 * ads, then createActivity builds the toolbar, a navigation drawer of links and a three-page
 * ViewPager whose fragments each receive an ad object. The drawer's entries, and what each entry
 * position does, depend on checkLocation, which compares the device locale's country with
 * countryCodes; createActivity and startActionOfMenu must therefore apply the same check. onResume
 * and onPause turn NFC foreground dispatch on and off around the visible period, and onDestroy
 * closes the database.
 */
package rentaNor.AutoPlay.MainActiv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

import de.rentanor.ActivityMainHelper;
import de.rentanor.fragment.Fragment_individual;
import de.rentanor.fragment.Fragment_main;
import de.rentanor.fragment.Fragment_video;
import de.rentanor.handler.NfcHandler;
import de.rentanor.handler.OwnHtml;
import de.rentanor.handler.SaveDataHandler;
import de.rentanor.sql.SQLHandle;

import rentaNor.AutoPlay.R;

public class MainActivity extends AppCompatActivity  {

    /**
     * Fragment instances created in createActivity and handed out by MyAdater.getItem: page 0 is
     * frg_video, page 1 is frg_main and page 2 is frg_individual.
     */
    Fragment_main frg_main;
    Fragment_video frg_video;
    Fragment_individual frg_individual;

    Toolbar toolBar;

    ViewPager viewPager;

    TabLayout tabLayout;

    PagerTabStrip pagerTabStrip;


    //Drawer
    ListView listViewDrawerLayout;
    String[] AboutHelp;
    /**
     * Drawer labels built in createActivity; the index of each label is the position that
     * startActionOfMenu acts on when it is tapped.
     */
    Spanned[] OptionItems;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;


    SQLHandle sqlHandler;
    ActivityMainHelper activityMainHelper;
    NfcHandler nfcHandler;

    /**
     * Country codes that checkLocation compares with the locale's country; a match selects the
     * seven-entry drawer menu, and no match selects the six-entry one.
     */
    String[] countryCodes=
            new String[]{  "DE", "BE","DK", "EE","FI","FX","GR","IE","IT","HR","LV","LT","LU","MT","NZ",
            "NL","NO","AT","PL","PT","SE","CH","SI","ES","TW","CZ","HU", "GB", "CY"};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Singleton database handle bound to the application context rather than the activity;
        // onDestroy closes it.
        sqlHandler = SQLHandle.getInstance(getApplicationContext());
        Activity activity = this;

        Thread adThread = new Thread(){
            @Override
            public void run() {
                super.run();


                MobileAds.initialize(activity,"ca-app-pub-0000000000000000~0000000000");

            }
        };

        adThread.run();

        createActivity();

    }


        /**
         * Reads the primary locale: from API 24 (N) the first entry of the locale list, before
         * that the single legacy locale. Returns true only when its country code equals an entry
         * of countryCodes. For example, de_DE gives "DE", the first entry, and returns true, while
         * en_US gives "US", which is not listed, and returns false.
         */
        private boolean checkLocation()
        {
            Locale country;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // All API are same
                country = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            else
                country = getApplicationContext().getResources().getConfiguration().locale;


            for(String c: countryCodes)
            {
                if(country.getCountry().equals(c))
                    return  true;

            }

            return false;
    }

    private void createActivity()
    {
        activityMainHelper = new ActivityMainHelper(this,getApplicationContext());
        activityMainHelper.createActivity();



        // The two menus differ. On a match, index 1 is the Pro app entry and index 6 is the other
        // store entry. Otherwise that other store entry moves to index 1 and there is no index 6.
        if(checkLocation())
        {

            OptionItems = new Spanned[]
                    {
                            OwnHtml.fromHtml(getString(R.string.RateAutoPlay)),
                            OwnHtml.fromHtml(getString(R.string.AppAutoPlayPro)),
                            OwnHtml.fromHtml(getString(R.string.ContactMe)),
                            OwnHtml.fromHtml(getString(R.string.Website)),
                            OwnHtml.fromHtml(getString(R.string.PrivacyPolicy)),
                            OwnHtml.fromHtml(getString(R.string.About)),
                            OwnHtml.fromHtml(getString(R.string.AppBoardRedoc))


                    };


        }else
            {
                OptionItems = new Spanned[]
                        {
                                OwnHtml.fromHtml(getString(R.string.RateAutoPlay)),
                                OwnHtml.fromHtml(getString(R.string.AppBoardRedoc)),
                                OwnHtml.fromHtml(getString(R.string.ContactMe)),
                                OwnHtml.fromHtml(getString(R.string.Website)),
                                OwnHtml.fromHtml(getString(R.string.PrivacyPolicy)),
                                OwnHtml.fromHtml(getString(R.string.About))
                        };

        }



        // New fragment, ad and NFC objects are made on every call, including each configuration
        // change, so nothing held by the previous instances carries over.
        frg_individual = new Fragment_individual();
        frg_main = new Fragment_main();
        frg_video = new Fragment_video();
        nfcHandler = new NfcHandler(this);


        // The interstitial reports completion to the individual fragment's finish listener, and
        // the same fragment holds the ad object so it can show it; the video and main fragments
        // each get their own AdClass.
        AdInterstital adInterstital = new AdInterstital(this);
        adInterstital.setOnFinishListener(frg_individual.getOnFinishListener());
        frg_individual.setAdInterMethod(adInterstital);


        AdClass videoAd = new AdClass(this);
        frg_video.setIAdMethod(videoAd);

        AdClass mainAd = new AdClass(this);
        frg_main.setIAdMethod(mainAd);




        //Set the Layout
        setContentView(R.layout.activity_main);

        toolBar =findViewById(R.id.my_toolbar);
        setSupportActionBar(toolBar);
        toolBar.setTitleTextColor(Color.WHITE);
        toolBar.setSubtitleTextColor(Color.WHITE);
        toolBar.setTitle("Auto Play");

        drawerLayout = findViewById(R.id.drawer_layout);

        // Ties the drawer to the toolbar's navigation button; both accessibility descriptions
        // reuse app_name. syncState matches the indicator to the drawer's current state, and
        // registering the toggle as a listener keeps it updated as the drawer slides.
        actionBarDrawerToggle= new ActionBarDrawerToggle(this,drawerLayout,toolBar,R.string.app_name,R.string.app_name);


        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);

        actionBarDrawerToggle.syncState();

        drawerLayout.addDrawerListener(actionBarDrawerToggle);


        listViewDrawerLayout = findViewById(R.id.drawerList);
        listViewDrawerLayout.setAdapter(new ArrayAdapter<>(this,R.layout.list_textview,OptionItems));

        listViewDrawerLayout.setClickable(false);

        // Every tap goes to startActionOfMenu with the tapped index, so the order of OptionItems
        // decides which action runs.
        listViewDrawerLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActionOfMenu(position);
            }
        });


        viewPager =  findViewById(R.id.pager);

        MyAdater adapter = new MyAdater(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Opens on page 1, the main fragment, which sits between the video and individual pages.
        viewPager.setCurrentItem(1);


        tabLayout =  findViewById(R.id.tabs);

        final TabLayout.Tab setting = tabLayout.newTab();
        final TabLayout.Tab tutorial = tabLayout.newTab();
        TabLayout.Tab individual = tabLayout.newTab();



        // Besides resetting the back stack, this highlights the icon of the selected page's tab:
        // page 0 turns the help icon blue, page 1 turns the settings icon blue, and page 2 leaves
        // both dark.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position)
            {
                //Before we change the Page we make sure that we went back to the Main Fragment.
                // if not ,make sure that we go back to the Main Page of Individualfragment (BASICFRAGMENT)
                getSupportFragmentManager().popBackStack("BACKCODE",FragmentManager.POP_BACK_STACK_INCLUSIVE); // Back Fragment of the individual
                // popBackStack only queues the pop, so the count still includes the named entries;
                // when exactly one entry is on the stack, a plain pop is queued as well.
                if (getSupportFragmentManager().getBackStackEntryCount()==1)
                {
                    getSupportFragmentManager().popBackStack();
                }


                if (position == 0)
                {
                    setting.setIcon(R.mipmap.ic_settingdark);
                    tutorial.setIcon(R.mipmap.ic_helpblue);

                }else if(position == 1)
                {
                    setting.setIcon(R.mipmap.ic_settingblue);
                    tutorial.setIcon(R.mipmap.ic_helpdark);
                }else if(position==2)
                {
                    setting.setIcon(R.mipmap.ic_settingdark);
                    tutorial.setIcon(R.mipmap.ic_helpdark);

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Creates one tab per page, titled by getPageTitle; the calls below then swap every one of
        // them for the prepared tabs.
        tabLayout.setupWithViewPager(viewPager);


        setting.setIcon(R.mipmap.ic_settingblue);
        tutorial.setIcon(R.mipmap.ic_helpdark);
        individual.setText(this.getString(R.string.individual));

        // Trace: tabs start as [empty, Setting, help]. Removing index 0 leaves [Setting, help],
        // and removing index 1 leaves [Setting]. Adding tutorial at 0 and setting at 1 gives
        // [tutorial, setting, Setting], removing index 2 drops the titled tab, and adding
        // individual gives [tutorial, setting, individual].
        tabLayout.removeTabAt(0);
        tabLayout.removeTabAt(1);

        tabLayout.addTab(tutorial,0);
        tabLayout.addTab(setting,1);
        tabLayout.removeTabAt(2);
        tabLayout.addTab(individual,2);



    }


    /**
     * Rebuilds the whole screen via createActivity, including layout, drawer, pager and tabs, so a
     * rotation or locale change also refreshes the locale-dependent menu.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        createActivity();
    }

    /**
     * The NFC PendingIntent uses FLAG_ACTIVITY_SINGLE_TOP, so a scanned tag arrives here instead
     * of starting a new activity; setIntent makes later getIntent calls return the tag intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Gives the drawer toggle the first chance at the home button, where it opens or closes
        // the drawer.
        if(actionBarDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(nfcHandler.hasDeviceNFC())
        {
            // Foreground dispatch is registered only after verifyNFC passes; either NFC exception
            // leaves dispatch off without notifying the user.
            try {
                //Prüft ob NFC verfügbar ist ansonten wird es eine Exception geben
                NfcHandler.verifyNFC(this);



                Intent nfcIntent = new Intent(this, getClass());

                nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pi = PendingIntent.getActivity(this, 0, nfcIntent, 0);

                IntentFilter[] intentFilters = new IntentFilter[]{};


                // With an empty filter array, these tech lists route tags that support Ndef, or
                // NdefFormatable for unformatted tags, to this activity while it is in front.
                String[][] techLists = new String[][]{
                        //got text
                        new String[]{Ndef.class.getName()},
                        //empty
                        new String[]{NdefFormatable.class.getName()}};


                NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
                adapter.enableForegroundDispatch(this, pi, intentFilters, techLists);

            } catch (NfcHandler.NFCNotSupported nfcNotSupported)
            {

            } catch (NfcHandler.NFCNotEnabled nfcNotEnabled)
            {
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        try{
            // Undoes the foreground dispatch enabled in onResume; any exception is ignored,
            // including on devices where dispatch was never enabled.
            nfcHandler.disableDispatch();
        }catch (Exception e)
        {

        }

    }

    /**
     * Runs the drawer entry at the given index and returns true if that index has an action, false
     * otherwise; the click listener ignores the result.
     */
    private boolean  startActionOfMenu(int position) {

        if(position==0)
        {
            // Tries the store app through the market scheme first and falls back to the web store
            // URL when no activity handles it.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }else if(position==1)
        {
            Uri uri;
            Intent goToMarket;

            // Repeats checkLocation so index 1 opens the listing that matches the label
            // createActivity put at that index.
            if(checkLocation())
            {

                 uri = Uri.parse("market://details?id=" + "rentanor.autoplaypro");
                 goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "rentanor.autoplaypro")));
                }
            }else
                {

                     uri = Uri.parse("market://details?id=" + "rentanor.boardredoc");
                     goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "rentanor.boardredoc")));
                    }

                }


            return true;

        }else if(position ==2)
        {
            String[] emails={"contact@studio.example"};
            String mailSubject="App AutoPlay Bluetooth&Headphones";
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");

            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);


            try {

                // finish closes this activity once the chooser has launched; if no app can send
                // mail, the exception is swallowed and the activity stays open.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                finish();

            } catch (ActivityNotFoundException ex) {


            }
            return true;
        }else if(position==3)//Homepage
        {
            final Uri uri =Uri.parse(getString(R.string.myWebsite));
            final Intent goToWebPage = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(goToWebPage);
            return true;
        }else if(position==4)//Privacy Police
        {
            try {
                // The page address comes from a string resource, and any failure to open it is
                // caught and ignored.
                Uri uri =Uri.parse(getString(R.string.myPrivacyPolice));
                final Intent goToWebPage = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(goToWebPage);
            }catch (Exception e)
            {
                e.toString();
            }
            return true;

        }else if(position == 5) //About
        {

            PackageInfo pInfo = null;
            try {
                // The installed versionName is formatted into the impressium string resource and
                // shown as HTML in a cancelable about dialog.
                pInfo = getPackageManager().getPackageInfo(getPackageName(),0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            new SaveDataHandler(getApplicationContext());
            String version = pInfo.versionName;
            String aboutString = String.format(getString(R.string.impressium),version);


            AlertDialog.Builder adb= new AlertDialog.Builder(this);
            adb.setTitle(getString(R.string.action_about));
            adb.setMessage(OwnHtml.fromHtml(aboutString));

            adb.setCancelable(true);
            try {
                adb.create().show();
            }catch (Exception e)
            {
                e.toString();
            }



            return true;


        }else if(position==6)
            {

                // Reachable only with the seven-entry menu, where index 6 is this store entry.
                Uri uri = Uri.parse("market://details?id=" + "rentanor.boardredoc");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "rentanor.boardredoc")));
                }

                    return true;
                }

        return false;


    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Closes the singleton database before the activity is torn down; errors are ignored so
        // super.onDestroy still runs.
        try{
            sqlHandler.closeDb();
        }catch (Exception e)
        {

        }
        super.onDestroy();
    }


    /**
     * Returns the activity's three fragment fields instead of creating fragments per position; any
     * index outside 0 to 2 falls back to frg_main.
     */
    class MyAdater extends FragmentStatePagerAdapter {

        public MyAdater(FragmentManager fm)
        {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {

            switch (position)
            {
                case 0:
                    return frg_video;
                case 1:
                    return frg_main;
                case 2:
                    return frg_individual;

                default:
                    return frg_main;
            }

        }

        @Override
        public int getCount()
        {
            // Must stay in step with getItem and with the three tabs that createActivity builds.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles are shifted by one: page 0 gets an empty title, page 1 gets Setting and page
            // 2 gets help. They only seed the tabs made by setupWithViewPager, which
            // createActivity then replaces.
            switch (position+1)
            {
                case 1:
                    return "";

                case 2:
                    return getResources().getString(R.string.Setting);
                case 3:
                    return getResources().getString(R.string.action_help);
            }
            return "";
        }
    }




}
