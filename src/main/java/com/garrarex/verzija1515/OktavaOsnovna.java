/*
 * Turns a row of seventeen touch keys into MIDI notes for a software synthesizer, and around that
 * plays a picked audio file, loops built-in sounds, records the microphone to a file, and shows
 * ads and store links. Touching a key sends note-on bytes through sendMidi to the MidiDriver, and
 * lifting it sends note-off, using the note numbers in okt1 to okt17. The oktava methods move
 * those note numbers by whole octaves. The first spinner picks the synthesizer program through
 * broj and a program-change message. The second and third spinners share one looping player, so
 * each new choice releases the sound before it. onCreate wires up every button, bar, spinner and
 * key; onResume and onPause drive the synthesizer and wake lock; the back, leave and destroy
 * callbacks release whatever players are still held.
 */
package com.garrarex.verzija1515;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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

public class OktavaOsnovna extends Activity implements View.OnTouchListener, MidiDriver.OnMidiStartListener {
    private static final String LOG_TAG = "AudioRecording";
    /**
     * Record and stop-recording buttons. Every path that touches them sets their enabled states
     * opposite to each other, so only one of the two can be pressed at a time.
     */
    private Button RecButton1;
    private Button StopButton1;
    public static final String TAG_PLAY_AUDIO = "PLAY_AUDIO";
    /**
     * Request code passed with the audio picker intent. onActivityResult acts only on results that
     * carry it together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_AUDIO_FILE = 0;
    /**
     * Request code for the record-permission request. onRequestPermissionsResult reads its grant
     * results by position, in the order RequestPermissions lists the permissions.
     */
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;
    private Button Help1;
    private Button Rate1;
    private Button Moreapps1;
    /**
     * Last path segment of the picked file's URI. The play button treats an empty or null value as
     * no file chosen. The name itself is used only for that test, the log and the http prefix
     * check; the sound is read from audioFileUri.
     */
    public String Audioaa;
    private Button BuyPro1;
    /**
     * File player controls. Play, pause, stop and a new pick each switch their enabled states so
     * that the buttons offered match what the player can do next.
     */
    private Button startButton;
    private Button pauseButton;
    private Button stopButton;




    private AdView mAdView = null;      //  banner and interstitial ads variables
    private InterstitialAd mInterstitialAd= null;
    PowerManager powerManager = null;   // don't turn off the screen !
    /**
     * Full wake lock, created in onCreate, acquired in onResume and released in onPause. The two
     * calls must stay paired, because releasing a reference-counted lock that is not held throws.
     */
    PowerManager.WakeLock wakeLock = null;


    private int tunesAdd = 0;


    private long lastBackTimestamp = 0;
    private Map<Integer, Integer> tunesSoundMap = new HashMap<Integer, Integer>();


    private MediaPlayer audioPlayer = null;  //  part that plays audio
    /**
     * Content URI returned by the picker. It is the data source for every non-http play and stays
     * set until the next successful pick.
     */
    private Uri audioFileUri = null;
    /**
     * True only between start() and the next pause or stop. This flag, not isPlaying(), is what
     * the pause button checks.
     */
    private boolean audioIsPlaying = false;


    protected ArrayAdapter<CharSequence> mAdapter1;  // adapters for the sound list spinners
    protected ArrayAdapter<CharSequence> mAdapter2;
    protected ArrayAdapter<CharSequence> mAdapter3;
    protected String mSelection1;
    protected int mPos1;
    protected String mSelection2;
    protected int mPos2;
    protected String mSelection3;
    protected int mPos3;
    /**
     * Single player shared by spinners two and three. A new choice in either spinner stops and
     * releases it before creating the next one, and any instrument choice in the first spinner
     * releases it too, so at most one looping sound exists.
     */
    MediaPlayer mPlayer1listing = null;          // media player for listing
    /**
     * Built again by each press of the record button and passed to MediaRecorder.setOutputFile.
     */
    private static String mFileName;      // string for media recorder


    /**
     * MIDI note numbers for the seventeen keys, in the order onTouch matches them, from s00_btn to
     * s09_btn. Every setter assigns seventeen consecutive values, so okt17 is always okt1 plus 16;
     * in MIDI numbering 60 is middle C.
     */
    public int okt1;          // variable for piano keys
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


    /**
     * Program number that the no-argument sendMidi writes as the second byte of a program change.
     * It starts at 16 and is replaced by each instrument choice in the first spinner, and
     * onMidiStart sends it again whenever the driver starts.
     */
    public byte broj;     // variable for instruments

    /**
     * Shown by onCreate, hidden three seconds later, and dismissed by the back, leave and destroy
     * callbacks.
     */
    private ProgressDialog mProgressDialog;   // progress dialog when you start app

    /**
     * Created once in onCreate. It is started in onResume and stopped in onPause, onBackPressed
     * and onDestroy; every note and program message goes through it.
     */
    protected MidiDriver midi;   //for midi driver part

    /**
     * Non-null from a press of record until stop, a failed prepare or onDestroy. Each recording
     * gets a new MediaRecorder, because a released recorder cannot be reused.
     */
    private MediaRecorder mRecorder;   // media recorder for saving recording
    /**
     * The browse button asks for read permission under this code, and onRequestPermissionsResult
     * opens the picker when the permission is granted.
     */
    private static final int REQUEST_CODE_READ_EXTERNAL_PERMISSION = 2;

    private Button browseAudioFileButton;    // button for opening audio file
    private String recordingPath;
    private SoundPool soundPool;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes ahead of
        // setContentView. The full-screen flag hides the status bar on top of the missing title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);


        // The layout has to be set before IntrestialLoad, which looks up the ad view by id and
        // would find nothing without it.
        setContentView(R.layout.activity_osnovna2);
        IntrestialLoad();  //method for loading banner and interstitial
        SysApplication.getInstance().addActivity(this);
        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // The lock is only created here. onResume acquires it, so the screen is held on only while
        // this activity is in the foreground.
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        // Starts on the same seventeen notes as oktava3, 60 to 76, which matches the middleaar
        // image set further down.
        this.okt1 = 60;   //  okt1-okt17 first scale  to play
        this.okt2 = 61;
        this.okt3 = 62;
        this.okt4 = 63;
        this.okt5 = 64;
        this.okt6 = 65;
        this.okt7 = 66;
        this.okt8 = 67;
        this.okt9 = 68;
        this.okt10 = 69;
        this.okt11 = 70;
        this.okt12 = 71;
        this.okt13 = 72;
        this.okt14= 73;
        this.okt15 = 74;
        this.okt16 = 75;
        this.okt17 = 76;

         // 16 is also the value that spinner position 15 sends. onMidiStart writes it once the
         // driver has started, so it is the program the keys use before any choice is made.
         broj = 16; //   number of  program instrument

