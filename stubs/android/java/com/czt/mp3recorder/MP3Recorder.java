// Stand-in for the MP3Recorder library: a microphone stand-in that records silence. While it records, its
// MP3 file grows by silent frames for the time recorded (written on pause and stop); start resumes and appends.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
	// one MPEG-1 Layer III frame, 128 kbit/s, 44.1 kHz, mono, all data zero (silence): 417 bytes, 1152 samples
	private static final int FRAME_BYTES = 417;
	private static final double FRAME_MS = 1152 * 1000.0 / 44100;

	private final File file;
	private boolean created = false;
	private long since = -1; // when the current stretch of recording began; -1 while not recording

	public MP3Recorder(File file) {
		this.file = file;
	}

	public synchronized void start() throws IOException {
		if (since >= 0) {
			return;
		}
		if (!created) {
			new FileOutputStream(file).close();
			created = true;
		}
		since = System.currentTimeMillis();
	}

	public synchronized void pause() {
		if (since < 0) {
			return;
		}
		int frames = 1 + (int) ((System.currentTimeMillis() - since) / FRAME_MS);
		since = -1;
		byte[] frame = new byte[FRAME_BYTES];
		frame[0] = (byte) 0xFF;
		frame[1] = (byte) 0xFB;
		frame[2] = (byte) 0x90;
		frame[3] = (byte) 0xC0;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file, true);
			for (int i = 0; i < frames; i++) {
				out.write(frame);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized boolean isPausing() {
		return since < 0;
	}

	public synchronized void stop() {
		pause();
	}
}
