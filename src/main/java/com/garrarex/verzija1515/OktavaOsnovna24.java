/*
 * Runs an on-screen MIDI keyboard with file playback, looping backing tracks, microphone
 * recording, ads and store links, all wired up in onCreate. Touches on 24 key views become note-on
 * and note-off messages sent through a MidiDriver, using note numbers held in okt1 to okt24, which
 * the oktava methods rewrite as a block. The instrument is a program-change byte kept in broj, set
 * by the first spinner and resent by onMidiStart. One MediaPlayer, mPlayer1listing, carries
 * whichever loop the second or third spinner chose, while a separate file player and a
 * MediaRecorder are driven by their own buttons.
 */
package com.garrarex.verzija1515;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.helplib.verzija1333.Help1;
import com.garrarex.verzija1515.utils.SysApplication;
import com.rejting.rate1333.AppRater;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.billthefarmer.mididriver.MidiDriver;

/**
 * onCreate registers this instance as the touch listener of each key view and as the driver's
 * start listener. Key presses and driver starts therefore both end in sendMidi calls on the one
 * midi instance.
 */
public class OktavaOsnovna24 extends Activity implements
		View.OnTouchListener, MidiDriver.OnMidiStartListener {

	/**
	 * Assigned in the record click handler before prepare. It is set back to null when prepare
	 * fails, when the stop button finishes a recording, and in onDestroy after the recorder is
	 * stopped.
	 */
	private MediaRecorder mRecorder = null;
	protected int mPos1,mPos2,mPos3;
	/**
	 * Program number written by the two-byte sendMidi. It starts at 15 and is overwritten by most
	 * positions of the first spinner just before being sent. Every value assigned stays below 128,
	 * so the byte type holds it unchanged.
	 */
	public byte broj;	
	/**
	 * Note numbers of the 24 key views, okt1 for the first key registered in onCreate and okt24
	 * for the last. Each block that writes them, in onCreate and in every oktava method, sets 24
	 * consecutive values, so okt24 ends up as okt1 plus 23. onTouch reads them at the moment of
	 * each press and release.
	 */
	public int okt1;
	public int okt2;
	public int okt3;
	public int okt4;
	public int okt5;
	public int okt6;
	public int okt7;
	public int okt8;
	public int okt9;
	public int okt10;
	public int okt11;
	public int okt12;
	public int okt13;
	public int okt14;
	public int okt15;
	public int okt16;
	public int okt17;
	public int okt18;
	public int okt19;
	public int okt20;
	public int okt21;
	public int okt22;
	public int okt23;
	public int okt24;
	public	String Audioaa;
	/**
	 * Copy of the output path of the latest recording, kept per instance so the stop handler's
	 * dialog can show where the file was written.
	 */
	private String recordingPath;
	private AdView mAdView = null;
	/**
	 * Holds the loaded interstitial. It is null until the load callback in IntrestialLoad succeeds
	 * and is set back to null when a load fails, which is why IntrestialShow checks it before
	 * showing.
	 */
	private InterstitialAd mInterstitialAd = null;
	/**
	 * Both are created in onCreate. The lock is acquired in onResume and released in onPause,
	 * keeping the screen on while the activity is in the foreground; each acquire is balanced by
	 * one release.
	 */
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	private int tunesAdd = 0;
	private ProgressDialog mProgressDialog;
	public static final String TAG_PLAY_AUDIO = "PLAY_AUDIO";
	private Uri audioFileUri = null;
	/**
	 * True from a successful start until pause or stop. The pause handler acts only while it is
	 * true, so a second pause click in a row does nothing.
	 */
	private boolean audioIsPlaying = false;
	/**
	 * Request codes: 1 for the recording permission set, 2 for read access asked by the browse
	 * button, 0 for the file picker result. onRequestPermissionsResult and onActivityResult branch
	 * on these values.
	 */
	public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;
	    private static final int REQUEST_CODE_READ_EXTERNAL_PERMISSION = 2;
	private static final String LOG_TAG = "AudioRecording";
	/**
	 * Static, so the last output path is shared by every instance of this activity; recordingPath
	 * holds the same value per instance for the stop dialog.
	 */
	private static String mFileName;
	protected ArrayAdapter<CharSequence> mAdapter1;
	protected ArrayAdapter<CharSequence> mAdapter2;
	protected ArrayAdapter<CharSequence> mAdapter3;
	protected String mSelection1;
	protected  String mSelection2;
	protected  String mSelection3;
private SoundPool soundPool;
	private long lastBackTimestamp = 0;
	private Map<Integer, Integer> tunesSoundMap = new HashMap<Integer, Integer>();
	private static final int REQUEST_CODE_SELECT_AUDIO_FILE = 0;
	/**
	 * Created in onCreate, started in onResume and stopped in onPause, onBackPressed and
	 * onDestroy. Both sendMidi overloads write their bytes through it.
	 */
	protected MidiDriver midi;

	private Button startButton;
	private Button pauseButton;
	private Button stopButton;
	private Button browseAudioFileButton;
	/**
	 * Player for the chosen file. Null means nothing is loaded; the stop paths release it and set
	 * the field back to null so the next start builds a new player from the current choice.
	 */
	private MediaPlayer audioPlayer = null;
	private Button Rate1;
	private Button BuyPro1;
	private Button RecButton1;
	private Button Moreapps1;
	private Button Help1;
	private Button StopButton1;
//KREIRAM JOS JEDAN MEDIA PLAYER
	MediaPlayer mPlayer1listing = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before setContentView adds content, so the title
		// and fullscreen calls come before the layout is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_osnovna24);
		// Runs after setContentView because IntrestialLoad looks up the ad_view banner in the
		// layout that was just set; before that the lookup would find nothing.
		IntrestialLoad();
		SysApplication.getInstance().addActivity(this);
		
		// The wake lock is only created here; onResume acquires it and onPause releases it, so the
		// two lifecycle calls must stay paired.
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		
		// The starting range 60 to 83 matches oktava3, and the display image set further down is
		// the same middleaar24 that oktava3 shows, so the screen opens in the state oktava3
		// produces.
		okt1 = 60;
		okt2 = 61;
		okt3 = 62;
		okt4 = 63;
		okt5 = 64;
		okt6 = 65;
		okt7 = 66;
		okt8 = 67;
		okt9 = 68;
		okt10 = 69;
		okt11 = 70;
		okt12 = 71;
		okt13 = 72;
		okt14 = 73;
		okt15 = 74;
		okt16 = 75;
		okt17 = 76;
		okt18 = 77;
		okt19 = 78;
		okt20 = 79;
		okt21 = 80;
		okt22 = 81;
		okt23 = 82;
		okt24 = 83;
		// broj 15 is the first program the driver receives: onMidiStart sends it, before any
		// spinner choice has changed it.
		broj = 15;
		// The field is null for a new activity, so the dialog is built here once and then shown;
		// the delayed runnable at the end of onCreate hides it after 3000 ms, and onBackPressed
		// dismisses it.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog
					.setMessage("Loading sounds... please wait !  Playing is better with headphones od audio amplifier connected . For more information how to connect click help");
		}
		mProgressDialog.show();

		AppRater.setPackageName(getApplication().getPackageName());
		AppRater.app_launched(this);

		// The button fields are bound here before any listener below uses them; the record and
		// stop handlers later look the same two views up again by id.
		startButton = findViewById(R.id.button8);		
		pauseButton = findViewById(R.id.button10);
		stopButton = findViewById(R.id.button7);
		RecButton1= findViewById(R.id.button11);
		StopButton1= findViewById(R.id.button12);
		Moreapps1 = findViewById(R.id.buttonMoreApps);
		Help1 = findViewById(R.id.buttonHelp);
		Rate1 = findViewById(R.id.buttonRate);
		BuyPro1 = findViewById(R.id.buypro);
		// Record starts enabled and its stop button disabled; the two recording handlers below
		// swap these states as a recording begins and ends, and the prepare failure path swaps
		// them back.
		RecButton1.setEnabled(true);
		StopButton1.setEnabled(false);