        // The null check builds at most one dialog per instance. It is shown right away and hidden
        // by the delayed runnable at the end of this method.
        if(mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading sounds... please wait ! " +
                    " Playing is better with headphones od audio amplifier connected . For more information how to connect click help"  );   // progrss dialig when app starts
        }
        mProgressDialog.show();  // show progress dialog
        AppRater.setPackageName(getApplication().getPackageName());  //part for rating app
        AppRater.app_launched(this);

        // Buttons and seek for volume
        startButton = findViewById(R.id.button8);
        pauseButton  = findViewById(R.id.button10);
        stopButton = findViewById(R.id.button7);
        RecButton1 = findViewById(R.id.button11);
        StopButton1 = findViewById(R.id.button12);
        Moreapps1 = findViewById(R.id.buttonMoreApps);
        Help1 = findViewById(R.id.buttonHelp);
        Rate1 = findViewById(R.id.buttonRate);
        BuyPro1 = findViewById(R.id.buypro);
        // The record buttons start in the idle state: record on, stop off.
        RecButton1.setEnabled(true);
        StopButton1.setEnabled(false);

        // All three bars take the music stream's maximum as their own maximum and start at the
        // stream's current index, so a bar position maps one to one onto a stream step.
        final AudioManager audioManager = (AudioManager)
                this.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.
                getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audioManager.
                getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar volumeBar = findViewById(R.id.seekBar3);
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(curVolume);

        volumeBar.
                setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {   //listener for changing the volume of the music stream

                            @Override
                            public void onProgressChanged(SeekBar
                                                                  seekBar, int progress, boolean fromUser) {
                                // Flags 0 change the stream index without showing the system
                                // volume panel. With a stream maximum of 15, moving the bar to 7
                                // sets index 7 of 15.
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                            }
                            @Override


                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });

        // This is a listener for changing volume of the opened audio file

        SeekBar volumeBar1 = findViewById(R.id.seekBar4);
        volumeBar1.setMax(maxVolume);
        volumeBar1.setProgress(curVolume);


        volumeBar1.
                setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // The player volume is a linear gain, where 1.0f is full scale. The bar's
                        // maximum, the stream's, gives 1.0f, applied to both channels.
                        float playbackVolume = progress / (float) seekBar.getMax();
                        // With a stream maximum of 15, progress 6 gives 0.4f on both channels.
                        // Only an existing player is changed; a player built later by the play
                        // button starts at its default volume until this bar moves again.
                        if (audioPlayer != null) {  // If audio player exists then

                            audioPlayer.setVolume(playbackVolume, playbackVolume);

                        }
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });


        // listener for changing volume of the built-in listing sounds
        SeekBar volumeBar2 = findViewById(R.id.seekBar5);
        volumeBar2.setMax(maxVolume);
        volumeBar2.setProgress(curVolume);
        volumeBar2.
                setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged (SeekBar seekBar,int progress,boolean fromUser) {

                        // Same mapping as for the file player, on both channels of the listing
                        // player.
                        float playbackVolume = progress / (float) seekBar.getMax();
                        // Each choice in spinners two and three builds a new listing player. A
                        // sound chosen after this bar has moved plays at the default volume until
                        // the bar moves again.
                        if (mPlayer1listing != null) {  // If listing player exists then

                            mPlayer1listing.setVolume(playbackVolume, playbackVolume);

                        }
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

//  spinner for in built sounds
        Spinner spinner = findViewById(R.id.spinner1);

        // The spinner ends up using the adapter built a few lines down, from the same array but
        // with the custom item layout. mAdapter1 only reaches the listener, which reads labels
        // through parent, so positions still line up with the array.
        mAdapter1 = ArrayAdapter.createFromResource(
                this, R.array.soundlist1, android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mAdapter1);

        myOnItemSelectedListener1 selectedListener1 = new myOnItemSelectedListener1(this, mAdapter1);

        spinner.setAdapter(ArrayAdapter.createFromResource(
                this, R.array.soundlist1, R.layout.spinner_item));

        spinner.setOnItemSelectedListener(selectedListener1);
        //Spinner2

        Spinner spinner2 = findViewById(R.id.spinner2);

        // Same arrangement as the first spinner. The displayed adapter is the one with the custom
        // layout, built from the same array, so list positions are unchanged.
        mAdapter2 = ArrayAdapter.createFromResource(
                this, R.array.soundlist2, android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(mAdapter2);

        // The listener keeps this activity as its context for MediaPlayer.create.
        myOnItemSelectedListener2 selectedListener2 = new myOnItemSelectedListener2(this, mAdapter2);

        spinner2.setAdapter(ArrayAdapter.createFromResource(
                this, R.array.soundlist2, R.layout.spinner_item));

        spinner2.setOnItemSelectedListener(selectedListener2);


        //  spinner3

        Spinner spinner3 = findViewById(R.id.spinner3);

        // Same arrangement again, over the third sound list.
        mAdapter3 = ArrayAdapter.createFromResource(
                this, R.array.soundlist3, android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(mAdapter3);

        myOnItemSelectedListener3 selectedListener3 = new myOnItemSelectedListener3(this, mAdapter3);

        spinner3.setAdapter(ArrayAdapter.createFromResource(
                this, R.array.soundlist3, R.layout.spinner_item));

        spinner3.setOnItemSelectedListener(selectedListener3);

  // listener for opening audio file
        this.browseAudioFileButton = this.findViewById(R.id.button6);

        this.browseAudioFileButton.setOnClickListener(new View.OnClickListener() {

            @Override
                public void onClick(View v) {
                    // Reading a picked file is gated on READ_EXTERNAL_STORAGE. When the permission
                    // is missing, the picker is not opened here but later, from
                    // onRequestPermissionsResult, once the user grants it.
                    int permissionCheckReadExternalStorage = ContextCompat.checkSelfPermission(
                            getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);

                    if (permissionCheckReadExternalStorage
                            != PackageManager.PERMISSION_GRANTED) {

                        String[] permissions = new String[1];
                        permissions[0] = android.Manifest.permission.READ_EXTERNAL_STORAGE;

                        // The request is asynchronous, so this press ends here. The denied path
                        // shows no reminder dialog.
                        ActivityCompat.requestPermissions(OktavaOsnovna.this, permissions,
                                REQUEST_CODE_READ_EXTERNAL_PERMISSION);
                    } else  {
                        // Permission granted, start application file system activity.
                        selectAudioFile();

                        // The reminder dialog is shown on this activity just after the picker is
                        // launched. Only the path where permission is already granted shows it.
                        AlertOtvori();
                    }
                }
            });

          // listener  for play button to play the audio file
             startButton.setOnClickListener(new View.OnClickListener() {
              // Play either builds a fresh player or resumes a paused one. A paused player is not
              // playing, so stopCurrentPlayAudio keeps it, the null check skips rebuilding, and
              // start() carries on from where pause left off. A player that is still playing is
              // released first and rebuilt from the current file choice.
              @Override
              public void onClick(View v) {

                  // Take the audio file path.
                  final String filePath = Audioaa;
                  // If no file chosen.
                  if (TextUtils.isEmpty(filePath))  {
                      Toast.makeText(getApplicationContext(),
                              "Please choose audio file to playaar from Folder button." , Toast.LENGTH_LONG).show();
                      return;
                  }

                  // The buttons are switched before the player is built. The IOException path
                  // turns only start back on.
                  startButton.setEnabled(false);
                  pauseButton.setEnabled(true);
                  stopButton.setEnabled(true);

                  // Releases the player only when it is playing. Paused and null players pass
                  // through untouched, which is what makes resuming possible.
                  stopCurrentPlayAudio();
                  // Create the player
                  try  {
                      // A non-null player at this point can only be a paused one, so it keeps its
                      // own data source. A new pick releases a paused player in onActivityResult,
                      // so resuming never plays a stale file after a pick.
                      if (audioPlayer == null) {
                          audioPlayer = new MediaPlayer();

                          Log.d(TAG_PLAY_AUDIO, filePath);

                          // Is it a remote file (URL with prefix 'http://').
                          if (filePath.toLowerCase().startsWith("http://"))  {
                              audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                              audioPlayer.setDataSource(filePath);
                          } else  {
                              if (audioFileUri != null)  {
                                  audioPlayer.setDataSource(getApplicationContext(), audioFileUri);
                              }
                          }
                          // Prepare audio player.
                          audioPlayer.prepare();
                      }
                  } catch (IOException ex) {
                      Log.e(TAG_PLAY_AUDIO, ex.getMessage(), ex);
                      // A player that could not be prepared cannot start; drop it.
                      audioPlayer.release();
                      audioPlayer = null;
                      startButton.setEnabled(true);
                      return;
                  }

                  // Play audio.
                  audioPlayer.start();
                  // Set right after start(). This flag is what the pause button checks, not
                  // isPlaying().
                  audioIsPlaying = true;
              }
          });
             //  listener for stop button to stop playing the audio file
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Release and null the player, playing or paused, so the next play builds a fresh
                // one from the current file choice.
                if (audioPlayer != null)  {
                    // stop() followed by release() handles both a playing and a paused player.
                    // After this, play builds a new player, which begins at the start of the file.
                    audioPlayer.stop();
                    audioPlayer.release();
                    audioPlayer = null;
                    // Clearing the flag keeps pause from calling into the released, nulled player.
                    audioIsPlaying = false;
                    startButton.setEnabled(true);
                    pauseButton.setEnabled(false);
                    stopButton.setEnabled(false);
                    Toast.makeText(getApplicationContext(),
                            "Stopped !", Toast.LENGTH_LONG).show();
                }
            }
        });
