/*
 * Runs a full-screen police light display and siren, with ads and analytics around it. Btn1 starts
 * or stops a Handler loop, toggleFlash, which reposts itself on the main thread and swaps the
 * background of Ln1 between drawables. Btn2 cycles the pattern through the Function values 1, 2
 * and 3, and Btn3 starts or stops a looping MediaPlayer siren. The click handlers and the runnable
 * share Function, Drm and i, so each pattern change resets them before the next tick reads them.
 * Most clicks, and Back, also request an interstitial ad and show one if it is ready.
 */
package com.telnedor.policelightsandsiren.police.light.free.siren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class MainActivity extends Activity {

	private InterstitialAd interstitial;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	
	/**
	 * Created each time Btn3 switches the siren on, and released in onDestroy; it stays null until
	 * the siren is first switched on.
	 */
	MediaPlayer mPlayer ;
	/**
	 * Chooses the next frame: true shows the lit image and false the dark or alternate one, and
	 * toggleFlash flips it on every tick.
	 */
	Boolean Drm=true;
	/**
	 * Function is the selected pattern and stays in the range 1 to 3; i counts the ticks of
	 * pattern 1.
	 */
	int i=1,j=1,Function=1;
	Button Btn2;
	ToggleButton Btn1, Btn3;
	RelativeLayout Ln1;
	Handler handler ;
	AdRequest adRequest ;
	/**
	 * Held so the anonymous listeners can hand the activity to the dialog builder.
	 */
	final Context context = this;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppAd.showSplash(this, savedInstanceState,
		        new SplashConfig()
		            .setTheme(SplashConfig.Theme.BLAZE)
		            .setLogo(R.drawable.ic_launcher)
		            .setAppName("Police Lights"));
		
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);
		AdView adView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
        .build();
        
        adView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        adRequest = new AdRequest.Builder().build();
        
        interstitial.loadAd(adRequest);
        displayInterstitial();
		
		// Lets the hardware volume keys change the music stream that the siren player uses.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Ln1=findViewById(R.id.L1);
		Btn1 = findViewById(R.id.toggleButton1);
		Btn2 = findViewById(R.id.button1);
		Btn3 = findViewById(R.id.toggleButton2);
		// The pattern and siren controls stay disabled until Btn1 turns the lights on.
		Btn2.setEnabled(false);
		Btn3.setEnabled(false);
		
		Btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
		        adRequest = new AdRequest.Builder().build();		        
		        interstitial.loadAd(adRequest);
		        displayInterstitial();
		        
				// Cycles the pattern from 1 to 2 to 3 and back to 1.
				if(Function!=3)	{Function++;}
				else {Function=1;}
				
				switch (Function) {
				case 1:
					Btn2.setBackgroundResource(R.drawable.b1);
					// Each case resets the panel to the dark image and Drm to true, so the new
					// pattern starts on its lit frame; the running loop reads the new Function on
					// its next tick.
					Ln1.setBackgroundResource(R.drawable.lb);
					Drm =true;
					i=1;
					j=1;
					break;
					
					case 2:
					Btn2.setBackgroundResource(R.drawable.b2);
					Ln1.setBackgroundResource(R.drawable.lb);
					Drm =true;
					i=1;
					j=1;
					break;
					
					case 3:
					Btn2.setBackgroundResource(R.drawable.b3);
					Ln1.setBackgroundResource(R.drawable.lb);
					Drm =true;
					i=1;
					j=1;
					break;
					
				default:
					break;
				}
			}
		});
		
		handler = new Handler();
		
		Btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override 
			public void onClick(View v) {
				
		        adRequest = new AdRequest.Builder().build();		        
		        interstitial.loadAd(adRequest);
		        displayInterstitial();

				try{	
					switch(v.getId()){  
					
					case R.id.toggleButton1:
						
						if(Btn1.isChecked()==true){
							Drm = true;
							i=1;
							j=1;
				
							// The first tick runs after 90 ms, and from then on toggleFlash
							// reposts itself.
							handler.postDelayed(toggleFlash, 90);
							// Switching the lights on always restarts at pattern 1.
							Function=1;
							Btn2.setBackgroundResource(R.drawable.b1);
							Btn3.setChecked(false);
							Btn2.setEnabled(true);
							Btn3.setEnabled(true);
			
						}else {
							handler.removeCallbacks(toggleFlash);
							Ln1.setBackgroundResource(R.drawable.lb);
							Drm = true;
							i=1;
							j=1;
							Function=1;
							Btn2.setBackgroundResource(R.drawable.b1);
							// setChecked does not fire Btn3's click listener, so the siren is
							// stopped directly on the next line instead of through that listener.
							Btn3.setChecked(false);
							if(mPlayer!=null) {mPlayer.stop();}
							
							Btn2.setEnabled(false);
							Btn3.setEnabled(false);
							
						}
						break; 					
					}
				}catch(Exception e){Log.d("Hata",e+"");}
			 	}
			 });
		Btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
					 adRequest = new AdRequest.Builder().build();		        
				        interstitial.loadAd(adRequest);
				        displayInterstitial();
						switch(v.getId()){  
						case R.id.toggleButton2:
			
							if(Btn3.isChecked()==true){
								// Each time the siren is switched on, the previous player is released
								// and a new looping player is created from the raw siren resource.
								if(mPlayer!=null) {mPlayer.release();}
								mPlayer = MediaPlayer.create(MainActivity.this, R.raw.siren);
								mPlayer.setLooping(true);
								mPlayer.start();	
							}else {
								mPlayer.stop();	
							}
							 
							break; 	
			 					
					}
			}
			 
		});
	}
	