//AUDIO MANGER BROD
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The stream's maximum and current levels set the range and the starting position of all
		// three volume bars, so each bar runs from 0 to maxVolume.
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// This bar drives the system music stream directly: its progress is handed to
		// setStreamVolume as the volume index, so a full bar sets the stream to maxVolume and an
		// empty one to 0.
		SeekBar volumeControl = findViewById(R.id.seekBar3);
		volumeControl.setMax(maxVolume);
		volumeControl.setProgress(currentVolume);

		volumeControl
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@SuppressLint("NewApi")
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Flags 0 change the level without showing the system volume panel. The
						// audioManager local is effectively final, which is what lets this
						// anonymous listener read it.
						audioManager.setStreamVolume(
								AudioManager.STREAM_MUSIC, progress, 0);
					}
				});

//FILE BROD

		SeekBar volumeControl1 = findViewById(R.id.seekBar4);
		// This bar starts at the system level's position, but the file player's gain is not set
		// until the bar is moved, so the starting position by itself has no effect on playback.
		volumeControl1.setMax(maxVolume);
		volumeControl1.setProgress(currentVolume);
		volumeControl1
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@SuppressLint("NewApi")
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Progress is scaled to the bar's maximum for MediaPlayer.setVolume, which
						// takes a gain per channel up to 1; the maximum gives 1 on both channels.
						// With no file player, the bar moves but nothing changes.
						float volume = progress / (float) seekBar.getMax();
						// For example, progress 5 on a bar whose maximum is 15 gives 5 / 15, about
						// 0.33, on both channels.
						if (audioPlayer != null) {
							audioPlayer.setVolume(volume, volume);
						}
					}
				});

		//PRIMA BROD
		SeekBar volumeControl2 = findViewById(R.id.seekBar5);
		// Controls the looping backing player, scaled the same way as the file bar; like the other
		// two bars it starts at the system level's position.
		volumeControl2.setMax(maxVolume);
		volumeControl2.setProgress(currentVolume);
		volumeControl2
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@SuppressLint("NewApi")
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Same scaling for the loop player, per channel. A loop created later
						// starts at its default volume until the bar moves again.
						float volume = progress / (float) seekBar.getMax();
						if (mPlayer1listing != null) {
							mPlayer1listing.setVolume(volume, volume);
						}
					}
				});

//AUDIO SPINER - INTRSUMENTSI NA PRVOM SPINEERU
		Spinner spin1 = this.findViewById(R.id.spinner1);
		// The adapter kept in mAdapter1 is handed to the listener, while the spinner ends up
		// displaying the second adapter built from the same array.
		mAdapter1 = ArrayAdapter.createFromResource(this,
				R.array.soundlist124, android.R.layout.simple_spinner_dropdown_item);
		myOnItemSelectedListener1 selectionListener1 = new myOnItemSelectedListener1(
				this, mAdapter1);
		spin1.setAdapter(mAdapter1);
		// This second setAdapter replaces the first, so items are drawn with spinner_item; both
		// adapters read soundlist124, so a position means the same item in either.
		spin1.setAdapter(ArrayAdapter.createFromResource(this,
				R.array.soundlist124, R.layout.spinner_item));
		// A Spinner reports its initial selection once laid out, so this listener also runs with
		// position 0 at startup; that case sends nothing but still resets the other two spinners
		// and calls IntrestialShow.
		spin1.setOnItemSelectedListener(selectionListener1);

		// SWING SPINER
		Spinner spin2 = this.findViewById(R.id.spinner2);
		// Same two-adapter setup for soundlist2; its listener chooses backing loops rather than
		// instruments.
		mAdapter2 = ArrayAdapter.createFromResource(this, R.array.soundlist2,
				android.R.layout.simple_spinner_dropdown_item);
		myOnItemSelectedListener2 selectionListener2 = new myOnItemSelectedListener2(
				this, mAdapter2);
		spin2.setAdapter(mAdapter2);
		spin2.setAdapter(ArrayAdapter.createFromResource(this, R.array.soundlist2,
				R.layout.spinner_item));
		spin2.setOnItemSelectedListener(selectionListener2);

		// SP3 SPINER
		Spinner spin3 = this.findViewById(R.id.spinner3);
		mAdapter3 = ArrayAdapter.createFromResource(this, R.array.soundlist3,
				android.R.layout.simple_spinner_dropdown_item);
		// The third spinner follows the same pattern with soundlist3; its listener shares
		// mPlayer1listing with the second, so a choice in one replaces a loop started by the
		// other.
		myOnItemSelectedListener3 selectionListener3 = new myOnItemSelectedListener3(
				this, mAdapter3);
		spin3.setAdapter(mAdapter3);
		spin3.setAdapter(ArrayAdapter.createFromResource(this, R.array.soundlist3,
				R.layout.spinner_item));
		spin3.setOnItemSelectedListener(selectionListener3);
		

//BROWSER FILE BUTTON
		browseAudioFileButton = findViewById(R.id.button6);
		// Without read access the click only asks for it under request code 2;
		// onRequestPermissionsResult then opens the picker if access is granted, but AlertOtvori
		// appears just on the already-granted path.
		browseAudioFileButton.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				if (ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
		            // ask for read access before the file can be chosen
		            ActivityCompat.requestPermissions(OktavaOsnovna24.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_READ_EXTERNAL_PERMISSION);
		        }else {
					// The picker is launched first and the reminder dialog is then shown on this
					// activity's window, so it is in place when the picker returns.
					selectAudioFile();
					AlertOtvori();
				}
			}
		});
		
//START BUTTON PLAY IZ BROWSER FILE BUTTONA
		startButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Null or empty text, as before any file is picked, stops here with a toast and
				// leaves the three playback buttons unchanged.
				final String audioFileUrl = Audioaa;
				if (TextUtils.isEmpty(audioFileUrl)) {
					Toast.makeText(
							getApplicationContext(),
							"Please choose audio file to playaar from Folder button.",
							Toast.LENGTH_LONG).show();
					return;
				}
				// Start is disabled while pause and stop are enabled, before the player exists; if
				// preparing fails below, start is enabled again.
				startButton.setEnabled(false);
				pauseButton.setEnabled(true);
				stopButton.setEnabled(true);

				// stopCurrentPlayAudio releases the player only while it is playing. A paused
				// player survives, audioPlayer stays non-null, the creation block is skipped and
				// start() below resumes from the paused position.
				stopCurrentPlayAudio();

				try {
					if (audioPlayer == null) {
						audioPlayer = new MediaPlayer();
						Log.d(TAG_PLAY_AUDIO, audioFileUrl);
						if (audioFileUrl.toLowerCase().startsWith("http://")) {
							audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
							audioPlayer.setDataSource(audioFileUrl);
						} else if (audioFileUri != null) {
							audioPlayer.setDataSource(getApplicationContext(),
									audioFileUri);
						}
						// prepare() runs synchronously on the UI thread and must complete before
						// start(); with a URL source the wait depends on the network.
						audioPlayer.prepare();
					}
				} catch (IOException e) {
					Log.e(TAG_PLAY_AUDIO, e.getMessage(), e);
					// A player that could not be prepared cannot start; drop it.
					audioPlayer.release();
					audioPlayer = null;
					startButton.setEnabled(true);
					return;
				}

				// Reached both for a freshly prepared player and for a paused one kept from
				// before; setting audioIsPlaying next is what lets the pause button act.
				audioPlayer.start();
				audioIsPlaying = true;
			}
		});

// STOP BUTTON STOPUJE PLAY IZ BROWSER FILE BUTTONA
		stopButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Stops and releases the player whether it is playing or paused.
				if (audioPlayer != null) {
					// After release the object cannot be reused, so the field is cleared and the
					// next start builds a new player from the current choice. With no player the
					// click does nothing, toast included.
					audioPlayer.stop();
					audioPlayer.release();
					audioPlayer = null;
					audioIsPlaying = false;
					startButton.setEnabled(true);
					pauseButton.setEnabled(false);
					stopButton.setEnabled(false);
					Toast.makeText(getApplicationContext(),"Stopped !",Toast.LENGTH_LONG).show();
				}
			}
		});