// Listener for pause button to pause playing of audio file
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // If the player rejects pause in its current state, the IllegalStateException
                // skips the remaining lines, so the buttons and the flag stay as they were.
                try {
                    if (audioIsPlaying) {
                        // Pausing keeps the player alive. Stop stays enabled so it can still
                        // release the player, and play resumes it.
                        audioPlayer.pause();
                        startButton.setEnabled(true);
                        pauseButton.setEnabled(false);
                        stopButton.setEnabled(true);
                        Toast.makeText(getApplicationContext(),
                                "Paused !", Toast.LENGTH_LONG).show();
                        // Cleared on pause, so a second pause does nothing; stop still releases the
                        // paused player.
                        audioIsPlaying = false;
                    }
                } catch (IllegalStateException ex)  {
                                   }
            }
        });

          //  Listener for button which starts recording
        RecButton1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Recording starts only when CheckPermissions sees all three permissions.
                      // Otherwise the request is made, and the user has to press record again
                      // after granting, since nothing here starts recording from the permission
                      // result.
                      try {
                          if (CheckPermissions()) {
                              // Buttons are switched before the recorder exists. The prepare
                              // failure path below switches them back.
                              RecButton1.setEnabled(false);
                              StopButton1.setEnabled(true);

                              // Locale.US keeps the time stamp digits in ASCII, whatever the
                              // device locale, so the file name has the same shape everywhere.
                              SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);

                                  // The file goes in the public Music directory as
                                  // "<app_name>-yyyyMMdd-HHmmss.m4a". The time stamp has
                                  // one-second resolution, so two recordings started in the same
                                  // second get the same path.
                                  mFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator +
                                     getString(R.string.app_name) + "-" + df.format(new Date()) +
                                      ".m4a";
                              // recordingPath keeps the path so the stop dialog can show it.
                              // mFileName is static and is overwritten by the next recording.
                              recordingPath=mFileName;
                              // The setters run in the order MediaRecorder requires: audio source,
                              // then output format, then encoder and output file, and only then
                              // prepare and start. Calling them out of order throws
                              // IllegalStateException.
                              mRecorder = new MediaRecorder();
                              mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                              mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                              mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);


                                  mRecorder.setOutputFile(mFileName);

                              // prepare() must succeed before start(). On an IOException the recorder
                              // is released and the buttons switch back.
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
                              // Recording begins only after a successful prepare. An
                              // IllegalStateException from here on is caught by the outer handler
                              // and printed.
                              mRecorder.start();
                              Toast.makeText(getApplicationContext(), "Recording Started", Toast.LENGTH_LONG).show();
                              // The buttons are looked up again by the same ids and given the
                              // recording backgrounds. The stop handler puts the idle backgrounds
                              // back.
                              RecButton1 = findViewById(R.id.button11);
                              RecButton1.setBackgroundResource(R.drawable.rec2aar);
                              StopButton1 = findViewById(R.id.button12);
                              StopButton1.setBackgroundResource(R.drawable.rec3aar);
                          }
                          else
                          {
                              RequestPermissions();
                      }
                  } catch ( IllegalStateException e) {
                              e.printStackTrace();
                          }
      }
   } );

          //   Listener for button which stops recording
        StopButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The idle button states and backgrounds are restored before the recorder is
                // stopped, so an IllegalStateException from stop() still leaves the buttons reset.
                try {
                    RecButton1.setEnabled(true);
                    StopButton1.setEnabled(false);
                    RecButton1 = findViewById(R.id.button11);
                    RecButton1.setBackgroundResource(R.drawable.rec1aar);
                    StopButton1 = findViewById(R.id.button12);
                    StopButton1.setBackgroundResource(R.drawable.rec4aar);
                    // stop() finishes writing the file and release() frees the recorder. Nulling
                    // the field tells onDestroy there is nothing left to stop.
                    mRecorder.stop();
                    mRecorder.release();
                    mRecorder = null;
                    // The dialog shows recordingPath, the copy of the path taken when this
                    // recording started.
                    final AlertDialog alert = new AlertDialog.Builder(OktavaOsnovna.this).create();
                    alert.setTitle("Recording Stopped"); //set dialog title
                    alert.setMessage("file created :" + recordingPath); //your app label
                    alert.setIcon(R.drawable.rec1aar); //change default icon
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            // The OK button only shows a toast and lets the dialog close.
                            Toast.makeText(getApplicationContext(), "Open your file browser for record track !", Toast.LENGTH_LONG).show();
                       }
                     });

                 alert.show();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });

        // Listener for button
                Moreapps1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View arg0) {
                       try {
                           // The store app's market scheme is tried first. When no activity
                           // handles it, the ActivityNotFoundException falls back to the same
                           // publisher search on the store website.
                           startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "market://search?q=pub:ExamplePublisher")));
                       } catch (ActivityNotFoundException anfe) {
                           startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "http://play.google.com/store/apps/developer?id=ExamplePublisher")));
                       }
                   }
               });
          //listener for button
                Help1.setOnClickListener(new View.OnClickListener() {
                  @Override
                    public void onClick(View v) {
                     // Help1.class is a class literal, so it names the imported Help1 activity
                     // from the help library, not the button field of the same name.
                     Intent intent = new Intent(getApplicationContext(),Help1.class);
                      startActivity(intent);
                  }
                });

          //   Listener for button to open rate screen
                Rate1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                        // getRateIntent chooses the scheme by checking for a store app first, so
                        // this call needs no ActivityNotFoundException fallback of its own.
                        startActivity(getRateIntent());
                    }
                });
                  //   Listener for button to open the pro version in the store
                BuyPro1.setOnClickListener(new View.OnClickListener() {
                     @Override
                      public void onClick(View v) {

                        final String appPackageName = getPackageName();
                        try {
                         // The pro package name is this package name with "pro" appended and no
                         // separator: "com.garrarex.verzija1515" becomes
                         // "com.garrarex.verzija1515pro".
                         startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName+"pro")));
                         } catch (ActivityNotFoundException anfe) {
                            // Without a handler for the market scheme, the same details page is
                            // opened over https.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                             Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName+"pro")));
                       }
                      // The toast always shows the market form of the address, whichever intent
                      // was actually used.
                      Toast.makeText(getApplicationContext(), "market://details?id=" + appPackageName+"pro", Toast.LENGTH_LONG).show();
}
                });

        // middleaar matches the default scale set above; oktava3 sets the same notes and image.
        ImageView imageView = findViewById(R.id.menu_icon);   // image view for changing images what is seen on screen when you choose instruments
         imageView.setImageResource(R.drawable.middleaar);

        /* Instantiate the synthesizer and add handler */
        midi = new MidiDriver();

        // Each of the seventeen key views gets this activity as its touch listener. The null
        // checks let a layout leave a key out without a crash. These ids are exactly the ones
        // onTouch matches, so a new key needs both a registration here and a branch there.
        View a1 = findViewById(R.id.s00_btn);  //first view
        if (a1 != null) {
            a1.setOnTouchListener(this);
        }
        View b1 = findViewById(R.id.c00_btn);    // another... others are similar as a and b
        if (b1 != null) {
            b1.setOnTouchListener(this);
        }
        View a2 = findViewById(R.id.s01_btn);
        if (a2 != null) {
            a2.setOnTouchListener(this);
        }
        View b2 = findViewById(R.id.c01_btn);
        if (b2 != null) {
            b2.setOnTouchListener(this);
        }
        View a3 = findViewById(R.id.s02_btn);
        if (a3 != null) {
            a3.setOnTouchListener(this);
        }
        View a4 = findViewById(R.id.s03_btn);
        if (a4 != null) {
            a4.setOnTouchListener(this);
        }
        View b4 = findViewById(R.id.c03_btn);
        if (b4 != null) {
            b4.setOnTouchListener(this);
        }
        View a5 = findViewById(R.id.s04_btn);
        if (a5 != null) {
            a5.setOnTouchListener(this);
        }
        View b5 = findViewById(R.id.c04_btn);
        if (b5 != null) {
            b5.setOnTouchListener(this);
        }
        View a6 = findViewById(R.id.s05_btn);
        if (a6 != null) {
            a6.setOnTouchListener(this);
        }
        View b6 = findViewById(R.id.c05_btn);
        if (b6 != null) {
            b6.setOnTouchListener(this);
        }
        View a7 = findViewById(R.id.s06_btn);
        if (a7 != null) {
            a7.setOnTouchListener(this);
        }
        View a8 = findViewById(R.id.s07_btn);
        if (a8 != null) {
            a8.setOnTouchListener(this);
        }
        View b8 = findViewById(R.id.c07_btn);
        if (b8 != null) {
            b8.setOnTouchListener(this);
        }

        View a9 = findViewById(R.id.s08_btn);
        if (a9 != null) {
            a9.setOnTouchListener(this);
        }
        View b9 = findViewById(R.id.c08_btn);
        if (b9 != null) {
            b9.setOnTouchListener(this);
        }
        View a10 = findViewById(R.id.s09_btn);
        if (a10 != null) {
            a10.setOnTouchListener(this);
        }


        // The start listener is set before onResume starts the driver, so onMidiStart is told
        // about the first start.
        if (midi != null)
            midi.setOnMidiStartListener(this);
        // The Handler is created on the main thread, so the runnable runs there three seconds
        // later. It hides the dialog rather than dismissing it; the dismiss calls in the back,
        // leave and destroy callbacks end it for good.
        new Handler().postDelayed(new Runnable() {   // part for progres dialog  when application starts
            public void run() {
                mProgressDialog.hide();
            }
        }, 3000);  // 3000 is duration of progress dialog
    }

    /**
     * Acquires the wake lock and starts the synthesizer each time the activity comes to the front.
     * onPause undoes both, so the lock count stays balanced across repeated pauses.
     */
    @Override
    protected void onResume() {   //  part for don't turn off the screen
        super.onResume();
        this.wakeLock.acquire();
        if (midi != null)
            midi.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        this.wakeLock.release();

        // Stopping the driver here silences the synthesizer while the activity is in the
        // background. onResume starts it again, and the start listener then resends the current
        // program.
        if (midi != null)
            midi.stop();

    }

    /**
     * Maps touches on key views to MIDI. ACTION_DOWN sends a note-on at velocity 124 for the key's
     * current okt value, ACTION_UP sends a note-off at velocity 0, and any other action sends
     * nothing. An id that is not one of the seventeen keys returns false at once. Every path
     * returns false, so the view's own touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent me) {

        int action = me.getAction();

        int id = v.getId();

        switch (action) {
            // Example with the default scale: touching s00_btn sends the bytes 0x90, 60, 124, a
            // note-on for note 60 on channel 0, three times.
            case MotionEvent.ACTION_DOWN:

                /* Key is pressed */
                if (id == R.id.s00_btn) {
                    sendMidi(0x90, okt1, 124);   // and similarly for the other views
                    // Each key writes its note-on three times with the same note and velocity, and
                    // its release writes three matching note-offs.
                    sendMidi(0x90, okt1, 124);
                    sendMidi(0x90, okt1, 124);

                } else if (id == R.id.c00_btn) {
                    sendMidi(0x90, okt2, 124);
                    sendMidi(0x90, okt2, 124);
                    sendMidi(0x90, okt2, 124);

                } else if (id == R.id.s01_btn) {
                    sendMidi(0x90, okt3, 124);
                    sendMidi(0x90, okt3, 124);
                    sendMidi(0x90, okt3, 124);

                } else if (id == R.id.c01_btn) {
                    sendMidi(0x90, okt4, 124);
                    sendMidi(0x90, okt4, 124);
                    sendMidi(0x90, okt4, 124);

                } else if (id == R.id.s02_btn) {
                    sendMidi(0x90, okt5, 124);
                    sendMidi(0x90, okt5, 124);
                    sendMidi(0x90, okt5, 124);

                } else if (id == R.id.s03_btn) {
                    sendMidi(0x90, okt6, 124);
                    sendMidi(0x90, okt6, 124);
                    sendMidi(0x90, okt6, 124);

                } else if (id == R.id.c03_btn) {
                    sendMidi(0x90, okt7, 124);
                    sendMidi(0x90, okt7, 124);
                    sendMidi(0x90, okt7, 124);

                } else if (id == R.id.s04_btn) {
                    sendMidi(0x90, okt8, 124);
                    sendMidi(0x90, okt8, 124);
                    sendMidi(0x90, okt8, 124);

                } else if (id == R.id.c04_btn) {
                    sendMidi(0x90, okt9, 124);
                    sendMidi(0x90, okt9, 124);
                    sendMidi(0x90, okt9, 124);

                } else if (id == R.id.s05_btn) {
                    sendMidi(0x90, okt10, 124);
                    sendMidi(0x90, okt10, 124);
                    sendMidi(0x90, okt10, 124);

                } else if (id == R.id.c05_btn) {
                    sendMidi(0x90, okt11, 124);
                    sendMidi(0x90, okt11, 124);
                    sendMidi(0x90, okt11, 124);

                } else if (id == R.id.s06_btn) {
                    sendMidi(0x90, okt12, 124);
                    sendMidi(0x90, okt12, 124);
                    sendMidi(0x90, okt12, 124);

                } else if (id == R.id.s07_btn) {
                    sendMidi(0x90, okt13, 124);
                    sendMidi(0x90, okt13, 124);
                    sendMidi(0x90, okt13, 124);

                } else if (id == R.id.c07_btn) {
                    sendMidi(0x90, okt14, 124);
                    sendMidi(0x90, okt14, 124);
                    sendMidi(0x90, okt14, 124);

                } else if (id == R.id.s08_btn) {
                    sendMidi(0x90, okt15, 124);
                    sendMidi(0x90, okt15, 124);
                    sendMidi(0x90, okt15, 124);

                } else if (id == R.id.c08_btn) {
                    sendMidi(0x90, okt16, 124);
                    sendMidi(0x90, okt16, 124);
                    sendMidi(0x90, okt16, 124);

                }else if (id == R.id.s09_btn) {
                    sendMidi(0x90, okt17, 124);
                    sendMidi(0x90, okt17, 124);
                    sendMidi(0x90, okt17, 124);


                } else return false;

                // performClick is called only for a matched key press. This lets accessibility
                // services and any click listener see the touch as a click, as Android expects
                // when a touch listener handles presses itself.
                v.performClick();
                break;
            // Release sends a note-off for the note the key holds now. If an oktava method runs
            // while a key is held, the note-off goes to the new note number, not the one that
            // sounded.
            case MotionEvent.ACTION_UP:

                /* Key is released */
                if (id == R.id.s00_btn) {
                    // Example: releasing s00_btn at the default scale sends 0x80, 60, 0 three
                    // times.
                    sendMidi(0x80, okt1, 0);
                    sendMidi(0x80, okt1, 0);
                    sendMidi(0x80, okt1, 0);

                } else if (id == R.id.c00_btn) {
                    sendMidi(0x80, okt2, 0);
                    sendMidi(0x80, okt2, 0);
                    sendMidi(0x80, okt2, 0);

                } else if (id == R.id.s01_btn) {
                    sendMidi(0x80, okt3, 0);
                    sendMidi(0x80, okt3, 0);
                    sendMidi(0x80, okt3, 0);

                } else if (id == R.id.c01_btn) {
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

                } else if (id == R.id.c03_btn) {
                    sendMidi(0x80, okt7, 0);
                    sendMidi(0x80, okt7, 0);
                    sendMidi(0x80, okt7, 0);

                } else if (id == R.id.s04_btn) {
                    sendMidi(0x80, okt8, 0);
                    sendMidi(0x80, okt8, 0);
                    sendMidi(0x80, okt8, 0);

                } else if (id == R.id.c04_btn) {
                    sendMidi(0x80, okt9, 0);
                    sendMidi(0x80, okt9, 0);
                    sendMidi(0x80, okt9, 0);

                } else if (id == R.id.s05_btn) {
                    sendMidi(0x80, okt10, 0);
                    sendMidi(0x80, okt10, 0);
                    sendMidi(0x80, okt10, 0);

                } else if (id == R.id.c05_btn) {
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

                } else if (id == R.id.c07_btn) {
                    sendMidi(0x80, okt14, 0);
                    sendMidi(0x80, okt14, 0);
                    sendMidi(0x80, okt14, 0);

                } else if (id == R.id.s08_btn) {
                    sendMidi(0x80, okt15, 0);
                    sendMidi(0x80, okt15, 0);
                    sendMidi(0x80, okt15, 0);

                } else if (id == R.id.c08_btn) {
                    sendMidi(0x80, okt16, 0);
                    sendMidi(0x80, okt16, 0);
                    sendMidi(0x80, okt16, 0);
                }
                else if (id == R.id.s09_btn) {
                    sendMidi(0x80, okt17, 0);
                    sendMidi(0x80, okt17, 0);
                    sendMidi(0x80, okt17, 0);
                } else return false;

                break;
            // Moves, cancels, extra-pointer events and all other actions land here and send
            // nothing.
            default:
                break;
        }
        return false;
    }



    /**
     * Called through OnMidiStartListener once the driver has started. It first sends the program
     * change for broj, so the keys play the chosen instrument after every start, then reads four
     * values from the driver's config array and formats them with the format string resource.
     */
    @Override
    public void onMidiStart() {
        sendMidi();

        // The array is read at indexes 0 to 3, so the driver must return at least four values.
        int[] config = midi.config();

        String msg = getResources().getString(R.string.format);

        String.format(Locale.getDefault(), msg, config[0], config[1], config[2], config[3]);

    }

    /**
     * Packs three ints into a MIDI channel message of status, note and velocity, each cast to a
     * byte. Only the low eight bits survive the cast, so 0x90 keeps its bit pattern even though
     * the byte value is negative. The note and velocity values used here stay within 0 to 127.
     */
    protected void sendMidi(int m, int n, int v) { // send out the notes
        byte msg[] = new byte[3];
        msg[0] = (byte) m;
        msg[1] = (byte) n;
        msg[2] = (byte) v;

        midi.write(msg);
    }

    /**
     * Writes a two-byte program change. Every value assigned to broj, from 0 to 121, fits the 0 to
     * 127 range of a program number.
     */
    protected void sendMidi() {   // change the program (instrument)
        byte msg[] = new byte[2];

        // 0xC0 is the program-change status for channel 0, the same channel the 0x90 and 0x80 note
        // messages use, so the chosen program applies to the keys.
        msg[0] = (byte) 0xC0;   // program change status byte
        msg[1] = broj;         // program number

        midi.write(msg);
    }

    /**
     * Opens a picker that accepts any audio type. The result comes back to onActivityResult under
     * REQUEST_CODE_SELECT_AUDIO_FILE.
     */
    private void selectAudioFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_AUDIO_FILE);
    }

    /**
     * Accepts only an OK result for the picker request; a cancelled pick leaves the previous file,
     * name and buttons as they were. After a pick, a player that is still playing carries on with
     * the old file, and the next press of play releases it through stopCurrentPlayAudio and opens
     * the new one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  {
        // Result for select audio file.
        if (requestCode == REQUEST_CODE_SELECT_AUDIO_FILE  && resultCode == Activity.RESULT_OK)   {

            // The returned URI becomes the data source for the next fresh player.
            this.audioFileUri = data.getData();
            // The last path segment becomes Audioaa, the non-empty marker that the play button
            // tests.
            Audioaa = this.audioFileUri.getLastPathSegment();
            // A paused player still holds the old file; release it so play opens the new one.
            if (audioPlayer != null && !audioPlayer.isPlaying()) {
                audioPlayer.release();
                audioPlayer = null;
            }
            // Play is turned on and stop off, even while an old file is still playing; pause keeps
            // whatever state it had.
            startButton.setEnabled(true);
            stopButton.setEnabled(false);
        }
    }

    /**
     * Stops and releases the file player only while it is playing. A paused player survives, which
     * lets the play button resume it, and a null player is left alone.
     */
    private void stopCurrentPlayAudio()  {
        if (this.audioPlayer != null)  {
            if(audioPlayer.isPlaying()){
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        }
    }
    // Handle when user grant or deny permissions at runtime.
    @Override
    public void onRequestPermissionsResult( int requestCode, String permissions[], int[] grantResults)  {
        // The switch handles the record request. The read request passes through its own empty
        // case and is handled by the if below the switch.
        switch (requestCode)  {
            case REQUEST_CODE_READ_EXTERNAL_PERMISSION:  {
                break;
            }
            case REQUEST_AUDIO_PERMISSION_CODE:
                // Index 0 is RECORD_AUDIO and index 1 is WRITE_EXTERNAL_STORAGE, in the order
                // RequestPermissions asks for them, and only these two decide the toast. A grant
                // only shows a toast, so recording begins on the next press of record.
                if (grantResults.length > 0) {
                    boolean RecordPermission = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED;
                    boolean StoragePermission = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED;

                    if (StoragePermission && RecordPermission) {
                         Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(),"Permission Denied",
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }

        // A grant for the read request opens the picker straight away, completing the browse press
        // that asked for it.
        if (requestCode == REQUEST_CODE_READ_EXTERNAL_PERMISSION)  {
           if (grantResults.length > 0 )  {
                // Permission granted, start application file system activity.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                   selectAudioFile();
               } else {
                    // Permission denied.
                    Toast.makeText(getApplicationContext(), "You denied read external storage permission." , Toast.LENGTH_LONG).show();
               }
            }
        }
    }

    /**
     * Returns true only when write, record and read permissions are all granted. A single missing
     * permission sends the record button to RequestPermissions.
     */
    public boolean CheckPermissions( ) {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
               result1 == PackageManager.PERMISSION_GRANTED &&
               result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void RequestPermissions() {
        // The order of this array sets the order of grantResults in onRequestPermissionsResult,
        // where index 0 is read as RECORD_AUDIO and index 1 as WRITE_EXTERNAL_STORAGE. Index 2,
        // READ_EXTERNAL_STORAGE, is asked for because CheckPermissions needs it too.
        ActivityCompat.requestPermissions(OktavaOsnovna.this, new String[]
                {android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_AUDIO_PERMISSION_CODE);
    }


    /**
     * Builds a view intent for this app's own store page. It uses the market scheme when a store
     * app can handle it and the https page otherwise; for this package the query is
     * id=com.garrarex.verzija1515.
     */
    private Intent getRateIntent() {
        String uri;
        if (isMarketAppInstalled()) {
            uri = "market://details";
        } else {
            uri = "https://play.google.com/store/apps/details";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", uri, getPackageName())));
        // NO_HISTORY keeps the store page off the back stack once the user leaves it, and
        // MULTIPLE_TASK with the document flag opens it as a separate task. Before Lollipop
        // CLEAR_WHEN_TASK_RESET is used instead; the platform gives the two constants the same
        // value, the document flag being the newer name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return intent;
    }

    /**
     * Asks the package manager for activities that handle a market search URI. One or more matches
     * counts as a store app being present.
     */
    private boolean isMarketAppInstalled() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=anyText"));
        PackageManager pm = getPackageManager();
        List<ResolveInfo> result = pm.queryIntentActivities(intent, 0);
        if (result.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Stops and releases the shared looping player and puts spinners two and three back on
     * position 0. With no player, nothing happens, not even the spinner reset. Any listener call
     * for position 0 reaches the default case, which creates nothing.
     */
    public void stoplist2(View view) { // stops the listing sound and resets the selection of spinner2 and spinner3

        if (mPlayer1listing != null) {
            if (mPlayer1listing.isPlaying()) {
                mPlayer1listing.stop();
            }
            // Release runs even when the player is paused or has finished, so the player is freed
            // in every state.
            mPlayer1listing.release();
            mPlayer1listing = null;

            ((Spinner) findViewById(R.id.spinner2)).setSelection(0);
            ((Spinner) findViewById(R.id.spinner3)).setSelection(0);

        }
    }

    /**
     * Same steps as stoplist2, so either handler silences whichever spinner's sound is playing.
     */
    public void stoplist3(View view) {

        if (mPlayer1listing != null) {
            if (mPlayer1listing.isPlaying()) {
                mPlayer1listing.stop();
            }
            mPlayer1listing.release();
            mPlayer1listing = null;
            ((Spinner) findViewById(R.id.spinner2)).setSelection(0);
            ((Spinner) findViewById(R.id.spinner3)).setSelection(0);


        }

    }

/**
 * Shown after each instrument choice. Its OK button reloads both ads through IntrestialLoad, so a
 * later IntrestialShow can use a fresh interstitial once it arrives.
 */
public void AlertInstriment() {
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("PRESS OK TO LOAD INSTRUMENT");   //set dialog title
       alert.setMessage("Please press OK to load sounds  play instrument .  "); //your app label
        alert.setIcon(R.drawable.oklogo); //change default icon
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                IntrestialLoad();
            }
        });

        alert.show();
    }
    /**
     * One-button reminder shown on the granted browse path. Its OK button only closes it.
     */
    public void AlertOtvori() {
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("PRESS PLAY AFTER OPENING"); //set dialog title
        alert.setMessage("Please press play button after choosing the song"); //your app label
        alert.setIcon(R.drawable.playopen11); //change default icon
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        alert.show();
    }
    /**
     * One-button dialog with fixed text and no path. Its OK button only closes it.
     */
    public void AlertNestoTreto() {
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("INSTRUMENT CREATED"); //set dialog title
        alert.setMessage("file created :"); //your app label
        alert.setIcon(R.drawable.rec1aar); //change default icon
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        alert.show();
    }

    /**
     * Lets the default back handling run first, then stops the synthesizer and releases the file
     * player if it is playing. It then always releases the looping player, dismisses the progress
     * dialog and shows an interstitial if one has loaded. A paused file player is left for
     * onDestroy, which releases it in any state.
     */
    @Override
    public void onBackPressed(){

        super.onBackPressed();


        if (midi != null)  /* stop the synthesizer */
            midi.stop();

        // Only a playing player is released here; a paused one stays held until onDestroy.
        if(audioPlayer != null){
            if(audioPlayer.isPlaying()){
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        }

        // The looping player is released whether or not it is playing, since a stopped or finished
        // player still holds its resources.
        if(mPlayer1listing != null){
            if(mPlayer1listing.isPlaying()){
                mPlayer1listing.stop();
            }
            mPlayer1listing.release();
            mPlayer1listing = null;
        }

        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // The interstitial is shown after the default back handling has already run.
        IntrestialShow();

    }

    /**
     * Same shutdown as in onBackPressed: stop the synth, release the players, dismiss the dialog.
     * The file player is released here even when paused, and a running recording is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();


        // The driver may already have been stopped by onPause; this stops it again on the way out.
        if (midi != null)  /* stop the synthesizer */
            midi.stop();

        if(audioPlayer != null){
            if(audioPlayer.isPlaying()){
                audioPlayer.stop();
            }
            audioPlayer.release();
            audioPlayer = null;
        }

        // A recording still running is stopped, so its file is complete, and the recorder freed.
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }

        // Same release as the back handler, so the looping sound ends whichever way the activity
        // goes away.
        if(mPlayer1listing != null){
            if(mPlayer1listing.isPlaying()){
                mPlayer1listing.stop();
            }
            mPlayer1listing.release();
            mPlayer1listing = null;
        }

        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }


    }

    @Override
    public void onUserLeaveHint() {  // when app goes to the background stop the players
        super.onUserLeaveHint();

        // A paused file player is kept so that play can resume it when the user returns; only a
        // playing one is released.
        if(audioPlayer != null){
            if(audioPlayer.isPlaying()){
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
        }

        // The looping player is released whatever its state, but the spinners keep showing their
        // last choice.
        if(mPlayer1listing != null){
            if(mPlayer1listing.isPlaying()){
                mPlayer1listing.stop();
            }
            mPlayer1listing.release();
            mPlayer1listing = null;
        }

        // Dismissing here also ends the startup dialog if the user leaves within its three
        // seconds.
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Each oktava method moves all seventeen keys to a new block of consecutive notes and swaps
     * the display image. The five blocks start 12 semitones apart, at 36, 48, 60, 72 and 84; this
     * one gives 36 to 52.
     */
    public void oktava1(View view) {    // method  for playing different octave(keys of instument)
        this.okt1 = 36;
        this.okt2 = 37;
        this.okt3 = 38;
        this.okt4 = 39;
        this.okt5 = 40;
        this.okt6 = 41;
        this.okt7 = 42;
        this.okt8 = 43;
        this.okt9 = 44;
        this.okt10 = 45;
        this.okt11 = 46;
        this.okt12 = 47;
        this.okt13 = 48;
        this.okt14= 49;
        this.okt15 = 50;
        this.okt16 = 51;
        this.okt17 = 52;

        ImageView imageView = findViewById(R.id.menu_icon);   // image view for changing images what is seen on screen when you choose instruments
        imageView.setImageResource(R.drawable.displaylowaar);


    }
    /**
     * Notes 48 to 64, one octave below the startup scale.
     */
    public void oktava2(View view) {
        this.okt1 = 48;
        this.okt2 = 49;
        this.okt3 = 50;
        this.okt4 = 51;
        this.okt5 = 52;
        this.okt6 = 53;
        this.okt7 = 54;
        this.okt8 = 55;
        this.okt9 = 56;
        this.okt10 = 57;
        this.okt11 = 58;
        this.okt12 = 59;
        this.okt13 = 60;
        this.okt14= 61;
        this.okt15 = 62;
        this.okt16 = 63;
        this.okt17 = 64;

        ImageView imageView = findViewById(R.id.menu_icon);   // image view for changing images what is seen on screen when you choose instruments
        imageView.setImageResource(R.drawable.lowaar);

    }
    /**
     * Notes 60 to 76, the same notes and image that onCreate sets.
     */
    public void oktava3(View view) {

        this.okt1 = 60;
        this.okt2 = 61;
        this.okt3 = 62;
        this.okt4 = 63;
        this.okt5 = 64;
        this.okt6 = 65;
        this.okt7 = 66;
        this.okt8 = 67;
        this.okt9 = 68;
        this.okt10 = 69;
        this.okt11 = 70;
        this.okt12 = 71;
        this.okt13 = 72;
        this.okt14= 73;
        this.okt15 = 74;
        this.okt16 = 75;
        this.okt17 = 76;

        ImageView imageView = findViewById(R.id.menu_icon);   // image view for changing images what is seen on screen when you choose instruments
        imageView.setImageResource(R.drawable.middleaar);

    }
    /**
     * Notes 72 to 88, one octave above the startup scale.
     */
    public void oktava4(View view) {
        this.okt1 = 72;
        this.okt2 = 73;
        this.okt3 = 74;
        this.okt4 = 75;
        this.okt5 = 76;
        this.okt6 = 77;
        this.okt7 = 78;
        this.okt8 = 79;
        this.okt9 = 80;
        this.okt10 = 81;
        this.okt11 = 82;
        this.okt12 = 83;
        this.okt13 = 84;
        this.okt14= 85;
        this.okt15 = 86;
        this.okt16 = 87;
        this.okt17 = 88;
        ImageView imageView = findViewById(R.id.menu_icon);   // image view for changing images what is seen on screen when you choose instruments
        imageView.setImageResource(R.drawable.highaar);

    }
    /**
     * Notes 84 to 100, the highest block. It sets the same image as oktava1.
     */
    public void oktava5(View view) {

        this.okt1 = 84;
        this.okt2 = 85;
        this.okt3 = 86;
        this.okt4 = 87;
        this.okt5 = 88;
        this.okt6 = 89;
        this.okt7 = 90;
        this.okt8 = 91;
        this.okt9 = 92;
        this.okt10 = 93;
        this.okt11 = 94;
        this.okt12 = 95;
        this.okt13 = 96;
        this.okt14= 97;
        this.okt15 = 98;
        this.okt16 = 99;
        this.okt17 = 100;

        ImageView imageView = findViewById(R.id.menu_icon);   // image view for changing images what is seen on screen when you choose instruments
        imageView.setImageResource(R.drawable.displaylowaar);

    }

    /**
     * Listener for the instrument spinner. Every selection first resets spinners two and three to
     * position 0 and shows an interstitial if one has loaded. Positions 1 to 97 then release the
     * looping player, set broj, send the program change and show the reload dialog. Position 0 and
     * any other position change nothing more.
     */
    public class myOnItemSelectedListener1 implements AdapterView.OnItemSelectedListener {

        Activity mLocalContext1;
        ArrayAdapter<CharSequence> mLocalAdapter1;

        public myOnItemSelectedListener1 (Activity c, ArrayAdapter<CharSequence> ad) {
            mLocalContext1 = c;
            mLocalAdapter1 = ad;
        }


        public void onItemSelected(AdapterView<?> parent, View v, int pos, long row) {


            ((Spinner) findViewById(R.id.spinner2)).setSelection(0);
            ((Spinner) findViewById(R.id.spinner3)).setSelection(0);

             IntrestialShow();

            // mPos1 and mSelection1 keep the last position and its label.
            mPos1 = pos;
            mSelection1 = parent.getItemAtPosition(pos).toString();


            switch (pos) {

                // Position 0 keeps the current program.
                case 0:


                    break;

                // Positions 1 to 7 send programs 0 to 6, one less than the position.
                case 1:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 0;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 2:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 1;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 3:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 2;
                    sendMidi();
                    AlertInstriment();
                    break;
                case 4:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 3;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 5:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 4;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 6:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 5;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 7:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 6;
                    sendMidi();
                    AlertInstriment();
                    break;

                // Position 8 sends 8, so no position sends 7. From here on the programs no longer
                // follow one fixed offset from the position.
                case 8:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 8;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 9:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 9;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 10:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 10;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 11:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 11;
                    sendMidi();
                    AlertInstriment();
                    break;
                case 12:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 12;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 13:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 13;
                    sendMidi();
                    AlertInstriment();
                    break;

                // Position 14 sends 15; no position sends 14.
                case 14:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 15;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 15:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    // Position 15 sends 16, the same program that onCreate starts with.
                    broj = 16;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 16:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 17;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 17:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 18;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 18:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 19;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 19:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 20;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 20:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 21;
                    sendMidi();
                    AlertInstriment();
                    break;

                // Position 21 sends 23, so 22 is never sent.
                case 21:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 23;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 22:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 24;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 23:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 25;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 24:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 26;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 25:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 27;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 26:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 28;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 27:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 29;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 28:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 30;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 29:
                       if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 31;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 30:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 32;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 31:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 33;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 32:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 34;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 33:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 35;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 34:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 36;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 35:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 37;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 36:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 38;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 37:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 39;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 38:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    // Position 38 sends 41, so 40 is never sent.
                    broj = 41;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 39:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    // Position 39 sends 44, so 42 and 43 are never sent.
                    broj = 44;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 40:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 45;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 41:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 46;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 42:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 48;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 43:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 49;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 44:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 50;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 45:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 51;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 46:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 52;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 47:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 53;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 48:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 54;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 49:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 55;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 50:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 56;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 51:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 57;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 52:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 59;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 53:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 60;
                    sendMidi();
                    AlertInstriment();
                    break;

                // Position 54 sends 64, so 61 to 63 are never sent.
                case 54:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 64;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 55:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 65;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 56:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 66;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 57:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 68;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 58:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 69;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 59:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 71;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 60:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 72;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 61:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 73;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 62:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 74;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 63:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 75;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 64:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 76;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 65:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 77;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 66:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 78;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 67:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 79;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 68:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 80;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 69:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 82;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 70:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 83;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 71:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 84;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 72:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 85;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 73:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 86;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 74:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 88;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 75:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 89;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 76:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 91;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 77:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 92;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 78:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 93;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 79:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 94;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 80:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 96;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 81:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 97;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 82:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 98;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 83:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 99;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 84:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 100;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 85:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 101;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 86:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 102;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 87:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 103;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 88:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 104;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 89:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 105;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 90:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 106;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 91:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 107;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 92:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 108;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 93:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 109;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 94:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 111;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 95:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 112;
                    sendMidi();
                    AlertInstriment();
                    break;

                case 96:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 114;
                    sendMidi();
                    AlertInstriment();
                    break;

                // Position 97, the last one, sends 121, the highest program used; 115 to 120 are
                // never sent.
                case 97:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    broj = 121;
                    sendMidi();
                    AlertInstriment();
                    break;

                // Positions past 97 do nothing beyond the resets and the interstitial.
                default:

                    break;
            }

        }
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }

    }
    /**
     * Listener for the second sound spinner. Positions 1 to 16 each replace the shared player with
     * one that loops a raw resource, from met20 at position 1 to met150 at position 16. Position 0
     * and any other position leave the current sound playing.
     */
    public class myOnItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

        Activity mLocalContext2;
        ArrayAdapter<CharSequence> mLocalAdapter2;

        public myOnItemSelectedListener2(Activity c, ArrayAdapter<CharSequence> ad) {
            mLocalContext2 = c;
            mLocalAdapter2 = ad;
        }


        public void onItemSelected(AdapterView<?> parent, View v, int pos, long row) {

            mPos2 = pos;
            mSelection2 = parent.getItemAtPosition(pos).toString();

            switch (pos) {

                // Each case releases the old player first, so at most one looping sound exists.
                // MediaPlayer.create returns a prepared player, so start can follow at once, and
                // setLooping takes effect while it plays.
                case 1:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met20);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 2:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met30);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 3:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met40);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 4:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met50);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 5:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met60);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 6:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met75);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 7:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met90);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 8:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met100);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 9:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met110);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 10:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met115);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 11:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met120);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 12:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met125);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 13:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met130);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 14:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }

                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met135);

                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 15:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met140);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;
                case 16:
                    if (mPlayer1listing != null) {

                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext2, R.raw.met150);

                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                // Position 0, also set by stoplist2, stoplist3 and the instrument spinner, creates
                // nothing.
                default:

                    break;
            }

        }
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }



    }
    /**
     * Listener for the third sound spinner. Positions 1 to 4 loop x1a to x4a, and positions 5 to 8
     * all loop x3a, the same resource as position 3. Position 0 leaves the current sound playing.
     */
    public class myOnItemSelectedListener3 implements AdapterView.OnItemSelectedListener {

        Activity mLocalContext3;
        ArrayAdapter<CharSequence> mLocalAdapter3;

        public myOnItemSelectedListener3(Activity c, ArrayAdapter<CharSequence> ad) {
            mLocalContext3 = c;
            mLocalAdapter3 = ad;
        }

        public void onItemSelected(AdapterView<?> parent, View v, int pos, long row) {

            mPos3 = pos;
            mSelection3 = parent.getItemAtPosition(pos).toString();

            switch (pos) {

                // Choosing here also ends any sound started from spinner two, since both spinners
                // use mPlayer1listing.
                case 1:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }

                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x1a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 2:
                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();

                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x2a);



                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 3:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x3a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 4:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }

                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x4a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 5:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    // Position 5 loads x3a, and so do positions 6, 7 and 8.
                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x3a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 6:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }
                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x3a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 7:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }

                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x3a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                case 8:

                    if (mPlayer1listing != null) {
                        if (mPlayer1listing.isPlaying()) {
                            mPlayer1listing.stop();
                        }
                        mPlayer1listing.release();
                        mPlayer1listing = null;
                    }

                    mPlayer1listing = MediaPlayer.create(mLocalContext3, R.raw.x3a);
                    mPlayer1listing.start();  // no need to call prepare(); create() does that for you.
                    mPlayer1listing.setLooping(true);
                    break;

                // Position 0 and any position past 8 create nothing.
                default:

                    break;
            }

        }
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }


    }
    /**
     * Loads the banner into the ad view and asks for an interstitial with the same request. The
     * result arrives later in the callback: a loaded ad is stored in mInterstitialAd and a failure
     * clears it, so IntrestialShow sees null until a load succeeds. It runs from onCreate and from
     * each OK in the instrument dialog.
     */
    public void IntrestialLoad(){   // loads the banner and the interstitial ad
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
            InterstitialAd.load(this, getString(R.string.ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the stored interstitial only when one has loaded; otherwise it does nothing. It runs
     * on every instrument spinner selection and on back press.
     */
    public void IntrestialShow(){     // method for showing the interstitial
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }

    }



}
