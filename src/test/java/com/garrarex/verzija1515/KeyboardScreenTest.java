/*
 * Runs every test twice, once per keyboard screen, with that screen's expected values passed
 * through the constructor. The tests observe behaviour from outside: MIDI bytes and ad events
 * appear as log lines, media and recording through Robolectric's shadow players, navigation
 * through the intents started, and private fields by reflection. Each test must call start()
 * first, because every helper that touches views reads the activity it sets. setUp lets the shadow
 * media player accept any data source.
 */
package com.garrarex.verzija1515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.helplib.verzija1333.Help1;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** What a keyboard screen does, tested on both screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KeyboardScreenTest {
    /**
     * Expected store URIs are built from this name, with "pro" appended for the buy-pro button.
     */
    private static final String PACKAGE = "com.garrarex.verzija1515";

    /**
     * "{0}" names each run after the first element of its row, so reports read "17 keys" and "24
     * keys".
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Row order matches the constructor: name, screen class, program sent at start, second
        // key, last key, last key's note, low-octave drawable, and the MIDI line expected for
        // instrument position 15. The last notes follow from the key counts: 76 is 60 plus 16 for
        // 17 keys, and 83 is 60 plus 23 for 24 keys.
        return Arrays.asList(
                new Object[] {"17 keys", OktavaOsnovna.class, 16, R.id.c00_btn, R.id.s09_btn, 76, R.drawable.lowaar, "c0 10"},
                new Object[] {"24 keys", OktavaOsnovna24.class, 15, R.id.c01_btn, R.id.s13_btn, 83, R.drawable.lowaar24, null});
    }

    private final Class<? extends Activity> screen;
    private final int startProgram;
    private final int secondKey;
    private final int lastKey;
    /**
     * The note of the last key at the default octave. The octave test expects it to shift by 24 in
     * each direction.
     */
    private final int lastNote;
    private final int lowDisplay;
    /**
     * Null means the screen is expected to send no MIDI at all for instrument position 15.
     */
    private final String position15Program;

    /**
     * Each start() replaces this controller, so lifecycle calls such as pause or userLeaving reach
     * only the most recently started activity.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    /**
     * The name argument is used only through the "{0}" display pattern, so it is not stored.
     */
    public KeyboardScreenTest(String name, Class<? extends Activity> screen, int startProgram, int secondKey,
            int lastKey, int lastNote, int lowDisplay, String position15Program) {
        this.screen = screen;
        this.startProgram = startProgram;
        this.secondKey = secondKey;
        this.lastKey = lastKey;
        this.lastNote = lastNote;
        this.lowDisplay = lowDisplay;
        this.position15Program = position15Program;
    }

    @Before
    public void setUp() {
        // Gives every data source a 1000 ms duration and no preparation delay. setDataSource then
        // accepts any Uri without registering each one.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void start() {
        // setup() drives the activity through create, start, resume and visible. idle() then runs
        // whatever those steps posted.
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs only the main-looper tasks due now. Delayed tasks, such as the loading dialog's
        // timeout, wait until idleFor advances the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the MidiDriver messages in the order logged since the last ShadowLog.clear(). Tests
     * therefore clear the log before the action they check.
     */
    private List<String> midi() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MidiDriver")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Counts messages under the tag that start with the prefix. For example,
     * count("InterstitialAd", "shown") counts ads actually displayed.
     */
    private int count(String tag, String prefix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) n++;
        }
        return n;
    }

    /**
     * Each value becomes two lowercase hex digits, separated by spaces. For example, hex(0x90, 60,
     * 124) gives "90 3c 7c", since 60 is 0x3c and 124 is 0x7c.
     */
    private static String hex(int... bytes) {
        StringBuilder s = new StringBuilder();
        for (int b : bytes) s.append(s.length() == 0 ? "" : " ").append(String.format("%02x", b));
        return s.toString();
    }

    private void touch(int id, int action) {
        // The event has zero times, coordinates and meta state. It goes straight to the key's
        // view, so layout position and hit testing play no part.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Clearing first makes get(0) the first MIDI message of this press. No ACTION_UP follows, so
     * the key is left down.
     */
    private String noteOn(int key) {
        ShadowLog.clear();
        touch(key, MotionEvent.ACTION_DOWN);
        return midi().get(0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** The button that follows the view with this id in its row: the octave and stop-loop buttons. */
    private void clickAfter(int id, int offset) {
        // The offset counts siblings after the view in its parent, so the test depends on the
        // button order in the layout row.
        View view = activity.findViewById(id);
        ViewGroup row = (ViewGroup) view.getParent();
        row.getChildAt(row.indexOfChild(view) + offset).performClick();
        idle();
    }

    /** Selects as the spinner's own popup does; Robolectric's setSelection(int) calls the listener twice. */
    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position, false);
        // The selection listener runs through the main looper, so idling lets it act before the
        // test asserts.
        idle();
    }

    private int selected(int spinner) {
        return ((Spinner) activity.findViewById(spinner)).getSelectedItemPosition();
    }

    /**
     * getDeclaredField searches only the screen class itself, not its superclasses. Each screen
     * must therefore declare the field, or NoSuchFieldException is thrown.
     */
    private Object field(String name) throws Exception {
        Field field = screen.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    private MediaPlayer loopPlayer() throws Exception {
        // The tests expect this field to be null whenever no loop is playing.
        return (MediaPlayer) field("mPlayer1listing");
    }

    private static ShadowMediaPlayer.State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    private static AlertDialog latestAlert() {
        // This is the most recently created alert, even if it has since been dismissed. It can be
        // null when no alert has been shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static CharSequence title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle();
    }

    private Intent nextStarted() {
        // Each call removes one intent from the queue of started activities and returns null when
        // the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the folder button's picker and answers it with this file. */
    private void pick(Uri file) {
        // Read permission must already be granted, so the button opens the picker at once. The
        // picker is then answered with RESULT_OK and the Uri as data.
        click(R.id.button6);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file));
    }

    private void answer(PermissionsRequest request, int... results) {
        // The results are matched to requestedPermissions by index, so their order must follow the
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    // Start.
    @Test
    public void startShowsLoadingDialogForThreeSecondsAndSendsStartProgram() {
        start();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // In MIDI, 0xC0 is a program change, so this checks that the start program was selected.
        assertTrue(midi().contains(hex(0xC0, startProgram)));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(1, count("AdView", "banner requested"));
        assertEquals(1, count("InterstitialAd", "loaded"));

        // After 2900 ms the dialog must still be showing, and after 3100 ms it must be gone. This
        // pins the timeout between those two marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(loading.isShowing());
    }

    // Keys.
    @Test
    public void firstAndLastKeySendNoteOnAndNoteOff() {
        start();
        ShadowLog.clear();
        touch(R.id.s00_btn, MotionEvent.ACTION_DOWN);
        touch(R.id.s00_btn, MotionEvent.ACTION_UP);
        touch(lastKey, MotionEvent.ACTION_DOWN);
        touch(lastKey, MotionEvent.ACTION_UP);
        // Each press is expected to send three identical note-ons (0x90) at velocity 124, and each
        // release three note-offs (0x80) at velocity 0. The first key sounds note 60 at the
        // default octave.
        String on = hex(0x90, 60, 124), off = hex(0x80, 60, 0);
        String lastOn = hex(0x90, lastNote, 124), lastOff = hex(0x80, lastNote, 0);
        assertEquals(Arrays.asList(on, on, on, off, off, off, lastOn, lastOn, lastOn, lastOff, lastOff, lastOff),
                midi());
    }

    // Octave.
    @Test
    public void octaveButtonChangesKeyNotesAndDisplay() {
        start();
        // The first button after the display is expected to lower the keys by two octaves: 60
        // becomes 36, and 37 is the second key's default 61 less 24.
        clickAfter(R.id.menu_icon, 1);
        assertEquals(hex(0x90, 36, 124), noteOn(R.id.s00_btn));
        assertEquals(hex(0x90, 37, 124), noteOn(secondKey));
        assertEquals(hex(0x90, lastNote - 24, 124), noteOn(lastKey));

        clickAfter(R.id.menu_icon, 2);
        assertEquals(hex(0x90, 48, 124), noteOn(R.id.s00_btn));
        ImageView display = activity.findViewById(R.id.menu_icon);
        assertEquals(lowDisplay, shadowOf(display.getDrawable()).getCreatedFromResId());

        // The values show that each button sets an absolute shift rather than stepping. The
        // previous button left the first key at 48, yet this one gives the second key 85, its
        // default 61 plus 24.
        clickAfter(R.id.menu_icon, 5);
        assertEquals(hex(0x90, 85, 124), noteOn(secondKey));
        assertEquals(hex(0x90, lastNote + 24, 124), noteOn(lastKey));
    }

    // Instrument.
    @Test
    public void instrumentChoiceSendsProgramStopsLoopAndShowsDialog() throws Exception {
        start();
        // A loop is started first so the test can see the instrument change stop it.
        select(R.id.spinner2, 5);
        MediaPlayer loop = loopPlayer();
        ShadowLog.clear();

        select(R.id.spinner1, 8);
        assertTrue(midi().contains(hex(0xC0, 8)));
        assertEquals(ShadowMediaPlayer.State.END, state(loop));
        assertNull(loopPlayer());
        assertEquals(0, selected(R.id.spinner2));
        assertEquals(0, selected(R.id.spinner3));

        AlertDialog dialog = latestAlert();
        assertTrue(dialog.isShowing());
        assertTrue(title(dialog).toString().contains("INSTRUMENT"));
        ShadowLog.clear();
        // The log was cleared just before, so the single "loaded" counts an interstitial requested
        // when the dialog is confirmed. The next instrument choice is then expected to show it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, count("InterstitialAd", "loaded"));
        select(R.id.spinner1, 2);
        assertEquals(1, count("InterstitialAd", "shown"));
        // Positions do not map one to one onto programs: 8 sends 8, 2 sends 1, and 49 sends 55.
        assertTrue(midi().contains(hex(0xC0, 1)));
        select(R.id.spinner1, 49);
        assertTrue(midi().contains(hex(0xC0, 55)));
    }

    // Loops.
    @Test
    public void loopSpinnersKeepOneLoopAndStopButtonReleasesIt() throws Exception {
        start();
        select(R.id.spinner2, 3);
        MediaPlayer metronome = loopPlayer();
        assertEquals(ShadowMediaPlayer.State.STARTED, state(metronome));
        assertTrue(metronome.isLooping());

        // Both loop spinners share the one player field, so a new choice is expected to release
        // the previous player (END) before starting its own.
        select(R.id.spinner3, 2);
        MediaPlayer rhythm = loopPlayer();
        assertEquals(ShadowMediaPlayer.State.END, state(metronome));
        assertEquals(ShadowMediaPlayer.State.STARTED, state(rhythm));
        assertTrue(rhythm.isLooping());

        // The button after the second loop spinner releases the player, clears the field and
        // returns both spinners to position 0.
        clickAfter(R.id.spinner3, 1);
        assertEquals(ShadowMediaPlayer.State.END, state(rhythm));
        assertNull(loopPlayer());
        assertEquals(0, selected(R.id.spinner2));
        assertEquals(0, selected(R.id.spinner3));
    }

    // Volumes.
    @Test
    public void seekBarsSetStreamAndLoopVolumes() throws Exception {
        start();
        ((SeekBar) activity.findViewById(R.id.seekBar3)).setProgress(4);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        select(R.id.spinner2, 1);
        SeekBar loopBar = activity.findViewById(R.id.seekBar5);
        // Maximum progress is expected to give full volume, 1.0, on both channels of the loop
        // player.
        loopBar.setProgress(loopBar.getMax());
        assertEquals(1f, shadowOf(loopPlayer()).getLeftVolume(), 0.001f);
        assertEquals(1f, shadowOf(loopPlayer()).getRightVolume(), 0.001f);
    }

    // File, without read permission.
    @Test
    public void folderButtonAsksForReadPermissionFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start();
        click(R.id.button6);
        // Robolectric records the permission dialog as a started activity. It is removed here so
        // that the later null checks see only the file picker.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        answer(request, PackageManager.PERMISSION_DENIED);
        assertEquals("You denied read external storage permission.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        answer(request, PackageManager.PERMISSION_GRANTED);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());
    }

    // File, opened and played.
    @Test
    public void pickedFilePlaysPausesResumesAndStops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start();
        click(R.id.button6);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("PRESS PLAY AFTER OPENING", title(latestAlert()));
        Button play = activity.findViewById(R.id.button8);
        // Play stays disabled until a file has been chosen.
        assertFalse(play.isEnabled());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/audio/media/7")));
        assertTrue(play.isEnabled());
        assertFalse(activity.findViewById(R.id.button7).isEnabled());

        click(R.id.button8);
        MediaPlayer player = (MediaPlayer) field("audioPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, state(player));
        SeekBar fileBar = activity.findViewById(R.id.seekBar4);
        fileBar.setProgress(6);
        // File volume is expected to be progress divided by max, for example 6 divided by the
        // bar's max.
        assertEquals(6f / fileBar.getMax(), shadowOf(player).getLeftVolume(), 0.001f);

        click(R.id.button10);
        assertEquals("Paused !", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(player));

        // Play after Pause is expected to resume the same player rather than open the file again.
        click(R.id.button8);
        assertEquals(player, field("audioPlayer"));
        assertEquals(ShadowMediaPlayer.State.STARTED, state(player));

        // Paused, then another file picked: play opens the new file.
        click(R.id.button10);
        pick(Uri.parse("content://media/external/audio/media/8"));
        // A newly picked file takes precedence over the paused one: play releases the old player
        // and starts a new one.
        click(R.id.button8);
        assertEquals(ShadowMediaPlayer.State.END, state(player));
        player = (MediaPlayer) field("audioPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, state(player));

        click(R.id.button7);
        assertEquals("Stopped !", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, state(player));
        assertTrue(play.isEnabled());
    }

    // A file that cannot be opened.
    @Test
    public void unreadableFileDropsPlayerAndKeepsPlayEnabled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start();
        Uri file = Uri.parse("content://media/external/audio/media/9");
        // addException makes setDataSource throw for this Uri. The screen is then expected to drop
        // the player and leave Play usable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, file), new IOException("unreadable"));
        pick(file);
        click(R.id.button8);
        assertNull(field("audioPlayer"));
        assertTrue(activity.findViewById(R.id.button8).isEnabled());
    }

    // Record, without permissions.
    @Test
    public void recordAsksForPermissionsAndReportsDenial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        start();
        click(R.id.button11);
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is expected to list all three permissions in this order, even though write
        // is already granted.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertTrue(activity.findViewById(R.id.button11).isEnabled());

        int granted = PackageManager.PERMISSION_GRANTED;
        // The results line up with the order above. One denial is expected to give "Permission
        // Denied", and all three granted "Permission Granted".
        answer(request, PackageManager.PERMISSION_DENIED, granted, granted);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        answer(request, granted, granted, granted);
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        // The answer to the recording request does not open the file picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // With what was asked for granted, the next press records.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        click(R.id.button11);
        assertEquals("Recording Started", ShadowToast.getTextOfLatestToast());
    }

    // Record, with permissions.
    @Test
    public void recordWritesToMusicFolderAndStopShowsPath() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        start();
        click(R.id.button11);
        MediaRecorder recorder = (MediaRecorder) field("mRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        String path = shadowOf(recorder).getOutputPath();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // Pattern.quote makes the Music directory path match literally. The file name must be
        // OktavaPiano-, then eight digits, a dash, six digits and .m4a.
        assertTrue(path, path.matches(java.util.regex.Pattern.quote(music + File.separator + "OktavaPiano-")
                + "\\d{8}-\\d{6}\\.m4a"));
        assertEquals("Recording Started", ShadowToast.getTextOfLatestToast());
        // While recording, Record is disabled and Stop recording is enabled.
        assertFalse(activity.findViewById(R.id.button11).isEnabled());
        assertTrue(activity.findViewById(R.id.button12).isEnabled());

        click(R.id.button12);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        AlertDialog stopped = latestAlert();
        assertEquals("Recording Stopped", title(stopped));
        assertEquals("file created :" + path, shadowOf(stopped).getMessage());
        stopped.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Open your file browser for record track !", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.button11).isEnabled());

        // Leaving while recording stops the recorder.
        click(R.id.button11);
        recorder = (MediaRecorder) field("mRecorder");
        // A second recording is started and the activity is torn down without pressing stop. The
        // recorder is still expected to end up released.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    // Store buttons, no store app installed.
    @Test
    public void storeButtonsOpenStorePages() {
        start();
        // No app is installed and activity checking is off, so any intent is recorded as started
        // without an exception.
        click(R.id.buttonMoreApps);
        assertEquals("market", nextStarted().getData().getScheme());

        click(R.id.buttonRate);
        Intent rate = nextStarted();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE), rate.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Masking with these flags lets the rate intent carry other flags without failing the
        // test.
        assertEquals(flags, rate.getFlags() & flags);

        click(R.id.buypro);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE + "pro"), nextStarted().getData());
        assertEquals("market://details?id=" + PACKAGE + "pro", ShadowToast.getTextOfLatestToast());
    }

    /** Lets an installed app answer ACTION_VIEW of this URI. */
    private void resolvable(String uri) {
        // Registers a placeholder activity so that the package manager resolves ACTION_VIEW for
        // exactly this Uri.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "Viewer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), app);
    }

    // Store buttons, rate with a store app; market links fall back to the web without one.
    @Test
    public void storeButtonsFollowWhatResolves() {
        start();
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The buttons must then take the web links registered as
        // resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolvable("http://play.google.com/store/apps/developer?id=ExamplePublisher");
        resolvable("http://play.google.com/store/apps/developer?id=ExampleDeveloper");
        resolvable("https://play.google.com/store/apps/details?id=" + PACKAGE + "pro");
        click(R.id.buttonMoreApps);
        assertEquals("http", nextStarted().getData().getScheme());
        click(R.id.buypro);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE + "pro"),
                nextStarted().getData());

        // Checking is turned off again, and a market search Uri is made resolvable. Rate is then
        // expected to open the store app's details link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        resolvable("market://search?q=anyText");
        click(R.id.buttonRate);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), nextStarted().getData());
    }

    // Help.
    @Test
    public void helpButtonOpensHelpText() {
        start();
        click(R.id.buttonHelp);
        Intent help = nextStarted();
        assertEquals(Help1.class.getName(), help.getComponent().getClassName());

        Activity helpScreen = Robolectric.buildActivity(Help1.class, help).setup().get();
        ViewGroup content = helpScreen.findViewById(android.R.id.content);
        // Following Help1's layout, the content's first child is the ScrollView and its only child
        // is the TextView.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().contains("HOW TO PLAY"));
        assertTrue(text.getText().toString().contains("amplifier"));
    }

    // Leave with back, before the loading dialog has gone.
    @Test
    public void backFinishesStopsSynthReleasesLoopAndDismissesLoading() throws Exception {
        // Back is pressed while the three-second loading dialog is still showing, so the test can
        // check that leaving dismisses it.
        start();
        Dialog loading = ShadowDialog.getLatestDialog();
        select(R.id.spinner3, 1);
        MediaPlayer loop = loopPlayer();
        ShadowLog.clear();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(loading.isShowing());
        assertTrue(midi().contains("stop"));
        assertEquals(ShadowMediaPlayer.State.END, state(loop));
        assertEquals(1, count("InterstitialAd", "shown"));
    }

    // Home, pause and destroy.
    @Test
    public void homeReleasesPlayersAndPauseReleasesWakeLock() throws Exception {
        start();
        select(R.id.spinner2, 2);
        MediaPlayer loop = loopPlayer();
        // userLeaving stands for the Home key. It is expected to release the loop player and clear
        // its field before pause runs.
        controller.userLeaving();
        assertEquals(ShadowMediaPlayer.State.END, state(loop));
        assertNull(loopPlayer());

        ShadowLog.clear();
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Pausing is expected to release the wake lock and send "stop" as the only MIDI message.
        assertEquals(Arrays.asList("stop"), midi());
        controller.stop().destroy();
    }

    private static boolean ratingPrompt() {
        // String.valueOf turns the CharSequence title into a String, so equals can match the
        // literal.
        return "Rate this app".equals(String.valueOf(title(latestAlert())));
    }

    // Rating prompt.
    @Test
    public void ratingPromptAppearsAtThirdLaunchAndRateStopsIt() {
        // The launch count lives in shared preferences for the whole test, so each start() adds
        // one: no prompt at 1 or 2, a prompt at 3.
        start();
        assertFalse(ratingPrompt());
        start();
        assertFalse(ratingPrompt());
        start();
        assertTrue(ratingPrompt());
        // With no store app and checking off, the market link starts without an exception, so the
        // web fallback is not used. The stop flag then suppresses the prompt at the fourth launch.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), nextStarted().getData());

        start();
        assertFalse(ratingPrompt());
    }

    // Later asks again, No thanks stops asking.
    @Test
    public void ratingPromptLaterAsksAgainAndNoThanksStops() {
        start();
        start();
        start();
        // Later has no listener, so the stop flag stays unset. The fourth launch reaches 4, which
        // is at least 3, and prompts again.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        start();
        assertTrue(ratingPrompt());
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextStarted());
        start();
        assertFalse(ratingPrompt());
    }

    // Branches the jobs rest on.
    @Test
    public void loopSpinnersAtZeroStartNothingAndPosition15FollowsTheScreensOwnCases() throws Exception {
        start();
        // With both loop spinners at position 0, no loop player exists.
        assertNull(loopPlayer());
        ShadowLog.clear();
        select(R.id.spinner1, 15);
        // The screens differ at position 15. The 24-key screen is expected to send nothing and
        // show no instrument dialog, while the 17-key screen sends exactly its listed program
        // change.
        if (position15Program == null) {
            assertTrue(midi().isEmpty());
            assertFalse(String.valueOf(title(latestAlert())).contains("INSTRUMENT"));
        } else {
            assertEquals(Arrays.asList(position15Program), midi());
        }
    }

    @Test
    public void cancelledPickKeepsPlayDisabledAndStopRecordingStartsDisabled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start();
        click(R.id.button6);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick carries no data, and Play is expected to remain disabled.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(activity.findViewById(R.id.button8).isEnabled());

        View stopRecording = activity.findViewById(R.id.button12);
        assertFalse(stopRecording.isEnabled());
        // Stop recording starts disabled, so a tap on it must not produce the "Recording Stopped"
        // dialog.
        stopRecording.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        stopRecording.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Appending "" turns a null title into "null", so contentEquals never receives null.
        assertFalse("Recording Stopped".contentEquals(title(latestAlert()) + ""));
    }
}
