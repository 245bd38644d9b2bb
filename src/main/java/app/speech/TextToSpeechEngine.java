/*
 * Declares a text-to-speech contract covering language, voice and rate setup, a readiness check,
 * speaking text with an UtteranceCallback, and stopping or shutting down.
 */
package app.speech;

import android.speech.tts.Voice;

import tts.UtteranceCallback;

import java.util.ArrayList;
import java.util.Locale;

public interface TextToSpeechEngine {

	void setLanguage(Locale locale);

	boolean isReady();

	void setVoice(Voice voice);

	Voice getVoice();

	void setSpeechRate(float speechRate);

	ArrayList getVoices();

	void speak(String text, UtteranceCallback callback);

	void shutdown();

	void stop();
}
