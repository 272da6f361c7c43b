/*
 * Shows the about screen, with a toolbar whose back arrow is handled by NavigationClickListener.
 * When a link view is tapped, onClick opens that view's link in an external viewer, and the visit
 * to the screen is reported through Analytics.
 */
package com.obnovan.maths;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class AboutActivity extends ActionBarActivity implements ClosableActivity{
	/**
	 * Receives taps from the about screen's link views. Any id not matched by the branches falls
	 * to the last link, so a new tappable view needs its own branch. ACTION_VIEW with the parsed
	 * link leaves the choice of app to the system.
	 */
	public void onClick(View target){
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    int i = target.getId();
	    String url;
	    
	    if(i==R.id.about_tw){
		    url = "http://www.twitter.com/example_user";
	    }else if(i==R.id.malmath_com){
		    url = "http://app.example/";
	    }else if(i==R.id.erjonSocial) {//socials
	    	url = "http://www.twitter.com/example_user";
	    }else if(i==R.id.albanSocial) {
	    	url = "http://www.linkedin.com/in/example_user";
	    }else{
		    url = "http://www.facebook.com/example_user";
	    }
	    
	    intent.setData(Uri.parse(url));
	    startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_about);
	    toolbar.setTitle(getTitle());
	    toolbar.dismissPopupMenus();

	    setSupportActionBar(toolbar);
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    supportInvalidateOptionsMenu();
	    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        
        
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    
	    Analytics.sendScreen(this, "About");
	}
	
}