//PAUSE BUTTON PAUSTUJE OD BROWSER FILE BUTTONA
		pauseButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {			
				// Nothing happens unless the file is marked playing. Pause leaves stop enabled so
				// a paused file can still be stopped and released, and re-enables start for
				// resuming.
				if (audioIsPlaying) {
					audioPlayer.pause();
					startButton.setEnabled(true);
					pauseButton.setEnabled(false);
					stopButton.setEnabled(true);
					Toast.makeText(getApplicationContext(), "Paused !",Toast.LENGTH_LONG).show();
					audioIsPlaying = false;
					}
				}
				catch (IllegalStateException e)
				{}
			}
		});

// RECORD BUTTON START SNIMANJA ZVUKA   
		RecButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				 try{ 
			        // Recording needs all three permissions tested by CheckPermissions; otherwise
			        // the click just requests them, and the user has to press record again after
			        // granting.
			        if(CheckPermissions()){
			        	RecButton1.setEnabled(false);
			        	StopButton1.setEnabled(true);
			        	// The file name is the app name, a dash, the current time as
			        	// yyyyMMdd-HHmmss formatted with Locale.US, and the .m4a extension, placed
			        	// in the public Music directory.
			        	SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss",Locale.US);
			        	mFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
								+ File.separator + getString(R.string.app_name) + "-"
								+ df.format(new Date()) + ".m4a";
						recordingPath = mFileName;
			            // MediaRecorder needs this order: audio source, then output format, then
			            // encoder and output file, then prepare and start. The MPEG-4 container
			            // with AAC audio fits the .m4a name.
			            mRecorder = new MediaRecorder();
			            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			            mRecorder.setOutputFile(mFileName);
			            
			            // A recorder that cannot be prepared is released and the buttons switch back.
			            try {
			                mRecorder.prepare();
			            } catch (IOException e) {
			                Log.e(LOG_TAG, "prepare() failed");
			                mRecorder.release();
			                mRecorder = null;
			                RecButton1.setEnabled(true);
			                StopButton1.setEnabled(false);
			                Toast.makeText(getApplicationContext(), "Recording failed", Toast.LENGTH_LONG).show();
			                return;
			            } 
			            mRecorder.start();
			            Toast.makeText(getApplicationContext(), "Recording Started",Toast.LENGTH_LONG).show();        
			    // The views are looked up again and given backgrounds that mark a recording in
			    // progress; the stop handler sets the other pair of backgrounds.
			    RecButton1=findViewById(R.id.button11);
				RecButton1.setBackgroundResource(R.drawable.rec2aar);
				StopButton1=findViewById(R.id.button12);
				StopButton1.setBackgroundResource(R.drawable.rec3aar);
			        }
			        else{ 
			        	// Requests the three permissions under request code 1; the outcome is
			        	// reported by toast in onRequestPermissionsResult and does not start
			        	// recording by itself.
			        	RequestPermissions();
				}
				}
				  catch(IllegalStateException e)
				  {
				  e.printStackTrace();
				  }
						
			}
		});
		
// STOP BUTTON STOP SNIMANJA ZVUKA 

		StopButton1.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {
			try{
			  // Buttons and backgrounds are switched back before the recorder is stopped, so they
			  // are reset even when stop throws the IllegalStateException caught below.
			  RecButton1.setEnabled(true);
		      StopButton1.setEnabled(false);
		      RecButton1=findViewById(R.id.button11);
			  RecButton1.setBackgroundResource(R.drawable.rec1aar);
			  StopButton1=findViewById(R.id.button12);
			  StopButton1.setBackgroundResource(R.drawable.rec4aar);
			  // stop closes the output file, release frees the microphone and encoder, and
			  // clearing the field tells onDestroy there is nothing left to stop.
			  mRecorder.stop();
			  mRecorder.release();
			  mRecorder = null;	         
		      // The dialog shows recordingPath, the path computed when this recording began; its
		      // OK button just shows a toast.
		      AlertDialog alertDialog = new AlertDialog.Builder(OktavaOsnovna24.this).create();
		      alertDialog.setTitle("Recording Stopped");
		      alertDialog.setMessage("file created :" + recordingPath); 
		      alertDialog.setIcon(R.drawable.rec1aar);
		      alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						   Toast.makeText(getApplicationContext(), "Open your file browser for record track !", Toast.LENGTH_LONG).show();	
					}
				});
				alertDialog.show();
				}
			  catch(IllegalStateException e)
			  {
			  e.printStackTrace();
			    }
			}
		});
		
		
/// BUTTON MOREAPPS
Moreapps1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// The market: scheme opens an installed store app on a publisher search; if no
					// activity handles it, the same search is opened as a web address instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://search?q=pub:ExampleDeveloper")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/developer?id=ExampleDeveloper")));
				}
			}
});
	
//HELP ACTIVITY CALL BUTTON   
		Help1.setOnClickListener(new OnClickListener() {      
	    public void onClick(View v) {  
	    	 // Help1 here resolves to the imported Help1 class, not the Help1 button field,
	    	 // because a name followed by .class is read as a type name.
	    	 Intent intent = new Intent(getApplicationContext(), Help1.class);
	    	 startActivity(intent); 
	      }  
	     });

//RATE THIS APP BUTTON
		 Rate1.setOnClickListener(new OnClickListener() {						  
				public void onClick(View v) {

					// getRateIntent chooses between the store app and the store web page at click
					// time, so a store app installed later is picked up.
					startActivity(getRateIntent());

				}
			});
		 
//BUY PRO BUTTON KALL GOOGLE PLAY STORE
		 BuyPro1.setOnClickListener(new OnClickListener() {						  
				public void onClick(View v) {
					// The package name is read at click time; the store app is tried first and the
					// HTTPS page is opened if no activity handles the market link.
					final String appPackageName = getPackageName();
					try {
						// The pro listing id is this package name with "pro" appended, for example
						// com.garrarex.verzija1515 becomes com.garrarex.verzija1515pro.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + appPackageName + "pro")));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="
										+ appPackageName + "pro")));
					}

					// The toast shows the market address built above, whichever of the two routes
					// actually opened.
					Toast.makeText(getApplicationContext(),
							"market://details?id=" + appPackageName + "pro",
							Toast.LENGTH_LONG).show();
				}
			});  
		 
		 // Matches the image that oktava3 sets, in step with the note range assigned at the start
		 // of onCreate.
		 ImageView imageView = findViewById(R.id.menu_icon);
			imageView.setImageResource(R.drawable.middleaar24);  
		 

	// MIDIDRIVERS ON CLICK FOR INSTRUMENTS
		midi = new MidiDriver();

		// Each of the 24 key views gets this activity as touch listener; an id missing from the
		// layout returns null and is skipped. The order here is the same as the okt1 to okt24
		// order onTouch uses.
		View btn = findViewById(R.id.s00_btn);
		if (btn != null)
			btn.setOnTouchListener(this);
		View btn2 = findViewById(R.id.c01_btn);
		if (btn2 != null)
			btn2.setOnTouchListener(this);
		View btn3 = findViewById(R.id.s01_btn);
		if (btn3 != null)
			btn3.setOnTouchListener(this);
		View btn4 = findViewById(R.id.c02_btn);
		if (btn4 != null)
			btn4.setOnTouchListener(this);
		View btn5 = findViewById(R.id.s02_btn);
		if (btn5 != null)
			btn5.setOnTouchListener(this);
		View btn6 = findViewById(R.id.s03_btn);
		if (btn6 != null)
			btn6.setOnTouchListener(this);
		View btn7 = findViewById(R.id.c04_btn);
		if (btn7 != null)
			btn7.setOnTouchListener(this);
		View btn8 = findViewById(R.id.s04_btn);
		if (btn8 != null)
			btn8.setOnTouchListener(this);
		View btn9 = findViewById(R.id.c05_btn);
		if (btn9 != null)
			btn9.setOnTouchListener(this);
		View btn10 = findViewById(R.id.s05_btn);
		if (btn10 != null)
			btn10.setOnTouchListener(this);
		View btn11 = findViewById(R.id.c06_btn);
		if (btn11 != null)
			btn11.setOnTouchListener(this);
		View btn12 = findViewById(R.id.s06_btn);
		if (btn12 != null)
			btn12.setOnTouchListener(this);
		View btn13 = findViewById(R.id.s07_btn);
		if (btn13 != null)
			btn13.setOnTouchListener(this);
		View btn14 = findViewById(R.id.c08_btn);
		if (btn14 != null)
			btn14.setOnTouchListener(this);
		View btn15 = findViewById(R.id.s08_btn);
		if (btn15 != null)
			btn15.setOnTouchListener(this);
		View btn16 = findViewById(R.id.c09_btn);
		if (btn16 != null)
			btn16.setOnTouchListener(this);
		View btn17 = findViewById(R.id.s09_btn);
		if (btn17 != null)
			btn17.setOnTouchListener(this);
		View btn18 = findViewById(R.id.s10_btn);
		if (btn18 != null)
			btn18.setOnTouchListener(this);
		View btn19 = findViewById(R.id.c11_btn);
		if (btn19 != null)
			btn19.setOnTouchListener(this);
		View btn20 = findViewById(R.id.s11_btn);
		if (btn20 != null)
			btn20.setOnTouchListener(this);
		View btn21 = findViewById(R.id.c12_btn);
		if (btn21 != null)
			btn21.setOnTouchListener(this);
		View btn22 = findViewById(R.id.s12_btn);
		if (btn22 != null)
			btn22.setOnTouchListener(this);
		View btn23 = findViewById(R.id.c13_btn);
		if (btn23 != null)
			btn23.setOnTouchListener(this);
		View btn24 = findViewById(R.id.s13_btn);
		if (btn24 != null)
			btn24.setOnTouchListener(this);
		

		// Registering here, after midi is built, lets onMidiStart send the starting program once
		// the driver started in onResume reports its start.
		if (midi != null)
			midi.setOnMidiStartListener(this);
			

