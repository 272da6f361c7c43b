/*
 * Shows the problem generator screen: it hides unrelated menu actions, marks entry 3 in the
 * navigation drawer, translates every label, and hands the generate button to
 * GenerateClickListener with the two radio groups. On resume it also handles a problem left
 * pending in MainActivity's static fields, either displaying it through ProblemViewer or solving
 * it through show.
 */
package com.obnovan.maths;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonRectangle;

import mm.base.ProblemViewer;
import mm.base.Solver;
import mm.base.Translator;
import mm.component.ExpressionView;
import mm.core.Problem;

public class ProblemGeneratorFragment extends Fragment {
	
	 private View rootView;
	 
	 
	 /**
	  * Builds an InputFragment carrying the problem, the data from ProblemViewer.loadData, the
	  * activity and a set flag, then passes it to Solver.solve along with the problem; the
	  * fragment is not added to a fragment manager here.
	  */
	 public static void show(Activity activity, Problem problem) {
		 InputFragment inputFragment = new InputFragment();
			inputFragment.setProblem(problem);
			inputFragment.setData(ProblemViewer.loadData(activity));
			inputFragment.setActivity(activity);
			inputFragment.setFlag(true);
			new Solver().solve(problem, activity, false, inputFragment);
	 }
	 
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Without this, onCreateOptionsMenu is never called for this fragment.
	        setHasOptionsMenu(true);
	 } 
	 
	 @Override
	 public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		 	// Clearing first drops items already in the menu, so inflating main does not duplicate
		 	// them.
		 	menu.clear();
			
			inflater.inflate(R.menu.main, menu);
			menu.findItem(R.id.menu_camera).setVisible(false);
			menu.findItem(R.id.menu_ic_chart).setVisible(false);
			menu.findItem(R.id.menu_ic_add_function).setVisible(false);
			menu.findItem(R.id.menu_ic_save).setVisible(false);
			menu.findItem(R.id.menu_share).setVisible(false);
			menu.findItem(R.id.menu_ic_grid).setVisible(false);
			menu.findItem(R.id.menu_ic_add_to_favorites).setVisible(false);
			Analytics.applyMenuTheme(menu);
	    }
	 

	 @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container,
	         Bundle savedInstanceState) {
		 
		 rootView = inflater.inflate(R.layout.problem_generator, container, false);
		 NavigationDrawerFragment navDrawerFragment = (NavigationDrawerFragment)getFragmentManager().findFragmentById(R.id.fragment_drawer);
         // 3 is the Problem generator entry in NavigationDrawerFragment.buildItems.
         // updateSelection is used instead of selectItem so the activity is not told of a new
         // selection. This expects a fragment with id fragment_drawer in the activity.
         if(navDrawerFragment.getSelectedPosition() != 3) {
         	navDrawerFragment.updateSelection(3);
         }	
         ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(Translator.translate("Problem generator"));
         
         ButtonRectangle button = (ButtonRectangle)rootView.findViewById(R.id.button_generate);
         
         button.setText(Translator.translate("Generate"));
         
     	
     	
     	RadioGroup expressionTypeRadioGroup = (RadioGroup)rootView.findViewById(R.id.expression_type_radio_group);
     	
     	RadioGroup difficultyRadioGroup = (RadioGroup)rootView.findViewById(R.id.difficulty_radio_group);
     	
     	button.setOnClickListener(new GenerateClickListener(this, expressionTypeRadioGroup, difficultyRadioGroup));
     	
		Analytics.sendScreen(getActivity(), "ProblemGenerator");
		
		ExpressionView.inputActive = false;
		
		TextView expressionTitle = (TextView)rootView.findViewById(R.id.expressionTitle);
		TextView difficultyLevel = (TextView)rootView.findViewById(R.id.difficultyLevel);
		((RadioButton)rootView.findViewById(R.id.radio_button_algebra)).setText(Translator.translate("pg_Algebra"));
		
		((RadioButton)rootView.findViewById(R.id.radio_button_trig)).setText(Translator.translate("pg_Trigonometry"));
		((RadioButton)rootView.findViewById(R.id.radio_button_lim)).setText(Translator.translate("pg_Limit"));
		((RadioButton)rootView.findViewById(R.id.radio_button_diff)).setText(Translator.translate("pg_Differentiation"));
		((RadioButton)rootView.findViewById(R.id.radio_button_integral)).setText(Translator.translate("pg_Integral"));
		
		((RadioButton)rootView.findViewById(R.id.radio_button_easy)).setText(Translator.translate("pg_Easy"));
		((RadioButton)rootView.findViewById(R.id.radio_button_medium)).setText(Translator.translate("pg_Medium"));
		((RadioButton)rootView.findViewById(R.id.radio_button_advanced)).setText(Translator.translate("pg_Advanced"));
		expressionTitle.setText(Translator.translate("pg_Expression"));
		
		difficultyLevel.setText(Translator.translate("pg_Difficulty"));
		 
		 return rootView;

	   }
	 	
	 @Override
	  public void onPause() {
	      super.onPause();
	  }

	  @Override
	  public void onResume() {
	      super.onResume();
	      
	      // pendingDisplay is checked first: if both flags are set, only pendingDisplay is
	      // consumed on this resume and pendingShow waits for the next one. Each flag is cleared
	      // before acting, so a pending problem is handled once.
	      if(MainActivity.pendingDisplay) {
	    	  MainActivity.pendingDisplay = false;
	    	  ProblemViewer.show(MainActivity.pendingProblem, getActivity());
	      }else if(MainActivity.pendingShow) {
	    	  MainActivity.pendingShow = false;
	    	  show(getActivity(), MainActivity.pendingProblem);
	      }
	      
	  }

	 
	
}
