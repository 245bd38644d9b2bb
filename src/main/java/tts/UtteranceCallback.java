package tts;

/**
 * Told about an utterance that TextToSpeechEngine speaks.
 */
public interface UtteranceCallback {
}