// DELEJ PODESAVANJE KOLKO ZELIS !! DELIS U MILSENKDAMA MILISECONS !!
		final Handler handler = new Handler();	
		// Hides the loading dialog 3000 ms after onCreate, regardless of how long loading takes;
		// the Handler is bound to the main thread's looper, so the hide runs on the UI thread.
		handler.postDelayed(new Runnable() { @Override public void run() { 
	mProgressDialog.hide(); }
		}, 3000);

	}

	/**
	 * Acquires the wake lock and starts the driver each time the activity comes to the foreground;
	 * onPause undoes both, so they pair one to one.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
		if (midi != null) {
			midi.start();
		}
	}

	/**
	 * Releasing here balances the acquire in onResume, and the driver is stopped while the
	 * activity is not in the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
		if (midi != null)
			midi.stop();
	}

	/**
	 * Maps a touch on a key view to MIDI: ACTION_DOWN sends note-on for that key's okt field and
	 * ACTION_UP sends note-off for it. Note numbers are read at touch time, so a key follows the
	 * last oktava call. Every branch returns false.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int action = event.getAction();
		int id = v.getId();

		switch (action) {
		// Status 0x90 is a MIDI note-on on the first channel and 0x7C gives velocity 124; for
		// example, the first key with the starting range sends the bytes 0x90, 60, 124.
		case MotionEvent.ACTION_DOWN:
			if (id == R.id.s00_btn) {
				// The same note-on is written three times in a row for each key, and ACTION_UP
				// below writes three matching note-offs.
				sendMidi(0x90, okt1, 0x7C);
				sendMidi(0x90, okt1, 0x7C);
				sendMidi(0x90, okt1, 0x7C);
			} else if (id == R.id.c01_btn) {
				sendMidi(0x90, okt2, 0x7C);
				sendMidi(0x90, okt2, 0x7C);
				sendMidi(0x90, okt2, 0x7C);
			} else if (id == R.id.s01_btn) {
				sendMidi(0x90, okt3, 0x7C);
				sendMidi(0x90, okt3, 0x7C);
				sendMidi(0x90, okt3, 0x7C);
			} else if (id == R.id.c02_btn) {
				sendMidi(0x90, okt4, 0x7C);
				sendMidi(0x90, okt4, 0x7C);
				sendMidi(0x90, okt4, 0x7C);
			} else if (id == R.id.s02_btn) {
				sendMidi(0x90, okt5, 0x7C);
				sendMidi(0x90, okt5, 0x7C);
				sendMidi(0x90, okt5, 0x7C);
			} else if (id == R.id.s03_btn) {
				sendMidi(0x90, okt6, 0x7C);
				sendMidi(0x90, okt6, 0x7C);
				sendMidi(0x90, okt6, 0x7C);
			} else if (id == R.id.c04_btn) {
				sendMidi(0x90, okt7, 0x7C);
				sendMidi(0x90, okt7, 0x7C);
				sendMidi(0x90, okt7, 0x7C);
			} else if (id == R.id.s04_btn) {
				sendMidi(0x90, okt8, 0x7C);
				sendMidi(0x90, okt8, 0x7C);
				sendMidi(0x90, okt8, 0x7C);
			} else if (id == R.id.c05_btn) {
				sendMidi(0x90, okt9, 0x7C);
				sendMidi(0x90, okt9, 0x7C);
				sendMidi(0x90, okt9, 0x7C);
			} else if (id == R.id.s05_btn) {
				sendMidi(0x90, okt10, 0x7C);
				sendMidi(0x90, okt10, 0x7C);
				sendMidi(0x90, okt10, 0x7C);
			} else if (id == R.id.c06_btn) {
				sendMidi(0x90, okt11, 0x7C);
				sendMidi(0x90, okt11, 0x7C);
				sendMidi(0x90, okt11, 0x7C);
			} else if (id == R.id.s06_btn) {
				sendMidi(0x90, okt12, 0x7C);
				sendMidi(0x90, okt12, 0x7C);
				sendMidi(0x90, okt12, 0x7C);
			} else if (id == R.id.s07_btn) {
				sendMidi(0x90, okt13, 0x7C);
				sendMidi(0x90, okt13, 0x7C);
				sendMidi(0x90, okt13, 0x7C);
			} else if (id == R.id.c08_btn) {
				sendMidi(0x90, okt14, 0x7C);
				sendMidi(0x90, okt14, 0x7C);
				sendMidi(0x90, okt14, 0x7C);
			} else if (id == R.id.s08_btn) {
				sendMidi(0x90, okt15, 0x7C);
				sendMidi(0x90, okt15, 0x7C);
				sendMidi(0x90, okt15, 0x7C);
			} else if (id == R.id.c09_btn) {
				sendMidi(0x90, okt16, 0x7C);
				sendMidi(0x90, okt16, 0x7C);
				sendMidi(0x90, okt16, 0x7C);
			} else if (id == R.id.s09_btn) {
				sendMidi(0x90, okt17, 0x7C);
				sendMidi(0x90, okt17, 0x7C);
				sendMidi(0x90, okt17, 0x7C);
			} else if (id == R.id.s10_btn) {
				sendMidi(0x90, okt18, 0x7C);
				sendMidi(0x90, okt18, 0x7C);
				sendMidi(0x90, okt18, 0x7C);
			} else if (id == R.id.c11_btn) {
				sendMidi(0x90, okt19, 0x7C);
				sendMidi(0x90, okt19, 0x7C);
				sendMidi(0x90, okt19, 0x7C);
			} else if (id == R.id.s11_btn) {
				sendMidi(0x90, okt20, 0x7C);
				sendMidi(0x90, okt20, 0x7C);
				sendMidi(0x90, okt20, 0x7C);
			} else if (id == R.id.c12_btn) {
				sendMidi(0x90, okt21, 0x7C);
				sendMidi(0x90, okt21, 0x7C);
				sendMidi(0x90, okt21, 0x7C);
			} else if (id == R.id.s12_btn) {
				sendMidi(0x90, okt22, 0x7C);
				sendMidi(0x90, okt22, 0x7C);
				sendMidi(0x90, okt22, 0x7C);
			} else if (id == R.id.c13_btn) {
				sendMidi(0x90, okt23, 0x7C);
				sendMidi(0x90, okt23, 0x7C);
				sendMidi(0x90, okt23, 0x7C);
			} else if (id == R.id.s13_btn) {
				sendMidi(0x90, okt24, 0x7C);
				sendMidi(0x90, okt24, 0x7C);
				sendMidi(0x90, okt24, 0x7C);
			} else {
				// A view whose id matches no key gets false and no performClick.
				return false;
			}

			// The click is performed on the press rather than on the release.
			v.performClick();
			break;

//OVO RADI NA TOUCH USER !! .EFFEKAT DUGMICA DA SE MOZE POPUSTIT KAD SE STISNE
		case MotionEvent.ACTION_UP:
			// Status 0x80 is note-off on the first channel with velocity 0; it targets the same
			// note number as the press if no oktava call came in between. An unknown id sends
			// nothing here.
			if (id == R.id.s00_btn) {
				sendMidi(0x80, okt1, 0);
				sendMidi(0x80, okt1, 0);
				sendMidi(0x80, okt1, 0);
			} else if (id == R.id.c01_btn) {
				sendMidi(0x80, okt2, 0);
				sendMidi(0x80, okt2, 0);
				sendMidi(0x80, okt2, 0);
			} else if (id == R.id.s01_btn) {
				sendMidi(0x80, okt3, 0);
				sendMidi(0x80, okt3, 0);
				sendMidi(0x80, okt3, 0);
			} else if (id == R.id.c02_btn) {
				sendMidi(0x80, okt4, 0);
				sendMidi(0x80, okt4, 0);
				sendMidi(0x80, okt4, 0);
			} else if (id == R.id.s02_btn) {
				sendMidi(0x80, okt5, 0);
				sendMidi(0x80, okt5, 0);
				sendMidi(0x80, okt5, 0);
			} else if (id == R.id.s03_btn) {
				sendMidi(0x80, okt6, 0);
				sendMidi(0x80, okt6, 0);
				sendMidi(0x80, okt6, 0);
			} else if (id == R.id.c04_btn) {
				sendMidi(0x80, okt7, 0);
				sendMidi(0x80, okt7, 0);
				sendMidi(0x80, okt7, 0);
			} else if (id == R.id.s04_btn) {
				sendMidi(0x80, okt8, 0);
				sendMidi(0x80, okt8, 0);
				sendMidi(0x80, okt8, 0);
			} else if (id == R.id.c05_btn) {
				sendMidi(0x80, okt9, 0);
				sendMidi(0x80, okt9, 0);
				sendMidi(0x80, okt9, 0);
			} else if (id == R.id.s05_btn) {
				sendMidi(0x80, okt10, 0);
				sendMidi(0x80, okt10, 0);
				sendMidi(0x80, okt10, 0);
			} else if (id == R.id.c06_btn) {
				sendMidi(0x80, okt11, 0);
				sendMidi(0x80, okt11, 0);
				sendMidi(0x80, okt11, 0);
			} else if (id == R.id.s06_btn) {
				sendMidi(0x80, okt12, 0);
				sendMidi(0x80, okt12, 0);
				sendMidi(0x80, okt12, 0);
			} else if (id == R.id.s07_btn) {
				sendMidi(0x80, okt13, 0);
				sendMidi(0x80, okt13, 0);
				sendMidi(0x80, okt13, 0);
			} else if (id == R.id.c08_btn) {
				sendMidi(0x80, okt14, 0);
				sendMidi(0x80, okt14, 0);
				sendMidi(0x80, okt14, 0);
			} else if (id == R.id.s08_btn) {
				sendMidi(0x80, okt15, 0);
				sendMidi(0x80, okt15, 0);
				sendMidi(0x80, okt15, 0);
			} else if (id == R.id.c09_btn) {
				sendMidi(0x80, okt16, 0);
				sendMidi(0x80, okt16, 0);
				sendMidi(0x80, okt16, 0);
			} else if (id == R.id.s09_btn) {
				sendMidi(0x80, okt17, 0);
				sendMidi(0x80, okt17, 0);
				sendMidi(0x80, okt17, 0);
			} else if (id == R.id.s10_btn) {
				sendMidi(0x80, okt18, 0);
				sendMidi(0x80, okt18, 0);
				sendMidi(0x80, okt18, 0);
			} else if (id == R.id.c11_btn) {
				sendMidi(0x80, okt19, 0);
				sendMidi(0x80, okt19, 0);
				sendMidi(0x80, okt19, 0);
			} else if (id == R.id.s11_btn) {
				sendMidi(0x80, okt20, 0);
				sendMidi(0x80, okt20, 0);
				sendMidi(0x80, okt20, 0);
			} else if (id == R.id.c12_btn) {
				sendMidi(0x80, okt21, 0);
				sendMidi(0x80, okt21, 0);
				sendMidi(0x80, okt21, 0);
			} else if (id == R.id.s12_btn) {
				sendMidi(0x80, okt22, 0);
				sendMidi(0x80, okt22, 0);
				sendMidi(0x80, okt22, 0);
			} else if (id == R.id.c13_btn) {
				sendMidi(0x80, okt23, 0);
				sendMidi(0x80, okt23, 0);
				sendMidi(0x80, okt23, 0);
			} else if (id == R.id.s13_btn) {
				sendMidi(0x80, okt24, 0);
				sendMidi(0x80, okt24, 0);
				sendMidi(0x80, okt24, 0);
			}

			break;

		// Moves, cancels and any other actions send nothing and report the touch as not handled.
		default:
			return false;
		}
		// Returning false lets the view's own touch handling run as well, such as its pressed
		// state and click detection.
		return false;

	}

	/**
	 * Sends the current broj as a program change through the two-byte sendMidi, so the instrument
	 * chosen before the driver restarted is applied again.
	 */
	@Override
	public void onMidiStart() {

		sendMidi();
		int[] config = midi.config();

		String format = getResources().getString(R.string.format);

		String.format(Locale.getDefault(), format, config[0], config[1],
				config[2], config[3]);
	}

	/**
	 * Packs three ints into a MIDI message by casting each to byte. The callers pass status 0x90
	 * or 0x80 and note numbers from 36 to 107, and the cast keeps their low eight bits, which are
	 * the bytes the message needs.
	 */
	protected void sendMidi(int m, int n, int v) {
		byte msg[] = new byte[3];

		msg[0] = (byte) m;
		msg[1] = (byte) n;
		msg[2] = (byte) v;

		midi.write(msg);
	}

	/**
	 * Status 0xC0 is program change on the first channel; its single data byte is broj, so for
	 * example broj 0 selects program 0.
	 */
	protected void sendMidi() {
		byte msg[] = new byte[2];

		msg[0] = (byte) 0xC0;
		msg[1] = broj;

		midi.write(msg);
	}
	
	private void selectAudioFile() {
		final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("audio/*");
		startActivityForResult(intent, REQUEST_CODE_SELECT_AUDIO_FILE);
	}
	
	/**
	 * Only the picker request is handled; a cancelled pick leaves the previous choice and the
	 * buttons as they were.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_CODE_SELECT_AUDIO_FILE: {
				if (resultCode == Activity.RESULT_OK) {
					// getData gives the content URI that the start handler later plays, and its
					// last path segment becomes Audioaa.
					audioFileUri = data.getData();
					Audioaa = audioFileUri.getLastPathSegment();
					// A paused player still holds the old file; release it so play opens the new one.
					if (audioPlayer != null && !audioPlayer.isPlaying()) {
						audioPlayer.release();
						audioPlayer = null;
					}
					// Start is enabled for the new file and stop disabled; a player that is still
					// playing keeps running until start releases it and builds a new one, or stop
					// is pressed.
					startButton.setEnabled(true);
					stopButton.setEnabled(false);
				}
				break;
			}
		}
	}
	/**
	 * Releases the file player only while it is playing. A paused or finished player is kept,
	 * which the start handler relies on to resume a paused file.
	 */
	private void stopCurrentPlayAudio() {
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stop();
			audioPlayer.release();
			audioPlayer = null;
		}
	}
	
	/**
	 * Handles both permission request codes in one switch: code 1 reports the recording set by
	 * toast, code 2 opens the picker when read access is granted.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_AUDIO_PERMISSION_CODE:
                // Indexes 0 and 1 follow the array order in RequestPermissions, RECORD_AUDIO first
                // and WRITE_EXTERNAL_STORAGE second; an empty array, as after a cancelled request,
                // skips the check.
                if (grantResults.length > 0) {
                    boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                     if (permissionToRecord && permissionToStore) 
                    {
                        Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                    }  else {
                        Toast.makeText(getApplicationContext(),"Permission Denied",Toast.LENGTH_LONG).show();
                        
                    }
                }
            // Case 1 has no break and continues into this case; the requestCode test here keeps
            // the picker from opening after the recording request.
            case REQUEST_CODE_READ_EXTERNAL_PERMISSION:
                if (requestCode == REQUEST_CODE_READ_EXTERNAL_PERMISSION && grantResults.length > 0) {
                    // On grant the picker opens straight away; AlertOtvori is not shown on this
                    // path.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectAudioFile();
                    } else {
                        Toast.makeText(getApplicationContext(), "You denied read external storage permission.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        
        }
    }
	     
 // PROVERI DA LI SU PERMISI ZA OPERATIVNI SISTEM
    public boolean CheckPermissions() {
        // Recording goes ahead only when write, record and read are all granted; denial of any one
        // makes the record click request the whole set again.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return result2 == PackageManager.PERMISSION_GRANTED && result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

	//UZMI I RAD S PERMISIEIMI TRAZI DOZVOLU 
	    private void RequestPermissions() {
        // The request code matches the case in onRequestPermissionsResult, and the array order
        // sets the grantResults indexes read there. READ_EXTERNAL_STORAGE comes last because
        // CheckPermissions needs it too.
        ActivityCompat.requestPermissions(OktavaOsnovna24.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_AUDIO_PERMISSION_CODE);
    }
	
// RATE THIS APP RATE INTERFEJS POP UP 	
	private Intent getRateIntent() {
		// The store app is used when some activity resolves a market search intent; otherwise the
		// same details query goes to the HTTPS store page.
		String url;
		if (isMarketAppInstalled())
			url = "market://details";
		else
			url = "https://play.google.com/store/apps/details";

		// The address is the base URL, then ?id= and this app's package name, so the page opened
		// is for the installed package.
		Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String
				.format("%s?id=%s", url, getPackageName())));
		// NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
		// NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own beside this one.
		rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

		return rateIntent;
	}

	/**
	 * Probes for a store app by asking the PackageManager which activities handle a market search
	 * URI; any match counts as installed.
	 */
	private boolean isMarketAppInstalled() {
		Intent marketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=anyText"));
		PackageManager manager = getPackageManager();
		List<ResolveInfo> apps = manager.queryIntentActivities(marketIntent, 0);
		return (apps.size() > 0);
	}

