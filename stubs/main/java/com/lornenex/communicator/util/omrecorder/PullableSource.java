// Stands in for OmRecorder's PullableSource (the recorder library copy the commit lacks).
package com.lornenex.communicator.util.omrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/** An audio input giving 16-bit mono PCM. */
public class PullableSource {
    final int audioSource;
    final int sampleRate;
    final int bufferSize;

    private PullableSource(int audioSource, int sampleRate) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public static PullableSource micSource() {
        return new PullableSource(MediaRecorder.AudioSource.MIC, 44100);
    }

    AudioRecord open() {
        AudioRecord record = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        record.startRecording();
        return record;
    }
}
