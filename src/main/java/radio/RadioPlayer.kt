/*
 * Speaks one item at a time from items, tracking the read position as a character offset that is
 * turned into milliseconds through the current rate. play speaks the text from that offset under a
 * numbered utterance id, and range callbacks advance the offset only for the latest utterance.
 * When an item ends, the next one starts; the LiveData fields report the item, playing state,
 * readiness and errors.
 */
package radio

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.MutableLiveData
import com.evsanor.chinapress.android.R
import events.RadioEvent

/**
 * Reads the radio's articles aloud with text-to-speech. Positions are in milliseconds, estimated
 * at 15 characters a second at rate 100.
 */
class RadioPlayer(private val context: Context) : UtteranceProgressListener(), TextToSpeech.OnInitListener {
  val metadata = MutableLiveData<RadioEvent.Item?>()
  val playbackState = MutableLiveData(false)
  val errors = MutableLiveData<String?>()
  val ready = MutableLiveData(false)
  val controls = Controls()
  var items: List<RadioEvent.Item> = emptyList()
  var rate = 100
  private var index = 0
  private var offset = 0
  private var base = 0
  private var utterance = 0
  private val main = Handler(Looper.getMainLooper())
  private val tts = TextToSpeech(context.applicationContext, this).apply { setOnUtteranceProgressListener(this@RadioPlayer) }

  private val current get() = items.getOrNull(index)
  val duration get() = toMillis(current?.text?.length ?: 0)
  val position get() = toMillis(offset)

  /**
   * At rate 100, 30 characters make 30*1000*100/1500 = 2000 ms; at rate 200 the same text takes
   * 1000 ms.
   */
  private fun toMillis(chars: Int) = (chars * 1000L * 100 / (15 * rate)).toInt()
  /**
   * The inverse: 2000 ms at rate 100 is 2000*15*100/100000 = 30 characters.
   */
  private fun toChars(millis: Int) = (millis.toLong() * 15 * rate / (1000 * 100)).toInt()

  override fun onInit(status: Int) {
    ready.postValue(status == TextToSpeech.SUCCESS)
    if (status != TextToSpeech.SUCCESS) errors.postValue(context.getString(R.string.error_tts_not_supported))
  }

  fun playFromMediaId(mediaId: String?, extras: Bundle) {
    // An unknown mediaId gives -1, clamped to the first item.
    index = items.indexOfFirst { it.id == mediaId }.coerceAtLeast(0)
    offset = 0
    play()
  }

  fun play() {
    // With no item, e.g. an empty list, nothing is spoken.
    val item = current ?: return
    metadata.value = item
    tts.setSpeechRate(rate / 100f)
    base = offset.coerceIn(0, item.text.length)
    // A new number per call makes the range callbacks of earlier utterances stale.
    utterance++
    tts.speak(item.text.substring(base), TextToSpeech.QUEUE_FLUSH, null, "${item.id}#$utterance")
    playbackState.value = true
  }

  fun pause() {
    tts.stop()
    playbackState.value = false
  }

  fun seekTo(millis: Int) {
    // Clamped to the item's length; playback restarts from there only if it was playing.
    offset = toChars(millis).coerceIn(0, current?.text?.length ?: 0)
    if (playbackState.value == true) play()
  }

  fun skip(seconds: Int) = seekTo(position + seconds * 1000)

  fun nextArticle() = moveTo(index + 1)

  fun previousArticle() = moveTo(index - 1)

  private fun moveTo(newIndex: Int) {
    // Out-of-range moves, e.g. past the last item, are ignored.
    if (newIndex !in items.indices) return
    index = newIndex
    offset = 0
    if (playbackState.value == true) play() else metadata.value = current
  }

  fun release() {
    tts.stop()
    tts.shutdown()
  }

  override fun onStart(utteranceId: String?) {}

  override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
    // start is relative to the spoken substring, so base turns it back into an offset within the
    // whole text.
    main.post { if (utteranceId == "${current?.id}#$utterance") offset = base + start }
  }

  /** The article was read to its end: the next one follows. */
  override fun onDone(utteranceId: String?) {
    main.post {
      offset = 0
      if (index + 1 in items.indices) {
        index++
        play()
      } else {
        playbackState.value = false
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onError(utteranceId: String?) {
    playbackState.postValue(false)
    errors.postValue(context.getString(R.string.error_tts_not_supported))
  }

  /** The transport controls the radio screen calls by letter. */
  inner class Controls {
    /** Forward 15 seconds. */
    fun a() = skip(15)
    fun b() = pause()
    fun c() = play()
    /** Back 15 seconds. */
    fun d() = skip(-15)
    fun e(position: Int) = seekTo(position)
    fun f(newRate: Int) {
      rate = newRate
      // A rate change while playing restarts speech from the same character so the new rate
      // applies.
      if (playbackState.value == true) play()
    }
    fun g() {
      pause()
      // Unlike h, this also rewinds to the start of the item.
      offset = 0
    }
    fun h() = pause()
  }
}