// stops the loop player and resets the loop spinners
	public void stoplist2(View view) {
		// Stops and releases the shared loop player and puts the second and third spinners back to
		// position 0; with no loop player it changes nothing, spinners included. Position 0 does
		// nothing in both loop listeners, so the reset starts no new loop.
		if (mPlayer1listing != null) {
			if (mPlayer1listing.isPlaying())
				mPlayer1listing.stop();
			mPlayer1listing.release();
			mPlayer1listing = null;
			Spinner spin2 = findViewById(R.id.spinner2);
			spin2.setSelection(0);
			Spinner spin3 = findViewById(R.id.spinner3);
			spin3.setSelection(0);
		}
	}

	/**
	 * Behaves like stoplist2; the View parameter fits the signature Android needs for a handler
	 * named in a layout's onClick attribute.
	 */
	public void stoplist3(View view) {
		if (mPlayer1listing != null) {
			if (mPlayer1listing.isPlaying())
				mPlayer1listing.stop();
			mPlayer1listing.release();
			mPlayer1listing = null;
			Spinner spin2 = findViewById(R.id.spinner2);
			spin2.setSelection(0);
			Spinner spin3 = findViewById(R.id.spinner3);
			spin3.setSelection(0);
		}
	}
	
// define the spinner 2 onItemSelected with STOP proba PRVO
	public class myOnItemSelectedListener2 implements OnItemSelectedListener {
		Activity mLocalContext2;
		ArrayAdapter<CharSequence> mLocalAdapter2;

		public myOnItemSelectedListener2(Activity c,
				ArrayAdapter<CharSequence> ad) {
			this.mLocalContext2 = c;
			this.mLocalAdapter2 = ad;
		}

		/**
		 * Picks a backing loop: position 0 does nothing, and positions 1 to 16 each replace the
		 * current loop with a new looping player for one raw resource, from met20 at position 1 to
		 * met150 at position 16.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, 
				View view, int pos, long row) {
			// The position and item text are stored in the activity fields mPos2 and mSelection2
			// before the switch runs.
			mPos2 = pos;
			mSelection2 = 
					parent.getItemAtPosition(pos).toString();

			
						switch(pos){
						case 0:
						break;
						// Each case stops and releases any current loop first, whether it came
						// from this spinner or the third, so at most one loop plays at a time.
						case 1:				
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null;  }					
						// MediaPlayer.create both loads and prepares the raw resource, so start
						// can follow at once; looping is switched on right after start, so the
						// track repeats from its end.
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met20);
				        mPlayer1listing.start();
				        mPlayer1listing.setLooping(true);
				        break;
						case 2:	
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met30);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 3:		
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())							
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met40);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 4:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null;	 }					
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met50);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 5:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null;	 }					
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met60);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 6:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }				
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met75);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 7:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }					
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met90);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 8:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }					
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met100);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																										
						break;
	                    case 9:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }										
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met110);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																										
						break;
	                	case 10:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }										
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met115);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																									
						break;
	                	case 11:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }										
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met120);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																							
						break;
	                	case 12:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }										
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met125);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																							
						break;
	                	case 13:
	                    if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }	
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met130);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																					
						break;
	                	case 14:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met135);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);																						
						break;
	                	case 15:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met140);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						case 16:
						if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
						mPlayer1listing.stop(); mPlayer1listing.release();
						mPlayer1listing = null; }
						mPlayer1listing = MediaPlayer
						.create(OktavaOsnovna24.this, R.raw.met150);
						mPlayer1listing.start();
						mPlayer1listing.setLooping(true);
						break;
						}					
		}
		public void onNothingSelected(AdapterView parent) {
		}
	}
	
// define the spinner3 onItemSelected	
	public class myOnItemSelectedListener3 implements OnItemSelectedListener {
		Activity mLocalContext3;
		ArrayAdapter<CharSequence> mLocalAdapter3;

		public myOnItemSelectedListener3(Activity c,
				ArrayAdapter<CharSequence> ad) {
			this.mLocalContext3 = c;
			this.mLocalAdapter3 = ad;
		}

		/**
		 * Same pattern as the second spinner with its own resources: positions 1 to 4 load x1a to
		 * x4a, and positions 5 to 8 load x3a again.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent,
				View view, int pos, long row) {
			mPos3 = pos;
			mSelection3 = parent.getItemAtPosition(pos).toString();
			
			// Position 0 again does nothing, so the resets done by the first spinner and the loop
			// stop handlers leave the loop silent.
			switch(pos){
			case 0:
			break;
			case 1:		
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }			
			mPlayer1listing = MediaPlayer
			.create(OktavaOsnovna24.this, R.raw.x1a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);
			break;
			case 2:	
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }					
			mPlayer1listing = MediaPlayer
			.create(OktavaOsnovna24.this, R.raw.x2a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);
			break;
			case 3:		
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }			
			mPlayer1listing = MediaPlayer
			.create(OktavaOsnovna24.this, R.raw.x3a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);
			break;
			case 4:
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }						
			mPlayer1listing = MediaPlayer
			.create(OktavaOsnovna24.this, R.raw.x4a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);
			break;
			// From here on each case loads R.raw.x3a, so positions 3, 5, 6, 7 and 8 all play the
			// same file.
			case 5:
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }							
			mPlayer1listing = MediaPlayer.create(OktavaOsnovna24.this, R.raw.x3a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);	
			break;
			case 6:	
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }						
			mPlayer1listing = MediaPlayer.create(OktavaOsnovna24.this, R.raw.x3a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);			
			break;
			case 7:
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }						
			mPlayer1listing = MediaPlayer.create(OktavaOsnovna24.this, R.raw.x3a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);										
			break;
			case 8:
			if (mPlayer1listing != null) { if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }							
			mPlayer1listing = MediaPlayer.create(OktavaOsnovna24.this, R.raw.x3a);
			mPlayer1listing.start();
			mPlayer1listing.setLooping(true);									
			break;
	    }
	 }
		
		public void onNothingSelected(AdapterView parent) {

		}
	}

// define the spinner1 onItemSelected with STOP
	public class myOnItemSelectedListener1 implements OnItemSelectedListener {
		Activity mLocalContext1;
		ArrayAdapter<CharSequence> mLocalAdapter1;

		public myOnItemSelectedListener1(Activity c,
				ArrayAdapter<CharSequence> ad) {
			this.mLocalContext1 = c;
			this.mLocalAdapter1 = ad;
		}

		/**
		 * Chooses the instrument: it resets both loop spinners, may show an interstitial, then for
		 * most positions stops the loop player, stores a program number in broj, sends it and
		 * shows AlertInstriment.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent,
				View view, int pos, long row) {
			// setSelection(0) fires the other listeners only if their position changes, and their
			// case 0 does nothing, so this reset starts no loop.
			Spinner spin2 = findViewById(R.id.spinner2);
			spin2.setSelection(0);
			Spinner spin3 = findViewById(R.id.spinner3);
			spin3.setSelection(0);
			// Runs on every selection, including the startup report of position 0, and shows
			// nothing while no interstitial has loaded.
			IntrestialShow();
			mPos1 = pos;
			mSelection1 = parent.getItemAtPosition(pos).toString();

			// each position selects a MIDI program number for the driver
			switch(pos){
			// Position 0 leaves broj, the driver and any running loop untouched; positions 15 and
			// 19 behave the same way.
			case 0:
			break;
			case 1:
			if (mPlayer1listing != null) { 
		    if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			// Each case maps a list position to a fixed program number, and the mapping is not
			// position minus one throughout: for example, position 1 sends 0, position 8 sends 8
			// and position 14 sends 15.
			broj = 0;
			sendMidi();
			AlertInstriment();	
			break;
			case 2:		
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 1;
			sendMidi();	
			AlertInstriment();	
			break;
			case 3:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 2;
			sendMidi();
			AlertInstriment();
			break;
			case 4:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 3;
			sendMidi();
			AlertInstriment();
			break;
			case 5:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 4;	
			sendMidi();
			AlertInstriment();
			break;
			case 6:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 5;	
			sendMidi();
			AlertInstriment();
			break;
			case 7:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 6;	
			sendMidi();
			AlertInstriment();
			break;
			case 8:
			if (mPlayer1listing != null) { 			
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			// Program 7 is passed over: position 7 sends 6 and this position sends 8.
			broj = 8;
			sendMidi();
			AlertInstriment();
			break;
			case 9:	
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 9;
			sendMidi();
			AlertInstriment();
			break;
			case 10:
			if (mPlayer1listing != null) {
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 10;
			sendMidi();
			AlertInstriment();
			break;
			case 11:
			if (mPlayer1listing != null) { 			
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 11;
			sendMidi();
			AlertInstriment();
			break;
			case 12:
			if (mPlayer1listing != null) { 		
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 12;
			sendMidi();
			AlertInstriment();
			break;
			case 13:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 13;
			sendMidi();
			AlertInstriment();
			break;
			case 14:
			if (mPlayer1listing != null) { 		
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 15;
			sendMidi();
			AlertInstriment();		
			break;
			// Like position 0, this position sends nothing and leaves any loop playing.
			case 15:	
	        break;
			case 16:	
			if (mPlayer1listing != null) { 
				if(mPlayer1listing.isPlaying())
				mPlayer1listing.stop(); 
				mPlayer1listing.release();
				mPlayer1listing = null; }
				broj = 17;
				sendMidi();
				AlertInstriment();				
			break;
			case 17:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop();
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 18;
			sendMidi();
			AlertInstriment();		
			break;
			case 18:
			if (mPlayer1listing != null) { 	
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 19;
			sendMidi();
			AlertInstriment();	
			break;
			// Another position that changes nothing; position 18 sends 19 and position 20 jumps to
			// 21.
			case 19:
	        break;
			case 20:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 21;
			sendMidi();
			AlertInstriment();	
			break;
			case 21:
			if (mPlayer1listing != null) { 
			if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 23;
			sendMidi();	
			AlertInstriment();	
			break;
			case 22:
	        if (mPlayer1listing != null) { 
        	if(mPlayer1listing.isPlaying())
        	mPlayer1listing.stop();
        	mPlayer1listing.release();
        	mPlayer1listing = null; }
        	broj = 24;
        	sendMidi();	
        	AlertInstriment();	
        	break;
			case 23:
			if (mPlayer1listing != null) { 							
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 25;
			sendMidi();
			AlertInstriment(); 
			break;
			case 24:
			if (mPlayer1listing != null) { 	
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 26;
			sendMidi();	
			AlertInstriment();
			break;
			case 25:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 27;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 26:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 28;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 27:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 29;
			sendMidi();	
			AlertInstriment(); 
			break;		
			case 28:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 30;
			sendMidi();	
			AlertInstriment();	
			break;
			case 29:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 31;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 30:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 32;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 31:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 33;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 32:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 34;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 33:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 35;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 34:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 36;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 35:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 37;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 36:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 38;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 37:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 39;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 38:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 41;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 39:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 44;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 40:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 45;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 41:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 46;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 42:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 48;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 43:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 49;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 44:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 50;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 45:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 51;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 46:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 52;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 47:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 53;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 48:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 54;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 49:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 55;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 50:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 56;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 51:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 57;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 52:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 59;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 53:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 60;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 54:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 64;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 55:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 65;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 56:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 66;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 57:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 68;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 58:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 69;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 59:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 71;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 60:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 72;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 61:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 73;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 62:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 74;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 63:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 75;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 64:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 76;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 65:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 77;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 66:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 78;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 67:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 79;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 68:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 80;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 69:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 82;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 70:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 83;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 71:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 84;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 72:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 85;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 73:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 86;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 74:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 88;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 75:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 89;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 76:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 91;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 77:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 92;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 78:
			if (mPlayer1listing!= null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 93;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 79:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 94;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 80:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 96;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 81:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 97;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 82:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 98;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 83:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 99;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 84:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 100;
			sendMidi();
			AlertInstriment();
			break;
			case 85:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 101;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 86:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 102;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 87:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 103;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 88:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 104;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 89:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 105;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 90:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 106;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 91:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 107;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 92:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 108;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 93:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 109;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 94:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 111;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 95:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 112;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 96:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			broj = 114;
			sendMidi();	
			AlertInstriment(); 
			break;
			case 97:
			if (mPlayer1listing != null) { 						
			if(mPlayer1listing.isPlaying()) 
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; }
			// The last position sends program 121, the highest value broj takes, still under the
			// 128 limit of a MIDI data byte.
			broj = 121;
			sendMidi();	
			AlertInstriment(); 
			break; }
		
		}
		public void onNothingSelected(AdapterView parent) {
		}	
	}

//INTRSUMETN SOUND ARTEM NA SVAK VAS SOUND
	public void AlertInstriment(){	
		// Confirms the instrument change; pressing OK calls IntrestialLoad, which requests a new
		// banner and a new interstitial so a later selection can show a fresh one.
		AlertDialog alertDialog = new AlertDialog.Builder(
				OktavaOsnovna24.this).create();
		alertDialog.setTitle("INSTRUMENT CREATED");
		alertDialog.setMessage("Instrument is created . Press piano keys to play instrument ");
		alertDialog.setIcon(R.drawable.oklogo);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						IntrestialLoad();	                     
					}
				});
		alertDialog.show();
	}

// tells the user to press play after choosing a song
	public void AlertOtvori(){	
		// Reminder shown after the browse button launches the picker; its OK button just closes
		// the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(
				OktavaOsnovna24.this).create();
		alertDialog.setTitle("PRESS PLAY AFTER OPENING");
		alertDialog.setMessage("Please press play button after choosing the song");
		alertDialog.setIcon(R.drawable.playopen11);		
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {		
				
					}
				});
		alertDialog.show();
	}

	/**
	 * Builds and shows a dialog titled as an instrument change, with the recording icon and the
	 * text 'file created :' without a path; its OK button just closes it.
	 */
	public void AlertNestoTreto(){	
		AlertDialog alertDialog = new AlertDialog.Builder(
				OktavaOsnovna24.this).create();
		alertDialog.setTitle("INSTRUMENT CREATED");
		alertDialog.setMessage("file created :");
		alertDialog.setIcon(R.drawable.rec1aar);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {						
					}
				});
		alertDialog.show();
	}
	