@Override
 public boolean onCreateOptionsMenu(Menu menu) {   
     super.onCreateOptionsMenu(menu);   
          
    
     // The item ids 1, 2 and 3 set here are the case labels handled in onOptionsItemSelected.
     MenuItem about = menu.add(1, 1, 1, "About");
     about.setIcon(R.drawable.about);					
	 
     MenuItem otherapp = menu.add(2, 2, 2, "Other Apps");
     otherapp.setIcon(R.drawable.game);
     
	 MenuItem quit = menu.add(3, 3, 3, "Exit");
	 quit.setIcon(R.drawable.game);
	 					
	 return true;
	 }
 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {   

     switch (item.getItemId()) { 	
     case 1: 						
    	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 		alertDialogBuilder.setTitle("About");
 		alertDialogBuilder.setMessage(" Police Lights Thank You For Using")
 			.setCancelable(false)
 			.setPositiveButton("OK",new DialogInterface.OnClickListener() {
 				@Override
				public void onClick(DialogInterface dialog,int which) {
 					dialog.cancel();
 				}
 			});

 			AlertDialog alertDialog = alertDialogBuilder.create();
 			alertDialog.show();
     	break; 
     	
     case 2:  
	        final Intent browserIntent = new Intent(Intent.ACTION_VIEW,  
	                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));  
	        this.startActivity(browserIntent);  
	        // Returns at once, while the other handled cases break out to the shared return true
	        // below.
	        return true;  
     case 3:
    	 finish();
    break; 		 
     default:
        return super.onOptionsItemSelected(item); 
        
     }
 	return true;   
}
 
 @Override
	public void onResume() {
		super.onResume();
		// Passes the resume event on to the StartApp ad object created with this activity.
		this.startAppAd.onResume();
	}
 @Override
 public void onBackPressed() {
		
 displayInterstitial();
	      
	       super.onBackPressed();	       
     try{
    	 // If the siren was never started, mPlayer is null: the exception is caught and logged,
    	 // and the ad steps that follow are skipped.
    	 mPlayer.stop();
         
    	 adRequest = new AdRequest.Builder().build();        
      interstitial.loadAd(adRequest);
      displayInterstitial();
      super.onBackPressed();
     }catch(Exception e){Log.d("Hata : ",e+"");}
  }
	
 
 
	// Alternates the light backgrounds according to the selected pattern
	private Runnable toggleFlash = new Runnable() {	@Override public void run() {				
		// In pattern 1, ticks 1 to 10 alternate lka and lb, and ticks 11 to 21 alternate lma and
		// lb, after which i wraps to 1. That makes 21 frames of 90 ms, so one cycle lasts 1890 ms.
		if(Function==1){	
			if(i<11){
			if(Drm) {Ln1.setBackgroundResource(R.drawable.lka);Drm=false;}
			else { Ln1.setBackgroundResource(R.drawable.lb);Drm=true;}					
			i++;
			}
			
			else if(i>=11){
             			
				if(Drm) {Ln1.setBackgroundResource(R.drawable.lma);Drm=false;}
				else { Ln1.setBackgroundResource(R.drawable.lb);Drm=true;}					

				if(i>=21){i=1;}
				else{i++;}
				}
			// The runnable reposts itself, so the loop runs until removeCallbacks is called when
			// Btn1 is switched off or the activity is destroyed.
			handler.postDelayed(this, 90);}
		
		// Pattern 2 never shows the dark image: it swaps lka and lma every 150 ms.
		if(Function==2){
			if(Drm) {Ln1.setBackgroundResource(R.drawable.lka);Drm=false;}
			else { Ln1.setBackgroundResource(R.drawable.lma);Drm=true;}
			
			handler.postDelayed(this, 150);
		}
		
		// Pattern 3 blinks lmka against the dark lb image every 90 ms.
		if(Function==3){
			if(Drm) {Ln1.setBackgroundResource(R.drawable.lmka);Drm=false;}
			else { Ln1.setBackgroundResource(R.drawable.lb);Drm=true;}
			
			handler.postDelayed(this, 90);
		}
	 }
	};
	
	/**
	 * loadAd is asynchronous, so isLoaded reflects an ad fetched by an earlier call. If no ad is
	 * ready yet, this call only starts a request and shows nothing.
	 */
	public void displayInterstitial() {
	        AdRequest adRequest = new AdRequest.Builder().build();
	        interstitial.loadAd(adRequest);
	        if (interstitial.isLoaded()) {
	         interstitial.show();
	        }
	}
	@Override
	public void onStart() {
	  super.onStart();
	  // Paired with activityStop in onStop, so analytics records each period in which the activity
	  // is visible.
	  EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance(this).activityStop(this);
	}
	@Override
	public void onDestroy() {
	  super.onDestroy();
	  // Exit and Back finish the activity: the flashing loop and the siren player end with it.
	  handler.removeCallbacks(toggleFlash);
	  if(mPlayer!=null) {mPlayer.release();}
	}
}
