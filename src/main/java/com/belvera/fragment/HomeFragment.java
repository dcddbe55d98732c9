/*
 * Shows the user's stored coin total above three tab pages (upcoming, ongoing and result) in a
 * view pager linked to a tab layout. onCreateView makes both coin views open the wallet screen,
 * creates the three child fragments and passes them with the tab titles to the inner pager
 * adapter. The coin text is reread from StoreUserData on creation, on resume and whenever the
 * fragment is reported visible.
 */
package com.belvera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;
import com.belvera.activity.WalletActivity;
import com.belvera.databinding.FragmentHomeBinding;
import com.belvera.helper.StoreUserData;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    /**
     * Holds the single object that getInstance hands out; nothing in this class ever clears it.
     */
    static HomeFragment instance;
    public FragmentHomeBinding binding;
    Activity activity;
    StoreUserData userData;
    ArrayList<Fragment> fragments;
    /**
     * Titles are paired with pages by index, so this order must follow the fragments list built in
     * onCreateView.
     */
    private String[] tabTitles = new String[]{"UPCOMING", "ONGOING", "RESULT"};

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; synchronized so two threads cannot both see null and create two.
     */
    public static synchronized HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
            return instance;
        }
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the total each time the fragment is shown, but only while attached, because
        // StoreUserData is built from the activity.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                StoreUserData userData = new StoreUserData(getActivity());
                binding.totalCoin.setText(userData.getString("total_coins"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        userData = new StoreUserData(activity);
        binding.coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WalletActivity.class));
            }
        });
        binding.totalRs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WalletActivity.class));
            }
        });

        binding.totalCoin.setText(userData.getString("total_coins"));
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(new UpcomingFragment());
        fragments.add(new OngoingFragment());
        fragments.add(new ResultFragment());
        // The child fragment manager ties the three pages to this fragment, so they are attached
        // and restored with it rather than with the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Moves the pager to the tapped tab's index; unselect and reselect events need no action.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.setCurrentItem(0);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the total when returning from another screen, such as the wallet opened by the
        // coin views.
        binding.totalCoin.setText(userData.getString("total_coins"));
    }


    /**
     * Serves pages and titles straight from the arrays it is given; getPageTitle indexes titles by
     * position, so titles needs at least as many entries as fragments, which is three each here.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public ViewPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, String[] tabTitles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