// BACK KEY PRESSED
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first and the cleanup follows. The file player
		// is released here only while playing; a paused one is left for onDestroy.
		super.onBackPressed();
		mProgressDialog.dismiss();
		IntrestialShow();
		if (midi != null)
			midi.stop();
		
	  if(audioPlayer!=null && audioPlayer.isPlaying())
			 {
				audioPlayer.stop();
				audioPlayer.release();
				audioPlayer = null;
			}
		
		  // The loop player is released whether or not it is playing.
		  if (mPlayer1listing != null)
		  { 
			  if(mPlayer1listing.isPlaying())
			mPlayer1listing.stop(); 
			mPlayer1listing.release();
			mPlayer1listing = null; 
			}
}

// EXIT APFLICATION
	@Override
	protected void onDestroy() {
		// Stops the driver after super.onDestroy; the players and the recorder below are then
		// released so none of them outlives the activity.
		super.onDestroy();
		if (midi != null)
			midi.stop();
		
	  // The file player is released even when paused.
	  if(audioPlayer!=null)
	 {
	   if(audioPlayer.isPlaying())
	   audioPlayer.stop();
	   audioPlayer.release();
	   audioPlayer = null;
	}
		  // The loop player, too, is released whatever its state.
		  if (mPlayer1listing != null) { 
			  if(mPlayer1listing.isPlaying())
				mPlayer1listing.stop(); mPlayer1listing.release();
				mPlayer1listing = null; }
	  // A recording still running is stopped, so its file is complete, and the recorder freed.
	  if (mRecorder != null) {
		mRecorder.stop();
		mRecorder.release();
		mRecorder = null;
	  }
	 }
	 
