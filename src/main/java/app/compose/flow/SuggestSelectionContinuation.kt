/*
 * Asks the platform text classifier for a suggested selection around a given range and returns
 * that span. The request uses the classifier's locales, and on SDK 31 and later it also asks for a
 * classification to be bundled with the result. When a classification comes back, it is stored in
 * the shared classified value while the classifier's lock is held. Otherwise the suggested span is
 * passed to classify to get one separately.
 */
package app.compose.flow

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import textlayout.TextSpan
import textlayout.spanOf

/** Asks the platform classifier for a suggested selection around [range] and returns it. */
class SuggestSelectionContinuation(
  private val text: CharSequence,
  private val range: TextSpan,
  private val classifier: SelectionClassifier
) : suspend (TextClassifier) -> TextSpan {

  override suspend fun invoke(textClassifier: TextClassifier): TextSpan {
    PlatformSelection.ensureAvailable()
    // ensureAvailable is called before the builder is made.
    val builder = PlatformSelection.requestBuilder(text, range.min, range.max)
    val localized = builder.setDefaultLocales(classifier.localeList())
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 31) {
      PlatformSelection31.includeClassification(localized)
    }
    val selection: TextSelection = textClassifier.suggestSelection(localized.build())
    // The suggested span can be wider than range, for example a whole word around a shorter
    // selection.
    val suggested = spanOf(selection.selectionStartIndex, selection.selectionEndIndex)
    // Without a classification bundled in the selection, classify the suggested range separately.
    if (sdk < 31 || selection.textClassification == null) {
      classifier.classify(text, suggested, textClassifier)
      return suggested
    }
    val lock = classifier.lock
    lock.acquire()
    try {
      val textClassification: TextClassification = selection.textClassification!!
      classifier.classified.value = ClassifiedSelection(text, suggested, textClassification)
    } finally {
      // Released in finally, so the lock is freed even if storing the classification throws.
      lock.release(null)
    }
    return suggested
  }
}
