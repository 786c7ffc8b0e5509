// Stands in for OmRecorder's AudioChunk (the recorder library copy the commit lacks).
package com.lornenex.communicator.util.omrecorder;

/** One read of 16-bit PCM samples from the source. */
public class AudioChunk {
    private final short[] samples;

    AudioChunk(short[] samples) {
        this.samples = samples;
    }

    /** The loudest sample of the chunk in decibels over one sample step; 0 for silence. */
    public double maxAmplitude() {
        int peak = 0;
        for (short sample : samples) peak = Math.max(peak, Math.abs(sample));
        return peak == 0 ? 0 : 20 * Math.log10(peak);
    }
}