// KAD DEVICE SI CALL ILI PAUSTUJES UNUTRAS APPLICATION POLAZI U HOME MEEN
	@Override
	public void onUserLeaveHint()
	{
	 // Runs when the user leaves the activity, for example with the Home key; the playing file is
	 // stopped and released, while the driver and the recorder are left to onPause and onDestroy.
	 super.onUserLeaveHint();
	 if(audioPlayer!=null && audioPlayer.isPlaying())
	 {
	   audioPlayer.stop();
	   audioPlayer.release();
	   audioPlayer = null;
	}
		  // The loop player is released whether or not it is playing, and the spinners keep
		  // showing their last choice.
		  if (mPlayer1listing != null) { 
			  if(mPlayer1listing.isPlaying())
				mPlayer1listing.stop(); mPlayer1listing.release();
				mPlayer1listing = null; }
	}
	
//ovo su za oktava button kojima menjamo oktave !	
 public void oktava1(View view) {
		// Lowest range: the keys play 36 to 59, two octaves below the starting range, with the
		// displaylowaar image that oktava5 also sets.
		okt1=36;	
		okt2=37;	
		okt3=38;	
		okt4=39;	
		okt5=40;	
		okt6=41;	
		okt7=42;	
		okt8=43;	
		okt9=44;	
		okt10=45;	
		okt11=46;	
		okt12=47;	
		okt13=48;	
		okt14=49;	
		okt15=50;	
		okt16=51;	
		okt17=52;	
		okt18=53;
		okt19=54;
		okt20=55;
		okt21=56;
		okt22=57;
		okt23=58;
		okt24=59;
		ImageView imageView = findViewById(R.id.menu_icon);
		imageView.setImageResource(R.drawable.displaylowaar);
	    }
 
 /**
  * The keys play 48 to 71, one octave below the starting range, and the display shows lowaar24.
  */
 public void oktava2(View view) {
	 okt1=48;	
	 okt2=49;	
	 okt3=50;	
	 okt4=51;	
	 okt5=52;	
	 okt6=53;	
	 okt7=54;	
	 okt8=55;	
	 okt9=56;	
	 okt10=57;	
	 okt11=58;	
	 okt12=59;	
	 okt13=60;	
	 okt14=61;	
	 okt15=62;	
	 okt16=63;	
	 okt17=64;	
	 okt18=65;	
	 okt19=66;	
	 okt20=67;	
	 okt21=68;	
	 okt22=69;	
	 okt23=70;	
	 okt24=71;
	 ImageView imageView = findViewById(R.id.menu_icon);
		imageView.setImageResource(R.drawable.lowaar24); 
   }
 
 /**
  * Restores the starting range 60 to 83 and the middleaar24 image that onCreate sets.
  */
 public void oktava3(View view) {
		okt1=60;	
		okt2=61;	
		okt3=62;	
		okt4=63;	
		okt5=64;	
		okt6=65;	
		okt7=66;	
		okt8=67;	
		okt9=68;	
		okt10=69;	
		okt11=70;	
		okt12=71;	
		okt13=72;	
		okt14=73;	
		okt15=74;	
		okt16=75;	
		okt17=76;	
		okt18=77;
		okt19=78;
		okt20=79;
		okt21=80;
		okt22=81;
		okt23=82;
		okt24=83;
	    ImageView imageView = findViewById(R.id.menu_icon);
		imageView.setImageResource(R.drawable.middleaar24);    
     }	

 /**
  * The keys play 72 to 95, one octave above the starting range, and the display shows highaar24.
  */
 public void oktava4(View view) {
	    okt1=72;	
		okt2=73;	
		okt3=74;	
		okt4=75;	
		okt5=76;	
		okt6=77;	
		okt7=78;	
		okt8=79;	
		okt9=80;	
		okt10=81;	
		okt11=82;	
		okt12=83;	
		okt13=84;	
		okt14=85;	
		okt15=86;	
		okt16=87;	
		okt17=88;	
		okt18=89;
		okt19=90;
		okt20=91;
		okt21=92;
		okt22=93;
		okt23=94;
		okt24=95;
	    ImageView imageView = findViewById(R.id.menu_icon);
		imageView.setImageResource(R.drawable.highaar24);
     }	
 

  /**
   * Highest range: the keys play 84 to 107, all still below 128, and the image shown is
   * displaylowaar, the same one oktava1 sets.
   */
  public void oktava5(View view) {
	 okt1=84;
	 okt2=85;
	 okt3=86;
	 okt4=87;	
	 okt5=88;	
	 okt6=89;	
	 okt7=90;	
	 okt8=91;	
	 okt9=92;	
	 okt10=93;	
	 okt11=94;	
	 okt12=95;	
	 okt13=96;	
	 okt14=97;	
	 okt15=98;	
	 okt16=99;	
	 okt17=100;
	 okt18=101;
	 okt19=102;
	 okt20=103;
	 okt21=104;
	 okt22=105;
	 okt23=106;
	 okt24=107;
	 ImageView imageView = findViewById(R.id.menu_icon);
		imageView.setImageResource(R.drawable.displaylowaar);
   }	
	
	
 // loads the banner and the interstitial ad
	public void IntrestialLoad() {
		// Looks up the banner in the current layout, so it must run after setContentView; the same
		// AdRequest is used for the banner and the interstitial.
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The load is asynchronous: mInterstitialAd keeps its old value until one of these
		// callbacks runs.
		InterstitialAd.load(this,getString(R.string.ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
			@Override
		                    public void onAdLoaded(InterstitialAd interstitialAd) {
		                        // The mInterstitialAd reference will be null until
		                        // an ad is loaded.
		                        mInterstitialAd = interstitialAd;
		                    }

		                    // On failure the field is cleared, so IntrestialShow skips showing
		                    // until a later load succeeds.
		                    @Override
		                    public void onAdFailedToLoad(LoadAdError loadAdError) {
		                        mInterstitialAd = null;
		                    }
		                });
	}

	/**
	 * Called from the first spinner's listener and from onBackPressed; with nothing loaded it does
	 * nothing.
	 */
	public void IntrestialShow()
	{
		if (mInterstitialAd != null) 
		{
			mInterstitialAd.show(this);
		} 
	}
	
}
