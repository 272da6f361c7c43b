/*
 * Drives the navigation drawer: it builds the entry list, shows it in a RecyclerView, keeps the
 * selected position, and reports selections to the host activity, which must implement
 * DrawerCallbacks. Lifecycle order matters: onAttach stores the callbacks, and onCreate reads the
 * learned-drawer flag and any saved position. onCreateView builds the list and applies the
 * selection, and setUp, which needs the activity's drawer view, attaches the DrawerToggle that
 * hears open and close events. Preferences are kept as strings in InputFragment's shared
 * preferences.
 */
package com.obnovan.maths;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mm.base.Translator;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements DrawerCallbacks {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Shared preference key tracking whether the user has already opened the drawer.
     */
    static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private DrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
     ActionBarDrawerToggle drawerToggle;
    
    /**
     * Set in onCreateView; selectItem and updateSelection cast its adapter to DrawerAdapter, so
     * both need the view created first.
     */
    private RecyclerView drawerList;
    
    /**
     * The drawer panel inside drawerLayout, found by the id passed to setUp; opening, closing and
     * isDrawerOpen all target it.
     */
    private View drawerView;
    
    
    /**
     * Null until setUp runs, which is why selectItem and isDrawerOpen check it.
     */
    private DrawerLayout drawerLayout;
    
    /**
     * True once the drawer has been opened; it is loaded in onCreate and set and saved by
     * DrawerToggle.
     */
    boolean userLearnedDrawer;
    
    /**
     * True when onCreate received a saved state, so setUp does not open the drawer again after a
     * restore.
     */
    private boolean fromSavedState;
    
    /**
     * Index into items, 0 by default; it is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    int selectedPosition;
    
    
    List<DrawerItem> items;
    
    public NavigationDrawerFragment() {
    }

    
    	/**
    	 * Writes through apply, so the value is stored asynchronously and the call does not block.
    	 */
    	public static void saveString(Context context, String p, String s) {
    		SharedPreferences.Editor e = InputFragment.getPreferences(context).edit();
    		e.putString(p, s);
    		e.apply();
    	}
    	
    	
    	public static String loadString(Context context, String p, String defaultValue) {
    		SharedPreferences s = InputFragment.getPreferences(context);
    		return s.getString(p, defaultValue);
    	}
    	
    	
    public void closeDrawer() {
    	drawerLayout.closeDrawer(drawerView);
    }
    


    @Override
    public void onDrawerItemSelected(int position) {
    	selectItem(position);
    }

    /**
     * Must run after onCreate, since it reads userLearnedDrawer and fromSavedState, and after the
     * activity has inflated the view with fragmentId. On a first launch without saved state, it
     * opens the drawer at once.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        drawerView = getActivity().findViewById(fragmentId);
        
        this.drawerLayout = drawerLayout;
        
        
        drawerToggle = new DrawerToggle(
                this,
                getActivity(),
                this.drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close
        );

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!userLearnedDrawer && !fromSavedState) {
            this.drawerLayout.openDrawer(drawerView);
        }

        // Posting queues DrawerOpenRunnable to run on the layout's thread later, not inside this
        // call.
        this.drawerLayout.post(new DrawerOpenRunnable(this));

        // Registering the toggle as listener is what lets DrawerToggle retitle the toolbar and
        // record the learned flag.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }
    
    
    
   
    
    
    /**
     * The order fixes each entry's position: 0 Home, 1 Worksheet, 2 Graph, 3 Problem generator, 4
     * Favorites; ProblemGeneratorFragment relies on 3. Titles pass through Translator, so they
     * follow the language active when the view is built.
     */
    public List<DrawerItem> buildItems() {
    	List<DrawerItem> items = new ArrayList<DrawerItem>();
    	items.add(new DrawerItem(Translator.translate("Home"), getResources().getDrawable(R.drawable.ic_nav_edit_light)));
    	items.add(new DrawerItem(Translator.translate("Worksheet"), getResources().getDrawable(R.drawable.ic_worksheet)));
    	items.add(new DrawerItem(Translator.translate("Graph"), getResources().getDrawable(R.drawable.ic_chart_light)));
    	items.add(new DrawerItem(Translator.translate("Problem generator"), getResources().getDrawable(R.drawable.ic_menu_check)));
    	items.add(new DrawerItem(Translator.translate("Favorites"), getResources().getDrawable(R.drawable.ic_stat_toggle_star_outline)));
    	
    	new DrawerItem(getResources().getString(R.string.donations__google_android_market_donate_button), getResources().getDrawable(R.drawable.ic_29964_200));
    	

    	return items;
    }
    
    	
   
    
    
    /**
     * Full selection: it stores the position, closes the drawer if setUp has run, tells the
     * activity through callbacks if attached, then moves the adapter highlight. It needs
     * drawerList, so it must not run before onCreateView.
     */
    public void selectItem(final int position) {
    	selectedPosition = position;
    	
    	
    	if(drawerLayout != null) {
    		drawerLayout.closeDrawer(drawerView);
    	}
    	
    	
    	if(callbacks != null) {
    		callbacks.onDrawerItemSelected(position);
    	}
    	
    	
    	((DrawerAdapter) drawerList.getAdapter()).setSelectedPosition(position);
    	
    }
    
    
    /**
     * Moves only the stored position and the highlight, without closing the drawer or calling
     * onDrawerItemSelected on the activity.
     */
    public void updateSelection(int position) {
    	selectedPosition = position;
    	((DrawerAdapter) drawerList.getAdapter()).setSelectedPosition(position);
    }

    /**
     * False before setUp.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }
    
    

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for a host that does not implement DrawerCallbacks, and the exception
            // is rethrown with a readable message.
            callbacks = (DrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }
    


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the flag indicating whether or not the user
        // has demonstrated awareness of the drawer.
        userLearnedDrawer =  Boolean.valueOf(loadString(getActivity(), PREF_USER_LEARNED_DRAWER, "false"));

        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedState = true;
        }

 
    }
    
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (RecyclerView)rootView.findViewById(R.id.drawerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        drawerList.setLayoutManager(layoutManager);
        drawerList.setHasFixedSize(true);
        items = buildItems();
        DrawerAdapter adapter = new DrawerAdapter(items);
        
        adapter.setCallbacks(this);
        drawerList.setAdapter(adapter);
        // Applies the restored or default position; because onAttach has already stored callbacks,
        // this also reports the selection to the activity.
        selectItem(selectedPosition);
        
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so selections made after detaching are not sent to the old activity.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

  
}
