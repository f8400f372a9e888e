// Stand-in for the native MIDI synthesizer driver, which no registry here serves. It plays
// nothing: it logs every message it is given, so a run shows what the app sends.
package org.billthefarmer.mididriver;

import android.util.Log;

public class MidiDriver {
    private static final String TAG = "MidiDriver";
    private static final int VOICES = 64, CHANNELS = 2, SAMPLE_RATE = 22050, BUFFER_SIZE = 256;

    private OnMidiStartListener listener;

    public interface OnMidiStartListener {
        void onMidiStart();
    }

    public void setOnMidiStartListener(OnMidiStartListener listener) {
        this.listener = listener;
    }

    public void start() {
        Log.i(TAG, "start");
        if (listener != null)
            listener.onMidiStart();
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public boolean write(byte[] msg) {
        StringBuilder hex = new StringBuilder();
        for (byte b : msg)
            hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02x", b & 0xff));
        Log.i(TAG, hex.toString());
        return true;
    }

    public int[] config() {
        return new int[] {VOICES, CHANNELS, SAMPLE_RATE, BUFFER_SIZE};
    }
}
