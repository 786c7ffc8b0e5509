// Stands in for OmRecorder's PullTransport (the recorder library copy the commit lacks).
package com.lornenex.communicator.util.omrecorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/** Pulls PCM from a source into an output stream, telling a listener of each chunk. */
public interface PullTransport {
    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    PullableSource source();

    /** Blocks, writing little-endian samples to out, until {@link #stop()}; once stopped, it does not start again. */
    void start(OutputStream out) throws IOException;

    void stop();

    class Default implements PullTransport {
        private final PullableSource source;
        private final OnAudioChunkPulledListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean pulling = true;

        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public PullableSource source() {
            return source;
        }

        @Override
        public void start(OutputStream out) throws IOException {
            AudioRecord record = source.open();
            try {
                short[] buffer = new short[Math.max(source.bufferSize / 2, 256)];
                byte[] bytes = new byte[buffer.length * 2];
                while (pulling) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read < 0) throw new IOException("audio read failed: " + read);
                    for (int i = 0; i < read; i++) {
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    }
                    out.write(bytes, 0, read * 2);
                    if (listener != null && read > 0) {
                        AudioChunk chunk = new AudioChunk(Arrays.copyOf(buffer, read));
                        main.post(() -> listener.onAudioChunkPulled(chunk));
                    }
                }
            } finally {
                record.stop();
                record.release();
            }
        }

        @Override
        public void stop() {
            pulling = false;
        }
    }
}
