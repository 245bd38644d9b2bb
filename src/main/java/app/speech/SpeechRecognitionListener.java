/*
 * Declares a RecognitionListener that also controls recognition language, cancellation,
 * availability and shutdown, and that binds to a SpeechProgressView and MainActivity.
 */
package app.speech;

import android.speech.RecognitionListener;

import java.util.Locale;

import net.albs.assistant.MainActivity;
import net.gotev.speech.ui.SpeechProgressView;

public interface SpeechRecognitionListener extends RecognitionListener {

    void setLanguage(Locale locale);

    void cancel();

    void attachView(SpeechProgressView view, MainActivity activity);

    boolean isAvailable();

    Locale getLanguage();

    void shutdown();
}
