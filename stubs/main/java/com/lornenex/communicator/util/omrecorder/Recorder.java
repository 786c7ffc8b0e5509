// Stands in for OmRecorder's Recorder (the recorder library copy the commit lacks).
package com.lornenex.communicator.util.omrecorder;

import android.util.Log;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Records what a transport pulls into a WAV file, on a thread of its own. */
public final class Recorder {
    private static final int HEADER_SIZE = 44;

    private final PullTransport transport;
    private final File file;
    private Thread thread;
    private volatile boolean recording;

    private Recorder(PullTransport transport, File file) {
        this.transport = transport;
        this.file = file;
    }

    public static Recorder wav(PullTransport transport, File file) {
        return new Recorder(transport, file);
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        recording = true;
        thread = new Thread(() -> {
            try {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    out.write(new byte[HEADER_SIZE]);
                    transport.start(out);
                }
                writeHeader();
            } catch (IOException | IllegalStateException e) {
                Log.w("Recorder", "recording failed", e);
            } finally {
                recording = false;
            }
        }, "wav-recorder");
        thread.start();
    }

    /**
     * OmRecorder's stopRecording throws IOException, and its recorder also offers pauseRecording
     * and resumeRecording; this stub has no pause or resume, and its stopRecording waits for the
     * recording thread to end, so it throws InterruptedException instead.
     */
    public void stopRecording() throws InterruptedException {
        transport.stop();
        if (thread != null) thread.join();
        recording = false;
    }

    private void writeHeader() throws IOException {
        int channels = 1;
        int bitsPerSample = 16;
        int sampleRate = transport.source().sampleRate;
        try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
            int dataSize = (int) (wav.length() - HEADER_SIZE);
            wav.seek(0);
            wav.writeBytes("RIFF");
            wav.writeInt(Integer.reverseBytes(36 + dataSize));
            wav.writeBytes("WAVEfmt ");
            wav.writeInt(Integer.reverseBytes(16));
            wav.writeShort(Short.reverseBytes((short) 1));
            wav.writeShort(Short.reverseBytes((short) channels));
            wav.writeInt(Integer.reverseBytes(sampleRate));
            wav.writeInt(Integer.reverseBytes(sampleRate * channels * bitsPerSample / 8));
            wav.writeShort(Short.reverseBytes((short) (channels * bitsPerSample / 8)));
            wav.writeShort(Short.reverseBytes((short) bitsPerSample));
            wav.writeBytes("data");
            wav.writeInt(Integer.reverseBytes(dataSize));
        }
    }
}
